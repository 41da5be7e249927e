/*
 * Fills three fields of a GoalTransfersActivity. injectMembers takes a FeedItemViewModelFactory, a
 * FeedFactory and a UserUseCases from stored Providers, in that order, and hands each to a public
 * static setter that writes one field directly. Those fields must remain public because the
 * activity is in another package.
 */
package app.transfers;

import javax.inject.Provider;
import com.torrevik.goals.transfers.views.GoalTransfersActivity;

import dagger.MembersInjector;

import feed.FeedFactory;

import feed.viewmodels.FeedItemViewModelFactory;

import app.user.UserUseCases;

public final class GoalTransfersActivity_MembersInjector implements MembersInjector<GoalTransfersActivity> {
  private final Provider<FeedItemViewModelFactory> feedItemViewModelFactoryProvider;

  private final Provider<FeedFactory> feedRepositoryProvider;

  private final Provider<UserUseCases> userRepositoryProvider;

  /**
   * Keeps the Providers unresolved; nothing is created until injectMembers runs.
   */
  public GoalTransfersActivity_MembersInjector(Provider<FeedItemViewModelFactory> feedItemViewModelFactoryProvider, Provider<FeedFactory> feedRepositoryProvider, Provider<UserUseCases> userRepositoryProvider) {
    this.feedItemViewModelFactoryProvider = feedItemViewModelFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GoalTransfersActivity> create(Provider<FeedItemViewModelFactory> feedItemViewModelFactoryProvider, Provider<FeedFactory> feedRepositoryProvider, Provider<UserUseCases> userRepositoryProvider) {
    return new GoalTransfersActivity_MembersInjector(feedItemViewModelFactoryProvider, feedRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(GoalTransfersActivity instance) {
    // Resolves and assigns one value at a time, so an exception from a later Provider leaves the
    // earlier fields already written.
    injectTransferFlow(instance, feedItemViewModelFactoryProvider.get());
    injectGoalLookup(instance, feedRepositoryProvider.get());
    injectCurrencyFormatter(instance, userRepositoryProvider.get());
  }

  public static void injectTransferFlow(GoalTransfersActivity instance,
      FeedItemViewModelFactory feedItemViewModelFactory) {
    instance.feedItemViewModelFactory = feedItemViewModelFactory;
  }

  public static void injectGoalLookup(GoalTransfersActivity instance,
      FeedFactory feedRepository) {
    instance.feedRepository = feedRepository;
  }

  /**
   * Stores UserUseCases in userRepository; a null value is stored without any check.
   */
  public static void injectCurrencyFormatter(GoalTransfersActivity instance,
      UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
