package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal suspend fun shareGoalReferralCoroutine(presenter: InvestGoalDetailsPresenterV2): Pair<InvestmentGoal, String?> {
    // A null or empty link gets rebuilt.
    var referralLink = presenter.userRepository.referralLinkUseCase().getReferralLink().referralLink
    // A missing or empty link from the server is replaced by one built for the user
    if (referralLink.isNullOrEmpty()) {
        referralLink = presenter.qBranch.createReferralLink(
            presenter.userRepository.getUserUseCase().getUserFromDisk()!!
        )
    }
    return Pair(
        presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId)
            .disk()!!, referralLink
    )
}
