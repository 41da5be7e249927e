/*
 * Fills the dependency fields of a CommentsFragment through Dagger's MembersInjector contract. Six
 * providers are stored at construction. On each injectMembers call, every provider is asked for a
 * value, and each value goes to a static setter that assigns one field of the fragment. The
 * setters are public and static, so a single field can be set directly. No per-fragment state is
 * held, so one injector can serve any number of fragments.
 */
package account.injection;

import javax.inject.Provider;
import accounts.factory.AccountUseCaseFactory;

import dagger.MembersInjector;

import comments2.CommentUseCaseFactory;
import transactions.TransactionRequestFactory;
import app.usergroup.UserGroupAccountUseCaseFactory;
import app.usergroup.UserGroupUseCaseFactory;
import app.user.usecases.UserUseCaseFactory;

public final class ProfileFieldsInjector implements MembersInjector<CommentsFragment> {
  private final Provider<AccountUseCaseFactory> accountUseCasesProvider;

  private final Provider<CommentUseCaseFactory> commentUseCasesProvider;

  private final Provider<TransactionRequestFactory> transactionRequestUseCasesProvider;

  private final Provider<UserGroupAccountUseCaseFactory> userGroupAccountUseCasesProvider;

  private final Provider<UserGroupUseCaseFactory> userGroupUseCasesProvider;

  private final Provider<UserUseCaseFactory> userUseCasesProvider;

  /**
   * Stores the providers without calling get(), which defers resolving each dependency until
   * injectMembers runs.
   */
  public ProfileFieldsInjector(Provider<AccountUseCaseFactory> accountUseCasesProvider, Provider<CommentUseCaseFactory> commentUseCasesProvider, Provider<TransactionRequestFactory> transactionRequestUseCasesProvider, Provider<UserGroupAccountUseCaseFactory> userGroupAccountUseCasesProvider, Provider<UserGroupUseCaseFactory> userGroupUseCasesProvider, Provider<UserUseCaseFactory> userUseCasesProvider) {
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.commentUseCasesProvider = commentUseCasesProvider;
    this.transactionRequestUseCasesProvider = transactionRequestUseCasesProvider;
    this.userGroupAccountUseCasesProvider = userGroupAccountUseCasesProvider;
    this.userGroupUseCasesProvider = userGroupUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Static factory returning the injector as MembersInjector<CommentsFragment>, taking the
   * providers in the constructor's order.
   */
  public static MembersInjector<CommentsFragment> create(Provider<AccountUseCaseFactory> accountUseCasesProvider, Provider<CommentUseCaseFactory> commentUseCasesProvider, Provider<TransactionRequestFactory> transactionRequestUseCasesProvider, Provider<UserGroupAccountUseCaseFactory> userGroupAccountUseCasesProvider, Provider<UserGroupUseCaseFactory> userGroupUseCasesProvider, Provider<UserUseCaseFactory> userUseCasesProvider) {
    return new ProfileFieldsInjector(accountUseCasesProvider, commentUseCasesProvider, transactionRequestUseCasesProvider, userGroupAccountUseCasesProvider, userGroupUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Calls get() on each provider at injection time and assigns the results in order. An exception
   * from a later get() leaves the earlier fields already set and the remaining ones unchanged.
   */
  @Override
  public void injectMembers(CommentsFragment instance) {
    injectClientField(instance, accountUseCasesProvider.get());
    injectRepositoryField(instance, commentUseCasesProvider.get());
    injectDispatcherField(instance, transactionRequestUseCasesProvider.get());
    injectTrackerField(instance, userGroupAccountUseCasesProvider.get());
    injectLoggerField(instance, userGroupUseCasesProvider.get());
    injectStoreField(instance, userUseCasesProvider.get());
  }

  /**
   * Every setter here is one unchecked assignment that replaces any previous value. The setter
   * names differ from the fields they write; this one writes accountRepository.
   */
  public static void injectClientField(CommentsFragment instance,
      AccountUseCaseFactory accountUseCases) {
    instance.accountRepository = accountUseCases;
  }

  public static void injectRepositoryField(CommentsFragment instance,
      CommentUseCaseFactory commentUseCases) {
    instance.commentsRepository = commentUseCases;
  }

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

  public static void injectStoreField(CommentsFragment instance, UserUseCaseFactory userUseCases) {
    instance.userRepository = userUseCases;
  }
}
