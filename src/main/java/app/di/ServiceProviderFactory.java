/*
 * Supplies an AppLifecycleObserver by resolving seven Providers and passing their values, with a
 * FeatureModule, to module.provideAppLifecycle. get reads each Provider once per call in field
 * order and delegates to provideService, which rejects a null result. The constructor and create
 * only store the Providers.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import androidmodules.AppLifecycleObserver;
import app.melnofen.di.VerificationUseCaseFactory;
import app.prefs.QPrefs;
import app.setup.AppUpdater;
import app.tracking.FraudTracker;
import app.user.UserUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<AppLifecycleObserver> {
  private final FeatureModule module;

  /**
   * Two distinct AnalyticsTracker types are in play: this field uses the one in package
   * analytics2, written out in full, while pinProvider uses the imported app.analytics type. Each
   * must reach its matching parameter of provideService.
   */
  private final Provider<analytics2.AnalyticsTracker> authProvider;

  private final Provider<AnalyticsTracker> pinProvider;

  private final Provider<FraudTracker> tokenProvider;

  private final Provider<AppUpdater> deviceProvider;

  private final Provider<VerificationUseCaseFactory> settingsProvider;

  private final Provider<UserUseCases> currencyProvider;

  private final Provider<QPrefs> analyticsProvider;

  public ServiceProviderFactory(FeatureModule module,
      Provider<analytics2.AnalyticsTracker> authProvider,
      Provider<AnalyticsTracker> pinProvider, Provider<FraudTracker> tokenProvider,
      Provider<AppUpdater> deviceProvider, Provider<VerificationUseCaseFactory> settingsProvider,
      Provider<UserUseCases> currencyProvider, Provider<QPrefs> analyticsProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.pinProvider = pinProvider;
    this.tokenProvider = tokenProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.currencyProvider = currencyProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Evaluates the seven get calls left to right before provideService runs. An exception from
    // one leaves the later Providers uncalled and returns no observer.
    return provideService(module, authProvider.get(), pinProvider.get(), tokenProvider.get(), deviceProvider.get(), settingsProvider.get(), currencyProvider.get(), analyticsProvider.get());
  }

  public static ServiceProviderFactory create(FeatureModule module,
      Provider<analytics2.AnalyticsTracker> authProvider,
      Provider<AnalyticsTracker> pinProvider, Provider<FraudTracker> tokenProvider,
      Provider<AppUpdater> deviceProvider, Provider<VerificationUseCaseFactory> settingsProvider,
      Provider<UserUseCases> currencyProvider, Provider<QPrefs> analyticsProvider) {
    return new ServiceProviderFactory(module, authProvider, pinProvider, tokenProvider, deviceProvider, settingsProvider, currencyProvider, analyticsProvider);
  }

  public static AppLifecycleObserver provideService(FeatureModule module,
      analytics2.AnalyticsTracker authProvider, AnalyticsTracker pinProvider,
      FraudTracker tokenProvider, AppUpdater deviceProvider,
      VerificationUseCaseFactory settingsProvider, UserUseCases currencyProvider,
      QPrefs analyticsProvider) {
    // Throws NullPointerException if provideAppLifecycle returns null, and otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideAppLifecycle(authProvider, pinProvider, tokenProvider, deviceProvider, settingsProvider, currencyProvider, analyticsProvider));
  }
}
