/*
 * Injects each Jalvotor screen, fragment and bottom sheet. Every method builds a JalvotorComponent
 * from the given ActivityComponent and a new DynamicFeatureLoader, then calls the component method
 * that matches the receiver's type. Each method takes the same steps in the same order: set the
 * dependency, set the module, build, then inject. The built component is never stored. Callers
 * pass the application's ActivityComponent, as DepositSkipBottomSheet does with
 * QApplication.applicationComponent.
 */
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
object JalvotorActivityInjector {
    /**
     * Because a new component is built on every call, calling this again for the same activity
     * assigns freshly created ServiceScoped instances rather than the earlier ones.
     */
    fun injectDepositDetails(jalvotorDepositDetailsActivity: JalvotorDepositDetailsActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectDepositDetails(jalvotorDepositDetailsActivity)
    }

    /**
     * The component is used for one members injection and then dropped. Afterwards the activity
     * holds only what was assigned into its injected fields.
     */
    fun injectGoalAllocationDetail(jalvotorGoalAllocationDetailActivity: JalvotorGoalAllocationDetailActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectGoalAllocationDetail(jalvotorGoalAllocationDetailActivity)
    }

    /**
     * The same applicationComponent feeds both the component dependency and the
     * DynamicFeatureLoader, so any feature the loader finds is injected into the same graph this
     * screen draws from.
     */
    fun injectSpendingAllocationDetail(jalvotorSpendingAllocationDetailActivity: JalvotorSpendingAllocationDetailActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectSpendingAllocationDetail(jalvotorSpendingAllocationDetailActivity)
    }

    /**
     * If this activity's injected members need BudgetService2, the loader's ServiceLoader lookup
     * runs during this call. That call then throws when no implementation is registered.
     */
    fun injectAllocationCalculation(jalvotorAllocationCalculationActivity: JalvotorAllocationCalculationActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectAllocationCalculation(jalvotorAllocationCalculationActivity)
    }

    /**
     * Injected fields are only filled when this runs, so it must come before the activity first
     * reads them.
     */
    fun injectAllocationRecommendation(jalvotorAllocationRecommendationActivity: JalvotorAllocationRecommendationActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectAllocationRecommendation(jalvotorAllocationRecommendationActivity)
    }

    /**
     * Pairs with injectDepositSettings on JalvotorComponent. Adding a screen type needs a method
     * here and a matching one there.
     */
    fun injectDepositSettings(jalvotorDepositSettingsActivity: JalvotorDepositSettingsActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectDepositSettings(jalvotorDepositSettingsActivity)
    }

    /**
     * The component method takes the exact JalvotorAutopilotActivity type, so a subclass passed
     * here only gets the fields this type declares.
     */
    fun injectAutopilot(jalvotorAutopilotActivity: JalvotorAutopilotActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectAutopilot(jalvotorAutopilotActivity)
    }

    fun injectAutopilotPaycheckOverview(jalvotorAutopilotPaycheckOverviewActivity: JalvotorAutopilotPaycheckOverviewActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectAutopilotPaycheckOverview(jalvotorAutopilotPaycheckOverviewActivity)
    }

    fun injectGetStarted(jalvotorGetStartedActivity: JalvotorGetStartedActivity, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectGetStarted(jalvotorGetStartedActivity)
    }

    /**
     * Fragments take the same path as activities. The host activity is not consulted, because the
     * ActivityComponent argument is the only source of app-wide bindings.
     */
    fun injectRouterFragment(jalvotorRouterFragment: JalvotorRouterFragment, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectRouterFragment(jalvotorRouterFragment)
    }

    /**
     * Called from DepositSkipBottomSheet's init after its content view is set and before its
     * presenter is created, since the presenter needs the injected jalvotorRepository.
     */
    fun injectDepositSkip(depositSkipBottomSheet: DepositSkipBottomSheet, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectDepositSkip(depositSkipBottomSheet)
    }

    /**
     * JalvotorGetStartedFragment and JalvotorGetStartedActivity have separate methods, and neither
     * can be injected through the other's method.
     */
    fun injectGetStartedFragment(jalvotorGetStartedFragment: JalvotorGetStartedFragment, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectGetStartedFragment(jalvotorGetStartedFragment)
    }

    fun injectListFragment(jalvotorListFragment: JalvotorListFragment, applicationComponent: ActivityComponent) {
        DaggerJalvotorComponent.builder()
            .appComponent(applicationComponent)
            .dynamicModule(DynamicFeatureLoader(applicationComponent))
            .build()
            .injectListFragment(jalvotorListFragment)
    }
}
