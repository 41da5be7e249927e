package app.transactionlock;

import com.torrevik.melnofen.transactions.views.UserGroupTransactionDetailActivity;

import dagger.MembersInjector;

import app.common.QFeatures;
import app.usergroup3.UserGroupAccountFactory;
import comments.CommentsUseCaseFactory;

/**
 * Each setter overwrites one activity field directly, so calling one twice keeps the last value.
 */
public final class UserGroupTransactionDetailActivityInjector implements MembersInjector<UserGroupTransactionDetailActivity> {
  public static void injectLeftPresenter(UserGroupTransactionDetailActivity instance,
      CommentsUseCaseFactory commentsUseCases) {
    instance.commentsRepository = commentsUseCases;
  }

  public static void injectRightPresenter(UserGroupTransactionDetailActivity instance,
      QFeatures qFeatures) {
    instance.features = qFeatures;
  }

  /**
   * The account use cases go into the tracker field, not into a repository field.
   */
  public static void injectDetailPresenter(UserGroupTransactionDetailActivity instance,
      UserGroupAccountFactory userGroupAccountUseCases) {
    instance.tracker = userGroupAccountUseCases;
  }
}
