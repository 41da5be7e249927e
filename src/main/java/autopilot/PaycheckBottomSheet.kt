/*
 * Shows a bottom sheet explaining how a suggested paycheck was found, built from a paycheck
 * suggestion response. The init block binds an icon, the response's explanation, a sentence made
 * from its amount and schedule, and a button that dismisses, then sets the content view. onCreate
 * then gives the sheet's parent container a background and opens it expanded.
 */
package autopilot

import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import androidx.core.content.ContextCompat
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleParagraphCoordinator
import app.common.rxutils.formatDollarsOption
import app.databinding3.BottomSheetHowDidWeFindItBinding
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import app.schedule.ScheduleLabelFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import java.util.Locale
import ui.coordinators.ImageCoordinator

class PaycheckBottomSheet(
    qActivity: BaseActivity,
    private val jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

  private val binding = BottomSheetHowDidWeFindItBinding.inflate(this.layoutInflater, null, false)

  companion object {
    fun newInstance(qActivity: BaseActivity,
        jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse): PaycheckBottomSheet {
      return PaycheckBottomSheet(
          qActivity,
          jalvotorPaycheckSuggestionResponse
      )
    }
  }

  init {
    binding.image.coordinator = ImageCoordinator(
        image = ImageSource.ResImage(R.drawable.ic_question_mark)
    )
    binding.titleCaption.coordinator = TitleParagraphCoordinator(
        title = qActivity.getString(R.string.autopilot_how_did_we_find_it_title),
        paragraph = jalvotorPaycheckSuggestionResponse.explanation
    )
    // The amount goes through formatDollarsOption with false as its second argument. The schedule
    // label is lowercased with Locale.US so its casing doesn't vary with the device locale.
    binding.paragraph.coordinator = ParagraphCoordinator(
        text = qActivity.getString(R.string.autopilot_how_did_we_find_it_description,
            formatDollarsOption(
                jalvotorPaycheckSuggestionResponse.amount, false),
            ScheduleLabelFormatter.format(qActivity, jalvotorPaycheckSuggestionResponse.schedule).lowercase(Locale.US)
        )
    )
    binding.button.coordinator = ButtonPrimaryCoordinator(
        title = context.getString(com.torrevik.R.string.got_it),
        onClickListener = View.OnClickListener { this.dismissOnClick(it) }
    )
    setContentView(binding.root)
  }

  /**
   * The clicked view is unused; any click just closes the sheet.
   */
  private fun dismissOnClick(view: View) {
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarUtils.updateStatusBar(binding.root.rootView, window, true)
    // The cast assumes the content view already has a parent, which setContentView in init
    // provides; a null parent would throw here.
    val parentView = binding.root.parent as View
    parentView.background = ContextCompat.getDrawable(parentView.context, (com.torrevik.R.drawable.bottom_sheet_background))
    // Forces the expanded state so the full sheet shows at once.
    BottomSheetBehavior.from(parentView).setState(BottomSheetBehavior.STATE_EXPANDED)
  }
}
