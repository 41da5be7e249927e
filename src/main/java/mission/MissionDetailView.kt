package mission

import app.awaits.BasePresenter

/**
 * Mission detail contract; a mission starts with the initial rating and the user's input.
 */
interface MissionDetailView : BasePresenter {
  fun completeMission(finalRating: Int)
  fun startMission(initialRating: Int, userInput: String?)
  fun loadMission()
}
