/*
 * Combines an illustration with a nested TitleSubComponent, both driven by a
 * TitleIllustrationSubCoordinator. bindView finds and keeps the two child views. onViewBound binds
 * the image and forwards titleSubCoordinator to the nested component. The coordinator setter calls
 * onViewBound, so each new coordinator is pushed down at once to whichever children are already
 * bound.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.TitleIllustrationSubCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView

class TitleIllustrationSubComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleIllustrationSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var illustrationImageView: SimpleDraweeView? = null
    private var titleSubComponent: TitleSubComponent? = null
    override var coordinator: TitleIllustrationSubCoordinator = TitleIllustrationSubCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        illustrationImageView = view.findViewById<SimpleDraweeView>(ResourceIds.iv_illustration)!!

        // Throws a NullPointerException if the layout lacks this id.
        titleSubComponent = view.findViewById<TitleSubComponent>(ResourceIds.title_sub_component_private)!!
    }

    override fun onViewBound() {
        illustrationImageView?.let {
            it.bindImage(coordinator.image)
        }

        titleSubComponent?.let {
            // Forwards the sub-coordinator object itself, so the nested view works from the same
            // instance the parent holds.
            titleSubComponent?.coordinator = coordinator.titleSubCoordinator
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_illustration_sub

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_illustration_sub
}
