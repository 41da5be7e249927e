package app.comments.injection;

import com.torrevik.comments.views.CommentsActivity;

import dagger.MembersInjector;

import comments2.CommentUseCaseFactory;

import app.investments.InvestmentsFactory;

import savingsgoals.factory.SavingsGoalUseCaseFactory;

import app.user.usecases.UserUseCaseFactory;

/**
 * Each method assigns directly to a field of an activity in another package, so those fields must
 * stay public. The argument is stored as given, null included, and nothing here checks it.
 */
public final class CommentsActivityInjector implements MembersInjector<CommentsActivity> {
  public static void injectPresenter(CommentsActivity instance, CommentUseCaseFactory presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(CommentsActivity instance, InvestmentsFactory tracker) {
    instance.tracker = tracker;
  }

  public static void injectSessionManager(CommentsActivity instance, SavingsGoalUseCaseFactory sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectFeatureFlags(CommentsActivity instance, UserUseCaseFactory featureFlags) {
    instance.featureFlags = featureFlags;
  }
}
