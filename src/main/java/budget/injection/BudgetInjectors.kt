/*
 * Extension functions that let each budget screen inject itself by passing an ActivityComponent.
 * Every function builds its own budget component, so scoped objects are never shared across
 * screens or across repeated calls on one screen. Injected fields are set only once the function
 * returns, so it must run before they are read.
 */
package budget.injection

import app.budget.BudgetRatingSheet
import app.di.ActivityComponent
import budget.details.BudgetDetailsFragment
import com.torrevik.budget.crunching.BudgetCrunchingActivity
import com.torrevik.budget.details.views.BudgetDetailsActivity
import com.torrevik.budget.edit.EditBudgetActivity
import com.torrevik.budget.funding.BudgetFundingActivity
import com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity
import com.torrevik.budget.purchase.views.AddPurchaseActivity
import com.torrevik.budget.selecttarget.BudgetSelectTargetActivity

/**
 * Receiver-style wrapper; the sheet passes itself as this.
 */
fun BudgetRatingSheet.injectBudgetSheet(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetSheet(this)
}

/**
 * Calling this twice builds two components and overwrites the activity's injected fields with new
 * instances.
 */
fun BudgetCrunchingActivity.injectBudgetCrunching(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetCrunching(this)
}

/**
 * Injects the details activity; the details fragment uses injectBudgetView instead.
 */
fun BudgetDetailsActivity.injectBudgetDetails(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetDetails(this)
}

fun EditBudgetActivity.injectEditBudget(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectEditBudget(this)
}

/**
 * Same pattern: fresh component, then member injection of this activity.
 */
fun BudgetFundingActivity.injectBudgetFunding(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetFunding(this)
}

fun SpendingSweetSpotCarouselActivity.injectSpendingSweetSpot(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectSpendingSweetSpot(this)
}

fun AddPurchaseActivity.injectAddPurchase(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectAddPurchase(this)
}

fun BudgetSelectTargetActivity.injectBudgetSelectTarget(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetSelectTarget(this)
}

/**
 * The fragment gets its own component, separate from the one its hosting activity builds.
 */
fun BudgetDetailsFragment.injectBudgetView(applicationComponent: ActivityComponent) {
  DaggerBudgetComponent.builder()
    .withAppComponent(applicationComponent)
    .build()
    .injectBudgetView(this)
}
