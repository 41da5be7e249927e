/*
 * Renders one image slot from a SquircleImageCoordinator: a Fresco SimpleDraweeView rounded as a
 * circle, as rounded corners or not at all, plus an initials label, a MultiDraweeView for several
 * images and a separate overlay ImageView. onViewBound first resets the views, then builds
 * RoundingParams from the coordinator's shape, then branches on the ImageSource type. Depending on
 * that type it loads a URL through a Fresco controller, sets a placeholder or background drawable,
 * draws initials, or hands a list of URLs to the multi-image view. The overlay view is handled
 * last and on its own. Throughout, -1 marks a resource id or dimension that is not set.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.image2.ImageSource
import app.ui.view.setVisible
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.generic.RoundingParams
import androidx.core.graphics.drawable.DrawableCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.torrevik.design.widgets.MultiDraweeView
import imageprocessing.ColorOverlayProcessor
import imageprocessing.NoOverlayProcessor
import ui.coordinators.Overlay as ImageOverlay
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator

class SquircleImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SquircleImageCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int get() {
        return app.resources2.LayoutRes.component_squircle_image
    }

    override val viewModelLayoutRes: Int get() {
        return app.resources2.LayoutRes.viewmodel_component_squircle_image
    }

    /**
     * Replacing the coordinator reruns the whole bind, so this component can be driven purely by
     * assignment, as StackedImagesComponent does.
     */
    override var coordinator: SquircleImageCoordinator = SquircleImageCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var illustration: SimpleDraweeView
    private lateinit var overlayImage: ImageView
    private lateinit var initials: TextView
    private lateinit var multiImage: MultiDraweeView

    /**
     * Builds a Fresco request for the URL and returns a controller for it. Passing the current
     * controller as the old one lets Fresco reuse it instead of creating a fresh one on every
     * bind.
     */
    private fun buildController(
        imageUrl: Uri,
        overlay: ImageOverlay?
    ): AbstractDraweeController<*, *> {
        val builder = ImageRequestBuilder.newBuilderWithSource(imageUrl)
        // ColorOverlay resolves its color resource and tints the decoded image through
        // ColorOverlayProcessor. NoOverlay attaches NoOverlayProcessor. Any other overlay type, or
        // null, leaves the request without a postprocessor.
        when {
            overlay is ImageOverlay.ColorOverlay ->
                builder.setPostprocessor(ColorOverlayProcessor(ContextCompat.getColor(context, overlay.color)))
            overlay is ImageOverlay.NoOverlay ->
                builder.setPostprocessor(NoOverlayProcessor())
        }
        val request = builder.build()
        return Fresco.newDraweeControllerBuilder().setImageRequest(request)
            .setOldController(illustration.controller)
            .build()
    }

    /**
     * Clears the initials, the background image, the image URI and the multi-image, and shows the
     * illustration again, so a previous coordinator's initials or multi-image view do not carry
     * over into the next bind.
     */
    private fun resetViews() {
        initials.text = ""
        initials.setVisible(false)
        illustration.hierarchy.setBackgroundImage(null)
        illustration.setImageURI("")
        illustration.setVisible(true)
        multiImage.setImageDrawable(null)
        multiImage.setVisible(false)
    }

    override fun bindView(view: View) {
        illustration = view.findViewById<SimpleDraweeView>(app.resources2.ResourceIds.illustration)
        overlayImage = view.findViewById<ImageView>(app.resources2.ResourceIds.overlay_image)
        initials = view.findViewById<TextView>(app.resources2.ResourceIds.initials)
        multiImage = view.findViewById<MultiDraweeView>(app.resources2.ResourceIds.multi_image)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound.
        if (::illustration.isInitialized) {
            resetViews()

            // Circle and Squircle add a border only when borderWidth is not -1. In that case both
            // the width and the color are resolved from resources. Any other shape gets default
            // RoundingParams with no rounding.
            val roundingParams = when (val shape = coordinator.shape) {
                is ImageShape.Circle -> {
                    val r = RoundingParams.asCircle()
                    if (shape.borderWidth != -1) {
                        r.setBorderWidth(resources.getDimension(shape.borderWidth))
                        r.setBorderColor(ContextCompat.getColor(context, shape.borderColorRes))
                    }
                    r
                }
                is ImageShape.Squircle -> {
                    val r = RoundingParams.fromCornersRadius(resources.getDimension(shape.cornerRadius))
                    if (shape.borderWidth != -1) {
                        r.setBorderWidth(resources.getDimension(shape.borderWidth))
                        r.setBorderColor(ContextCompat.getColor(context, shape.borderColorRes))
                    }
                    r
                }
                else -> RoundingParams()
            }

            // Every branch except MultiImage applies the rounding to the drawee hierarchy.
            // MultiImage instead passes the shape itself to MultiDraweeView.
            when (val image = coordinator.image) {
                is ImageSource.UrlImage -> {
                    val uri = Uri.parse(image.imageUrl)
                    illustration.controller = buildController(uri, coordinator.overlay)
                    illustration.hierarchy.setRoundingParams(roundingParams)
                }
                is ImageSource.UrlPlaceholderImage -> {
                    // With a null URL no controller is built, so only the placeholder shows.
                    image.imageUrl?.let { url ->
                        val uri = Uri.parse(url)
                        illustration.controller = buildController(uri, coordinator.overlay)
                    }
                    illustration.hierarchy.setPlaceholderImage(image.placeholderRes)
                    illustration.hierarchy.setRoundingParams(roundingParams)
                }
                is ImageSource.ResImage -> {
                    // A resource of -1 (as resolveTierIcon gives when no icon applies) leaves no placeholder.
                    val drawable = if (image.drawableRes == -1) null else ContextCompat.getDrawable(illustration.context, image.drawableRes)
                    // A tint of -1 leaves the drawable as loaded. Without a drawable there is
                    // nothing to tint.
                    if (image.drawableTint != -1 && drawable != null) {
                        // The drawable is wrapped and mutated before tinting so the tint does not
                        // spread to other users of the same resource drawable.
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(drawable).mutate(),
                            ContextCompat.getColor(illustration.context, image.drawableTint)
                        )
                    }
                    illustration.hierarchy.setPlaceholderImage(drawable)
                    illustration.hierarchy.setRoundingParams(roundingParams)
                }
                is ImageSource.ResImageWithBackground -> {
                    // The drawable is shown as the actual image, centered without being scaled up,
                    // over a separately tinted background drawable. Unlike ResImage, this branch
                    // requires both resources to resolve: the !! throws if a tint is requested and
                    // getDrawable returns null.
                    val drawable = ContextCompat.getDrawable(illustration.context, image.drawableRes)
                    if (image.drawableTint != -1) {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(drawable!!).mutate(),
                            ContextCompat.getColor(illustration.context, image.drawableTint)
                        )
                    }
                    illustration.setImageDrawable(drawable)
                    illustration.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    if (image.drawablePadding != -1) {
                        // The padding dimension is converted to whole pixels and applied equally
                        // on all four sides.
                        val pad = illustration.resources.getDimensionPixelOffset(image.drawablePadding)
                        illustration.setPadding(pad, pad, pad, pad)
                    }

                    val backgroundDrawable = ContextCompat.getDrawable(illustration.context, image.backgroundRes)
                    if (image.backgroundDrawableTint != -1) {
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(backgroundDrawable!!).mutate(),
                            ContextCompat.getColor(illustration.context, image.backgroundDrawableTint)
                        )
                    }

                    illustration.background = backgroundDrawable
                    illustration.hierarchy.setRoundingParams(roundingParams)
                }
                is ImageSource.DrawableImage -> {
                    illustration.hierarchy.setPlaceholderImage(image.drawable)
                    illustration.hierarchy.setRoundingParams(roundingParams)
                }
                is ImageSource.InitialsImage -> {
                    illustration.hierarchy.setRoundingParams(roundingParams)

                    // Both backgroundRes and colorRes set: the background shape is tinted with the
                    // color. Only backgroundRes set: the shape is used untinted. Only colorRes
                    // set: a plain ColorDrawable fills the area. Neither set: there is no
                    // background. For example, a circle background with a blue color gives a blue
                    // circle behind the initials.
                    val background = when {
                        image.backgroundRes != -1 && image.colorRes != -1 -> {
                            val drawable = ContextCompat.getDrawable(illustration.context, image.backgroundRes)
                            DrawableCompat.setTint(
                                DrawableCompat.wrap(drawable!!).mutate(),
                                ContextCompat.getColor(illustration.context, image.colorRes)
                            )

                            drawable
                        }
                        image.backgroundRes != -1 ->
                            ContextCompat.getDrawable(illustration.context, image.backgroundRes)
                        image.colorRes != -1 ->
                            ColorDrawable(ContextCompat.getColor(illustration.context, image.colorRes))
                        else -> null
                    }

                    illustration.hierarchy.setBackgroundImage(background)
                    initials.setVisible(true)
                    initials.text = image.initials
                    // textSize is a dimension resource. It is resolved to pixels and set as
                    // COMPLEX_UNIT_PX so the value is not scaled a second time.
                    initials.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        initials.resources.getDimension(image.textSize)
                    )
                }
                is ImageSource.MultiImage -> {
                    // The single illustration is hidden and the multi-image view takes its place.
                    illustration.setVisible(false)
                    multiImage.setVisible(true)
                    multiImage.setImages(image.urls, coordinator.shape)
                }
                // No image: the views stay as resetViews left them.
                null -> Unit
            }
        }

        // Only DrawableOverlay shows the overlay view. ColorOverlay and NoOverlay act only on URL
        // loads through buildController, so for them, and for null, the overlay view is hidden.
        if (::overlayImage.isInitialized) {
            when (val overlay = coordinator.overlay) {
                is ImageOverlay.DrawableOverlay -> {
                    overlayImage.setImageDrawable(overlay.drawable)
                    overlayImage.setVisible(true)
                }
                else -> overlayImage.setVisible(false)
            }
        }
    }
}
