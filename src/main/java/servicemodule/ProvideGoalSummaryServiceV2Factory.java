/*
 * Supplies GoalSummaryServiceV2 by passing a RetrofitServiceFactory, taken from the stored
 * provider, to DefaultServiceFactory.provideGoalSummaryService and rejecting null. create and the
 * static provideGoalSummaryService give the same path without a constructor call or a factory
 * instance.
 */
package servicemodule;

import di.DefaultServiceFactory;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.v2.GoalSummaryServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a GoalSummaryServiceV2 from DefaultServiceFactory. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalSummaryServiceV2Factory implements Factory<GoalSummaryServiceV2> {
  private final DefaultServiceFactory module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  /**
   * No null checks are made here, so a null provider fails with NullPointerException only on the
   * first get().
   */
  public ProvideGoalSummaryServiceV2Factory(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  @Override
  public GoalSummaryServiceV2 get() {
    return provideGoalSummaryService(module, qRestClientProvider.get());
  }

  public static ProvideGoalSummaryServiceV2Factory create(DefaultServiceFactory module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalSummaryServiceV2Factory(module, qRestClientProvider);
  }

  /**
   * The unsuffixed name still returns GoalSummaryServiceV2, distinguished by the
   * DefaultServiceFactory parameter; a null from the module throws NullPointerException.
   */
  public static GoalSummaryServiceV2 provideGoalSummaryService(DefaultServiceFactory instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalSummaryService(qRestClient));
  }
}
