/*
 * Shows a title and subtitle from a TitleSubAltCoordinator in two text views that bindView looks
 * up and onViewBound fills. TitleIllustrationSubAltComponent nests this view and drives it by
 * assigning its coordinator. Through the setter, that assignment refreshes both texts straight
 * away.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleSubAltCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds

class TitleSubAltComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleSubAltCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null

    /**
     * Its initializer writes the backing field without calling the setter, so construction alone
     * puts no text in the views.
     */
    override var coordinator: TitleSubAltCoordinator = TitleSubAltCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        titleTextView = view.findViewById<TextView>(ResourceIds.tv_title)!!
        subtitleTextView = view.findViewById<TextView>(ResourceIds.tv_subtitle)!!
    }

    override fun onViewBound() {
        // Each view is filled on its own, and a view that is still null because bindView has not
        // run is skipped.
        titleTextView?.let {
            it.text = coordinator.title
        }
        subtitleTextView?.let {
            it.text = coordinator.subtitle
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_sub_alt

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_sub_alt
}
