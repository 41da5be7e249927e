/*
 * Fills three fields of a UserGroupTransactionDetailActivity through Dagger's MembersInjector
 * contract. The stored providers are queried on each injectMembers call, and each value goes to a
 * public static setter that assigns one field.
 */
package app.transactionlock;

import javax.inject.Provider;
import com.torrevik.melnofen.transactions.views.UserGroupTransactionDetailActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.usergroup3.UserGroupAccountFactory;
import comments.CommentsUseCaseFactory;

public final class UserGroupTransactionDetailActivityInjector implements MembersInjector<UserGroupTransactionDetailActivity> {
  private final Provider<CommentsUseCaseFactory> commentsUseCasesProvider;

  private final Provider<QFeatures> qFeaturesProvider;

  private final Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider;

  /**
   * Stores the providers without resolving them, which defers every get() to injection time.
   */
  public UserGroupTransactionDetailActivityInjector(Provider<CommentsUseCaseFactory> commentsUseCasesProvider, Provider<QFeatures> qFeaturesProvider, Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider) {
    this.commentsUseCasesProvider = commentsUseCasesProvider;
    this.qFeaturesProvider = qFeaturesProvider;
    this.userGroupAccountUseCasesProvider = userGroupAccountUseCasesProvider;
  }

  public static MembersInjector<UserGroupTransactionDetailActivity> create(Provider<CommentsUseCaseFactory> commentsUseCasesProvider, Provider<QFeatures> qFeaturesProvider, Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider) {
    return new UserGroupTransactionDetailActivityInjector(commentsUseCasesProvider, qFeaturesProvider, userGroupAccountUseCasesProvider);
  }

  /**
   * Assigns commentsRepository, then features, then tracker. An exception from a later provider
   * leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(UserGroupTransactionDetailActivity instance) {
    injectLeftPresenter(instance, commentsUseCasesProvider.get());
    injectRightPresenter(instance, qFeaturesProvider.get());
    injectDetailPresenter(instance, userGroupAccountUseCasesProvider.get());
  }

  public static void injectLeftPresenter(UserGroupTransactionDetailActivity instance,
      CommentsUseCaseFactory commentsUseCases) {
    instance.commentsRepository = commentsUseCases;
  }

  public static void injectRightPresenter(UserGroupTransactionDetailActivity instance,
      QFeatures qFeatures) {
    instance.features = qFeatures;
  }

  public static void injectDetailPresenter(UserGroupTransactionDetailActivity instance,
      UserGroupAccountFactory userGroupAccountUseCases) {
    instance.tracker = userGroupAccountUseCases;
  }
}
