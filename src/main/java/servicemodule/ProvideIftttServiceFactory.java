/*
 * Supplies IftttService: get() takes a RetrofitServiceFactory from its provider, passes it to
 * ServiceModule.provideIftttService and rejects a null result. The static create and
 * provideIftttService let callers bypass the constructor or the factory object.
 */
package servicemodule;

import app.di3.ServiceModule;
import app.network.RetrofitServiceFactory;
import com.torrevik.data.api.services.IftttService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a IftttService from ServiceModule. Nothing is cached here, so every get() reaches the module again.
 */
public final class ProvideIftttServiceFactory implements Factory<IftttService> {
  private final ServiceModule module;
  private final Provider<RetrofitServiceFactory> qRestClientProvider;

  public ProvideIftttServiceFactory(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    this.module = module;
    this.qRestClientProvider = qRestClientProvider;
  }

  /**
   * The client is resolved per call, so the provider's binding governs whether one client is
   * reused.
   */
  @Override
  public IftttService get() {
    return provideIftttService(module, qRestClientProvider.get());
  }

  public static ProvideIftttServiceFactory create(ServiceModule module, Provider<RetrofitServiceFactory> qRestClientProvider) {
    return new ProvideIftttServiceFactory(module, qRestClientProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
   * returning it.
   */
  public static IftttService provideIftttService(ServiceModule instance, RetrofitServiceFactory qRestClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideIftttService(qRestClient));
  }
}
