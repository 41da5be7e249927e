/*
 * Supplies InvestmentServiceV2 by handing a RetrofitServiceFactory, fetched from the held
 * provider, to DefaultServiceFactory.provideInvestmentService and rejecting a null result. create
 * and the static provideInvestmentService offer the same path for callers that neither construct
 * nor keep a factory instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.InvestmentServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a InvestmentServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideInvestmentServiceV2Factory implements Factory<InvestmentServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideInvestmentServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is fetched at call time rather than at construction, then passed to the static
   * method below.
   */
  @Override
  public InvestmentServiceV2 get() {
    return provideInvestmentService(module, qRestClientProvider.get());
  }

  public static ProvideInvestmentServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideInvestmentServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * Returns InvestmentServiceV2 despite the unsuffixed name, distinguished by the
   * DefaultServiceFactory parameter; a null from the module throws NullPointerException.
   */
  public static InvestmentServiceV2 provideInvestmentService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvestmentService(qRestClient));
  }
}
