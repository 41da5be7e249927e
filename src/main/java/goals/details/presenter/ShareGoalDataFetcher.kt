/*
 * Gathers what a referral share needs, a referral link and the stored savings goal, and returns
 * them together as a pair.
 */
package goals.details.presenter

import com.torrevik.data.models.SavingsGoal

internal class ShareGoalDataFetcher(
    private val presenter: SavingsGoalDetailsPresenterV2
) {
    suspend operator fun invoke(): Pair<SavingsGoal, String?> {
        var referralLink: String? = presenter.userRepository.referralLinkUseCase().getReferralLink().referralLink
        // Build a link from the stored user when the API returns none
        if (referralLink.isNullOrEmpty()) {
            // Both a null and an empty link reach this branch; the !! throws when no user is
            // stored.
            val user = presenter.userRepository.getUserUseCase().getUserFromDisk()!!
            referralLink = presenter.qBranch.createReferralLink(user)
        }

        val goal = presenter.savingsGoalsRepository.observeSavingsGoalState(presenter.savingsGoalId).getByIdFromDisk()!!
        return Pair(goal, referralLink)
    }
}
