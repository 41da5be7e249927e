/*
 * Dagger component for the budget feature. It installs BudgetModule and draws other bindings from
 * an ActivityComponent dependency, and objects marked with BudgetScope live as long as one
 * component instance. The builder must get withAppComponent before build. Each inject method fills
 * the @Inject members of one budget screen, sheet or service implementation.
 */
package budget.injection

import app.budget.BudgetRatingSheet
import app.budget3.BudgetServiceImpl
import app.budget3.BudgetServiceV2Impl
import app.di.ActivityComponent
import budget.details.BudgetDetailsFragment
import com.torrevik.budget.crunching.BudgetCrunchingActivity
import com.torrevik.budget.details.views.BudgetDetailsActivity
import com.torrevik.budget.edit.EditBudgetActivity
import com.torrevik.budget.funding.BudgetFundingActivity
import com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity
import com.torrevik.budget.purchase.views.AddPurchaseActivity
import com.torrevik.budget.selecttarget.BudgetSelectTargetActivity
import dagger.Component

@Component(modules = [BudgetModule::class], dependencies = [ActivityComponent::class])
@BudgetScope
interface BudgetComponent {
  /**
   * Dagger's generated build throws if withAppComponent was not called, because the dependency is
   * required.
   */
  @Component.Builder
  interface Builder {
    /**
     * Supplies the dependency component whose exposed bindings this component can use.
     */
    fun withAppComponent(appComponent: ActivityComponent): Builder
    fun build(): BudgetComponent
  }

  fun injectBudgetView(budgetView: BudgetDetailsFragment)
  fun injectSpendingSweetSpot(activity: SpendingSweetSpotCarouselActivity)
  fun injectAddPurchase(addPurchaseActivity: AddPurchaseActivity)
  fun injectBudgetFunding(budgetFundingActivity: BudgetFundingActivity)
  fun injectBudgetSheet(budgetRatingSheet: BudgetRatingSheet)
  fun injectBudgetFeatureA(budgetFeatureImpl: BudgetServiceImpl)
  fun injectBudgetSelectTarget(activity: BudgetSelectTargetActivity)
  fun injectBudgetFeatureB(budgetFeatureImpl: BudgetServiceV2Impl)
  fun injectBudgetCrunching(activity: BudgetCrunchingActivity)
  fun injectBudgetDetails(activity: BudgetDetailsActivity)
  fun injectEditBudget(activity: EditBudgetActivity)
}
