/*
 * Gives a FeedTabsFragment its features and feedRepository fields. Two providers are stored,
 * resolved with get() on every injectMembers call, and written through public static setters that
 * can also be called on their own.
 */
package account.injection;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.common.QFeatures;
import app.feed.usecases.FeedUseCaseFactory;

public final class SettingsFieldsInjector implements MembersInjector<FeedTabsFragment> {
  private final Provider<QFeatures> featuresProvider;

  private final Provider<FeedUseCaseFactory> feedUseCasesProvider;

  public SettingsFieldsInjector(Provider<QFeatures> featuresProvider, Provider<FeedUseCaseFactory> feedUseCasesProvider) {
    this.featuresProvider = featuresProvider;
    this.feedUseCasesProvider = feedUseCasesProvider;
  }

  public static MembersInjector<FeedTabsFragment> create(Provider<QFeatures> featuresProvider, Provider<FeedUseCaseFactory> feedUseCasesProvider) {
    return new SettingsFieldsInjector(featuresProvider, feedUseCasesProvider);
  }

  /**
   * Resolves both providers at call time, features first. If the second get() throws, features is
   * already assigned.
   */
  @Override
  public void injectMembers(FeedTabsFragment instance) {
    injectSettingsSource(instance, featuresProvider.get());
    injectSettingsStore(instance, feedUseCasesProvider.get());
  }

  public static void injectSettingsSource(FeedTabsFragment instance,
      QFeatures features) {
    instance.features = features;
  }

  public static void injectSettingsStore(FeedTabsFragment instance,
      FeedUseCaseFactory feedUseCases) {
    instance.feedRepository = feedUseCases;
  }
}
