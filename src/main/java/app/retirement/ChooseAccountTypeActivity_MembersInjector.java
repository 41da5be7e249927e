package app.retirement;

import retirement.goals.RetirementGoalFactory;

import com.torrevik.retirement.views.ChooseAccountTypeActivity;

import e50.b_2;

/**
 * Writes retirementRepository directly, so the field must stay public across packages.
 */
public final class ChooseAccountTypeActivity_MembersInjector implements b_2<ChooseAccountTypeActivity> {
  public static void injectAccountTypeStore(ChooseAccountTypeActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
