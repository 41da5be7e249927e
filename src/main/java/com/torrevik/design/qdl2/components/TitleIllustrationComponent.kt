/*
 * Shows an illustration image together with a title, both from a TitleIllustrationCoordinator. The
 * image goes through the bindImage extension on the SimpleDraweeView. The title text comes from
 * the coordinator's nested titleCoordinator. bindView caches both views from the inflated layout,
 * and onViewBound fills them in; each coordinator assignment also triggers onViewBound.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import com.facebook.drawee.view.SimpleDraweeView
import app.components.TitleIllustrationCoordinator
import app.ui.view.bindImage
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class TitleIllustrationComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleIllustrationCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var illustrationImageView: SimpleDraweeView? = null
    private var titleTextView: TextView? = null

    override var coordinator: TitleIllustrationCoordinator = TitleIllustrationCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_title_illustration
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_title_illustration

    override fun bindView(view: View) {
        // Each cast throws if its id is absent from the layout.
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration) as SimpleDraweeView
        titleTextView = view.findViewById(ResourceIds.tv_title) as TextView
    }

    override fun onViewBound() {
        // Read once so the image and the title come from the same coordinator instance.
        val coordinator = coordinator
        illustrationImageView?.apply {
            bindImage(coordinator.image)
        }
        titleTextView?.apply {
            // The title is read from the nested titleCoordinator rather than from a field of this
            // coordinator, which is the same shape that TitleComponent uses.
            text = coordinator.titleCoordinator.title
        }
    }
}
