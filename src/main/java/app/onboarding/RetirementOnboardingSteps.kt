/*
 * Supplies the content of a four-step retirement setup flow. It builds four badges covering
 * identity, account type, portfolio and funding, and finances, plus icon, heading, action and
 * cancel-message resources. The per-step title is the same continue label for every step.
 */
package app.onboarding

import android.content.Context
import com.torrevik.R

class RetirementOnboardingSteps: OnboardingStepProvider {
    override fun getStepTitleRes(currentStep: Int): Int {
        // Ignores currentStep, so any index, including ones outside 0 to 3, returns the continue
        // label. The other providers throw for such indexes.
        return R.string.button_continue
    }

    override fun getSteps(context: Context): MutableList<BadgeViewModel> {
        // Four badges are added in order. The last one uses the same title and description strings
        // as the fourth step of InvestOpenAccountOnboarding.
        val badgeViewModels = mutableListOf<BadgeViewModel>()

        val stepOneTitle = context.getString(R.string.verify_your_identity)
        val stepOneDescription = context.getString(R.string.check_personal_info_before_start)
        badgeViewModels.add(BadgeViewModel(
            context,
            stepOneTitle,
            stepOneDescription))

        val stepTwoTitle = context.getString(R.string.account_type_title)
        val stepTwoDescription = context.getString(R.string.account_type_description)
        badgeViewModels.add(BadgeViewModel(
            context,
            stepTwoTitle,
            stepTwoDescription))

        val stepThreeTitle = context.getString(R.string.portfolio_and_funding_title)
        val stepThreeDescription = context.getString(R.string.portfolio_and_funding_description)
        badgeViewModels.add(BadgeViewModel(
            context,
            stepThreeTitle,
            stepThreeDescription))

        val stepFourTitle = context.getString(R.string.investment_open_account_title)
        val stepFourDescription = context.getString(R.string.tell_us_about_finances)
        badgeViewModels.add(BadgeViewModel(context, stepFourTitle, stepFourDescription))

        return badgeViewModels
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_create_retirement_goal
    }

    override fun getTitleRes(): Int {
        return R.string.retirement_onboarding_description
    }

    override fun getActionTextRes(): Int {
        return R.string.retirement_onboarding_title
    }

    override fun getCancelMessageRes(): Int {
        return R.string.cancel_retirement_setup_message
    }
}
