package app.di3;

import app.network.RetrofitServiceFactory;

import com.torrevik.data.api.services.ZendeskService;

import app.budget.factory.ProvisionChecks;
import app.budget.factory.ProvisionFactory;

import provision.DependencyProvider;

/**
 * Provides a ZendeskService from ServiceComponent. Nothing is cached here, so every get() reaches
 * the component again.
 */
public final class ZendeskServiceFactory implements ProvisionFactory<ZendeskService> {
  private final ServiceComponent component;
  private final DependencyProvider<RetrofitServiceFactory> retrofitProvider;

  public ZendeskServiceFactory(ServiceComponent component,
                               DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ZendeskService get() {
    // The RetrofitServiceFactory is fetched from its provider on each call, not once at
    // construction.
    return provideZendeskService(component, retrofitProvider.get());
  }

  public static ZendeskServiceFactory create(ServiceComponent component,
                                             DependencyProvider<RetrofitServiceFactory> retrofitProvider) {
    return new ZendeskServiceFactory(component, retrofitProvider);
  }

  /**
   * This is static, so code that already holds a component and factory can use it without an
   * instance.
   */
  public static ZendeskService provideZendeskService(ServiceComponent instance,
                                                     RetrofitServiceFactory retrofitServiceFactory) {
    return ProvisionChecks.checkProvided(instance.provideZendeskService(retrofitServiceFactory));
  }
}
