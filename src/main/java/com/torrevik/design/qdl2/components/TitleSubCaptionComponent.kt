/*
 * Renders a title, subtitle and caption from a TitleSubCaptionCoordinator into three text views.
 * bindView caches the views from the layout, and onViewBound copies the three strings into
 * whichever are bound. The coordinator setter calls onViewBound, so each new coordinator shows
 * immediately.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleSubCaptionCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds

class TitleSubCaptionComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleSubCaptionCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var captionTextView: TextView? = null

    override var coordinator: TitleSubCaptionCoordinator = TitleSubCaptionCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * For creating the view in code: it passes no attributes or styles, then sends the coordinator
     * through the setter, which calls onViewBound.
     */
    constructor(context: Context, coordinator: TitleSubCaptionCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        titleTextView = view.findViewById<TextView>(ResourceIds.tv_title)!!
        subtitleTextView = view.findViewById<TextView>(ResourceIds.tv_subtitle)!!
        // A missing tv_title, tv_subtitle or tv_caption id makes the !! throw a
        // NullPointerException.
        captionTextView = view.findViewById<TextView>(ResourceIds.tv_caption)!!
    }

    override fun onViewBound() {
        // The null checks make this a no-op for any view that bindView has not yet set.
        titleTextView?.let {
            it.text = coordinator.title
        }
        subtitleTextView?.let {
            it.text = coordinator.subtitle
        }
        captionTextView?.let {
            it.text = coordinator.caption
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_sub_caption

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_sub_caption
}
