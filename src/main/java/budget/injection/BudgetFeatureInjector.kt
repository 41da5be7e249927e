/*
 * Injects the two budget service implementations. Each call builds a fresh budget component, so
 * BudgetScope objects are not shared between the two services or between repeated calls.
 */
package budget.injection

import app.budget3.BudgetServiceImpl
import app.budget3.BudgetServiceV2Impl
import app.di.ActivityComponent

object BudgetFeatureInjector {
  fun injectBudgetFeatureA(budgetFeatureImpl: BudgetServiceImpl, applicationComponent: ActivityComponent) {
    DaggerBudgetComponent.builder()
      .withAppComponent(applicationComponent)
      .build()
      .injectBudgetFeatureA(budgetFeatureImpl)
  }

  /**
   * Same as injectBudgetFeatureA, but for BudgetServiceV2Impl.
   */
  fun injectBudgetFeatureB(budgetFeatureImpl: BudgetServiceV2Impl, applicationComponent: ActivityComponent) {
    DaggerBudgetComponent.builder()
      .withAppComponent(applicationComponent)
      .build()
      .injectBudgetFeatureB(budgetFeatureImpl)
  }
}
