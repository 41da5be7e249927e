package app.di.intro;

import app.prefs.QPrefs;

import com.torrevik.intro.views.IntroCarouselActivity;

import deeplink.ReferralLinkService;

import features.FeatureProviderFactory;

import injection.FieldInjector;

/**
 * Each method sets one field on its own, so call order does not matter. Values are stored as
 * given, with no null check.
 */
public final class IntroCarouselActivityInjector implements FieldInjector<IntroCarouselActivity> {
  public static void injectIntroController(IntroCarouselActivity instance,
                                           ReferralLinkService introControllerProvider) {
    // This writes the activity's branch field.
    instance.branch = introControllerProvider;
  }

  public static void injectAnalyticsTracker(IntroCarouselActivity instance,
                                            FeatureProviderFactory analyticsTracker) {
    // This writes featuresRepository.
    instance.featuresRepository = analyticsTracker;
  }

  public static void injectAppSession(IntroCarouselActivity instance, QPrefs appSession) {
    // This writes prefs.
    instance.prefs = appSession;
  }
}
