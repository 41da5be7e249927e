/*
 * The fork screen reports taps to its presenter, which then tells the view what to show next.
 */
package melnofen

interface MelnoFenForkPresenter {
    fun onSingleSelected()
    fun onTeamSelected()
    fun onContinue()
    fun onLearnMore()
    fun onInfoClicked()
}

interface MelnoFenForkView {
    fun setSelectedFork(fork: MelnoFenFork)
    fun proceed()
    fun proceedWithTeam()
    fun showLearnMore()
    fun showInfo()
}
