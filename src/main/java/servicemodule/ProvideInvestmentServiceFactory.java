/*
 * Supplies InvestmentService: get() obtains a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideInvestmentService with it and refuses a null result. The static create and
 * provideInvestmentService let callers skip the constructor or the factory object entirely.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.InvestmentService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a InvestmentService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideInvestmentServiceFactory implements Factory<InvestmentService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideInvestmentServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is queried on every call, so whether successive services share one client depends
   * on that provider's binding.
   */
  @Override
  public InvestmentService get() {
    return provideInvestmentService(module, qRestClientProvider.get());
  }

  public static ProvideInvestmentServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideInvestmentServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callers with a module and client can call this directly; a null module result throws
   * NullPointerException.
   */
  public static InvestmentService provideInvestmentService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvestmentService(qRestClient));
  }
}
