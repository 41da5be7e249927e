/*
 * Binds a list cell made of two images, a title and a subtitle to a
 * ListCellImageSubImageCoordinator, with optional click and long-click handling. bindView finds
 * the root, illustration, title, subtitle and badge views by id. onViewBound writes the
 * coordinator's values into each view that is already assigned and skips the rest through
 * isInitialized checks. Setting coordinator, which the secondary constructor does, runs
 * onViewBound immediately, so a view skipped at that moment is only filled when onViewBound runs
 * again.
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
import app.ui.view.setVisible
import ui.coordinators.ListCellImageSubImageCoordinator

/**
 * _**Desc**_
 *
 * [BaseComponentView] that displays a title, subtitle, image and a badge image, optionally clickable and
 * long-clickable.
 *
 * _**Data Binding**_
 *
 * `coordinator`: ViewModel coordinator for view displaying a title, subtitle, image and badge image, with optional
 * click and long click listeners
 *
 * _**View Model Layouts**_
 *
 * `@layout/viewmodel_component_list_cell_image_sub_image.xml`
 */
class ListCellImageSubImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellImageSubImageCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var constraintLayout: ViewGroup
    private lateinit var illustrationSquircleImage: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    /**
     * A second image, driven by its own nullable coordinator and independent of the illustration.
     */
    private lateinit var badgeSquircleImage: SquircleImageComponent

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationSquircleImage = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        badgeSquircleImage = view.findViewById(ResourceIds.badge)
    }

    /**
     * The initializer sets the backing field directly, so the setter's onViewBound call only
     * happens on later assignments.
     */
    override var coordinator: ListCellImageSubImageCoordinator = ListCellImageSubImageCoordinator()
    set(value) {
        field = value
        onViewBound()
    }

    override fun onViewBound() {
        // Each view is only updated once it has been bound
        coordinator.let {
            if (::illustrationSquircleImage.isInitialized) {
                // A non-null coordinator is handed to the illustration and setVisible(true) is
                // called. A null one takes the elvis branch, which calls setVisible(false).
                it.illustrationSquircleImageCoordinator?.let { imageViewCoordinator ->
                    illustrationSquircleImage.coordinator = imageViewCoordinator
                    illustrationSquircleImage.setVisible(true)
                } ?: illustrationSquircleImage.setVisible(false)
            }

            if (::titleTextView.isInitialized) {
                titleTextView.text = it.title
            }

            if (::subtitleTextView.isInitialized) {
                subtitleTextView.text = it.subtitle
            }

            if (::badgeSquircleImage.isInitialized) {
                // The badge follows the same rule as the illustration. For example, a coordinator
                // with a badge coordinator but no illustration coordinator shows only the badge.
                it.badgeSquircleImageCoordinator?.let {  imageViewCoordinator ->
                    badgeSquircleImage.coordinator = imageViewCoordinator
                    badgeSquircleImage.setVisible(true)
                } ?: badgeSquircleImage.setVisible(false)
            }

            if (::constraintLayout.isInitialized) {
                constraintLayout.setOnClickListener(it.clickListener)
                // Both listeners are set on every call, so a null in the new coordinator replaces
                // whatever listener the previous coordinator installed.
                constraintLayout.setOnLongClickListener(it.longClickListener)

                // The ripple background is used when either listener exists, and the background is
                // cleared with resource 0 only when both are null. For example, a long-click
                // listener on its own still resolves selectableItemBackground.
                if (it.clickListener == null && it.longClickListener == null) {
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
        return LayoutRes.component_list_cell_image_sub_image
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_image_sub_image
    }

    /**
     * Builds the view with default attributes, then assigns coordinator so that the setter runs
     * onViewBound.
     */
    constructor(context: Context, coordinator: ListCellImageSubImageCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
