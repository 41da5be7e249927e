/*
 * Shows a list row with a squircle image, a title, a subtitle, a value and a second value line,
 * driven by a ListCellImageSubValueSubCoordinator. bindView stores the root and the views found by
 * id. onViewBound, run with the coordinator as receiver, copies the image coordinator, four
 * strings and click listener onto whichever views are bound. Since only the attribute constructors
 * exist, a coordinator arrives by assigning the property, whose setter reruns onViewBound.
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
import app.components.ListCellImageSubValueSubCoordinator
import com.torrevik.R

class ListCellImageSubValueSubComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : BaseComponentView<ListCellImageSubValueSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var rootView: ConstraintLayout
    private lateinit var squircleImageComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var valueTextView: TextView
    private lateinit var valueSubTextView: TextView

    /**
     * Assigning a coordinator rebinds at once, so a row already bound by bindView shows the new
     * values without a further call.
     */
    override var coordinator: ListCellImageSubValueSubCoordinator = ListCellImageSubValueSubCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int get() = R.layout.component_list_cell_image_sub_value_sub

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_cell_image_sub_value_sub

    override fun bindView(view: View) {
        rootView = view.findViewById(R.id.root)
        squircleImageComponent = view.findViewById(R.id.iv_illustration)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        valueTextView = view.findViewById(R.id.value)
        valueSubTextView = view.findViewById(R.id.value_sub)
    }

    /**
     * Each lateinit check keeps a call before bindView from throwing; such views are filled on the
     * next bind.
     */
    override fun onViewBound() {
        coordinator.run {
            if (::squircleImageComponent.isInitialized) {
                squircleImageComponent.coordinator = squircleImageCoordinator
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
            if (::valueSubTextView.isInitialized) {
                // valueSub is the coordinator's property, shown under the value text in the
                // value_sub view.
                valueSubTextView.text = valueSub
            }
            if (::rootView.isInitialized) {
                // A present listener makes the root clickable with the theme ripple; a null one
                // reaches the elvis branch, clearing both the listener and the background left by
                // a previous coordinator.
                clickListener?.run {
                    rootView.setOnClickListener(this@run)
                    val outValue = TypedValue()
                    // Passing true resolves the attribute through to its drawable, so resourceId
                    // can go straight into setBackgroundResource.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    rootView.setBackgroundResource(outValue.resourceId)
                } ?: run {
                    rootView.setOnClickListener(null)
                    rootView.setBackgroundResource(0)
                }
            }
        }
    }
}
