/*
 * Presenter contract that adds a milestone share action to BasePresenter.
 */
package app.milestone.inject

import app.awaits.BasePresenter

interface MilestoneSharePresenter : BasePresenter {
    fun shareMilestone()
}
