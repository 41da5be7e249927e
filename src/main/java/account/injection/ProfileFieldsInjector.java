package account.injection;

import accounts.factory.AccountUseCaseFactory;

import dagger.MembersInjector;

import comments2.CommentUseCaseFactory;
import transactions.TransactionRequestFactory;
import app.usergroup.UserGroupAccountUseCaseFactory;
import app.usergroup.UserGroupUseCaseFactory;
import app.user.usecases.UserUseCaseFactory;

/**
 * Fills six CommentsFragment fields, one per static method; no method checks its argument, so a
 * null is stored as given.
 */
public final class ProfileFieldsInjector implements MembersInjector<CommentsFragment> {
  public static void injectClientField(CommentsFragment instance,
      AccountUseCaseFactory accountUseCases) {
    instance.accountRepository = accountUseCases;
  }

  public static void injectRepositoryField(CommentsFragment instance,
      CommentUseCaseFactory commentUseCases) {
    instance.commentsRepository = commentUseCases;
  }

  /**
   * The transaction request use cases go into transactionsRepository.
   */
  public static void injectDispatcherField(CommentsFragment instance,
      TransactionRequestFactory transactionRequestUseCases) {
    instance.transactionsRepository = transactionRequestUseCases;
  }

  public static void injectTrackerField(CommentsFragment instance,
      UserGroupAccountUseCaseFactory userGroupAccountUseCases) {
    instance.userGroupAccountRepository = userGroupAccountUseCases;
  }

  public static void injectLoggerField(CommentsFragment instance,
      UserGroupUseCaseFactory userGroupUseCases) {
    instance.userGroupRepository = userGroupUseCases;
  }

  /**
   * Sets userRepository; calling it again replaces the earlier value.
   */
  public static void injectStoreField(CommentsFragment instance, UserUseCaseFactory userUseCases) {
    instance.userRepository = userUseCases;
  }
}
