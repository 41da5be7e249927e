/*
 * Declares the onboarding injection surface: one method per onboarding activity type, each taking
 * that activity instance. Instances come from the nested Builder. The builder must receive an
 * ActivityComponent through setAppComponent before build is called. OnboardingInjector follows
 * that order on every call and then forwards the activity to the matching method here.
 */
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

interface OnboardingComponent
{
    // Each method takes exactly one activity type, so adding a screen needs a new method here and
    // a matching forwarder in OnboardingInjector.
    fun injectMelnoFenAcceptInvite(melnoFenAcceptInviteActivity: MelnoFenAcceptInviteActivity)

    fun injectMelnoFenFork(melnoFenForkActivity: MelnoFenForkActivity)

    fun injectGoodChoices(choicesActivity: GoodChoicesActivity)

    fun injectEditStartingGoal(editStartingGoalActivity: EditStartingGoalActivity)

    fun injectMultiInvestGoal(multiInvestGoalActivity: MultiInvestGoalActivity)

    fun injectSaveMultiGoal(saveMultiSavingsGoalActivity: SaveMultiGoalActivity)

    fun injectSelectMembershipIntro(selectMembershipIntroActivity: SelectMembershipIntroActivity)

    fun injectDanWelcome(danWelcomeActivity: DanWelcomeActivity)

    fun injectGoalIntro4(goalIntro4Activity: GoalIntro4Activity)

    fun injectGoalIntro5(goalIntro5Activity: GoalIntro5Activity)

    fun injectPaydayJalvotorIntro(paydayJalvotorIntroActivity: PaydayJalvotorIntroActivity)

    fun injectSavingsInvestSplit(savingsInvestSplitActivity: SavingsInvestSplitActivity)


    // setAppComponent returns the builder itself so it can be chained straight into build, which
    // is how OnboardingInjector.buildComponent uses it.
    interface Builder
    {
        fun setAppComponent(appComponent: ActivityComponent): OnboardingComponent.Builder

        fun build(): OnboardingComponent
    }
}
