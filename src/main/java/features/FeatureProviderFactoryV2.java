/*
 * Supplies FeatureProviderFactory objects to an injection graph. get() reads both providers at
 * each call and passes the results to newInstance, so nothing is kept between calls. create wraps
 * the two providers, and newInstance builds from objects that are already in hand.
 */
package features;

import app.prefs.QPrefs;
import app.repository.FeaturesRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FeatureProviderFactory at every get().
 */
public final class FeatureProviderFactoryV2 implements Factory<FeatureProviderFactory> {
  /**
   * Read at every get(); whether the repository it yields is new each time is up to the provider.
   */
  private final Provider<FeaturesRepository> featuresApiRepositoryProvider;

  private final Provider<QPrefs> qPrefsProvider;

  public FeatureProviderFactoryV2(Provider<FeaturesRepository> featuresApiRepositoryProvider, Provider<QPrefs> qPrefsProvider) {
    this.featuresApiRepositoryProvider = featuresApiRepositoryProvider;
    this.qPrefsProvider = qPrefsProvider;
  }

  @Override
  public FeatureProviderFactory get() {
    return newInstance(featuresApiRepositoryProvider.get(), qPrefsProvider.get());
  }

  public static FeatureProviderFactoryV2 create(Provider<FeaturesRepository> featuresApiRepositoryProvider, Provider<QPrefs> qPrefsProvider) {
    return new FeatureProviderFactoryV2(featuresApiRepositoryProvider, qPrefsProvider);
  }

  /**
   * Lets callers that already hold the two objects skip the providers; get() also goes through
   * here.
   */
  public static FeatureProviderFactory newInstance(FeaturesRepository featuresApiRepository, QPrefs qPrefs) {
    return new FeatureProviderFactory(featuresApiRepository, qPrefs);
  }
}
