/*
 * Shows a single title string from a TitleLargeCoordinator in one text view, which bindView finds
 * in the layout and onViewBound fills.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleLargeCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds

class TitleLargeComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleLargeCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleTextView: TextView? = null

    /**
     * The initializer bypasses the setter. Only later assignments call onViewBound, which does
     * nothing until bindView has stored the text view.
     */
    override var coordinator: TitleLargeCoordinator = TitleLargeCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        // The !! turns a missing tv_title id into an immediate NullPointerException.
        titleTextView = view.findViewById<TextView>(ResourceIds.tv_title)!!
    }

    override fun onViewBound() {
        titleTextView?.let {
            // Runs only when the text view is bound, and each call overwrites whatever text was
            // set before.
            titleTextView?.text = coordinator.title
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_large

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_large
}
