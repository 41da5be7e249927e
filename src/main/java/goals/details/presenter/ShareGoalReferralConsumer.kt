package goals.details.presenter

import com.torrevik.data.models.InvestmentGoal

internal class ShareGoalReferralConsumer(private val presenter: InvestGoalDetailsPresenterV2) :
    Function1<Pair<InvestmentGoal, String?>, Unit> {
    override operator fun invoke(p: Pair<InvestmentGoal, String?>) {
        acceptGoalAndLink(p)
    }

    private fun acceptGoalAndLink(pair: Pair<InvestmentGoal, String?>) {
        val (first, second) = pair
        // Cancels any earlier render so only one share-image subscription stays live.
        presenter.jalvotorDisposable?.dispose()
        val jalvotorDisposable2 = presenter.socialImageShareCreator.renderTextImage(
            first.goalImage!!.url!!,
            first.name
        ).subscribe {
            showShareImage(second, it)
        }
        presenter.jalvotorDisposable = jalvotorDisposable2
    }

    private fun showShareImage(referralLink: String?, imageUri: String) {
        // Without a referral link the rendered image is dropped and no snackbar appears.
        referralLink?.let {
            presenter.view?.showSnackbar(
                imageUri,
                it
            )
        }
    }
}
