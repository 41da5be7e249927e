/*
 * View contract that receives the active, not-yet-started and completed mission lists in one call.
 */
package mission

import app.awaits.BaseView

interface MissionDataView : BaseView {

  fun showMissionSections(
      activeMissionsList: List<StartedMissionListData>,
      missionsToStartList: List<MissionContentItem>,
      missionsCompletedList: List<CompletedMissionListData>
  )
}
