/*
 * Renders a vertical gap whose height and optional background color come from a SpaceCoordinator.
 * Assigning coordinator, directly or through the second constructor, reruns onViewBound against
 * the cached FrameLayout.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import ui.coordinators.SpaceCoordinator
import com.torrevik.R

class SpaceComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SpaceCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override var coordinator: SpaceCoordinator = SpaceCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = R.layout.component_space

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_space

    private var spaceLayout: FrameLayout? = null

    constructor(context: Context, coordinator: SpaceCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        spaceLayout = view.findViewById(R.id.space_layout)
    }

    override fun onViewBound() {
        spaceLayout?.apply {
            // coordinator.height is a dimension resource id that getDimensionPixelSize turns into
            // whole pixels, so 8dp at density 2.0 gives 16, and the result is written into the
            // existing layout params.
            layoutParams.height = context.resources.getDimensionPixelSize(coordinator.height)
            // A null backgroundColor leaves the current background untouched. Otherwise the color
            // resource id is resolved against the layout's context.
            coordinator.backgroundColor?.let { backgroundColor ->
                setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            }
        }
    }

}
