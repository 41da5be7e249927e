/*
 * Shows a details header with a two-image illustration, a centered title and a centered caption,
 * taken from a DetailsHeaderCoordinator. bindView stores the three children found by id.
 * onViewBound rebuilds each child's coordinator from the current one and skips any child not yet
 * stored. The coordinator setter reruns it on every assignment.
 */
package com.torrevik.melnofen.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent
import com.torrevik.R
import com.torrevik.melnofen.components.HeaderImagesComponent
import app.component.BaseComponentView
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator
import details.DetailsHeaderCoordinator
import melnofen.header.HeaderImagesCoordinator

class DetailsHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<DetailsHeaderCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    override var coordinator: DetailsHeaderCoordinator = DetailsHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * The setter, not the field initializer, applies this coordinator, so a component built this
     * way before binding keeps it until onViewBound can reach the children.
     */
    constructor(context: Context, coordinator: DetailsHeaderCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    private lateinit var illustration: HeaderImagesComponent
    private lateinit var title: TitleCenteredComponent
    private lateinit var caption: CaptionCenteredComponent

    override fun bindView(view: View) {
        illustration = view.findViewById(R.id.illustration)
        title = view.findViewById(R.id.title)
        caption = view.findViewById(R.id.caption)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound
        coordinator.let { coordinator ->
            if (::illustration.isInitialized) {
                // The start and end squircle coordinators are passed through unchanged and paired
                // into one HeaderImagesCoordinator for the combined image view.
                illustration.coordinator = HeaderImagesCoordinator(
                    coordinator.startSquircleCoordinator,
                    coordinator.endSquircleCoordinator
                )
            }
            if (::title.isInitialized) {
                title.coordinator = TitleCenteredCoordinator(coordinator.title)
            }
            if (::caption.isInitialized) {
                caption.coordinator = CaptionCenteredCoordinator(coordinator.caption)
            }
        }
    }

    override val layoutRes get() = R.layout.component_details_header
    override val viewModelLayoutRes get() = R.layout.viewmodel_component_dream_team_header
}
