/*
 * Displays an illustration with title, subtitle and caption text taken from a
 * TitleIllustrationSubCaptionCoordinator. bindView caches the four child views from the layout.
 * onViewBound writes the image and the three strings of titleSubCaptionCoordinator into them.
 * Assigning a coordinator reruns onViewBound right away.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleIllustrationSubCaptionCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView

class TitleIllustrationSubCaptionComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleIllustrationSubCaptionCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private var illustrationImageView: SimpleDraweeView? = null
    private var titleTextView: TextView? = null
    private var subTitleTextView: TextView? = null
    private var captionTextView: TextView? = null
    /**
     * The default instance is written to the backing field directly, so constructing the view does
     * not call onViewBound through this setter.
     */
    override var coordinator: TitleIllustrationSubCaptionCoordinator =
        TitleIllustrationSubCaptionCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        illustrationImageView = view.findViewById<SimpleDraweeView>(ResourceIds.iv_illustration)!!

        titleTextView = view.findViewById<TextView>(ResourceIds.tv_title)!!
        subTitleTextView = view.findViewById<TextView>(ResourceIds.tv_subtitle)!!
        // Each lookup uses !!, so a layout missing any of the four ids throws a
        // NullPointerException here.
        captionTextView = view.findViewById<TextView>(ResourceIds.tv_caption)!!
    }

    override fun onViewBound() {
        illustrationImageView?.let {
            it.bindImage(coordinator.image)
        }

        // Each text view is checked separately, so one bound view gets its text even if the others
        // are null. Before bindView runs, all four are null and nothing is written.
        titleTextView?.let {
            it.text = coordinator.titleSubCaptionCoordinator.title
        }
        subTitleTextView?.let {
            it.text = coordinator.titleSubCaptionCoordinator.subtitle
        }
        captionTextView?.let {
            it.text = coordinator.titleSubCaptionCoordinator.caption
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_illustration_sub_caption

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_illustration_sub_caption
}
