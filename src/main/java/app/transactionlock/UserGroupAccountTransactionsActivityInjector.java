/*
 * Fills five dependency fields of a UserGroupAccountTransactionsActivity through Dagger's
 * MembersInjector contract. The constructor stores one provider per dependency. injectMembers
 * resolves each provider with get() and passes the value to a static setter that assigns one field
 * of the activity. The setters are public and static, so a single field can be set without an
 * injector instance. No per-activity state is kept between calls.
 */
package app.transactionlock;

import javax.inject.Provider;
import com.torrevik.melnofen.transactions.views.UserGroupAccountTransactionsActivity;

import dagger.MembersInjector;

import app.usergroup3.UserGroupAccountFactory;
import app.usergroup3.UserGroupFactory;
import app.common.QFeatures;
import app.customer.CustomerUseCases;
import comments.CommentsUseCaseFactory;

public final class UserGroupAccountTransactionsActivityInjector implements MembersInjector<UserGroupAccountTransactionsActivity> {
  private final Provider<CommentsUseCaseFactory> commentsUseCasesProvider;

  private final Provider<CustomerUseCases> customerUseCasesProvider;

  private final Provider<QFeatures> qFeaturesProvider;

  private final Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider;

  private final Provider<UserGroupFactory> userGroupUseCasesProvider;

  /**
   * Only keeps the providers; resolution waits until injectMembers, so each injection gets
   * whatever the providers return at that moment.
   */
  public UserGroupAccountTransactionsActivityInjector(Provider<CommentsUseCaseFactory> commentsUseCasesProvider, Provider<CustomerUseCases> customerUseCasesProvider, Provider<QFeatures> qFeaturesProvider, Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider, Provider<UserGroupFactory> userGroupUseCasesProvider) {
    this.commentsUseCasesProvider = commentsUseCasesProvider;
    this.customerUseCasesProvider = customerUseCasesProvider;
    this.qFeaturesProvider = qFeaturesProvider;
    this.userGroupAccountUseCasesProvider = userGroupAccountUseCasesProvider;
    this.userGroupUseCasesProvider = userGroupUseCasesProvider;
  }

  public static MembersInjector<UserGroupAccountTransactionsActivity> create(Provider<CommentsUseCaseFactory> commentsUseCasesProvider, Provider<CustomerUseCases> customerUseCasesProvider, Provider<QFeatures> qFeaturesProvider, Provider<UserGroupAccountFactory> userGroupAccountUseCasesProvider, Provider<UserGroupFactory> userGroupUseCasesProvider) {
    return new UserGroupAccountTransactionsActivityInjector(commentsUseCasesProvider, customerUseCasesProvider, qFeaturesProvider, userGroupAccountUseCasesProvider, userGroupUseCasesProvider);
  }

  /**
   * Resolves and assigns in a fixed order: comments, customer, features, user-group account, user
   * group. If a get() throws partway through, the earlier fields are already written.
   */
  @Override
  public void injectMembers(UserGroupAccountTransactionsActivity instance) {
    injectFirstPresenter(instance, commentsUseCasesProvider.get());
    injectSecondPresenter(instance, customerUseCasesProvider.get());
    injectThirdPresenter(instance, qFeaturesProvider.get());
    injectFourthPresenter(instance, userGroupAccountUseCasesProvider.get());
    injectFifthPresenter(instance, userGroupUseCasesProvider.get());
  }

  /**
   * Each setter is a single assignment without a check, so a repeated call simply overwrites the
   * field. This one writes commentsRepository.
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
