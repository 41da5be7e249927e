package app.di;

import lifecycle.LifecycleTracker;
import androidmodules.AppLifecycleObserver;
import app.melnofen.di.VerificationUseCaseFactory;
import app.prefs.QPrefs;
import app.setup.AppUpdater;
import app.tracking.FraudTracker;
import app.user.UserUseCases;
import f50.b_2;
import f50.d_2;
import o50.a_2;

/**
 * Builds the AppLifecycleObserver from FeatureModule and seven dependencies. Field names do not
 * follow their types. For example, authProvider holds the AnalyticsTracker and analyticsProvider
 * holds QPrefs.
 */
public final class ServiceProviderFactory implements b_2<AppLifecycleObserver> {
  private final FeatureModule module;

  private final a_2<analytics2.AnalyticsTracker> authProvider;

  private final a_2<LifecycleTracker> pinProvider;

  private final a_2<FraudTracker> tokenProvider;

  private final a_2<AppUpdater> deviceProvider;

  private final a_2<VerificationUseCaseFactory> settingsProvider;

  private final a_2<UserUseCases> currencyProvider;

  private final a_2<QPrefs> analyticsProvider;

  public ServiceProviderFactory(FeatureModule module,
      a_2<analytics2.AnalyticsTracker> authProvider,
      a_2<LifecycleTracker> pinProvider, a_2<FraudTracker> tokenProvider,
      a_2<AppUpdater> deviceProvider, a_2<VerificationUseCaseFactory> settingsProvider,
      a_2<UserUseCases> currencyProvider, a_2<QPrefs> analyticsProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.pinProvider = pinProvider;
    this.tokenProvider = tokenProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.currencyProvider = currencyProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves all seven dependencies on every call and returns what the module builds. Nothing is
   * kept between calls.
   */
  @Override
  public AppLifecycleObserver get() {
    return provideService(module, authProvider.get(), pinProvider.get(), tokenProvider.get(), deviceProvider.get(), settingsProvider.get(), currencyProvider.get(), analyticsProvider.get());
  }

  public static ServiceProviderFactory create(FeatureModule module,
      a_2<analytics2.AnalyticsTracker> authProvider,
      a_2<LifecycleTracker> pinProvider, a_2<FraudTracker> tokenProvider,
      a_2<AppUpdater> deviceProvider, a_2<VerificationUseCaseFactory> settingsProvider,
      a_2<UserUseCases> currencyProvider, a_2<QPrefs> analyticsProvider) {
    return new ServiceProviderFactory(module, authProvider, pinProvider, tokenProvider, deviceProvider, settingsProvider, currencyProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold resolved instances can skip the holders. Arguments go to
   * provideAppLifecycle in this same order.
   */
  public static AppLifecycleObserver provideService(FeatureModule module,
      analytics2.AnalyticsTracker authProvider, LifecycleTracker pinProvider,
      FraudTracker tokenProvider, AppUpdater deviceProvider,
      VerificationUseCaseFactory settingsProvider, UserUseCases currencyProvider,
      QPrefs analyticsProvider) {
    return d_2.e(module.provideAppLifecycle(authProvider, pinProvider, tokenProvider, deviceProvider, settingsProvider, currencyProvider, analyticsProvider));
  }
}
