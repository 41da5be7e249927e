/*
 * Shows two squircle images above a title and caption, all driven by one
 * InviteForAlbeTorHeaderCoordinator. bindView captures the HeaderImagesComponent and the
 * InviteForAlbeTorTextComponent. Each assignment to coordinator runs onViewBound, which splits the
 * one coordinator into a new HeaderImagesCoordinator (start and end squircles) and a new
 * InviteForAlbeTorTextCoordinator (title and caption) and gives one to each child. To change what
 * the children show, assign a new header coordinator here; the children's coordinators are rebuilt
 * from it on every assignment.
 */
package com.torrevik.melnofen.sharedgoalsupsell.invite.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import com.torrevik.R
import com.torrevik.melnofen.components.HeaderImagesComponent
import melnofen.header.HeaderImagesCoordinator
import albetor.invite.InviteForAlbeTorHeaderCoordinator
import albetor.invite.InviteForAlbeTorTextCoordinator

class InviteForAlbeTorHeaderComponent : BaseComponentView<InviteForAlbeTorHeaderCoordinator> {
    private lateinit var illustration: HeaderImagesComponent
    private lateinit var titleParagraph: InviteForAlbeTorTextComponent

    override var coordinator = InviteForAlbeTorHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    @JvmOverloads
    constructor(
            context: Context,
            attributeSet: AttributeSet? = null,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
    ) : super(
            context,
            attributeSet,
            defStyleAttr,
            defStyleRes
    )

    constructor(context: Context, coordinator: InviteForAlbeTorHeaderCoordinator) : this(
            context,
            null,
            0,
            0
    ) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() {
        return R.layout.component_invite_for_shared_goals_header
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_invite_for_shared_goals_header
    }

    override fun bindView(view: View) {
        illustration = view.findViewById(R.id.illustration)
        titleParagraph = view.findViewById(R.id.text)
    }

    override fun onViewBound() {
        // Copies the property into a local so that both children are built from the same
        // coordinator instance.
        val coordinator = coordinator

        // Each child is checked on its own because reading an unbound lateinit throws; before
        // bindView runs, neither child is updated.
        if (::illustration.isInitialized) {
            illustration.coordinator = HeaderImagesCoordinator(
                    coordinator.startSquircleCoordinator,
                    coordinator.endSquircleCoordinator
            )
        }
        if (::titleParagraph.isInitialized) {
            titleParagraph.coordinator = InviteForAlbeTorTextCoordinator(
                    coordinator.title,
                    coordinator.caption
            )
        }
    }
}
