/*
 * Pairs an illustration with a nested TitleSubAltComponent, both fed from one
 * TitleIllustrationSubAltCoordinator. bindView stores the image view and the nested component
 * found in the layout. onViewBound binds the image and hands the nested component its part of the
 * coordinator. Each coordinator assignment reruns onViewBound, which skips any view that has not
 * been bound yet.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.TitleIllustrationSubAltCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView

class TitleIllustrationSubAltComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleIllustrationSubAltCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private var illustrationImageView: SimpleDraweeView? = null
    private var titleSubAltComponent: TitleSubAltComponent? = null
    override var coordinator: TitleIllustrationSubAltCoordinator =
        TitleIllustrationSubAltCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        illustrationImageView = view.findViewById<SimpleDraweeView>(ResourceIds.iv_illustration)!!

        // Throws a NullPointerException if the layout lacks either id.
        titleSubAltComponent = view.findViewById<TitleSubAltComponent>(ResourceIds.title_sub_alt_component_private)!!
    }

    override fun onViewBound() {
        illustrationImageView?.let {
            it.bindImage(coordinator.image)
        }

        titleSubAltComponent?.let {
            // The same titleSubAltCoordinator object is passed on rather than rebuilt, and the
            // nested setter then rewrites its title and subtitle text views.
            titleSubAltComponent?.coordinator = coordinator.titleSubAltCoordinator
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_illustration_sub_alt

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_illustration_sub_alt
}
