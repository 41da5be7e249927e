/*
 * Shows a list row with a large and a small squircle image, a title, a subtitle and a value, taken
 * from a ListCellImageSubValueCoordinator. bindView stores the views found by id and onViewBound
 * copies the coordinator's fields onto each bound one. onViewBound runs inside coordinator.run, so
 * bare names such as title, value or clickListener are the coordinator's properties. Any
 * coordinator assignment, including the one in the two-argument constructor, triggers a fresh
 * bind.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import app.components.ListCellImageSubValueCoordinator
import com.torrevik.R

class ListCellImageSubValueComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellImageSubValueCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private lateinit var rootView: ConstraintLayout
    private lateinit var squircleImageComponent: SquircleImageComponent
    private lateinit var smallSquircleImageComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var valueTextView: TextView

    /**
     * Non-null default, so onViewBound never sees a missing coordinator; each assignment calls it
     * again.
     */
    override var coordinator: ListCellImageSubValueCoordinator = ListCellImageSubValueCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Goes through the primary constructor with null attributes and zero styles, then assigns the
     * coordinator so its setter binds whatever views exist at that point.
     */
    constructor(
        context: Context,
        coordinator: ListCellImageSubValueCoordinator
    ) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() = R.layout.component_list_cell_image_sub_value

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_cell_image_sub_value

    override fun bindView(view: View) {
        rootView = view.findViewById(R.id.root)
        squircleImageComponent = view.findViewById(R.id.iv_illustration)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        valueTextView = view.findViewById(R.id.value)
        smallSquircleImageComponent = view.findViewById(R.id.small_squircle_image_component)
    }

    /**
     * Each view is touched only once bindView has set it, so this is harmless if it runs first.
     */
    override fun onViewBound() {
        coordinator.run {
            if (::squircleImageComponent.isInitialized) {
                // The large and small image components each get their own coordinator from the
                // matching property, squircleImageCoordinator and smallSquircleImageCoordinator.
                squircleImageComponent.coordinator = squircleImageCoordinator
            }
            if (::smallSquircleImageComponent.isInitialized) {
                smallSquircleImageComponent.coordinator = smallSquircleImageCoordinator
            }
            if (::titleTextView.isInitialized) {
                titleTextView.text = title
            }
            if (::subtitleTextView.isInitialized) {
                subtitleTextView.text = subtitle
            }
            if (::valueTextView.isInitialized) {
                valueTextView.text = value
            }
            if (::rootView.isInitialized) {
                // run returns the Unit of its last call, which is non-null, so the elvis branch is
                // reached only when clickListener is null.
                clickListener?.run {
                    // The listener is set only when present; with none, the listener is removed
                    // and the background is cleared.
                    rootView.setOnClickListener(this@run)
                    val outValue = TypedValue()
                    // Following references makes resourceId the drawable behind
                    // selectableItemBackground, which setBackgroundResource needs.
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    rootView.setBackgroundResource(outValue.resourceId)
                } ?: run {
                    rootView.setOnClickListener(null)
                    rootView.setBackgroundResource(0)
                }
            }
        }
    }
}
