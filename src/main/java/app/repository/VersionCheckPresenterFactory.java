package app.repository;

import com.torrevik.data.api.services.VersionCheckService;

import f50.b_2;

import o50.a_2;

import ve.f_2;

/**
 * Unlike the other factories here, it takes no TokenManager or ConnectivityManager2, so
 * VersionCheckClient is built from just the client and its service.
 */
public final class VersionCheckPresenterFactory implements b_2<VersionCheckClient> {
  private final a_2<f_2> clientProvider;

  private final a_2<VersionCheckService> serviceProvider;

  public VersionCheckPresenterFactory(a_2<f_2> clientProvider, a_2<VersionCheckService> serviceProvider) {
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VersionCheckClient get() {
    // Reads both providers on each call and returns a new VersionCheckClient.
    return newInstance(clientProvider.get(), serviceProvider.get());
  }

  public static VersionCheckPresenterFactory create(a_2<f_2> clientProvider, a_2<VersionCheckService> serviceProvider) {
    return new VersionCheckPresenterFactory(clientProvider, serviceProvider);
  }

  public static VersionCheckClient newInstance(f_2 client, VersionCheckService service) {
    return new VersionCheckClient(client, service);
  }
}
