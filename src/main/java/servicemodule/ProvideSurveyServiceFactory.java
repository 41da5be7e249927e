/*
 * Exposes ServiceModule's SurveyService to Dagger: each get() obtains a RetrofitServiceFactory
 * from the provider, then the static provideSurveyService asks the module for the service and
 * null-checks what comes back.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.SurveyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SurveyService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideSurveyServiceFactory implements Factory<SurveyService> {
  private final ServiceModule module;
  /**
   * Queried inside get() rather than in the constructor, so building this factory does not resolve
   * the client.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideSurveyServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public SurveyService get() {
    return provideSurveyService(module, qRestClientProvider.get());
  }

  public static ProvideSurveyServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideSurveyServiceFactory(module, qRestClientProvider);
  }

  public static SurveyService provideSurveyService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyService(qRestClient));
  }
}
