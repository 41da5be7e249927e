package app.jalvotor.di

import app.di.ActivityComponent
import app.jalvotor.overview.JalvotorGetStartedFragment
import app.jalvotor.overview.JalvotorListFragment
import app.jalvotor.sheets.DepositSkipBottomSheet
import com.torrevik.jalvotor.allocation.deposit.views.JalvotorDepositDetailsActivity
import com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity
import com.torrevik.jalvotor.allocation.detail.views.JalvotorSpendingAllocationDetailActivity
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationCalculationActivity
import com.torrevik.jalvotor.allocation.recommendation.views.JalvotorAllocationRecommendationActivity
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotActivity
import com.torrevik.jalvotor.autopilot.views.JalvotorAutopilotPaycheckOverviewActivity
import com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity
import com.torrevik.jalvotor.router.views.JalvotorRouterFragment

/**
 * Each injector builds a fresh JalvotorComponent, so ServiceScoped instances live only as long as the
 * injected screen's component and are never shared between screens. Every builder needs both the
 * ActivityComponent and a DynamicFeatureLoader; build fails if either is missing. Members are
 * injected by the receiver's exact type, so a subclass needs its own method on JalvotorComponent.
 */
fun JalvotorDepositDetailsActivity.injectDepositDetails(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectDepositDetails(this)
}

fun JalvotorGoalAllocationDetailActivity.injectGoalAllocationDetail(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectGoalAllocationDetail(this)
}

fun JalvotorSpendingAllocationDetailActivity.injectSpendingAllocationDetail(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectSpendingAllocationDetail(this)
}

fun JalvotorAllocationCalculationActivity.injectAllocationCalculation(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectAllocationCalculation(this)
}

fun JalvotorAllocationRecommendationActivity.injectAllocationRecommendation(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectAllocationRecommendation(this)
}

fun JalvotorDepositSettingsActivity.injectDepositSettings(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectDepositSettings(this)
}

fun JalvotorAutopilotActivity.injectAutopilot(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectAutopilot(this)
}

fun JalvotorAutopilotPaycheckOverviewActivity.injectAutopilotPaycheckOverview(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectAutopilotPaycheckOverview(this)
}

fun JalvotorGetStartedActivity.injectGetStarted(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectGetStarted(this)
}

fun JalvotorRouterFragment.injectRouterFragment(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectRouterFragment(this)
}

fun DepositSkipBottomSheet.injectDepositSkip(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectDepositSkip(this)
}

fun JalvotorGetStartedFragment.injectGetStartedFragment(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectGetStartedFragment(this)
}

fun JalvotorListFragment.injectListFragment(applicationComponent: ActivityComponent) {
    DaggerJalvotorComponent.builder()
        .appComponent(applicationComponent)
        .dynamicModule(DynamicFeatureLoader(applicationComponent))
        .build()
        .injectListFragment(this)
}
