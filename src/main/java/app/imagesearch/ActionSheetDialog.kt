/*
 * Shows a bottom sheet with an image, a title, an optional description and two buttons, and passes
 * button clicks to a Listener. The constructor fills the inflated binding, gives the binding this
 * dialog as its view model, and sets it as the content view. The two get...ClickListener methods
 * return listeners that call the private click handlers. Those handlers reach the callback only
 * until dismiss clears it. Each onStart gives the sheet its background and expands it.
 */
package app.imagesearch

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import activitybase.BaseActivity
import app.component.DelegatingBottomSheetDialog
import app.databinding.BottomSheetAddPhotoBinding
import app.goals4.setLightStatusBar
import app.image2.ImageSource
import app.ui.view.setVisible
import ui.coordinators.SquircleImageCoordinator

/**
 * A dialog which has two actions - a primary one and a secondary one.
 */
class ActionSheetDialog(
    title: String,
    description: String? = null,
    image: ImageSource,
    primaryButton: ButtonData,
    secondaryButton: ButtonData,
    activity: BaseActivity,
    callback: Listener
) : DelegatingBottomSheetDialog(activity, activity) {

    private val binding: BottomSheetAddPhotoBinding = BottomSheetAddPhotoBinding.inflate(layoutInflater, null, false)
    /**
     * Nullable so that dismiss can drop the callback; after that, both click handlers skip it
     * through the safe call.
     */
    private var listener: Listener? = null

    init {
        this.listener = callback
        binding.setViewModel(this)
        binding.squircleImage.coordinator = SquircleImageCoordinator(image = image)
        // The title goes into messageView and the description into titleView.
        binding.messageView.text = title
        binding.titleView.text = description
        // A null description hides titleView instead of leaving an empty line.
        if (description == null) {
            binding.titleView.setVisible(false)
        } else {
            binding.titleView.text = description
        }
        binding.positiveButton.text = primaryButton.title
        binding.positiveButton.icon = primaryButton.icon
        binding.negativeButton.text = secondaryButton.title
        binding.negativeButton.icon = secondaryButton.icon
        setContentView(binding.root)
    }

    private fun onPrimaryClicked(view: View) {
        listener?.onPrimaryClick()
    }

    private fun onSecondaryClicked(view: View) {
        listener?.onSecondaryClick()
    }

    /**
     * Returns a new listener on each call; every one of them routes to onPrimaryClicked and so to
     * the current listener, if any.
     */
    fun getPrimaryClickListener(): View.OnClickListener {
        return View.OnClickListener { onPrimaryClicked(it) }
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss(), so a click that arrives after dismissal calls nothing.
        listener = null
    }

    fun getSecondaryClickListener(): View.OnClickListener {
        return View.OnClickListener { onSecondaryClicked(it) }
    }

    override fun onStart() {
        super.onStart()

        // The parent of the inflated root is the view that holds the BottomSheetBehavior.
        // BottomSheetBehavior.from throws if that view has no such behavior, so this runs in
        // onStart, once the content is attached.
        val parent = binding.root.parent as View
        parent.background = ContextCompat.getDrawable(parent.context, R.drawable.bottom_sheet_background)
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        val rootView = binding.root.rootView
        setLightStatusBar(rootView, window)
    }

    data class ButtonData(val title: String, val icon: Drawable?)

    /**
     * A listener for primary and secondary buttons.
     */
    interface Listener {

        /**
         * Called when the primary button is clicked.
         */
        fun onPrimaryClick()

        /**
         * Called when the secondary button is clicked.
         */
        fun onSecondaryClick()
    }
}
