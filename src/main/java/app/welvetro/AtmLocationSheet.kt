/*
 * Shows one ATM location in a bottom sheet. The title is the first address line, the subtitle is
 * the retail outlet, and a logo appears when an image URL is present. The sheet binds itself as
 * the layout's model, so the layout can fetch directionsClickListener, which forwards taps to the
 * caller's callback. When the dialog starts, onStart gives the sheet's parent a background, forces
 * it fully expanded and changes the dialog window's system-bar flags.
 */
package app.welvetro

import activitybase.BaseActivity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.component.DelegatingBottomSheetDialog
import app.ui.bindings.IconCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import com.torrevik.data.models.atm.AtmLocation

class AtmLocationSheet(
    qActivity: BaseActivity,
    private val atmLocation: AtmLocation,
    private val directionsCallback: () -> Unit
) : DelegatingBottomSheetDialog(qActivity, qActivity) {

    /**
     * The binding is inflated with no parent and no attachment; setContentView below attaches it.
     */
    private val binding: IconCardBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_atm_location_bottom_sheet, null, false)

    init {

        binding.setModel(this)
        binding.subtitleView.text = atmLocation.retailOutlet
        binding.titleView.text = atmLocation.address.addressLine1
        // Without an image URL the logo view keeps whatever the layout sets.
        atmLocation.imageUrl?.let(binding.logoView::setImageURI)


        setContentView(binding.root)

    }

    private fun onDirectionsClicked(v: View) {
        directionsCallback()
    }

    /**
     * Builds a new listener on each call. It only runs the callback and leaves dismissing the
     * sheet to the caller.
     */
    fun directionsClickListener() = View.OnClickListener(::onDirectionsClicked)

    override fun onStart() {
        super.onStart()
        (binding.root.parent as View).apply {
            // The parent only exists once the content is set and the dialog is starting, which is
            // why this work runs in onStart.
            background =
                ContextCompat.getDrawable(
                    context,
                    com.torrevik.R.drawable.bottom_sheet_background
                )
            // BottomSheetBehavior.from throws IllegalArgumentException if this parent has no
            // bottom sheet behavior.
            BottomSheetBehavior.from(this).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        // The lookup searches the whole window's view tree. If no view has the container id, the
        // changes below are skipped.
        binding.root.rootView.findViewById<View>(com.torrevik.R.id.container)
            ?.apply {
                fitsSystemWindows = false
                // View has no window property, so inside apply this resolves to the dialog's
                // window.
                window?.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            }
    }
}
