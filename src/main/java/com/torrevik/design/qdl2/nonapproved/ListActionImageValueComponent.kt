/*
 * Shows a list row with an illustration, a title and a value text, all taken from a
 * ListActionImageValueCoordinator. bindView looks up the root, the SquircleImageComponent and the
 * two TextViews. onViewBound copies the coordinator's click listener, image coordinator, title and
 * value onto them. Because the coordinator setter calls onViewBound, replacing the coordinator
 * rebinds every view that has already been found.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import ui.coordinators.ListActionImageValueCoordinator
import com.torrevik.R

class ListActionImageValueComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListActionImageValueCoordinator>(context, attrs, defStyle, defStyleRes) {

    private lateinit var root: ViewGroup
    private lateinit var illustrationComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var valueTextView: TextView

    /**
     * Each assignment, including the one from the secondary constructor, reapplies the new
     * coordinator through onViewBound.
     */
    override var coordinator: ListActionImageValueCoordinator = ListActionImageValueCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, coordinator: ListActionImageValueCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        this.root = view.findViewById(R.id.root)
        this.illustrationComponent = view.findViewById(R.id.iv_illustration)
        this.titleTextView = view.findViewById(R.id.title)
        this.valueTextView = view.findViewById(R.id.tv_value)
    }

    override fun onViewBound() {
        // The property is read once into a local, so every step below uses the same coordinator
        // instance.
        val coordinator = coordinator
        // Fields that bindView has not yet assigned are skipped, so an early setter call does not
        // throw.
        if (this::root.isInitialized) {
            root.setOnClickListener(coordinator.onClickListener)
            // A null listener clears the background (resource 0). Otherwise the resolved
            // selectableItemBackground resource gives the clickable row its press feedback.
            if (coordinator.onClickListener == null) {
                root.setBackgroundResource(0)
            } else {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                root.setBackgroundResource(outValue.resourceId)
            }
        }
        if (this::illustrationComponent.isInitialized) {
            illustrationComponent.coordinator = coordinator.squircleImageCoordinator
        }
        if (this::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
        // tv_value shows coordinator.value beside the title.
        if (this::valueTextView.isInitialized) {
            valueTextView.text = coordinator.value
        }
    }

    override val layoutRes: Int get() = R.layout.component_list_action_image_value

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_action_image_value
}
