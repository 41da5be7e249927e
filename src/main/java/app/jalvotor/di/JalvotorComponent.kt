/*
 * Declares the Dagger graph for Jalvotor screens. It draws shared bindings from ActivityComponent
 * and BudgetService2 from DynamicFeatureLoader, and exposes one members-injection method per
 * screen and per feature class. JalvotorActivityInjector and JalvotorFeatureInstaller create it
 * through the Builder below and call one of these methods on each new instance.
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
import dagger.Component
import jalvotor.feature.JalvotorDynamicFeatureImplV2
import jalvotor.feature.JalvotorFeatureImpl

/**
 * ServiceScoped bindings are cached per instance of this component, and the shown callers create a
 * new instance for every injection.
 */
@ServiceScoped
@Component(
    modules = [DynamicFeatureLoader::class],
    dependencies = [ActivityComponent::class]
)
interface JalvotorComponent {

    fun injectDepositDetails(activity : JalvotorDepositDetailsActivity)

    fun injectDepositSettings(activity : JalvotorDepositSettingsActivity)

    fun injectSpendingAllocationDetail(activity: JalvotorSpendingAllocationDetailActivity)

    fun injectGoalAllocationDetail(activity: JalvotorGoalAllocationDetailActivity)

    fun injectRouterFragment(fragment : JalvotorRouterFragment)

    fun injectAllocationCalculation(activity : JalvotorAllocationCalculationActivity)

    fun injectAllocationRecommendation(activity : JalvotorAllocationRecommendationActivity)

    fun injectGetStarted(activity: JalvotorGetStartedActivity)

    /**
     * The two methods named inject are overloads told apart by parameter type.
     * JalvotorFeatureInstaller calls one for each feature class.
     */
    fun inject(feature : JalvotorFeatureImpl)

    fun inject(featureImpl: JalvotorDynamicFeatureImplV2)

    fun injectDepositSkip(bottomSheet: DepositSkipBottomSheet)

    @ServiceScoped
    @Component.Builder
    interface Builder {

        // The dependency comes from appComponent. The module instance must be passed through
        // dynamicModule, because DynamicFeatureLoader takes a constructor argument and Dagger
        // cannot create it itself.
        fun appComponent(appComponent: ActivityComponent) : Builder

        fun dynamicModule(dynamicModule: DynamicFeatureLoader) : Builder

        fun build() : JalvotorComponent
    }

    fun injectGetStartedFragment(fragment : JalvotorGetStartedFragment)

    fun injectListFragment(fragment : JalvotorListFragment)

    fun injectAutopilot(activity : JalvotorAutopilotActivity)

    fun injectAutopilotPaycheckOverview(activity : JalvotorAutopilotPaycheckOverviewActivity)
}
