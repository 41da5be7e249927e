/*
 * Renders a list row with a squircle illustration, a title, a value and a secondary value line,
 * all fed from a ListCellImageValueSubCoordinator. bindView looks up and caches the five child
 * views, and onViewBound writes the coordinator's fields into them and sets how the root responds
 * to clicks. The coordinator setter calls onViewBound, so replacing the coordinator is how the row
 * is updated. Views not yet found stay null, and their safe calls skip them.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.components.ListCellImageValueSubCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class ListCellImageValueSubComponent @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) :
		BaseComponentView<ListCellImageValueSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Each new coordinator is bound at once through onViewBound. The default instance keeps the
	 * property non-null from construction onward.
	 */
	override var coordinator: ListCellImageValueSubCoordinator = ListCellImageValueSubCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var rootView: ConstraintLayout? = null
	private var squircleImageComponent: SquircleImageComponent? = null
	private var titleTextView: TextView? = null
	private var valueTextView: TextView? = null
	private var valueSubTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_image_value_sub
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_image_value_sub

	/**
	 * Routes the argument through the setter so that it is bound right away.
	 */
	constructor(context: Context, coordinator: ListCellImageValueSubCoordinator) : this(context) {
		this.coordinator = coordinator
	}

	/**
	 * If an id is missing from the inflated layout, findViewById returns null, and that part of
	 * the row is silently left unbound.
	 */
	override fun bindView(view: View) {
		rootView = view.findViewById(ResourceIds.root)
		squircleImageComponent = view.findViewById(ResourceIds.iv_illustration)
		titleTextView = view.findViewById(ResourceIds.title)
		valueTextView = view.findViewById(ResourceIds.value)
		valueSubTextView = view.findViewById(ResourceIds.value_sub)
	}

	override fun onViewBound() {
		squircleImageComponent?.coordinator = coordinator.squircleImageCoordinator
		titleTextView?.text = coordinator.title
		valueTextView?.text = coordinator.value
		valueSubTextView?.text = coordinator.valueSub

		// A null listener clears the handler and sets background resource 0, which removes the
		// background. A non-null listener attaches the handler and gives the row the theme's
		// selectable ripple.
		rootView?.run {
			val clickListener = coordinator.clickListener

			if (clickListener == null) {
				setOnClickListener(null)
				setBackgroundResource(0)
			} else {
				setOnClickListener(clickListener)

				// Passing resolveRefs as true makes resourceId hold the final drawable id rather
				// than an attribute reference.
				val typedValue = TypedValue()
				this@ListCellImageValueSubComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

				setBackgroundResource(typedValue.resourceId)
			}
		}
	}
}
