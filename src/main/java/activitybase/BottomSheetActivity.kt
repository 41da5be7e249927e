/*
 * Shows the recycler layout in a DelegatingBottomSheetDialog built from an activity and a
 * DialogView, opening the sheet fully expanded with a rounded background. On creation it also
 * stops the window drawing system bar backgrounds and makes the navigation bar translucent, but
 * only if the inflated hierarchy has a container view.
 */
package activitybase

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torrevik.R
import app.awaits.DialogView
import app.component.DelegatingBottomSheetDialog
import app.databinding.ActivityRecyclerBinding as RecyclerBinding

class BottomSheetActivity protected constructor(activity: Activity, baseViewDelegate: DialogView) :
    DelegatingBottomSheetDialog(activity, baseViewDelegate) {

    private lateinit var contentBinding: RecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_recycler, null, false)
        setContentView(contentBinding.root)
        // rounded background for the sheet, which opens expanded
        (contentBinding.root.parent as View).apply {
            background = ContextCompat.getDrawable(this.context, R.drawable.bottom_sheet_background)
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Looked up from the root view; if no container exists, the window flags stay as they are.
        contentBinding.root.rootView.findViewById<View>(R.id.container)
            ?.apply {
                fitsSystemWindows = false
                window?.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            }
    }
}
