package budget.injection

import javax.inject.Scope

/**
 * The scope of a BudgetComponent: what it provides under this scope is made once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BudgetScope
