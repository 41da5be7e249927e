/*
 * Shows a title and a value from a ListCellValueCoordinator and wires the coordinator's item click
 * listener onto the root layout. bindView caches the two TextViews and the root, and onViewBound
 * writes the text and attaches the listener. Because the coordinator setter calls onViewBound,
 * each replacement updates both the text and the click handling.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.components.ListCellValueCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ListCellValueComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : BaseComponentView<ListCellValueCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Every new coordinator is applied at once. The default instance keeps binding possible before
	 * real data arrives.
	 */
	override var coordinator: ListCellValueCoordinator = ListCellValueCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var titleTextView: TextView? = null
	private var valueTextView: TextView? = null
	private var rootView: ConstraintLayout? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_value
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_value

	override fun bindView(view: View) {
		titleTextView = view.findViewById(ResourceIds.tv_title)
		valueTextView = view.findViewById(ResourceIds.tv_value)
		// The root is looked up so that a click anywhere on the row can reach the coordinator's
		// listener.
		rootView = view.findViewById(ResourceIds.root)
	}

	override fun onViewBound() {
		titleTextView?.text = coordinator.title
		valueTextView?.text = coordinator.value
		// This replaces any listener set by an earlier binding. In Android, a non-null listener
		// also makes the root clickable.
		rootView?.setOnClickListener(coordinator.onItemClickListener)
	}
}
