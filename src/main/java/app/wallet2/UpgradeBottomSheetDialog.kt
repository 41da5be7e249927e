/*
 * A bottom sheet whose primary upgrade button opens the product selector screen and then dismisses
 * the sheet. The layout is inflated once and bound with the dialog as its view model. On each
 * start, onStart restyles the sheet container, expands it fully and updates the status bar.
 */
package app.wallet2

import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.databinding.UpgradeForInvestBottomSheetBinding
import app.goals4.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.membership.productselector.views.ProductSelectorActivity

class UpgradeBottomSheetDialog(qActivity: BaseActivity): DelegatingBottomSheetDialog(qActivity, qActivity) {

  /**
   * Inflated without a parent; init attaches it to the dialog through setContentView.
   */
  private val binding = UpgradeForInvestBottomSheetBinding.inflate(layoutInflater, null, false)

  init {
    binding.setViewModel(this)
    binding.primaryButton.coordinator = ButtonPrimaryCoordinator(
        qActivity.getString(R.string.upgrade_button_short),
        View.OnClickListener { openProductSelector(qActivity, this, it) }
    )
    setContentView(binding.root)
  }

  private fun openProductSelector(qActivity: BaseActivity, dialog: UpgradeBottomSheetDialog, view: View) {
    qActivity.startActivity(ProductSelectorActivity.IntentBuilder.createIntent(qActivity))
    dialog.dismiss()
  }

  override fun onStart() {
    super.onStart()
    // Reads the root's parent, the sheet container, whose background and BottomSheetBehavior are
    // set next.
    val bottomSheet = binding.root.parent as View
    bottomSheet.background = ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    StatusBarUtils.updateStatusBar(binding.root.rootView, window)
  }
}
