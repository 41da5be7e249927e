/*
 * Shows a bottom sheet with two choices, adding a cover photo or continuing, and reports the
 * choice through one of two constructor callbacks. The binding gets this dialog as its listener,
 * and the two public factories wrap the private handlers in click listeners. Each handler runs its
 * callback and then dismisses the sheet. On start, the sheet is restyled and forced fully open.
 */
package app.dialogs

import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.databinding.CoverPhotoBottomSheetBinding
import app.goals4.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

internal class CoverPhotoSheetDialog(
    qActivity: BaseActivity,
    private val continueClickCallback: () -> Unit,
    private val addCoverPhotoClickCallback: () -> Unit,
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    /**
     * Inflated without a parent, so the dialog attaches it when it is set as content.
     */
    private val binding: CoverPhotoBottomSheetBinding =
        CoverPhotoBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        binding.setListener(this)
        setContentView(binding.root)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddCoverPhotoClicked(view: View) {
        addCoverPhotoClickCallback.invoke()
        dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onContinueClicked(view: View) {
        continueClickCallback.invoke()
        dismiss()
    }

    fun continueClickListener(): View.OnClickListener {
        return View.OnClickListener { onContinueClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        // The cast relies on setContentView in init having placed the root inside the sheet
        // container.
        val bottomSheet = binding.root.parent as View
        bottomSheet.background = ContextCompat.getDrawable(
            bottomSheet.context,
            R.drawable.bottom_sheet_background
        )
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        val root = binding.root.rootView
        StatusBarUtils.updateStatusBar(root, window)
    }

    fun addCoverPhotoClickListener(): View.OnClickListener {
        return View.OnClickListener { onAddCoverPhotoClicked(it) }
    }
}
