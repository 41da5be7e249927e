/*
 * Renders an empty-state block with an image, a title, an optional subtitle and an optional click
 * action. bindView collects the root, the image child and the two TextViews. onViewBound copies
 * the coordinator's fields onto whichever of these were found, and every coordinator assignment
 * repeats that copy.
 */
package com.torrevik.design.qdl2.zerostate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setVisible
import app.zerostate.ZeroStateCoordinator

class ZeroStateComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ZeroStateCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override var coordinator: ZeroStateCoordinator = ZeroStateCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    override val layoutRes = LayoutRes.component_zero_state
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_zero_state

    constructor(context: Context, coordinator: ZeroStateCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    private var root: ViewGroup? = null
    private var squircleImageCoordinator: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null

    override fun bindView(view: View) {
        root = view.findViewById(ResourceIds.root)
        squircleImageCoordinator = view.findViewById(ResourceIds.image_component)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
    }

    override fun onViewBound() {
        with(coordinator) {
            root?.let {
                it.setOnClickListener(onClickListener)
                // setOnClickListener marks the view clickable even when passed null, so this line
                // must come after it. Without a listener, the root ignores taps.
                it.isClickable = onClickListener != null
            }
            // Inside with(coordinator) the bare name means the coordinator's property. The
            // qualified left side is therefore this component's image view, and it receives the
            // coordinator's nested image coordinator.
            this@ZeroStateComponent.squircleImageCoordinator?.coordinator = this.squircleImageCoordinator
            titleTextView?.text = title
            subtitleTextView?.let {
                it.text = subtitle
                // An empty subtitle gives setVisible(false); any text shows it.
                it.setVisible(subtitle.isNotEmpty())
            }
        }
    }

}
