/*
 * Shows up to two squircle images, one at the start and one at the end, each driven by an optional
 * coordinator inside a HeaderImagesCoordinator. bindView looks up the two child views.
 * onViewBound, which the coordinator setter also calls, hands each child its coordinator and hides
 * any view whose coordinator is null.
 */
package com.torrevik.melnofen.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.ui.view.setVisible
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R
import melnofen.header.HeaderImagesCoordinator

class HeaderImagesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<HeaderImagesCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_header_images

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_header_images

    private lateinit var startImageComponent: SquircleImageComponent
    private lateinit var endImageComponent: SquircleImageComponent

    override var coordinator: HeaderImagesCoordinator = HeaderImagesCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        startImageComponent = view.findViewById(R.id.startImage)
        endImageComponent = view.findViewById(R.id.endImage)
    }

    override fun onViewBound() {
        coordinator.let {
            // The isInitialized checks skip views that bindView has not looked up yet, so a
            // coordinator assigned before binding is only stored.
            if (::startImageComponent.isInitialized) {
                startImageComponent.apply {
                    // Inside apply, coordinator means the image component's own property, not this
                    // header's. A null start coordinator hides the view and leaves its previous
                    // coordinator in place.
                    it.startSquircleCoordinator?.let { squircle ->
                        coordinator = squircle
                        setVisible(true)
                    } ?: setVisible(false)
                }
            }
            if (::endImageComponent.isInitialized) {
                endImageComponent.apply {
                    it.endSquircleCoordinator?.let { squircle ->
                        coordinator = squircle
                        setVisible(true)
                    } ?: setVisible(false)
                }
            }
        }
    }
}
