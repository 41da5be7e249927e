/*
 * Builds the missions screen as a single RecyclerView list. onCreate injects dependencies,
 * inflates and binds the layout with this activity as its view model, sets up the collapsing
 * toolbar and creates the presenter. Each onResume asks the presenter to load the missions again.
 * The presenter calls back into showMissionSections, which flattens ongoing, available and
 * completed missions into one list of bindable view models with section titles and replaces the
 * adapter's items. Tapping an ongoing row or an available card opens the next screen with a scene
 * transition on the tapped view, and the presenter is detached in onDestroy.
 */
package com.torrevik.missions.views

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.components.H1Coordinator
import app.databinding.RecyclerToolbarBinding2
import app.goals4.DateFormatter
import app.goals4.ViewTransitionPair
import app.mission.usecases.MissionUseCaseFactory
import app.missions.MissionListPresenter
import app.missions.di.MissionsInjector
import app.missions.ui.MissionCardsItem
import app.missions.ui.MissionListItemViewModel
import app.soltevio.model.BindableListItem
import app.viewmodel.SectionTitleLabelViewModel
import com.torrevik.QApplication
import com.torrevik.design.qdl2.components.H1Component
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.fragments.ScrollableToTop
import com.torrevik.R
import app.list.ListViewModel
import mission.MissionContentItem
import mission.CompletedMissionListData
import mission.MissionDataView
import mission.MissionListView
import mission.StartedMissionListData

class MissionListActivity :
  BaseActivity(), MissionDataView, ListViewModel, ScrollableToTop, DynamicEntryPoint {
  private lateinit var presenter: MissionListView
  private var recyclerView: RecyclerView? = null
  /**
   * Created once per activity instance; each showMissionSections call replaces its whole item list
   * through setItems rather than appending.
   */
  private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

  /**
   * Assigned by MissionsInjector in onCreate, so reading it before that call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var missionRepository: MissionUseCaseFactory
  lateinit var binding: RecyclerToolbarBinding2

  companion object {}

  override fun getAdapter(): ItemAdapter<BindableListItem> {
    return adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Must run before the presenter is constructed below, because the presenter receives
      // missionRepository.
      MissionsInjector.injectMissionList(QApplication.getApplicationComponent(), this)

      // A non-null bundle means the activity is being recreated, so the view event is logged only
      // on the first creation.
      if (savedInstanceState == null) {
          tracking.logMissionsListViewed()
      }

      binding = RecyclerToolbarBinding2.inflate(layoutInflater)
      binding.setViewModel(this)
      setupCollapsingToolbar(
              getString(com.torrevik.R.string.missions_title),
              binding.toolbarBinding.toolbar,
              binding.recyclerView,
              true
      )
      setContentView(binding.root)
      binding.recyclerView.tag = "missions"
      // Kept nullable so that scrollToTop does nothing if it is called before onCreate has set it.
      recyclerView = binding.recyclerView
      presenter = MissionListPresenter(this, missionRepository)
  }

  override fun onDestroy() {
    super.onDestroy()

    presenter.detachView()
  }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after the user comes back from a mission
        // screen.
        presenter.showMissionList()
    }

  override fun showMissionSections(
    ongoingMissions: List<StartedMissionListData>,
    availableMissions: List<MissionContentItem>,
    completedMissions: List<CompletedMissionListData>
  ) {
    // Items are added in display order: header, ongoing section, library title, available card
    // rows, then completed section.
    val viewModelList = mutableListOf<BindableListItem>().apply {

      this += H1Component(
              this@MissionListActivity,
              H1Coordinator(getString(com.torrevik.R.string.missions_title))
      ).createViewModel()

      if (ongoingMissions.isNotEmpty()) {
        val ongoingTitle =
          getString(R.string.mission_list_ongoing_title)
        this += SectionTitleLabelViewModel(ongoingTitle)

        this += ongoingMissions
          .map { mission ->
            val illustrationUrl = mission.mission.content!!.illustrationUrl
            val title = mission.mission.title
            val subtitle = mission.mission.durationLeft
            val backgroundColor = mission.mission.content!!.theme.backgroundColor
            val textColor = mission.mission.content!!.theme.textColor
            val progressClickHandler: (View) -> Unit = {
              startMissionInit(it, mission)
            }

            MissionListItemViewModel(
              this@MissionListActivity,
              leftImageUrl = illustrationUrl,
              title = title,
              subtitle = subtitle,
              backgroundColor = backgroundColor,
              textColor = textColor,
              clickListener = progressClickHandler
            )
          }
      }

      // The library title only separates available missions from ongoing ones, so with no ongoing
      // missions the cards follow the header directly.
      if (ongoingMissions.isNotEmpty()) {
          val libraryTitle = getString(R.string.mission_list_library_title)
          this += SectionTitleLabelViewModel(libraryTitle)
      }

      // Available missions are shown two cards per row
      availableMissions.map { mission ->
          MissionCardsItem.MissionCardData(
              mission.mission.title,
              Color.parseColor(mission.mission.theme.backgroundColor),
              mission.mission.illustrationUrl,
              View.OnClickListener { startMissionInfo(it, mission) }
          )
      }.windowed(2, 2, true) {
          // windowed(2, 2, true) keeps the final short window, so five missions give rows [0,1],
          // [2,3] and [4], and the last row gets null as its second card; the window list is only
          // read inside this lambda.
          add(MissionCardsItem(it.first(), if (it.size > 1) it[1] else null))
      }

      if (completedMissions.isNotEmpty()) {
        this += SectionTitleLabelViewModel(getString(R.string.mission_list_completed_title))
        // Like the ongoing rows, these read content with !!, and they get no click listener.
        this += completedMissions.map { completedMission ->
          MissionListItemViewModel(
              this@MissionListActivity,
              leftImageUrl = completedMission.mission.content!!.illustrationUrl,
              title = completedMission.mission.title,

              subtitle = getString(
                      R.string.mission_list_completed_item_subtitle,
                      DateFormatter.formatFullMonthDayYear(completedMission.completedDate.toLocalDate())
              ),
              rightDrawable = getRatingDrawable(completedMission.mission.finalRating)
          )
        }
      }
    }

    adapter.setItems(viewModelList)
  }

  /**
   * Maps a rating to one of five faces in steps of 20, e.g. 45 fails <=40 and matches <=60; zero
   * and negative ratings land in the first bucket, while null or anything above 100 gives no
   * drawable.
   */
  private fun getRatingDrawable(rating: Int?): Drawable? {
    val ratingId: Int? = when {
      rating == null -> null
      rating <= 20 -> R.drawable.handle_miserable
      rating <= 40 -> R.drawable.handle_unhappy
      rating <= 60 -> R.drawable.handle_notatall
      rating <= 80 -> R.drawable.handle_prettygoddamnhappy
      rating <= 100 -> R.drawable.handle_overthemoonhappy
      else -> null
    }
    return ratingId?.let { ContextCompat.getDrawable(this, it) }
  }

  override fun scrollToTop() {
    // Position 0 is the H1 header item, so this returns to the very top of the list.
    recyclerView?.smoothScrollToPosition(0)
  }

  private fun startMissionInfo(view: View, mission: MissionContentItem) {
      val intent = MissionInfoActivity.createSetupIntent(this, mission.mission, true)

      // The tapped view is paired with this transition name so the scene transition animates it
      // into the opened screen.
      val backgroundTransitionPartyName = getString(com.torrevik.R.string.transition_key_background)
      val transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
          this,
        ViewTransitionPair(view, backgroundTransitionPartyName)
      ).toBundle()

      startActivity(intent, transitionBundle)
  }

  private fun startMissionInit(view: View, mission: StartedMissionListData) {
    // Works like startMissionInfo, but opens the started mission's screen from an ongoing row.
    val intent = MissionInitActivity.createStateIntent(this, mission.mission, animateView = true)

    val backgroundTransitionPartyName = getString(com.torrevik.R.string.transition_key_background)
    val transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
        this,
        ViewTransitionPair(view, backgroundTransitionPartyName)
    ).toBundle()

    startActivity(intent, transitionBundle)
  }
}
