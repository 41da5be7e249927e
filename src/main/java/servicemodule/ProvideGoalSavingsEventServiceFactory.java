/*
 * Supplies GoalSavingsEventService: get() takes a RetrofitServiceFactory from its provider, calls
 * ServiceModule.provideGoalSavingsEventService with it and rejects a null result. The static
 * create and provideGoalSavingsEventService expose the same steps for callers that skip the
 * constructor or need no factory instance.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.GoalSavingsEventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a GoalSavingsEventService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideGoalSavingsEventServiceFactory implements Factory<GoalSavingsEventService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideGoalSavingsEventServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is fetched at call time, not captured at construction, so the provider's binding
   * decides whether one client is shared across services.
   */
  @Override
  public GoalSavingsEventService get() {
    return provideGoalSavingsEventService(module, qRestClientProvider.get());
  }

  public static ProvideGoalSavingsEventServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideGoalSavingsEventServiceFactory(module, qRestClientProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
   * returning it.
   */
  public static GoalSavingsEventService provideGoalSavingsEventService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoalSavingsEventService(qRestClient));
  }
}
