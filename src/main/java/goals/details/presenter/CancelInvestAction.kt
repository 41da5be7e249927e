/*
 * A no-argument callback whose invocation makes the presenter reload the investment registration
 * status.
 */
package goals.details.presenter

internal class CancelInvestAction(
    private val presenter: SavingsGoalDetailsPresenterV2
) : () -> Unit {

    fun runCancelInvest() {
        presenter.loadInvestmentRegistrationStatus()
    }

    override fun invoke() = runCancelInvest()
}
