/*
 * Dagger members injector that fills the savingsGoalsRepository field of an
 * EditStartingGoalActivity from a provider of SavingsGoalUseCaseFactory. create() wraps the
 * provider, and injectMembers() asks it for a value on every call and hands that value to the
 * static setter. The static setter can also be called directly with a ready value.
 */
package app.injection3;

import javax.inject.Provider;
import com.torrevik.onboarding2.multiplegoals.views.EditStartingGoalActivity;

import dagger.MembersInjector;

import app.di.providers.SavingsGoalUseCaseFactory;

public final class EditStartingGoalActivityMembersInjector implements MembersInjector<EditStartingGoalActivity> {
  private final Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider;

  public EditStartingGoalActivityMembersInjector(Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider) {
    this.savingsGoalsRepositoryProvider = savingsGoalsRepositoryProvider;
  }

  public static MembersInjector<EditStartingGoalActivity> create(Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider) {
    return new EditStartingGoalActivityMembersInjector(savingsGoalsRepositoryProvider);
  }

  @Override
  public void injectMembers(EditStartingGoalActivity instance) {
    injectSavingsGoalsRepository(instance, savingsGoalsRepositoryProvider.get());
  }

  /**
   * Writes the field directly from another package, so the field must be public on the activity.
   */
  public static void injectSavingsGoalsRepository(EditStartingGoalActivity instance, SavingsGoalUseCaseFactory savingsGoalsRepository) {
    instance.savingsGoalsRepository = savingsGoalsRepository;
  }
}
