/*
 * Supplies the content of a four-step investment setup flow: a title for each step index, four
 * badges that each pair a title string with a description string, and the icon, heading, action
 * and cancel-message resources. The step titles and badge titles come from different resources
 * except at the last step, where both use investment_open_account_title.
 */
package app.onboarding

import android.content.Context
import com.torrevik.R

class InvestOpenAccountOnboarding: OnboardingStepProvider {
    override fun getStepTitleRes(currentStep: Int): Int {
        // Indexes 0 through 3 map to the four steps built in getSteps. Index 4, or any negative
        // index, throws UnsupportedOperationException.
        return when(currentStep) {
            0 -> R.string.verify_identity_title
            1 -> R.string.get_portfolio_recommendation
            2 -> R.string.invest_setup_toolbar_title_step_two
            3 -> R.string.investment_open_account_title
            else -> throw UnsupportedOperationException()
        }
    }

    override fun getSteps(context: Context): MutableList<BadgeViewModel> {
        // Built fresh on each call. Steps are added in order, so list position n lines up with
        // getStepTitleRes(n).
        val badgeViewModels = mutableListOf<BadgeViewModel>()

        val stepOneTitle = context.getString(R.string.verify_your_identity)
        val stepOneDescription = context.getString(R.string.check_personal_info_before_start)
        badgeViewModels.add(
            BadgeViewModel(
                context,
                stepOneTitle,
                stepOneDescription
            )
        )

        val stepTwoTitle = context.getString(R.string.choose_your_portfolio)
        val stepTwoDescription = context.getString(R.string.we_will_recommend_portfolio)
        badgeViewModels.add(
            BadgeViewModel(
                context,
                stepTwoTitle,
                stepTwoDescription
            )
        )

        val stepThreeTitle = context.getString(R.string.fund_your_goal)
        val stepThreeDescription = context.getString(R.string.make_a_deposit)
        badgeViewModels.add(
            BadgeViewModel(
                context,
                stepThreeTitle,
                stepThreeDescription
            )
        )

        val stepFourTitle = context.getString(R.string.investment_open_account_title)
        val stepFourDescription = context.getString(R.string.tell_us_about_finances)
        badgeViewModels.add(BadgeViewModel(context, stepFourTitle, stepFourDescription))

        return badgeViewModels
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_invest_goal_small
    }

    override fun getTitleRes(): Int {
        return R.string.complete_these_steps_invest
    }

    override fun getActionTextRes(): Int {
        return R.string.start_investing
    }

    override fun getCancelMessageRes(): Int {
        // Unlike the basic-info providers, which return 0, this flow supplies a cancel message.
        return R.string.cancel_invest_setup_message
    }
}
