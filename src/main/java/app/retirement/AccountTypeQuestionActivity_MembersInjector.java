/*
 * Injects one RetirementGoalFactory into an existing AccountTypeQuestionActivity. injectMembers
 * resolves the stored Provider and passes the value to a public static setter that writes the
 * activity's retirementRepository field.
 */
package app.retirement;

import javax.inject.Provider;
import retirement.goals.RetirementGoalFactory;

import com.torrevik.retirement.views.AccountTypeQuestionActivity;

import dagger.MembersInjector;

public final class AccountTypeQuestionActivity_MembersInjector implements MembersInjector<AccountTypeQuestionActivity> {
  private final Provider<RetirementGoalFactory> retirementRepositoryProvider;

  public AccountTypeQuestionActivity_MembersInjector(Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    this.retirementRepositoryProvider = retirementRepositoryProvider;
  }

  public static MembersInjector<AccountTypeQuestionActivity> create(Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    return new AccountTypeQuestionActivity_MembersInjector(retirementRepositoryProvider);
  }

  /**
   * Calls the Provider once per activity. A null instance throws NullPointerException at the
   * write, after get has already run.
   */
  @Override
  public void injectMembers(AccountTypeQuestionActivity instance) {
    injectAccountTypeStore(instance, retirementRepositoryProvider.get());
  }

  /**
   * The target field must stay public, as the activity lives in another package.
   */
  public static void injectAccountTypeStore(AccountTypeQuestionActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
