/*
 * Displays a title and a subtitle taken from a ListCellTitleCoordinator. bindView resolves the two
 * TextViews once, and onViewBound copies the coordinator's strings into them. Swapping the
 * coordinator through its setter refreshes both lines. The secondary constructor lets code build a
 * fully populated cell in one call.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ListCellTitleCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

/**
 * Basic list cell with a title and a subtitle
 */
class ListCellTitleComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : BaseComponentView<ListCellTitleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Reassigning this property reruns onViewBound, so the displayed text always follows the
	 * latest coordinator.
	 */
	override var coordinator = ListCellTitleCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var titleTextView: TextView? = null
	private var subtitleTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_title
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_title

	/**
	 * The coordinator is assigned through the setter, which binds it right after the primary
	 * constructor finishes.
	 */
	constructor(context: Context, coordinator: ListCellTitleCoordinator) : this(context) {
		this.coordinator = coordinator
	}

	override fun bindView(view: View) {
		titleTextView = view.findViewById(ResourceIds.tv_title)
		subtitleTextView = view.findViewById(ResourceIds.tv_subtitle)
	}

	/**
	 * Both assignments are safe calls. Before bindView has supplied the views, this method leaves
	 * the cell untouched.
	 */
	override fun onViewBound() {
		titleTextView?.text = coordinator.title
		subtitleTextView?.text = coordinator.subtitle
	}
}
