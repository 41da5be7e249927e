/*
 * Displays a title, a subtitle and a value from a ListCellValueSubCoordinator. bindView caches the
 * three TextViews, and onViewBound copies the three strings into them. Replacing the coordinator
 * triggers a rebind. The secondary constructor builds a cell that is already populated. This row
 * sets up no click handling.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ListCellValueSubCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ListCellValueSubComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : BaseComponentView<ListCellValueSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * The setter rebinds immediately, so assigning a coordinator is enough to update all three
	 * texts.
	 */
	override var coordinator = ListCellValueSubCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var titleTextView: TextView? = null
	private var subtitleTextView: TextView? = null
	private var valueTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_value_sub
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_value_sub

	/**
	 * Assigning through the setter binds the passed coordinator as soon as the view has been
	 * constructed.
	 */
	constructor(context: Context, coordinator: ListCellValueSubCoordinator) : this(context) {
		this.coordinator = coordinator
	}

	/**
	 * Each lookup that finds nothing leaves its field null, and onViewBound then skips that text.
	 */
	override fun bindView(view: View) {
		titleTextView = view.findViewById(ResourceIds.tv_title)
		subtitleTextView = view.findViewById(ResourceIds.tv_subtitle)
		valueTextView = view.findViewById(ResourceIds.tv_value)
	}

	override fun onViewBound() {
		titleTextView?.text = coordinator.title
		subtitleTextView?.text = coordinator.subtitle
		valueTextView?.text = coordinator.value
	}
}
