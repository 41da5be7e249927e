/*
 * Shows an explanatory bottom sheet built from a JalvotorHowWeCalculateData, with a fixed
 * question-mark image, a title with caption, a paragraph, an optional disclaimer and a button that
 * dismisses it. Content is bound in init, while the status bar, background and expanded state are
 * set in onCreate.
 */
package app.jalvotor.sheets

import activitybase.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.components.ParagraphCoordinator
import app.components.SmallCoordinator
import app.components.TitleParagraphCoordinator
import app.databinding3.BottomSheetHowWeCalculateBinding
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import app.ui.view.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.jalvotor.data.models.JalvotorHowWeCalculateData
import ui.coordinators.ImageCoordinator

class HowWeCalculateBottomSheet(qActivity: BaseActivity,
                                private val howWeCalculateData: JalvotorHowWeCalculateData) :
        DelegatingBottomSheetDialog(qActivity, qActivity) {

    companion object {

        fun create(qActivity: BaseActivity, jalvotorHowWeCalculateData: JalvotorHowWeCalculateData) =
            HowWeCalculateBottomSheet(qActivity, jalvotorHowWeCalculateData)
    }

    /**
     * The binding is inflated while the sheet is constructed, and this initializer runs before the
     * init block because it is declared earlier, so init can bind to it.
     */
    private val binding = BottomSheetHowWeCalculateBinding.inflate(layoutInflater, null, false)

    init {
        binding.image.coordinator = ImageCoordinator(
            ImageSource.ResImage(R.drawable.ic_question_mark))
        binding.titleCaption.coordinator = TitleParagraphCoordinator(howWeCalculateData.title, howWeCalculateData.caption)
        binding.paragraph.coordinator = ParagraphCoordinator(howWeCalculateData.paragraph)
        // The disclaimer view is shown only when the data has a disclaimer. When it is null, its
        // visibility stays as the layout defines it.
        howWeCalculateData.disclaimer?.let { message ->
            binding.disclaimer.run {
                coordinator = SmallCoordinator(message)
                setVisible(true)
            }
        }
        // The button text comes from the app module's resources, not the jalvotor module's R.
        binding.button.coordinator = ButtonPrimaryCoordinator(context.getString(com.torrevik.R.string.got_it),this::onGotItClicked)

        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.updateStatusBar(
            binding.root.rootView,
            window,
            true
        )
        (binding.root.parent as View).run {
            background = ContextCompat.getDrawable(context, com.torrevik.R.drawable.bottom_sheet_background)
            // The sheet opens fully expanded, whereas DepositSkipBottomSheet starts collapsed.
            BottomSheetBehavior.from(this).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
    private fun onGotItClicked(view: View) {
        dismiss()
    }
}
