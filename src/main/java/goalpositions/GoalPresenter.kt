package goalpositions

import app.awaits.BasePresenter

/**
 * The holdings screen's presenter; it loads on creation and is released through detachView.
 */
interface GoalPresenter : BasePresenter
