package app.transfers;

import com.torrevik.goals.transfers.views.GoalTransfersActivity;

import dagger.MembersInjector;

import feed.FeedFactory;

import feed.viewmodels.FeedItemViewModelFactory;

import app.user.UserUseCases;

/**
 * Writes public fields of an activity in another package, with no null check. Method names do not
 * match the fields they set. For example, injectTransferFlow sets feedItemViewModelFactory.
 */
public final class GoalTransfersActivity_MembersInjector implements MembersInjector<GoalTransfersActivity> {
  public static void injectTransferFlow(GoalTransfersActivity instance,
      FeedItemViewModelFactory feedItemViewModelFactory) {
    instance.feedItemViewModelFactory = feedItemViewModelFactory;
  }

  public static void injectGoalLookup(GoalTransfersActivity instance,
      FeedFactory feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectCurrencyFormatter(GoalTransfersActivity instance,
      UserUseCases userRepository) {
    instance.userRepository = userRepository;
  }
}
