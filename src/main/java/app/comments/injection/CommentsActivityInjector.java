/*
 * Copies four use-case factories into a CommentsActivity's fields, one from each Dagger provider.
 * injectMembers asks every provider for an instance on each call and hands it to a public static
 * setter that writes the field directly, so those fields must be reachable from this package. Each
 * static setter can also be called on its own to set one field.
 */
package app.comments.injection;

import javax.inject.Provider;
import com.torrevik.comments.views.CommentsActivity;

import dagger.MembersInjector;

import comments2.CommentUseCaseFactory;

import app.investments.InvestmentsFactory;

import savingsgoals.factory.SavingsGoalUseCaseFactory;

import app.user.usecases.UserUseCaseFactory;

public final class CommentsActivityInjector implements MembersInjector<CommentsActivity> {
  private final Provider<CommentUseCaseFactory> presenterProvider;

  private final Provider<InvestmentsFactory> trackerProvider;

  private final Provider<SavingsGoalUseCaseFactory> sessionManagerProvider;

  private final Provider<UserUseCaseFactory> featureFlagsProvider;

  public CommentsActivityInjector(Provider<CommentUseCaseFactory> presenterProvider, Provider<InvestmentsFactory> trackerProvider, Provider<SavingsGoalUseCaseFactory> sessionManagerProvider, Provider<UserUseCaseFactory> featureFlagsProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Argument order decides which provider feeds which field: the CommentUseCaseFactory provider
   * fills commentsRepository, InvestmentsFactory fills investmentRepository,
   * SavingsGoalUseCaseFactory fills savingsGoalRepository and UserUseCaseFactory fills
   * userRepository.
   */
  public static MembersInjector<CommentsActivity> create(Provider<CommentUseCaseFactory> presenterProvider, Provider<InvestmentsFactory> trackerProvider, Provider<SavingsGoalUseCaseFactory> sessionManagerProvider, Provider<UserUseCaseFactory> featureFlagsProvider) {
    return new CommentsActivityInjector(presenterProvider, trackerProvider, sessionManagerProvider, featureFlagsProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // get() runs again on every injection, so whether the activity receives a shared or a fresh
    // factory depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
  }

  public static void injectPresenter(CommentsActivity instance, CommentUseCaseFactory presenter) {
    instance.commentsRepository = presenter;
  }

  public static void injectTracker(CommentsActivity instance, InvestmentsFactory tracker) {
    instance.investmentRepository = tracker;
  }

  public static void injectSessionManager(CommentsActivity instance, SavingsGoalUseCaseFactory sessionManager) {
    instance.savingsGoalRepository = sessionManager;
  }

  public static void injectFeatureFlags(CommentsActivity instance, UserUseCaseFactory featureFlags) {
    instance.userRepository = featureFlags;
  }
}
