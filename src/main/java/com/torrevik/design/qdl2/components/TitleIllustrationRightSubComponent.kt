/*
 * Shows an illustration beside a title and subtitle, all taken from a
 * TitleIllustrationRightSubCoordinator. bindView looks up the image view and both text views in
 * the inflated layout and keeps them in fields. onViewBound copies the coordinator's image and its
 * titleSubCoordinator texts into whichever of those fields are set. Replacing the coordinator
 * calls onViewBound at once, so nothing visible changes until bindView has run.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleIllustrationRightSubCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView

class TitleIllustrationRightSubComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleIllustrationRightSubCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private var illustrationImageView: SimpleDraweeView? = null
    private var titleComponent: TextView? = null
    private var subtitleComponent: TextView? = null
    /**
     * The initial value is stored straight into the backing field without going through the
     * setter, so only later assignments refresh the views.
     */
    override var coordinator: TitleIllustrationRightSubCoordinator =
        TitleIllustrationRightSubCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Passes null attributes and zero styles, then assigns the coordinator through the setter so
     * the views refresh if they are already bound.
     */
    constructor(context: Context, coordinator: TitleIllustrationRightSubCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        // The !! makes a layout that lacks any of these ids fail here with a NullPointerException
        // rather than later.
        illustrationImageView = view.findViewById<SimpleDraweeView>(ResourceIds.iv_illustration)!!

        titleComponent = view.findViewById<TextView>(ResourceIds.title)!!
        subtitleComponent = view.findViewById<TextView>(ResourceIds.subtitle)!!
    }

    override fun onViewBound() {
        illustrationImageView?.let {
            it.bindImage(coordinator.image)
        }

        // Both texts are only set once title and subtitle views are bound
        titleComponent?.let {
            subtitleComponent?.let {
                titleComponent?.text = coordinator.titleSubCoordinator.title
                subtitleComponent?.text = coordinator.titleSubCoordinator.subtitle
            }
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_illustration_right_sub

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_illustration_right_sub

}
