package app.retirement;

import retirement.goals.RetirementGoalFactory;

import com.torrevik.retirement.views.AccountTypeQuestionActivity;

import dagger.MembersInjector;

/**
 * Writes a public field of an activity in another package, storing the value without a null check.
 */
public final class AccountTypeQuestionActivity_MembersInjector implements MembersInjector<AccountTypeQuestionActivity> {
  public static void injectAccountTypeStore(AccountTypeQuestionActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
