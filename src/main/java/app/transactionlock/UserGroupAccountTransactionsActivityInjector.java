package app.transactionlock;

import com.torrevik.melnofen.transactions.views.UserGroupAccountTransactionsActivity;

import dagger.MembersInjector;

import app.usergroup3.UserGroupAccountFactory;
import app.usergroup3.UserGroupFactory;
import app.common.QFeatures;
import app.customer.CustomerUseCases;
import comments.CommentsUseCaseFactory;

/**
 * Static setters that each write one activity field; each touches a different field, so the order
 * they run in does not matter.
 */
public final class UserGroupAccountTransactionsActivityInjector implements MembersInjector<UserGroupAccountTransactionsActivity> {
  /**
   * Stores the comments use cases in commentsRepository; a null argument is stored as given.
   */
  public static void injectFirstPresenter(UserGroupAccountTransactionsActivity instance,
      CommentsUseCaseFactory commentsUseCases) {
    instance.commentsRepository = commentsUseCases;
  }

  public static void injectSecondPresenter(UserGroupAccountTransactionsActivity instance,
      CustomerUseCases customerUseCases) {
    instance.customerRepository = customerUseCases;
  }

  public static void injectThirdPresenter(UserGroupAccountTransactionsActivity instance,
      QFeatures qFeatures) {
    instance.features = qFeatures;
  }

  public static void injectFourthPresenter(UserGroupAccountTransactionsActivity instance,
      UserGroupAccountFactory userGroupAccountUseCases) {
    instance.userGroupAccountRepository = userGroupAccountUseCases;
  }

  public static void injectFifthPresenter(UserGroupAccountTransactionsActivity instance,
      UserGroupFactory userGroupUseCases) {
    instance.userGroupRepository = userGroupUseCases;
  }
}
