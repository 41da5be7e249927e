/*
 * Supplies FeatureUseCaseFactory objects to an injection graph. get() reads both providers at each
 * call and hands the results to newInstance, so each call gives a separate factory and nothing is
 * kept between calls. create wraps two providers, and newInstance builds from objects that are
 * already in hand.
 */
package featuresv2;

import api.repository.FeaturesApiRepositoryV2;
import app.features2.FeatureUseCaseFactory;
import app.prefs.QPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FeatureUseCaseFactory at every get().
 */
public final class FeatureUseCaseFactoryV2 implements Factory<FeatureUseCaseFactory> {
  /**
   * Read at every get(); whether the V2 repository it yields is new each time is up to the
   * provider.
   */
  private final Provider<FeaturesApiRepositoryV2> featuresApiRepositoryProvider;

  private final Provider<QPrefs> qPrefsProvider;

  public FeatureUseCaseFactoryV2(Provider<FeaturesApiRepositoryV2> featuresApiRepositoryProvider, Provider<QPrefs> qPrefsProvider) {
    this.featuresApiRepositoryProvider = featuresApiRepositoryProvider;
    this.qPrefsProvider = qPrefsProvider;
  }

  @Override
  public FeatureUseCaseFactory get() {
    return newInstance(featuresApiRepositoryProvider.get(), qPrefsProvider.get());
  }

  public static FeatureUseCaseFactoryV2 create(Provider<FeaturesApiRepositoryV2> featuresApiRepositoryProvider, Provider<QPrefs> qPrefsProvider) {
    return new FeatureUseCaseFactoryV2(featuresApiRepositoryProvider, qPrefsProvider);
  }

  /**
   * The one place the constructor is called, both for get() and for callers that hold the two
   * objects directly.
   */
  public static FeatureUseCaseFactory newInstance(FeaturesApiRepositoryV2 featuresApiRepository, QPrefs qPrefs) {
    return new FeatureUseCaseFactory(featuresApiRepository, qPrefs);
  }
}
