/*
 * Shows a title and a subtitle from a ListCellTitleAltCoordinator in two TextViews of its inflated
 * layout. bindView caches the two views, and onViewBound writes both strings. Replacing the
 * coordinator rewrites both at once. No constructor takes a coordinator, so code that creates this
 * view sets the property afterwards.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ListCellTitleAltCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

/**
 * Alternative list cell with a title and a subtitle
 */
class ListCellTitleAltComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : BaseComponentView<ListCellTitleAltCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Setting a new coordinator pushes its text into the cached views immediately. If bindView has
	 * not run yet, the safe calls write nothing.
	 */
	override var coordinator = ListCellTitleAltCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var titleTextView: TextView? = null
	private var subtitleTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_title_alt
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_title_alt

	/**
	 * Both ids are resolved against the inflated view. A missing id leaves that field null, and
	 * its text is never set.
	 */
	override fun bindView(view: View) {
		titleTextView = view.findViewById(ResourceIds.tv_title)
		subtitleTextView = view.findViewById(ResourceIds.tv_subtitle)
	}

	override fun onViewBound() {
		titleTextView?.text = coordinator.title
		subtitleTextView?.text = coordinator.subtitle
	}
}
