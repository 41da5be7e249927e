/*
 * Presenter-style contract with a single call to show the mission list.
 */
package mission

import app.awaits.BasePresenter

interface MissionListView : BasePresenter {
  fun showMissionList()
}
