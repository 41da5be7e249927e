/*
 * Renders a list header with a single title, whose text and colour both come from a
 * ListHead0100aCoordinator. bindView caches the title TextView, and onViewBound applies the text
 * and resolves the colour. Setting the coordinator reruns onViewBound, so both attributes always
 * reflect the current coordinator.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHead0100aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ListHead0100aComponent @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : BaseComponentView<ListHead0100aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Reassignment rebinds at once. The default instance keeps the property non-null.
	 */
	override var coordinator = ListHead0100aCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var titleTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_head_0100_a
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_head_0100_a

	constructor(context: Context, coordinator: ListHead0100aCoordinator) : this(context) {
		this.coordinator = coordinator
	}

	override fun bindView(view: View) {
		titleTextView = view.findViewById(ResourceIds.tv_title)
	}

	override fun onViewBound() {
		titleTextView?.apply {
			text = coordinator.title
			// titleTextColor is passed to ContextCompat.getColor, so it must be a colour resource
			// id rather than an ARGB value. An id that does not resolve makes getColor throw
			// Resources.NotFoundException.
			setTextColor(ContextCompat.getColor(context, coordinator.titleTextColor))
		}
	}
}
