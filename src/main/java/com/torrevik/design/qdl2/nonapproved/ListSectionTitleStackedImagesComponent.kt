/*
 * Shows a section title beside a stack of image badges, built from a
 * ListSectionTitleStackedImagesCoordinator. bindView finds the title and the nested
 * StackedImagesComponent. onViewBound sets the title and hands the nested component a freshly
 * built StackedImagesCoordinator, so each reassignment of this component's coordinator rebuilds
 * the whole image list.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.image2.ImageSource
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.ListSectionTitleStackedImagesCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.ImageShape as Shape
import ui.coordinators.StackedImagesCoordinator

class ListSectionTitleStackedImagesComponent : BaseComponentView<ListSectionTitleStackedImagesCoordinator> {
    private var titleTextView: TextView? = null
    private var stackedImagesComponent: StackedImagesComponent? = null

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, coordinator: ListSectionTitleStackedImagesCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)

    override var coordinator: ListSectionTitleStackedImagesCoordinator = ListSectionTitleStackedImagesCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        titleTextView = view.findViewById(ResourceIds.title)
        stackedImagesComponent = view.findViewById(ResourceIds.goal_badges)
    }

    override fun onViewBound() {
        coordinator.let {
            titleTextView?.text = it.title
            // Each URL becomes one squircle-shaped SquircleImageCoordinator, with the URL used
            // both as the first argument and as a UrlImage source. For two URLs the stack receives
            // two coordinators in the same order. An empty list still replaces the previous
            // coordinator with one that holds no images.
            stackedImagesComponent?.coordinator = StackedImagesCoordinator(
                it.goalsImageUrls.map { imageUrl ->
                    SquircleImageCoordinator(
                        imageUrl,
                        ImageSource.UrlImage(imageUrl),
                        shape = Shape.Squircle()
                    )
                }
            )
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_section_title_stacked_images
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_section_title_stacked_images
    }
}
