/*
 * Displays three squircle images for a transfer flow by passing nested coordinators to child
 * SquircleImageComponent views. bindView locates the from image and the two to images, a regular
 * one and a small one. onViewBound then hands each child the matching coordinator held by this
 * component's own coordinator, and replacing the coordinator reruns that hand-off at once.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.TransferFlowImagesCoordinator

class TransferFlowImagesComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<TransferFlowImagesCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lets code build the component directly with a coordinator. The body runs after all property
     * initializers, so the setter replaces the default and triggers onViewBound.
     */
    constructor(context: Context, coordinator: TransferFlowImagesCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    override var coordinator: TransferFlowImagesCoordinator = TransferFlowImagesCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    override val layoutRes = LayoutRes.component_transfer_flow_images
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_transfer_flow_images

    private var fromSquircle: SquircleImageComponent? = null
    private var toSquircle: SquircleImageComponent? = null
    private var toSquircleSmall: SquircleImageComponent? = null

    override fun bindView(view: View) {
        with(view) {
            fromSquircle = findViewById(ResourceIds.from_squircle)
            toSquircle = findViewById(ResourceIds.to_squircle)
            toSquircleSmall = findViewById(ResourceIds.to_squircle_small)
        }
    }

    /**
     * Children that are still null before bindView are skipped, so nothing is forwarded to them
     * yet.
     */
    override fun onViewBound() {
        with(coordinator) {
            fromSquircle?.coordinator = fromSquircleCoordinator
            toSquircle?.coordinator = toSquircleCoordinator
            toSquircleSmall?.coordinator = toSquircleSmallCoordinator
        }
    }
}
