package app.retirement;

import retirement.goals.RetirementGoalFactory;

import com.torrevik.retirement.views.ChooseAccountTypeActivity;

import dagger.MembersInjector;

/**
 * Writes retirementRepository directly, so the field must stay public across packages.
 */
public final class ChooseAccountTypeActivity_MembersInjector implements MembersInjector<ChooseAccountTypeActivity> {
  public static void injectAccountTypeStore(ChooseAccountTypeActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
