/*
 * Shows up to three SquircleImageComponents side by side, or two images plus a badge counting the
 * rest. onViewBound reads the coordinator's image list, assigns per-image coordinators to the
 * children, and each assignment makes that child rebind itself. It then sets which children and
 * the badge are visible from the list size alone. Setting a new coordinator reruns all of this.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.StringRes
import app.ui.view.setVisible
import ui.coordinators.StackedImagesCoordinator

class StackedImagesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<StackedImagesCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int get() {
        return app.resources2.LayoutRes.component_stacked_images
    }

    override val viewModelLayoutRes: Int get() {
        return app.resources2.LayoutRes.viewmodel_component_stacked_images
    }

    /**
     * Assigning a coordinator rebinds immediately. Child components receive their own coordinators
     * through the same kind of setter.
     */
    override var coordinator: StackedImagesCoordinator =
        StackedImagesCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var numberBadgeContainer: ViewGroup
    private lateinit var additionalBadgeText: TextView
    private lateinit var numberBadge: ImageView
    private lateinit var firstImage: SquircleImageComponent
    private lateinit var secondImage: SquircleImageComponent
    private lateinit var thirdImage: SquircleImageComponent

    /**
     * Gives the view equal width and height in pixels. It reassigns layoutParams so the view
     * requests a new layout, and it requires that the view already has layout params.
     */
    private fun setSquareSize(view: View, size: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = size
        layoutParams.width = size
        view.layoutParams = layoutParams
    }

    override fun bindView(view: View) {
        numberBadgeContainer =
            view.findViewById<ViewGroup>(app.resources2.ResourceIds.numberBadgeContainer)
        additionalBadgeText = view.findViewById<TextView>(
            app.resources2.ResourceIds.additionalBadgeText
        )
        numberBadge =
            view.findViewById<ImageView>(app.resources2.ResourceIds.numberBadge)
        firstImage =
            view.findViewById<SquircleImageComponent>(app.resources2.ResourceIds.firstImage)
        secondImage =
            view.findViewById<SquircleImageComponent>(app.resources2.ResourceIds.secondImage)
        thirdImage =
            view.findViewById<SquircleImageComponent>(app.resources2.ResourceIds.thirdImage)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound.
        if (::numberBadgeContainer.isInitialized) {
            // iconSize is a dimension resource id, resolved here to whole pixels for the badge.
            val iconSize = context.resources.getDimensionPixelSize(
                coordinator.iconSize
            )

            val size = coordinator.squircleImagesList.size

            // Example: with five images, the first two are bound and the badge text is formatted
            // with 3 (5 − 2). An empty list matches no branch, so no child coordinator changes.
            when {
                size == 1 -> firstImage.coordinator =
                    coordinator.squircleImagesList[0]
                size == 2 -> {
                    firstImage.coordinator =
                        coordinator.squircleImagesList[0]
                    secondImage.coordinator =
                        coordinator.squircleImagesList[1]
                }
                size == 3 -> {
                    firstImage.coordinator =
                        coordinator.squircleImagesList[0]
                    secondImage.coordinator =
                        coordinator.squircleImagesList[1]
                    thirdImage.coordinator =
                        coordinator.squircleImagesList[2]
                }
                size > 3 -> {
                    firstImage.coordinator =
                        coordinator.squircleImagesList[0]
                    secondImage.coordinator =
                        coordinator.squircleImagesList[1]
                    additionalBadgeText.text = context.getString(
                        StringRes.stacked_image_additional,
                        size - 2
                    )
                    // Both the badge text and its background image are sized to match the icons,
                    // so the badge lines up with the images beside it.
                    setSquareSize(additionalBadgeText, iconSize)
                    setSquareSize(numberBadge, iconSize)
                }
            }

            // Three images show all three children. More than three hide the third in favor of the
            // badge. Children left over from an earlier, longer list keep their old coordinators
            // but are hidden.
            firstImage.setVisible(size > 0)
            secondImage.setVisible(size > 1)
            thirdImage.setVisible(size == 3)
            numberBadgeContainer.setVisible(size > 3)
        }
    }
}
