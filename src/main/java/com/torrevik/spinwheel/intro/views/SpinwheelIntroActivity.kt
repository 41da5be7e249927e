/*
 * Shows a static intro screen for the spinwheel flow. It then hands the user on to one of two
 * child screens and closes itself when a child asks it to. onCreate reads the loans flag and logs
 * the intro event. It fills every list cell and button from string resources before setting the
 * content view, then builds the presenter. The buttons report clicks to the presenter, which calls
 * back openSpinwheelDim or openLearnMore. Both start their child with the flag and request code
 * 26. When a child returns 103, onActivityResult finishes this screen as well, so the user leaves
 * the whole flow at once.
 */
package com.torrevik.spinwheel.intro.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.rxutils.ifNull
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.SmallCoordinator
import app.components.TitleIllustrationSubAltCoordinator
import app.components.TitleSubAltCoordinator
import app.contract.ExtendedScreenCallbacks
import app.contract.ScreenCallbacks
import app.goals4.DrawableTinter
import app.image2.ImageSource
import activitybase.BaseActivity
import com.torrevik.R
import com.torrevik.R as spinwheelR
import com.torrevik.spinwheel.dim.views.SpinwheelDimActivity
import com.torrevik.spinwheel.learnmore.views.SpinwheelLearnMoreActivity
import spinwheelbinding.SpinwheelIntroBinding
import presenter.ViewPresenter
import ui.coordinators.ListCellAltCoordinator
import ui.coordinators.ListCellRightIconCoordinator
import ui.coordinators.SquircleImageCoordinator

/**
 * Implements ExtendedScreenCallbacks so that the presenter can call the open methods below.
 */
class SpinwheelIntroActivity : BaseActivity(), ExtendedScreenCallbacks {

    /**
     * The presenter is assigned only at the end of onCreate. The click listeners read it when a
     * click happens, not when they are built, so creating them earlier is fine.
     */
    private lateinit var presenter: ScreenCallbacks
    private lateinit var binding: SpinwheelIntroBinding
    private var hasCreatedLoans = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This literal matches the key SpinwheelDimActivity uses privately, and the value is
        // passed on to both child screens. A missing extra gives false.
        hasCreatedLoans = intent.getBooleanExtra("com.torrevik.spinwheel.HasCreatedLoans", false)

        savedInstanceState.ifNull { tracking.logSpinwheelIntroViewed() }

        val binding = SpinwheelIntroBinding.inflate(layoutInflater)
        binding.toolbar.apply {
            title = ""
            navigationIcon = DrawableTinter.getTintedDrawable(this@SpinwheelIntroActivity, R.drawable.ic_white_cross, R.color.primary_text)
            setupToolbar(this)
        }

        // Inside this block, binding refers to the local inflated binding. Every cell is set
        // before the view is shown.
        with(binding) {
            binding.titleIllustration.coordinator = TitleIllustrationSubAltCoordinator(
                    image = ImageSource.ResImage(R.drawable.ic_student_loan),
                    titleSubAltCoordinator = TitleSubAltCoordinator(
                            getString(spinwheelR.string.spinwheel_intro_title),
                            getString(spinwheelR.string.spinwheel_intro_subtitle)
                    )
            )
            // The four feature rows use the same checkmark image and differ only in their title
            // string.
            binding.keepTrackItem.coordinator = ListCellRightIconCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_feature_keep_track),
                    squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImage(R.drawable.ic_checkmark_black)
                    )
            )
            binding.prioritizeItem.coordinator = ListCellRightIconCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_feature_prioritize),
                    squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImage(R.drawable.ic_checkmark_black)
                    )
            )
            binding.featuresSubheading.coordinator = ListCellAltCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_features_subheading)
            )
            binding.lowerInterestItem.coordinator = ListCellRightIconCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_feature_lower_interest),
                    squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImage(R.drawable.ic_checkmark_black)
                    )
            )
            binding.refinanceItem.coordinator = ListCellRightIconCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_feature_refinance),
                    squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImage(R.drawable.ic_checkmark_black)
                    )
            )
            binding.footnote.coordinator = SmallCoordinator(getString(spinwheelR.string.spinwheel_intro_footnote))
            // Neither button opens a screen directly. Each forwards to the presenter, which
            // decides what to open.
            binding.learnMoreButton.coordinator = ButtonSecondaryCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_button_learn_more),
                    onClickListener = View.OnClickListener { presenter.onLearnMoreClicked() }
            )
            binding.getStartedButton.coordinator = ButtonPrimaryCoordinator(
                    title = getString(spinwheelR.string.spinwheel_intro_button_get_started),
                    onClickListener = View.OnClickListener { presenter.onGetStartedClicked() }
            )
        }

        setContentView(binding.root)
        this.binding = binding

        // The presenter gets this activity as its view, and the open methods are its way back in.
        presenter = ViewPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching pairs with handing this activity to the presenter in onCreate.
        presenter.detachView()
    }

    /**
     * Both children use request code 26, so onActivityResult treats a 103 from either one the same
     * way.
     */
    override fun openSpinwheelDim() {
        val activity = SpinwheelDimActivity.createIntent(this, hasCreatedLoans)
        startActivityForResult(activity, 26)
    }

    override fun openLearnMore() {
        val activity = SpinwheelLearnMoreActivity.createIntent(this, hasCreatedLoans)
        startActivityForResult(activity, 26)
    }

    /**
     * For example, the dim page calls onExit, which sets result 103 and finishes that screen. Here
     * requestCode 26 and resultCode 103 match, so this screen finishes too. Any other result, such
     * as a back press that gives RESULT_CANCELED, leaves the intro open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 103: the opened spinwheel screen asked to close this flow too
        if (requestCode == 26 && 103 == resultCode) finishActivity()
    }
}
