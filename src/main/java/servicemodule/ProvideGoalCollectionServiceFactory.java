/*
 * Supplies MitaRiaService: get() obtains a RetrofitServiceFactory from its provider, passes it to
 * ServiceModule.provideMitaRiaService and refuses a null result. The static create and
 * provideMitaRiaService let callers skip the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.MitaRiaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a MitaRiaService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalCollectionServiceFactory implements Factory<MitaRiaService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideGoalCollectionServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is asked on every call, so whether services share a client depends on its
   * binding.
   */
  @Override
  public MitaRiaService get() {
    return provideMitaRiaService(module, qRestClientProvider.get());
  }

  public static ProvideGoalCollectionServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalCollectionServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null returned by the module makes checkNotNullFromProvides throw NullPointerException rather
   * than hand null to dependents.
   */
  public static MitaRiaService provideMitaRiaService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideMitaRiaService(qRestClient));
  }
}
