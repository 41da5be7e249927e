/*
 * Shows a bottom sheet dialog whose only action is a primary button, titled from the got_it
 * string, that dismisses it. The binding is inflated in the property initializer, which Kotlin
 * runs before the init block that sets it as content. Each time the dialog starts, onStart styles
 * the sheet's container, expands it and updates the status bar.
 */
package bottomsheet

import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.components.ButtonPrimaryCoordinator
import app.goals4.StatusBarUtils
import app.onboarding.binding.InviteInfoBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

class GotItBottomSheet(qActivity: BaseActivity) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    private val binding: InviteInfoBottomSheetBinding = InviteInfoBottomSheetBinding.inflate(this.layoutInflater, null, false).apply {
        setViewModel(this@GotItBottomSheet)
        button.coordinator = ButtonPrimaryCoordinator(title = qActivity.getString(R.string.got_it), onClickListener = View.OnClickListener { dismiss() })
    }

    init {
        setContentView(binding.rootLayout)
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = binding.rootLayout.parent as View
        bottomSheet.background = ContextCompat.getDrawable(bottomSheet.context, R.drawable.bottom_sheet_background)
        // Forced to expanded so the sheet opens at full height rather than at a partial peek.
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED

        val rootView = binding.rootLayout.rootView
        StatusBarUtils.updateStatusBar(rootView, window)
    }
}
