/*
 * Exposes DefaultServiceFactory's SurveyServiceV2 to Dagger: get() pulls a RetrofitServiceFactory
 * from the provider and passes it, with the held module, to the static provideSurveyService, which
 * calls the module and checks the result for null.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.SurveyServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SurveyServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSurveyServiceV2Factory implements Factory<SurveyServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSurveyServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SurveyServiceV2 get() {
    return provideSurveyService(module, qRestClientProvider.get());
  }

  /**
   * Static equivalent of the constructor; the factory keeps both arguments and touches neither
   * until get() runs.
   */
  public static ProvideSurveyServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSurveyServiceV2Factory(module, qRestClientProvider);
  }

  public static SurveyServiceV2 provideSurveyService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyService(qRestClient));
  }
}
