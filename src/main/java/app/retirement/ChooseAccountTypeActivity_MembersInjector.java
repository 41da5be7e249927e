/*
 * Sets the retirementRepository field of a ChooseAccountTypeActivity from a Provider of
 * RetirementGoalFactory, resolved once each time injectMembers runs.
 */
package app.retirement;

import javax.inject.Provider;
import retirement.goals.RetirementGoalFactory;

import com.torrevik.retirement.views.ChooseAccountTypeActivity;

import dagger.MembersInjector;

public final class ChooseAccountTypeActivity_MembersInjector implements MembersInjector<ChooseAccountTypeActivity> {
  private final Provider<RetirementGoalFactory> retirementRepositoryProvider;

  /**
   * Holds the Provider without calling it, so nothing is created until injection.
   */
  public ChooseAccountTypeActivity_MembersInjector(Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    this.retirementRepositoryProvider = retirementRepositoryProvider;
  }

  public static MembersInjector<ChooseAccountTypeActivity> create(Provider<RetirementGoalFactory> retirementRepositoryProvider) {
    return new ChooseAccountTypeActivity_MembersInjector(retirementRepositoryProvider);
  }

  @Override
  public void injectMembers(ChooseAccountTypeActivity instance) {
    injectAccountTypeStore(instance, retirementRepositoryProvider.get());
  }

  /**
   * Usable without an injector. Since ChooseAccountTypeActivity is in another package, its
   * retirementRepository field must be public for this write.
   */
  public static void injectAccountTypeStore(ChooseAccountTypeActivity instance,
      RetirementGoalFactory retirementRepository) {
    instance.retirementRepository = retirementRepository;
  }
}
