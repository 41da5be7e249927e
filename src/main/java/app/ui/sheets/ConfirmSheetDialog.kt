/*
 * Shows a bottom sheet with an image, two text fields and two actions, and reports the chosen
 * action through Callback. The binding gets this dialog as its handler, each created listener
 * calls the callback and then dismisses, and dismiss drops the callback reference.
 */
package app.ui.sheets

import activitybase.BaseActivity
import android.view.View
import androidx.core.content.ContextCompat
import app.bindings.ConfirmUnshareBottomSheetBinding
import app.component.DelegatingBottomSheetDialog
import app.goals4.StatusBarUtils
import app.image2.ImageSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import ui.coordinators.SquircleImageCoordinator

class ConfirmSheetDialog(
    title: String,
    description: String,
    image: ImageSource,
    activity: BaseActivity,
    callback: Callback
) : DelegatingBottomSheetDialog(activity, activity) {
    /**
     * Kept nullable so dismiss can clear it; after that, a late click runs no callback.
     */
    private var callback: Callback? = callback
    private val binding = ConfirmUnshareBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        binding.setHandler(this)
        binding.icon.coordinator = SquircleImageCoordinator(image = image)
        binding.descriptionText.text = title
        binding.title.text = description
        setContentView(binding.rootLayout)
    }

    fun createPrimaryClickListener() = View.OnClickListener {
        callback?.onPrimaryAction()
        dismiss()
    }

    fun createSecondaryClickListener() = View.OnClickListener {
        callback?.onSecondaryAction()
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        callback = null
    }

    override fun onStart() {
        super.onStart()
        // The parent of rootLayout is the sheet container, so the background and expanded state
        // are set here.
        val view = binding.rootLayout.parent as View
        view.background = ContextCompat.getDrawable(view.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
        val rootView = binding.rootLayout.rootView
        StatusBarUtils.updateStatusBar(rootView, window)
    }

    interface Callback {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }
}
