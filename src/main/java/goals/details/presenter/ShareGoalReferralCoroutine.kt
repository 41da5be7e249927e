package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal suspend fun shareGoalReferralCoroutine(presenter: InvestGoalDetailsPresenterV2): Pair<InvestmentGoal, String?> {
    // A null link is passed through unchanged; only an empty string gets rebuilt.
    var referralLink = presenter.userRepository.userTokenUseCase().getReferralLink().referralLink
    // An empty link from the server is replaced by one built for the user
    if (referralLink != null && referralLink.isEmpty()) {
        val buildLink = presenter.qBranch.createReferralLink(
            presenter.userRepository.userSignupUseCase().getUserFromDisk()!!
        )
        referralLink = buildLink
    }
    return Pair(
        presenter.investmentRepository.updateInvestmentGoal(presenter.investmentGoalId)
            .disk()!!, referralLink
    )
}
