/*
 * Shows either one centered squircle image or two images stacked diagonally, chosen by how many
 * image coordinators the DiagonalStackedImagesCenteredCoordinator holds. bindView finds the single
 * image and the two stacked image views. onViewBound decides which of them are visible and which
 * coordinator each receives. Assigning coordinator calls onViewBound immediately, so the layout
 * switches between the single and stacked forms on every assignment.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setVisible
import ui.coordinators.DiagonalStackedImagesCenteredCoordinator

class DiagonalStackedImagesCenteredComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<DiagonalStackedImagesCenteredCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    // initialize with the default representation
    override var coordinator: DiagonalStackedImagesCenteredCoordinator = DiagonalStackedImagesCenteredCoordinator()
        set(value) {
            field = value
            onViewBound()
        } 

    // view items (bound via findViewById in bindView) that receive data from the coordinator

    private var firstMultiImage: com.torrevik.design.qdl2.nonapproved.SquircleImageComponent? = null
    private var secondMultiImage: com.torrevik.design.qdl2.nonapproved.SquircleImageComponent? = null
    private var singleImage: com.torrevik.design.qdl2.nonapproved.SquircleImageComponent? = null

    override fun bindView(view: View) {
        this.firstMultiImage = view.findViewById(ResourceIds.firstImage)
        this.secondMultiImage = view.findViewById(ResourceIds.secondImage)
        this.singleImage = view.findViewById(ResourceIds.singleImage)
    }

    override fun onViewBound() {

        coordinator.let {
            // The list size alone picks the layout: 0 shows the placeholder, 1 the single image,
            // and 2 or more the stacked pair.
            val coordinatorListSize = it.squircleImagesList.size

            // Nothing is bound unless all three image views were found, since the branches below
            // need every one of them.
            this.singleImage?.let { singleImageComponent ->
                this.firstMultiImage?.let { firstImageComponent ->
                    this.secondMultiImage?.let { secondImageComponent ->
                        when (coordinatorListSize) {
                            // With an empty list the single view shows the placeholder if there is
                            // one and is hidden otherwise, leaving the component blank.
                            0 -> {

                                if(it.placeholder != null) {
                                    singleImageComponent.coordinator = it.placeholder!!
                                    singleImageComponent.setVisible(true)
                                } else {
                                    singleImageComponent.setVisible(false)
                                }
                            }
                            // Exactly one image goes into the centered single view; the stacked
                            // pair keeps whatever coordinators it had but is hidden below.
                            1 -> {

                                singleImageComponent.coordinator = it.squircleImagesList[0]
                                singleImageComponent.setVisible(true)
                            }
                            else -> {

                                // Only the first two entries are used; with three images, for
                                // example, index 2 is never shown.
                                firstImageComponent.coordinator = it.squircleImagesList[0]
                                secondImageComponent.coordinator = it.squircleImagesList[1]

                                singleImageComponent.setVisible(false)
                            }
                        }
                        // The pair is visible only for two or more images, so for sizes 0 and 1
                        // only the single view can appear.
                        firstImageComponent.setVisible(coordinatorListSize > 1)
                        secondImageComponent.setVisible(coordinatorListSize > 1)
                    }
                }
            }
        }
    }
    override val layoutRes: Int get() = LayoutRes.component_diagonal_stacked_images_centered
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_diagonal_stacked_images_centered
}
