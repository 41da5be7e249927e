/*
 * Dagger members injector for IntroCarouselActivity. injectMembers takes one object from each of
 * three providers and writes them, in order, into the activity's branch, featuresRepository and
 * prefs fields.
 */
package app.di.intro;

import javax.inject.Provider;
import app.prefs.QPrefs;

import com.torrevik.intro.views.IntroCarouselActivity;

import deeplink.ReferralLinkService;

import features.FeatureProviderFactory;

import dagger.MembersInjector;

public final class IntroCarouselActivityInjector implements MembersInjector<IntroCarouselActivity> {
  /**
   * This provider supplies the ReferralLinkService stored in branch; analyticsTrackerProvider
   * supplies the FeatureProviderFactory, and appSessionProvider supplies the QPrefs.
   */
  private final Provider<ReferralLinkService> introControllerProvider;

  private final Provider<FeatureProviderFactory> analyticsTrackerProvider;

  private final Provider<QPrefs> appSessionProvider;

  public IntroCarouselActivityInjector(Provider<ReferralLinkService> introControllerProvider, Provider<FeatureProviderFactory> analyticsTrackerProvider, Provider<QPrefs> appSessionProvider) {
    this.introControllerProvider = introControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  public static MembersInjector<IntroCarouselActivity> create(Provider<ReferralLinkService> introControllerProvider, Provider<FeatureProviderFactory> analyticsTrackerProvider, Provider<QPrefs> appSessionProvider) {
    return new IntroCarouselActivityInjector(introControllerProvider, analyticsTrackerProvider, appSessionProvider);
  }

  @Override
  public void injectMembers(IntroCarouselActivity instance) {
    // Each injectMembers call runs every get() again, so whether instances are shared depends on
    // how each provider is scoped.
    injectIntroController(instance, introControllerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAppSession(instance, appSessionProvider.get());
  }

  /**
   * The static inject methods each assign one field with no null check, and they can be called
   * without an injector instance.
   */
  public static void injectIntroController(IntroCarouselActivity instance,
                                           ReferralLinkService introControllerProvider) {
    instance.branch = introControllerProvider;
  }

  public static void injectAnalyticsTracker(IntroCarouselActivity instance,
                                            FeatureProviderFactory analyticsTracker) {
    instance.featuresRepository = analyticsTracker;
  }

  public static void injectAppSession(IntroCarouselActivity instance, QPrefs appSession) {
    instance.prefs = appSession;
  }
}
