/*
 * Supplies the same two-step onboarding content as BasicInfoOnboardingCard and differs only in its
 * small investment goal icon. It provides a title resource for each step index, two badges from
 * localized strings, and fixed title and action resources.
 */
package app.onboarding

import android.content.Context
import com.torrevik.R

class BasicInfoOnboardingSmallGoal: OnboardingStepProvider {
    override fun getStepTitleRes(currentStep: Int): Int {
        // Only indexes 0 and 1 are valid, matching the two badges from getSteps. Any other index,
        // such as 2 or -1, throws UnsupportedOperationException.
        return when (currentStep) {
            0 -> R.string.enter_your_information
            1 -> R.string.verify_your_identity
            else -> throw UnsupportedOperationException()
        }
    }

    override fun getSteps(context: Context): MutableList<BadgeViewModel> {
        // A new list is built on each call. Insertion order gives the step order, with index 0
        // first.
        val badgeViewModels = mutableListOf<BadgeViewModel>()

        val stepOneTitle = context.getString(R.string.enter_basic_information)
        val stepOneDescription = context.getString(R.string.dda_onboarding_step_one_text)
        badgeViewModels.add(BadgeViewModel(
            context,
            stepOneTitle,
            stepOneDescription))

        val stepTwoTitle = context.getString(R.string.answer_security_questions)
        val stepTwoDescription = context.getString(R.string.dda_onboarding_step_two_text)
        badgeViewModels.add(BadgeViewModel(
            context,
            stepTwoTitle,
            stepTwoDescription
        ))

        return badgeViewModels
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_invest_goal_small
    }

    override fun getTitleRes(): Int {
        return R.string.tell_us_about_yourself
    }

    override fun getActionTextRes(): Int {
        return R.string.verify_identity
    }

    override fun getCancelMessageRes(): Int {
        // 0 is Android's null resource id, so this flow supplies no cancel message resource.
        return 0
    }
}
