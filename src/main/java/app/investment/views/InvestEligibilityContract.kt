package app.investment.views

/**
 * The actions of the invest eligibility screen: confirm starts investing (onStart), cancel closes,
 * skip creates the plain savings goal (loadGoal), and detach releases the view.
 */
interface InvestEligibilityContract {
    fun onStart()
    fun onCloseClicked()
    fun loadGoal()
    fun detach()
}
