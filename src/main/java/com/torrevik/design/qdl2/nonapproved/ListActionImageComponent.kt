/*
 * Shows a list row with an illustration and a title, and makes the row clickable when its
 * ListActionImageCoordinator supplies a click listener. bindView finds the root, the
 * SquircleImageComponent and the title TextView inside the given view. onViewBound then copies the
 * coordinator's listener, image coordinator and title onto those views. Assigning a new
 * coordinator runs onViewBound again, so a row is refreshed by replacing its coordinator.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import ui.coordinators.ListActionImageCoordinator
import com.torrevik.R

class ListActionImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListActionImageCoordinator>(context, attrs, defStyle, defStyleRes) {

    private lateinit var root: ViewGroup
    private lateinit var illustrationComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView

    /**
     * The setter pushes each new coordinator to the views straight away; without the call to
     * onViewBound, a replaced coordinator would not show until the next bind.
     */
    override var coordinator: ListActionImageCoordinator = ListActionImageCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * The coordinator is assigned after the delegated constructor finishes, so it goes through the
     * setter and onViewBound.
     */
    constructor(context: Context, coordinator: ListActionImageCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        this.root = view.findViewById(R.id.root)
        this.illustrationComponent = view.findViewById(R.id.iv_illustration)
        this.titleTextView = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        val coordinator = coordinator
        // Each isInitialized check lets onViewBound run before bindView has assigned the field,
        // rather than throw UninitializedPropertyAccessException.
        if (this::root.isInitialized) {
            root.setOnClickListener(coordinator.onClickListener)
            // With no listener, background resource 0 clears the background, so the row gives no
            // press feedback. With a listener, the theme's selectableItemBackground is resolved
            // and applied.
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
    }

    override val layoutRes: Int get() = R.layout.component_list_action_image

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_action_image
}
