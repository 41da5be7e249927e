/*
 * Shows a list row with a squircle image, a title and a subtitle from a
 * ListCellImageSubCoordinator. bindView stores the root, image and two text views looked up by id.
 * onViewBound then pushes the coordinator's click listener, image coordinator and both strings
 * onto whichever of them are bound. The coordinator setter calls onViewBound, so assigning a
 * coordinator, directly or through the two-argument constructor, updates the row in place; the
 * text color comes from the layout, since nothing here sets it.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import app.components.ListCellImageSubCoordinator
import com.torrevik.R

class ListCellImageSubComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : BaseComponentView<ListCellImageSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var root: ViewGroup
    private lateinit var squircleImageCoordinator: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    /**
     * Every assignment reruns onViewBound, so a view that is already bound always reflects the
     * newest coordinator.
     */
    override var coordinator: ListCellImageSubCoordinator = ListCellImageSubCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, coordinator: ListCellImageSubCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        root = view.findViewById(R.id.root)
        squircleImageCoordinator = view.findViewById(R.id.image_component)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
    }

    override fun onViewBound() {
        // Read once into a local so that inside squircleImageCoordinator.apply the name resolves
        // to this cell's coordinator and not to the image component's property.
        val coordinator = coordinator
        if (::root.isInitialized) {
            root.apply {
                setOnClickListener(coordinator.clickListener)
                // With a listener the root takes the theme's selectableItemBackground, resolved
                // with references followed so resourceId names a drawable; without one it takes
                // resource 0 and loses its background.
                coordinator.clickListener
                    ?.apply {
                        val outResourceId = TypedValue()
                        this@ListCellImageSubComponent.context.theme.resolveAttribute(
                            android.R.attr.selectableItemBackground,
                            outResourceId,
                            true
                        )
                        setBackgroundResource(outResourceId.resourceId)
                    }
                    ?: run {
                        setBackgroundResource(0)
                    }
            }
        }
        // The field named squircleImageCoordinator holds the image view, while
        // coordinator.squircleImageCoordinator is the coordinator's property handed to it.
        if (::squircleImageCoordinator.isInitialized) {
            squircleImageCoordinator.apply {
                this.coordinator = coordinator.squircleImageCoordinator
            }
        }
        if (::titleTextView.isInitialized) {
            titleTextView.apply {
                text = coordinator.title
            }
        }
        if (::subtitleTextView.isInitialized) {
            subtitleTextView.apply {
                text = coordinator.subtitle
            }
        }
    }

    override val layoutRes: Int get() {
        return R.layout.component_list_cell_image_sub
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_list_cell_image_sub
    }
}
