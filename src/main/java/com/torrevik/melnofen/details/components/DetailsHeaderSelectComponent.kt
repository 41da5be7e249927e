/*
 * Shows a selection header with an illustration, a plain TextView of details, a centered title, a
 * centered caption and a small unlock button, fed by a DetailsHeaderSelectCoordinator. bindView
 * caches the five children by id, and onViewBound copies the current coordinator into them,
 * skipping children not cached yet. Every coordinator assignment goes through the setter and
 * reruns onViewBound, so content set early is applied once the children are reachable.
 */
package com.torrevik.melnofen.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.torrevik.design.qdl2.components.ButtonSmallComponent
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent
import com.torrevik.R
import app.component.BaseComponentView
import app.components.ButtonSmallCoordinator
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator
import details.DetailsHeaderSelectCoordinator

class DetailsHeaderSelectComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<DetailsHeaderSelectCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    override var coordinator: DetailsHeaderSelectCoordinator = DetailsHeaderSelectCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Delegates to the primary constructor, then assigns through the setter so the passed
     * coordinator triggers onViewBound.
     */
    constructor(context: Context, coordinator: DetailsHeaderSelectCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    private lateinit var illustration: SquircleImageComponent
    private lateinit var textView: TextView
    private lateinit var titleComponent: TitleCenteredComponent
    private lateinit var captionComponent: CaptionCenteredComponent
    private lateinit var unlockButton: ButtonSmallComponent

    override fun bindView(view: View) {
        unlockButton = view.findViewById(R.id.unlock_button)
        textView = view.findViewById(R.id.header_unlock_step1_tv)
        illustration = view.findViewById(R.id.illustration)
        titleComponent = view.findViewById(R.id.title)
        captionComponent = view.findViewById(R.id.caption)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound
        coordinator.let { coordinator ->
            if (::illustration.isInitialized) {
                // The illustration receives the coordinator's squircleImageComponent value as is,
                // rather than a newly built wrapper like the title and caption get.
                illustration.coordinator = coordinator.squircleImageComponent
            }
            if (::textView.isInitialized) {
                // The details text is set straight on the TextView, with no child coordinator in
                // between.
                textView.text = coordinator.details
            }
            if (::titleComponent.isInitialized) {
                titleComponent.coordinator = TitleCenteredCoordinator(coordinator.title)
            }
            if (::captionComponent.isInitialized) {
                captionComponent.coordinator = CaptionCenteredCoordinator(coordinator.caption)
            }
            if (::unlockButton.isInitialized) {
                // The button label comes from the header_select_button_text resource. Only the
                // click listener follows the coordinator.
                unlockButton.coordinator = ButtonSmallCoordinator(
                    title = context.getString(R.string.header_select_button_text),
                    onClickListener = coordinator.onClickListener
                )
            }
        }
    }

    override val layoutRes get() = R.layout.component_details_header_select
    override val viewModelLayoutRes get() = R.layout.viewmodel_component_details_header_select
}
