/*
 * Keeps the chosen fork, SINGLE by default, and pushes each change to the view. On continue it
 * sends the user to the plain flow or the team flow. Learn-more and info clicks go straight to the
 * view.
 */
package invite

import melnofen.MelnoFenFork
import melnofen.MelnoFenForkPresenter
import melnofen.MelnoFenForkView

/**
 * Presenter for team type selection.
 */
class TeamTypePresenter(
    view: MelnoFenForkView
) : MelnoFenForkPresenter {
    private var view: MelnoFenForkView? = view
    private var selectedType: MelnoFenFork = MelnoFenFork.SINGLE

    /**
     * The view gets the default choice at construction, so its shown selection matches
     * selectedType from the start.
     */
    init {
        view.setSelectedFork(selectedType)
    }

    override fun onSingleSelected() {
        selectedType = MelnoFenFork.SINGLE
        view?.setSelectedFork(selectedType)
    }

    override fun onTeamSelected() {
        selectedType = MelnoFenFork.TEAM
        view?.setSelectedFork(selectedType)
    }

    override fun onContinue() {
        // Exhaustive over the enum, so a new MelnoFenFork value must get a branch here.
        when (selectedType) {
            MelnoFenFork.SINGLE -> view?.proceed()
            MelnoFenFork.TEAM -> view?.proceedWithTeam()
        }
    }

    override fun onLearnMore() {
        view?.showLearnMore()
    }

    override fun onInfoClicked() {
        view?.showInfo()
    }
}
