/*
 * List item holding one required and one optional mission card for the viewmodel_mission_cards
 * layout, bound through data binding.
 */
package app.missions.ui

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

class MissionCardsItem(
        val leftMissionCardData: MissionCardData,
        rightMissionCardData: MissionCardData?
) : BindableListItem() {

  data class MissionCardData(
          val title: String,
          val backgroundColor: Int,
          val illustrationUrl: String,
          val onClick: View.OnClickListener
  )

  val hasRightCard = rightMissionCardData != null

  /**
   * The optional right card is flattened into plain properties so the binding needs no card null
   * checks. Title and background colour fall back to defaults, with colour 0, while the URL and
   * click listener stay null.
   */
  val rightTitle = rightMissionCardData?.title ?: ""
  val rightBackgroundColor = rightMissionCardData?.backgroundColor ?: 0
  val rightIllustrationUrl = rightMissionCardData?.illustrationUrl
  val rightOnClick = rightMissionCardData?.onClick

  override fun layoutResId(): Int = R.layout.viewmodel_mission_cards

  // data binding variable id of the item
  override fun bindingVariableId(): Int = 11
}
