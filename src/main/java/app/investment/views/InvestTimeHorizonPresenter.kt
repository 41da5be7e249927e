package app.investment.views

/**
 * The time-horizon picker's actions: setTargetMonth sets the picked horizon, dismissView asks for
 * another one (the date picker), onStart starts onboarding with it, and detach releases the view.
 */
interface InvestTimeHorizonPresenter {
    fun onStart()
    fun dismissView()
    fun setTargetMonth(month: Int)
    fun detach()
}
