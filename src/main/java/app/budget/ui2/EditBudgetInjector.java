/*
 * Supplies EditBudgetActivity with its BudgetUseCaseFactory. On every call, injectMembers asks the
 * single Provider for a value and passes it to the static setter, which assigns the activity's
 * budgetRepository field.
 */
package app.budget.ui2;

import javax.inject.Provider;
import com.torrevik.budget.edit.EditBudgetActivity;

import app.budget.factory.BudgetUseCaseFactory;

import dagger.MembersInjector;

public final class EditBudgetInjector implements MembersInjector<EditBudgetActivity> {
  private final Provider<BudgetUseCaseFactory> budgetRepositoryProvider;

  public EditBudgetInjector(Provider<BudgetUseCaseFactory> budgetRepositoryProvider) {
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  public static MembersInjector<EditBudgetActivity> create(Provider<BudgetUseCaseFactory> budgetRepositoryProvider) {
    return new EditBudgetInjector(budgetRepositoryProvider);
  }

  /**
   * The Provider is queried again on each call, so injecting the same activity twice replaces the
   * field with whatever the second get returns.
   */
  @Override
  public void injectMembers(EditBudgetActivity instance) {
    injectBudgetRepository(instance, budgetRepositoryProvider.get());
  }


  public static void injectBudgetRepository(EditBudgetActivity instance,
      BudgetUseCaseFactory budgetRepository) {
    instance.budgetRepository = budgetRepository;
  }
}
