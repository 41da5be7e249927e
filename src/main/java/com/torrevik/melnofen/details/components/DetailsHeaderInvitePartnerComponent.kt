/*
 * Shows a details header that invites a partner: a two-image illustration, a centered title, a
 * centered caption and one primary button. Content and the click listener come from a
 * DetailsHeaderInvitePartnerCoordinator, while the button label is read from string resources
 * through the view's context. bindView caches the four children by id. onViewBound, which the
 * coordinator setter calls after each assignment, pushes new child coordinators into whichever
 * children are cached.
 */
package com.torrevik.melnofen.details.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent
import com.torrevik.R
import com.torrevik.melnofen.components.HeaderImagesComponent
import app.component.BaseComponentView
import app.components.ButtonPrimaryCoordinator
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator
import details.DetailsHeaderInvitePartnerCoordinator
import melnofen.header.HeaderImagesCoordinator

class DetailsHeaderInvitePartnerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<DetailsHeaderInvitePartnerCoordinator>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * The default coordinator is set through the initializer, which writes the backing field
     * without calling onViewBound.
     */
    override var coordinator: DetailsHeaderInvitePartnerCoordinator =
        DetailsHeaderInvitePartnerCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(
        context: Context,
        coordinator: DetailsHeaderInvitePartnerCoordinator
    ) : this(context) {
        this.coordinator = coordinator
    }

    private lateinit var illustration: HeaderImagesComponent
    private lateinit var title: TitleCenteredComponent
    private lateinit var caption: CaptionCenteredComponent
    private lateinit var button: ButtonPrimaryComponent

    override fun bindView(view: View) {
        illustration = view.findViewById(R.id.illustration)
        title = view.findViewById(R.id.title)
        caption = view.findViewById(R.id.caption)
        button = view.findViewById(R.id.button)
    }

    /**
     * Each guard is checked separately, so a partly bound state still updates the children that
     * exist, and a later call fills in the rest.
     */
    override fun onViewBound() {
        // The coordinator may be set before the views are bound
        coordinator.let { coordinator ->
            if (::illustration.isInitialized) {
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
            if (::button.isInitialized) {
                // Only the listener comes from the coordinator. The label is fixed to the
                // invite-partner string, so changing the coordinator cannot change the button
                // text.
                button.coordinator = ButtonPrimaryCoordinator(
                    title = context.getString(R.string.details_header_invite_partner_button_text),
                    onClickListener = coordinator.onClickListener
                )
            }
        }
    }

    override val layoutRes get() = R.layout.component_details_header_invite_partner
    override val viewModelLayoutRes get() =
        R.layout.viewmodel_component_dream_team_header_invite_partner
}
