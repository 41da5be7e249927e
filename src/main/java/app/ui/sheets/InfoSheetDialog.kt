/*
 * Shows an icon, a title and a description in a bottom sheet whose only action closes it. onStart
 * styles and expands the sheet container, which exists only once the dialog is shown.
 */
package app.ui.sheets

import activitybase.BaseActivity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.bindings.InfoBottomSheetBinding
import app.component.DelegatingBottomSheetDialog
import app.goals4.StatusBarUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R

class InfoSheetDialog(
    title: String,
    description: String,
    @DrawableRes iconId: Int,
    qActivity: BaseActivity
) : DelegatingBottomSheetDialog(qActivity, qActivity) {
    private val binding = InfoBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        binding.setHandler(this)
        binding.descriptionText.text = title
        binding.title.text = description
        binding.icon.setImageResource(iconId)
        setContentView(binding.rootLayout)
    }

    /**
     * Runs no other action, so a click only dismisses the sheet.
     */
    fun createClickListener() = View.OnClickListener {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container is rootLayout's parent, so the cast assumes the content is already
        // attached.
        val view = binding.rootLayout.parent as View
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        val rootView = binding.rootLayout.rootView
        StatusBarUtils.updateStatusBar(rootView, window)
    }
}
