/*
 * Builds VersionCheckClient objects for Dagger from just two providers, a Gson and a
 * VersionCheckService. It needs neither TokenManager nor ConnectivityManager2. get resolves both
 * providers and passes them through newInstance to the constructor.
 */
package app.repository;

import com.torrevik.data.api.services.VersionCheckService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class VersionCheckPresenterFactory implements Factory<VersionCheckClient> {
  private final Provider<Gson> clientProvider;

  private final Provider<VersionCheckService> serviceProvider;

  public VersionCheckPresenterFactory(Provider<Gson> clientProvider, Provider<VersionCheckService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VersionCheckClient get() {
    // The Gson provider is invoked before the service provider, and each call returns a new
    // VersionCheckClient.
    return newInstance(clientProvider.get(), serviceProvider.get());
  }

  public static VersionCheckPresenterFactory create(Provider<Gson> clientProvider, Provider<VersionCheckService> serviceProvider) {
    return new VersionCheckPresenterFactory(clientProvider, serviceProvider);
  }

  /**
   * Takes both values already resolved, so no provider is needed.
   */
  public static VersionCheckClient newInstance(Gson client, VersionCheckService service) {
    return new VersionCheckClient(client, service);
  }
}
