/*
 * Supplies GoalSummaryService: get() obtains a RetrofitServiceFactory from its provider, passes it
 * to ServiceModule.provideGoalSummaryService and refuses a null result. The static create and
 * provideGoalSummaryService let callers bypass the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.GoalSummaryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a GoalSummaryService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalSummaryServiceFactory implements Factory<GoalSummaryService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideGoalSummaryServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The provider is queried on each call, so client reuse follows how that provider is bound.
   */
  @Override
  public GoalSummaryService get() {
    return provideGoalSummaryService(module, qRestClientProvider.get());
  }

  public static ProvideGoalSummaryServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalSummaryServiceFactory(module, qRestClientProvider);
  }

  /**
   * Callers holding a module and client can use this directly; a null module result throws
   * NullPointerException rather than reaching dependents.
   */
  public static GoalSummaryService provideGoalSummaryService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalSummaryService(qRestClient));
  }
}
