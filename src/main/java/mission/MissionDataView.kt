package mission

import app.awaits.BaseView

interface MissionDataView : BaseView {

  /**
   * All three mission sections are passed together in a single call.
   */
  fun showMissionSections(
      activeMissionsList: List<ActiveMissionData>,
      missionsToStartList: List<AvailableMissionData>,
      missionsCompletedList: List<CompletedMissionListData>
  )
}
