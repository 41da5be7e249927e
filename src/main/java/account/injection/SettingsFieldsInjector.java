package account.injection;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.feed.usecases.FeedUseCaseFactory;

/**
 * Sets the two FeedTabsFragment fields; each method assigns its argument without any check.
 */
public final class SettingsFieldsInjector implements MembersInjector<FeedTabsFragment> {
  public static void injectSettingsSource(FeedTabsFragment instance,
      QFeatures features) {
    instance.features = features;
  }

  public static void injectSettingsStore(FeedTabsFragment instance,
      FeedUseCaseFactory feedUseCases) {
    instance.feedRepository = feedUseCases;
  }
}
