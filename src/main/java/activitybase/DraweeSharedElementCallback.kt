/*
 * Exit callback set by BaseActivity.onCreate; when the shared transition ends, each shared element
 * that is a SimpleDraweeView is set visible, and other views are left untouched.
 */
package activitybase

import android.view.View
import androidx.core.app.SharedElementCallback
import com.facebook.drawee.view.SimpleDraweeView

// Makes shared SimpleDraweeViews visible.
class DraweeSharedElementCallback internal constructor() : SharedElementCallback() {
    override fun onSharedElementEnd(
        sharedElementNames: List<String>,
        sharedElements: List<View>,
        sharedElementSnapshots: List<View>
    ) {
        super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
        sharedElements.forEach {
            val imageView = it as? SimpleDraweeView
            imageView?.visibility = View.VISIBLE
        }
    }
}
