/*
 * Shows a list row with a squircle image and a colored title, driven by a
 * ListCellImageCoordinator. bindView keeps the root, image and title views found by id, and
 * onViewBound copies the coordinator's click listener, image coordinator, title text and title
 * color onto them. Because the coordinator setter calls onViewBound, replacing the coordinator,
 * including through the two-argument constructor, refreshes the views already bound.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import app.components.ListCellImageCoordinator
import com.torrevik.R

class ListCellImageComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : BaseComponentView<ListCellImageCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var root: ViewGroup
    private lateinit var illustrationComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView

    /**
     * The default coordinator gives onViewBound a non-null source, and each later assignment
     * rebinds at once.
     */
    override var coordinator: ListCellImageCoordinator = ListCellImageCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, coordinator: ListCellImageCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        root = view.findViewById(R.id.root)
        illustrationComponent = view.findViewById(R.id.iv_illustration)
        titleTextView = view.findViewById(R.id.title)
    }

    /**
     * Each block is skipped while its lateinit view is unset, so a call before bindView leaves
     * that view alone instead of throwing.
     */
    override fun onViewBound() {
        // The local shadows the property, so inside illustrationComponent.apply the name means
        // this cell's coordinator rather than the image component's own coordinator property.
        val coordinator = coordinator
        if (::root.isInitialized) {
            root.apply {
                setOnClickListener(coordinator.clickListener)
                // apply returns the non-null listener, so the elvis branch runs only when there is
                // no listener: a listener gets the theme's selectableItemBackground, and none gets
                // resource 0, which removes the background.
                coordinator.clickListener
                    ?.apply {
                        val outResourceId = TypedValue()
                        this@ListCellImageComponent.context.theme.resolveAttribute(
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
        if (::illustrationComponent.isInitialized) {
            illustrationComponent.apply {
                this.coordinator = coordinator.squircleImageCoordinator
            }
        }
        if (::titleTextView.isInitialized) {
            titleTextView.apply {
                text = coordinator.title
                // titleColor is read as a color resource id and resolved against this view's
                // context; a value that is no color resource makes getColor throw.
                setTextColor(
                    ContextCompat.getColor(
                        this@ListCellImageComponent.context,
                        coordinator.titleColor
                    )
                )
            }
        }
    }

    override val layoutRes: Int get() {
        return R.layout.component_list_cell_image
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_list_cell_image
    }
}
