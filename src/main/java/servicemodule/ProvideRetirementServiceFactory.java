/*
 * Adapts ServiceModule.provideRetirementService into a Factory<RetirementService>: get() pulls a
 * RetrofitServiceFactory from the provider and the static method forwards it to the module,
 * refusing a null result.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.RetirementService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a RetirementService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideRetirementServiceFactory implements Factory<RetirementService> {
  private final ServiceModule module;
  /**
   * Consulted anew on each get(), so any scoping of the client is decided by this provider, not
   * here.
   */
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideRetirementServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public RetirementService get() {
    return provideRetirementService(module, qRestClientProvider.get());
  }

  /**
   * No argument checks; it just constructs.
   */
  public static ProvideRetirementServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideRetirementServiceFactory(module, qRestClientProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static RetirementService provideRetirementService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetirementService(qRestClient));
  }
}
