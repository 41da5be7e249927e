/*
 * Dagger members injector for SaveMultiGoalActivity, built like the one for
 * EditStartingGoalActivity. It holds a provider of SavingsGoalUseCaseFactory, and on each
 * injectMembers() call it takes a value from that provider and assigns it to the activity's
 * savingsGoalsRepository field.
 */
package app.injection3;

import javax.inject.Provider;
import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity;

import dagger.MembersInjector;

import app.di.providers.SavingsGoalUseCaseFactory;

public final class SaveMultiGoalActivityMembersInjector implements MembersInjector<SaveMultiGoalActivity> {
  private final Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider;

  public SaveMultiGoalActivityMembersInjector(Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider) {
    this.savingsGoalsRepositoryProvider = savingsGoalsRepositoryProvider;
  }

  public static MembersInjector<SaveMultiGoalActivity> create(Provider<SavingsGoalUseCaseFactory> savingsGoalsRepositoryProvider) {
    return new SaveMultiGoalActivityMembersInjector(savingsGoalsRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveMultiGoalActivity instance) {
    injectSavingsGoalsRepository(instance, savingsGoalsRepositoryProvider.get());
  }

  /**
   * Static, so a caller with a value already in hand can set the field without a provider; the
   * direct write needs the field to be public.
   */
  public static void injectSavingsGoalsRepository(SaveMultiGoalActivity instance,
      SavingsGoalUseCaseFactory savingsGoalsRepository) {
    instance.savingsGoalsRepository = savingsGoalsRepository;
  }
}
