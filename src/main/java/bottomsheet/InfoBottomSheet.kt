/*
 * Bottom sheet dialog whose binding, inflated before init runs, wires its close view to dismiss.
 * On each start it gives the sheet's parent container the bottom_sheet_background drawable, forces
 * the expanded state, and updates the status bar from the root view.
 */
package bottomsheet

import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.goals4.StatusBarUtils
import app.onboarding.binding.MelnoFenInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

class InfoBottomSheet(qActivity: BaseActivity) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private val binding: MelnoFenInfoBottomSheetBinding =
        MelnoFenInfoBottomSheetBinding.inflate(this.layoutInflater, null, false).apply {
            setViewModel(this@InfoBottomSheet)
            close.setOnClickListener { dismiss() }
        }

    init {
        setContentView(binding.rootLayout)
    }

    override fun onStart() {
        super.onStart()

        // The cast and BottomSheetBehavior.from rely on the content's parent being the view that
        // carries a BottomSheetBehavior, and from throws otherwise.
        val bottomSheet = binding.rootLayout.parent as View
        bottomSheet.background = ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        val rootView = binding.rootLayout.rootView
        StatusBarUtils.updateStatusBar(rootView, window)
    }
}
