/*
 * Shows the Spinwheel learn-more screen: static title, bullets and logo bound through
 * coordinators, plus a Get Started button whose click goes to the presenter. The presenter gets
 * this activity as its SpinwheelLearnMoreView and can answer through openDimScreen, which launches
 * SpinwheelDimActivity for a result. The hasCreatedLoans flag read from the launch intent is
 * carried unchanged into that next screen. An unlink result coming back from it is passed on to
 * whoever started this screen.
 */
package com.torrevik.spinwheel.learnmore.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import com.torrevik.R
import com.torrevik.R as spinwheelR
import com.torrevik.spinwheel.dim.views.SpinwheelDimActivity
import app.components.ButtonPrimaryCoordinator
import app.components.TitleSubAltCoordinator
import ui.coordinators.ListCellBulletedCoordinator
import app.goals4.DrawableTinter
import app.common.rxutils.ifNull
import learnmorecontract.SpinwheelLearnMorePresenter
import learnmorecontract.SpinwheelLearnMoreView
import learnmorepresenter.SpinwheelLearnMorePresenterImpl
import spinwheelbinding.SpinwheelLearnMoreBinding

class SpinwheelLearnMoreActivity : BaseActivity(), SpinwheelLearnMoreView {

  private lateinit var binding: SpinwheelLearnMoreBinding
  private lateinit var presenter: SpinwheelLearnMorePresenter

  /**
   * Copied from the launch intent in onCreate, defaulting to false when the extra is absent; it is
   * only read when building the dim screen intent.
   */
  private var hasCreatedLoans: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hasCreatedLoans = intent.getBooleanExtra(EXTRA_HAS_CREATED_LOANS, false)
    savedInstanceState.ifNull { tracking.logSpinwheelLearnMoreViewed() }
    binding = SpinwheelLearnMoreBinding.inflate(layoutInflater).apply {
      toolbar.title = ""
      toolbar.navigationIcon = DrawableTinter.getTintedDrawable(this@SpinwheelLearnMoreActivity, R.drawable.ic_arrow_white, R.color.torrevik_black)
      setupToolbar(toolbar)

      titleSubAlt.coordinator = TitleSubAltCoordinator(getString(spinwheelR.string.spinwheel_learn_more_title), getString(spinwheelR.string.spinwheel_learn_more_subtitle))

      headingText.text = getString(spinwheelR.string.spinwheel_learn_more_details_heading)
      connectBullet.coordinator = ListCellBulletedCoordinator(getString(spinwheelR.string.spinwheel_learn_more_details_bullets_connect))
      onePlaceBullet.coordinator = ListCellBulletedCoordinator(getString(spinwheelR.string.spinwheel_learn_more_details_bullets_one_place))
      trackProgressBullet.coordinator = ListCellBulletedCoordinator(getString(spinwheelR.string.spinwheel_learn_more_details_bullets_track_progress))

      collaborationText.text = getString(spinwheelR.string.spinwheel_learn_more_in_collaboration_with)
      spinwheelText.text = getString(spinwheelR.string.spinwheel)
      logo.setActualImageResource(spinwheelR.drawable.ic_spinwheel)

      // The listener reads presenter at click time, so it does not matter that presenter is
      // assigned only after the binding is built.
      getStartedButton.coordinator = ButtonPrimaryCoordinator(getString(spinwheelR.string.spinwheel_learn_more_button_get_started), View.OnClickListener {
        presenter.onGetStartedClicked()
      })
    }
    setContentView(binding.root)
    // Passing this lets the presenter call back into openDimScreen; detachView in onDestroy is the
    // matching teardown.
    presenter = SpinwheelLearnMorePresenterImpl(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun openDimScreen() {
    startActivityForResult(SpinwheelDimActivity.createIntent(this, hasCreatedLoans), REQUEST_CODE_UNLINK)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the unlink result (103) from the dim screen request (26) is acted on; a cancel or any
    // other code leaves this screen in place.
    if (requestCode == REQUEST_CODE_UNLINK && RESULT_SPINWHEEL_UNLINKED == resultCode) {
      // Re-emits the same code so the activity that started this one can treat the unlink as its
      // own result.
      setResult(RESULT_SPINWHEEL_UNLINKED)
      finishActivity()
    }
  }

  companion object SpinwheelLearnMoreLauncher {
    private const val EXTRA_HAS_CREATED_LOANS = "com.torrevik.spinwheel.HasCreatedLoans"

    private const val REQUEST_CODE_UNLINK = 26
    private const val RESULT_SPINWHEEL_UNLINKED = 103

    /**
     * EXTRA_HAS_CREATED_LOANS is private, so callers have to build the launch intent through this
     * method for the flag to arrive.
     */
    fun createIntent(context: Context, hasCreatedLoans: Boolean) = Intent(context, SpinwheelLearnMoreActivity::class.java).apply {
      putExtra(EXTRA_HAS_CREATED_LOANS, hasCreatedLoans)
    }
  }
}
