/*
 * Shows an image inside a circle, with an optional tint and an optional overlay drawable stacked
 * above it. For URL sources, onViewBound builds a Fresco request itself and can attach a tint
 * postprocessor. Any other source makes buildImageRequest throw, and the catch hands that source
 * to bindImage instead. The overlay view is then updated from the same coordinator on every bind.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.component.BaseComponentView
import ui.coordinators.ImageCoordinator
import app.ui.view.bindImage
import app.image2.ImageSource
import app.image2.ImageSource.UrlImage
import app.image2.ImageSource.UrlPlaceholderImage
import postprocessing.TintPostprocessor
import com.torrevik.R

/**
 * A design component that displays an image with an optional overlay.
 */
class ImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ImageCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    @get:LayoutRes
    override val layoutRes = R.layout.component_image

    @get:LayoutRes
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_image

    private lateinit var illustrationImageView: SimpleDraweeView
    private lateinit var overlayImageView: ImageView

    override var coordinator: ImageCoordinator = ImageCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Only UrlImage and UrlPlaceholderImage become requests, and a placeholder image's URL may be
     * null. Every other source throws IllegalArgumentException, which onViewBound relies on to
     * pick the fallback path.
     */
    private fun buildImageRequest(image: ImageSource): ImageRequestBuilder {
        return when (image) {
            is UrlImage -> ImageRequestBuilder.newBuilderWithSource(image.imageUrl.toUri())
            is UrlPlaceholderImage -> ImageRequestBuilder.newBuilderWithSource(image.imageUrl?.toUri())
            else -> throw IllegalArgumentException("Only res and url is supported for now.")
        }
    }

    override fun bindView(view: View) {
        illustrationImageView = view.findViewById(R.id.illustration)
        overlayImageView = view.findViewById(R.id.overlay_image)
    }

    override fun onViewBound() {
        coordinator.apply {
            if (::illustrationImageView.isInitialized) {
                // A null image leaves whatever the drawee already shows in place.
                image?.let { imageSource ->
                    try {
                        val imageRequestBuilder = buildImageRequest(imageSource)

                        // useOverlay both tints the decoded bitmap with the image_overlay colour
                        // and gates whether the overlay view is shown.
                        if (useOverlay) {
                            imageRequestBuilder.setPostprocessor(
                                TintPostprocessor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.image_overlay
                                    )
                                )
                            )
                        }

                        val imageRequest = imageRequestBuilder.build()

                        // Passing the old controller lets Fresco reuse it when the coordinator is
                        // replaced on an already bound view.
                        val controller = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequest)
                            .setOldController(illustrationImageView.controller)
                            .build()

                        // Circle rounding is applied here only on the URL path; the bindImage
                        // fallback does not set it in this method.
                        illustrationImageView.hierarchy
                            .setRoundingParams(RoundingParams.asCircle())
                        illustrationImageView.controller = controller

                        // The placeholder resource is applied only for UrlPlaceholderImage, after
                        // the controller has been set.
                        if (imageSource is UrlPlaceholderImage) {
                            illustrationImageView.hierarchy
                                .setPlaceholderImage(imageSource.placeholderRes)
                        }
                    } catch (e: IllegalArgumentException) {
                        // Sources other than urls use the default image binding
                        illustrationImageView.bindImage(imageSource)
                    }
                }
            }

            if (::overlayImageView.isInitialized) {
                overlayImageView.setImageDrawable(overlayDrawable)
                // The overlay view is shown only when both conditions hold. For example, a
                // drawable with useOverlay false is still assigned to the view but stays hidden.
                overlayImageView.isVisible = overlayDrawable != null && useOverlay
            }
        }
    }
}
