/*
 * Dagger factory for FeaturesApiRepositoryV2: five providers are stored at construction or through
 * create(), and get() takes one Gson, TokenManager, ConnectivityManager2, CoroutineDispatcher and
 * FeaturesServiceV2 from them and hands these to newInstance(), which passes them in that order to
 * the repository constructor.
 */
package repositoryv2;

import api.repository.FeaturesApiRepositoryV2;
import app.network.ConnectivityManager2;
import com.google.gson.Gson;
import com.torrevik.data.api.services.v2.FeaturesServiceV2;
import dagger.internal.Factory;
import data.session.TokenManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new FeaturesApiRepositoryV2 at every get().
 */
public final class FeaturesApiRepositoryV2Factory implements Factory<FeaturesApiRepositoryV2> {
  /**
   * Each field holds a provider, not a value, so no dependency is resolved before get() and every
   * get() asks each provider again; whether instances are shared depends on the providers.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ConnectivityManager2> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FeaturesServiceV2> featuresServiceProvider;

  public FeaturesApiRepositoryV2Factory(Provider<Gson> gsonProvider, Provider<TokenManager> tokenManagerProvider, Provider<ConnectivityManager2> connectivityManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<FeaturesServiceV2> featuresServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.featuresServiceProvider = featuresServiceProvider;
  }

  @Override
  public FeaturesApiRepositoryV2 get() {
    // Arguments are evaluated left to right, so if one provider throws, the ones after it are
    // never called.
    return newInstance(gsonProvider.get(), tokenManagerProvider.get(), connectivityManagerProvider.get(), dispatcherProvider.get(), featuresServiceProvider.get());
  }

  public static FeaturesApiRepositoryV2Factory create(Provider<Gson> gsonProvider, Provider<TokenManager> tokenManagerProvider, Provider<ConnectivityManager2> connectivityManagerProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<FeaturesServiceV2> featuresServiceProvider) {
    return new FeaturesApiRepositoryV2Factory(gsonProvider, tokenManagerProvider, connectivityManagerProvider, dispatcherProvider, featuresServiceProvider);
  }

  /**
   * Being static and public, it builds a repository from ready dependencies with no factory or
   * provider involved.
   */
  public static FeaturesApiRepositoryV2 newInstance(Gson gson, TokenManager tokenManager, ConnectivityManager2 connectivityManager, CoroutineDispatcher dispatcher, FeaturesServiceV2 featuresService) {
    return new FeaturesApiRepositoryV2(gson, tokenManager, connectivityManager, dispatcher, featuresService);
  }
}
