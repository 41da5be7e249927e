/*
 * Dagger factory for MembershipApiRepositoryV2 from five providers: the constructor or create()
 * stores them, and get() takes one value from each, in the order gson, token manager, connectivity
 * manager, dispatcher, service, and passes them to newInstance(), which calls the repository
 * constructor in the same order.
 */
package repositoryv2;

import api.repository.MembershipApiRepositoryV2;
import app.network.ConnectivityManager2;
import com.google.gson.Gson;
import com.torrevik.data.api.services.v2.MembershipServiceV2;
import dagger.internal.Factory;
import data.session.TokenManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new MembershipApiRepositoryV2 at every get().
 */
public final class MembershipApiRepositoryV2Factory implements Factory<MembershipApiRepositoryV2> {
  private final Provider<Gson> gsonProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ConnectivityManager2> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers rather than values are held, so nothing is resolved until get(), and each get() asks
   * every provider again.
   */
  private final Provider<MembershipServiceV2> serviceProvider;

  public MembershipApiRepositoryV2Factory(Provider<Gson> gsonProvider, Provider<TokenManager> tokenManagerProvider, Provider<ConnectivityManager2> connectivityManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<MembershipServiceV2> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MembershipApiRepositoryV2 get() {
    // The provider calls run left to right; if one throws, the later providers are not called and
    // no repository is built.
    return newInstance(gsonProvider.get(), tokenManagerProvider.get(), connectivityManagerProvider.get(), dispatcherProvider.get(), serviceProvider.get());
  }

  public static MembershipApiRepositoryV2Factory create(Provider<Gson> gsonProvider, Provider<TokenManager> tokenManagerProvider, Provider<ConnectivityManager2> connectivityManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<MembershipServiceV2> serviceProvider) {
    return new MembershipApiRepositoryV2Factory(gsonProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, serviceProvider);
  }

  /**
   * Static, so code holding the five dependencies can build a repository directly, without this
   * factory or any provider.
   */
  public static MembershipApiRepositoryV2 newInstance(Gson gson, TokenManager tokenManager, ConnectivityManager2 connectivityManager, CoroutineDispatcher dispatcher, MembershipServiceV2 service) {
    return new MembershipApiRepositoryV2(gson, tokenManager, connectivityManager, dispatcher, service);
  }
}
