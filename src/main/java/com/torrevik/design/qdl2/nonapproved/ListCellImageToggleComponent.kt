/*
 * Binds a list cell made of an image, a title and a switch to a ListCellImageToggleCoordinator.
 * bindView stores the root, image, title and switch views found by id. onViewBound fills each view
 * that isInitialized reports as assigned. There is no coordinator constructor, so the coordinator
 * is supplied by assigning the property, and that assignment calls onViewBound.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.switchmaterial.SwitchMaterial
import ui.coordinators.ListCellImageToggleCoordinator

/**
 * _**Desc**_
 *
 * [BaseComponentView] that displays an image, a title and a toggle, optionally clickable.
 *
 * _**Data Binding**_
 *
 * `coordinator`: ViewModel coordinator for the _**component_list_cell_image_toggle**_ view
 *
 * _**View Model Layouts**_
 *
 * `@layout/viewmodel_component_list_cell_image_toggle.xml`
 */
class ListCellImageToggleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellImageToggleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var constraintLayout: ViewGroup
    /**
     * The image is a Fresco SimpleDraweeView, filled through the bindImage extension rather than
     * through a nested component with its own coordinator.
     */
    private lateinit var illustrationImageView: SimpleDraweeView
    private lateinit var titleTextView: TextView
    private lateinit var switchView: SwitchMaterial

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        switchView = view.findViewById(ResourceIds.switch_material)
    }

    /**
     * The initializer sets the backing field without the setter, so onViewBound runs only on later
     * assignments.
     */
    override var coordinator: ListCellImageToggleCoordinator = ListCellImageToggleCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun onViewBound() {
        // Each view is only updated once it has been bound
        coordinator.let {
            if (::illustrationImageView.isInitialized) {
                // The coordinator's image is passed on every refresh, and this cell has no branch
                // that hides the image view.
                illustrationImageView.bindImage(it.image)
            }

            if (::titleTextView.isInitialized) {
                titleTextView.text = it.title
            }

            if (::switchView.isInitialized) {
                // The listener is detached while the toggle state is applied, so applying the
                // state does not reach any listener; this coordinator's listener is attached after.
                switchView.setOnCheckedChangeListener(null)
                // Here coordinator is the same object as it, read again through the property.
                switchView.isChecked = coordinator.isToggled
                // A null toggleListener leaves the switch with no listener.
                switchView.setOnCheckedChangeListener(it.toggleListener)
            }

            if (::constraintLayout.isInitialized) {
                constraintLayout.setOnClickListener(it.clickListener)

                // Without a click listener, the background is cleared with resource 0. With one,
                // the theme's selectableItemBackground resource is applied so that presses show
                // feedback.
                if (it.clickListener == null) {
                    constraintLayout.setBackgroundResource(0)
                } else {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    constraintLayout.setBackgroundResource(outValue.resourceId)
                }
            }
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_cell_image_toggle
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_image_toggle
    }
}
