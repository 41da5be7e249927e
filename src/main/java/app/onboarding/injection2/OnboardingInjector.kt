package app.onboarding.injection2

import app.di.ActivityComponent
import com.torrevik.onboarding2.melnofen.views.MelnoFenAcceptInviteActivity
import com.torrevik.onboarding2.melnofen.views.MelnoFenForkActivity
import com.torrevik.onboarding2.melnofen.views.GoodChoicesActivity
import com.torrevik.onboarding2.multiplegoals.views.EditStartingGoalActivity
import com.torrevik.onboarding2.multiplegoals.views.MultiInvestGoalActivity
import com.torrevik.onboarding2.multiplegoals.views.SaveMultiGoalActivity
import com.torrevik.onboarding2.paywall.SelectMembershipIntroActivity
import com.torrevik.onboarding2.welcome.views.DanWelcomeActivity
import com.torrevik.onboarding2.welcome.views.GoalIntro4Activity
import com.torrevik.onboarding2.welcome.views.GoalIntro5Activity
import com.torrevik.onboarding2.welcome.views.PaydayJalvotorIntroActivity
import com.torrevik.onboarding2.welcome.views.SavingsInvestSplitActivity

/**
 * Forwards each onboarding activity to the matching OnboardingComponent method, building a
 * brand-new component for every call. Each public method takes the caller's ActivityComponent,
 * passes it to buildComponent, calls build on the returned builder, and hands the activity to the
 * method of the same name. No component or builder is kept in this object, so two activities
 * injected one after the other get separate component instances. Because the component is built
 * from whatever ActivityComponent the caller passes, that argument decides which parent the new
 * component is created with. Adding a screen means adding a method both here and in
 * OnboardingComponent.
 */
object OnboardingInjector
{
    // The ActivityComponent parameter is named applicationComponent but is passed through
    // unchanged as the builder's app component.
    fun injectMelnoFenAcceptInvite(applicationComponent: ActivityComponent, melnoFenAcceptInviteActivity: MelnoFenAcceptInviteActivity)
    {
        // The order matters: setAppComponent runs inside buildComponent before build, so the
        // component is never built without its parent.
        buildComponent(applicationComponent).build().injectMelnoFenAcceptInvite(melnoFenAcceptInviteActivity)
    }

    fun injectMelnoFenFork(applicationComponent: ActivityComponent, melnoFenForkActivity: MelnoFenForkActivity)
    {
        buildComponent(applicationComponent).build().injectMelnoFenFork(melnoFenForkActivity)
    }

    fun injectGoodChoices(applicationComponent: ActivityComponent, choicesActivity: GoodChoicesActivity)
    {
        buildComponent(applicationComponent).build().injectGoodChoices(choicesActivity)
    }

    fun injectEditStartingGoal(applicationComponent: ActivityComponent, editStartingGoalActivity: EditStartingGoalActivity)
    {
        buildComponent(applicationComponent).build().injectEditStartingGoal(editStartingGoalActivity)
    }

    fun injectMultiInvestGoal(applicationComponent: ActivityComponent, multiInvestGoalActivity: MultiInvestGoalActivity)
    {
        buildComponent(applicationComponent).build().injectMultiInvestGoal(multiInvestGoalActivity)
    }

    fun injectSaveMultiGoal(applicationComponent: ActivityComponent, saveMultiSavingsGoalActivity: SaveMultiGoalActivity)
    {
        buildComponent(applicationComponent).build().injectSaveMultiGoal(saveMultiSavingsGoalActivity)
    }

    fun injectSelectMembershipIntro(applicationComponent: ActivityComponent, selectMembershipIntroActivity: SelectMembershipIntroActivity)
    {
        buildComponent(applicationComponent).build().injectSelectMembershipIntro(selectMembershipIntroActivity)
    }

    // Same pattern as the others; only the activity type and the target method on the built
    // component differ.
    fun injectDanWelcome(applicationComponent: ActivityComponent, danWelcomeActivity: DanWelcomeActivity)
    {
        buildComponent(applicationComponent).build().injectDanWelcome(danWelcomeActivity)
    }

    fun injectGoalIntro4(applicationComponent: ActivityComponent, goalIntro4Activity: GoalIntro4Activity)
    {
        buildComponent(applicationComponent).build().injectGoalIntro4(goalIntro4Activity)
    }

    fun injectGoalIntro5(applicationComponent: ActivityComponent, goalIntro5Activity: GoalIntro5Activity)
    {
        buildComponent(applicationComponent).build().injectGoalIntro5(goalIntro5Activity)
    }

    fun injectPaydayJalvotorIntro(applicationComponent: ActivityComponent, paydayJalvotorIntroActivity: PaydayJalvotorIntroActivity)
    {
        buildComponent(applicationComponent).build().injectPaydayJalvotorIntro(paydayJalvotorIntroActivity)
    }

    // The last forwarder; like every method here, it discards the built component once injection
    // returns.
    fun injectSavingsInvestSplit(applicationComponent: ActivityComponent, savingsInvestSplitActivity: SavingsInvestSplitActivity)
    {
        buildComponent(applicationComponent).build().injectSavingsInvestSplit(savingsInvestSplitActivity)
    }


    // Returns the builder rather than a finished component, so each caller chains build itself. A
    // new builder from ServiceComponent.builder() is obtained on every call.
    private fun buildComponent(applicationComponent: ActivityComponent): OnboardingComponent.Builder =
            ServiceComponent.builder().setAppComponent(applicationComponent)
}
