/*
 * Supplies GoalsService: get() fetches a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideGoalsService with it and fails on a null result. The static create and
 * provideGoalsService let callers skip the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.GoalsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a GoalsService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalsServiceFactory implements Factory<GoalsService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideGoalsServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is asked on every call, so whether services share a client depends on that
   * provider's binding.
   */
  @Override
  public GoalsService get() {
    return provideGoalsService(module, qRestClientProvider.get());
  }

  public static ProvideGoalsServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalsServiceFactory(module, qRestClientProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * passing null on.
   */
  public static GoalsService provideGoalsService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalsService(qRestClient));
  }
}
