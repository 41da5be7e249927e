package app.budget.ui2;

import com.torrevik.budget.edit.EditBudgetActivity;

import app.budget.factory.BudgetUseCaseFactory;

import dagger.MembersInjector;

/**
 * Plain assignment with no null check, so a null argument is stored as is.
 */
public final class EditBudgetInjector implements MembersInjector<EditBudgetActivity> {

  public static void injectBudgetRepository(EditBudgetActivity instance,
      BudgetUseCaseFactory budgetRepository) {
    instance.budgetRepository = budgetRepository;
  }
}
