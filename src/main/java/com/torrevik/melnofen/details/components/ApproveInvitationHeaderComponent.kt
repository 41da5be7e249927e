/*
 * Shows an invitation-approval header made of an illustration, a centered title, a centered
 * caption and a primary/secondary button pair, all driven by one
 * ApproveInvitationHeaderCoordinator. bindView caches the four child views by id, and onViewBound
 * copies the current coordinator's fields into new child coordinators for each child that has been
 * cached. Assigning coordinator always reruns onViewBound, so the view can be configured before or
 * after its children are looked up. Children not yet cached are skipped and picked up on a later
 * run.
 */
package com.torrevik.melnofen.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torrevik.design.qdl2.components.ButtonGroupComponent
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent
import com.torrevik.R
import app.component.BaseComponentView
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator
import details.ApproveInvitationHeaderCoordinator

class ApproveInvitationHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ApproveInvitationHeaderCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * The initializer writes the default coordinator straight to the backing field and bypasses
     * the custom setter, so constructing the view never triggers onViewBound by itself.
     */
    override var coordinator: ApproveInvitationHeaderCoordinator = ApproveInvitationHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Runs the primary constructor first, so the default coordinator exists, then goes through the
     * setter to apply the given one.
     */
    constructor(context: Context, coordinator: ApproveInvitationHeaderCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    private lateinit var illustration: SquircleImageComponent
    private lateinit var titleView: TitleCenteredComponent
    private lateinit var captionView: CaptionCenteredComponent
    private lateinit var buttonGroup: ButtonGroupComponent

    override fun bindView(view: View) {
        illustration = view.findViewById(R.id.illustration)
        titleView = view.findViewById(R.id.title)
        captionView = view.findViewById(R.id.caption)
        buttonGroup = view.findViewById(R.id.button_group)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound
        coordinator.let { coordinator ->
            if (::illustration.isInitialized) {
                illustration.coordinator = coordinator.squircleImageCoordinator
            }
            if (::titleView.isInitialized) {
                titleView.coordinator = TitleCenteredCoordinator(coordinator.title)
            }
            if (::captionView.isInitialized) {
                captionView.coordinator = CaptionCenteredCoordinator(coordinator.caption)
            }
            if (::buttonGroup.isInitialized) {
                // The two button texts and listeners are regrouped into a new
                // ButtonGroupCoordinator on each call, so the group always reflects the
                // coordinator currently assigned.
                buttonGroup.coordinator =
                    ButtonGroupCoordinator(
                        ButtonPrimaryCoordinator(
                            coordinator.primaryButtonText,
                            onClickListener = coordinator.onPrimaryClickListener
                        ),
                        ButtonSecondaryCoordinator(
                            coordinator.secondaryButtonText,
                            onClickListener = coordinator.onSecondaryClickListener
                        )
                    )
            }
        }
    }

    override val layoutRes get() = R.layout.component_approve_invitation_header

    override val viewModelLayoutRes get() = R.layout.viewmodel_component_approve_invitation_header
}
