/*
 * Renders a list row made of a squircle illustration, a title and a value, all taken from a
 * ListCellImageValueCoordinator. bindView caches the child views found in the inflated layout, and
 * onViewBound copies the coordinator's data into them. Assigning coordinator reruns onViewBound,
 * so callers refresh the row by swapping in a new coordinator instead of touching the views. The
 * cached references start out null, so a bind before bindView has run changes nothing.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.components.ListCellImageValueCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class ListCellImageValueComponent @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) :
		BaseComponentView<ListCellImageValueCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Every assignment triggers a full rebind. The default instance means the view always has a
	 * coordinator, even before a caller supplies one.
	 */
	override var coordinator: ListCellImageValueCoordinator = ListCellImageValueCoordinator()
		set(value) {
			field = value
			onViewBound()
		}

	private var rootView: ConstraintLayout? = null
	private var squircleImageComponent: SquircleImageComponent? = null
	private var titleTextView: TextView? = null
	private var valueTextView: TextView? = null

	override val layoutRes: Int
		get() = LayoutRes.component_list_cell_image_value
	override val viewModelLayoutRes: Int
		get() = LayoutRes.viewmodel_component_list_cell_image_value

	/**
	 * Assigning through the property setter binds the given coordinator as soon as construction
	 * finishes.
	 */
	constructor(context: Context, coordinator: ListCellImageValueCoordinator) : this(context) {
		this.coordinator = coordinator
	}

	override fun bindView(view: View) {
		rootView = view.findViewById(ResourceIds.root)
		squircleImageComponent = view.findViewById(ResourceIds.iv_illustration)
		titleTextView = view.findViewById(ResourceIds.title)
		valueTextView = view.findViewById(ResourceIds.value)
	}

	override fun onViewBound() {
		squircleImageComponent?.coordinator = coordinator.squircleImageCoordinator
		titleTextView?.text = coordinator.title
		valueTextView?.text = coordinator.value

		rootView?.run {
			val clickListener = coordinator.clickListener

			// With no listener, the row is reset to a plain cell. Clearing the listener does not
			// make an Android view non-clickable, so isClickable is set to false explicitly.
			// Background resource 0 removes any ripple left over from an earlier binding.
			if (clickListener == null) {
				setOnClickListener(null)
				isClickable = false
				setBackgroundResource(0)
			} else {
				setOnClickListener(clickListener)

				// resolveAttribute with resolveRefs true puts the theme's selectableItemBackground
				// drawable id into resourceId. That drawable becomes the touch feedback.
				// setOnClickListener has already made the root clickable.
				val typedValue = TypedValue()
				this@ListCellImageValueComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

				setBackgroundResource(typedValue.resourceId)
			}
		}
	}
}
