/*
 * Shows a permission rationale in a bottom sheet with a message and two labelled buttons. The
 * sheet binds itself as the layout model, and the layout gets positiveClickListener and
 * dismissClickListener from it. The positive path runs the permission callback and leaves the
 * sheet open. The dismiss path runs the optional dismiss callback and then closes the sheet.
 * onStart applies the same background, full expansion and window-flag changes as the ATM location
 * sheet.
 */
package app.welvetro

import activitybase.BaseActivity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.component.DelegatingBottomSheetDialog
import app.ui.bindings.PinCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

class PermissionRationaleSheet(
    qActivity: BaseActivity,
    private val content: String,
    private val positiveButton: String,
    private val negativeButton: String,
    private val qPermissionCallback: () -> Unit,
    private var dismissCallback: (() -> Unit)?
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private val binding: PinCardBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_atm_finder_bottom_sheet, null, false)

    init {

        binding.setModel(this)
        binding.titleView.text = content
        // The positive label goes on secondaryButton and the negative label on primaryButton.
        // Which listener each button uses is decided by the layout.
        binding.secondaryButton.text = positiveButton
        binding.primaryButton.text = negativeButton

        setContentView(binding.root)

    }

    /**
     * The callback runs before dismiss(), so it sees the sheet still showing. A null callback
     * simply dismisses.
     */
    private fun onDismissClicked(v: View) {
        dismissCallback?.invoke()
        dismiss()
    }

    fun dismissClickListener() = View.OnClickListener(::onDismissClicked)

    /**
     * This path leaves the sheet open; closing it after the permission request is up to whoever
     * owns the callback.
     */
    private fun onPositiveClicked(v: View) {
        qPermissionCallback()
    }

    fun positiveClickListener() = View.OnClickListener(::onPositiveClicked)

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).apply {
            // The parent is the sheet container created when the dialog starts; casting it to View
            // throws if the content has not been attached yet.
            background =
                ContextCompat.getDrawable(
                    context,
                    com.torrevik.R.drawable.bottom_sheet_background
                )
            // BottomSheetBehavior.from throws IllegalArgumentException if the parent has no bottom
            // sheet behavior.
            BottomSheetBehavior.from(this).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        // If no view in the window's tree has the container id, the flag changes are skipped.
        // Inside apply, window refers to the dialog's window.
        binding.root.rootView.findViewById<View>(com.torrevik.R.id.container)
            ?.apply {
                fitsSystemWindows = false
                window?.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            }
    }
}
