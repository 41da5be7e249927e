/*
 * Renders a compact goal card from a GoalCardSlimCoordinator: click handling, progress, title,
 * subtitle, alert text, invest badge, completed overlay, card background colour and up to three
 * stacked saver avatars. Each coordinator assignment re-runs onViewBound, which skips any child
 * view that bindView has not yet looked up. The background colour is either parsed from the
 * coordinator's backgroundColor or, when that is null, taken from the dominant Palette swatch of a
 * separately fetched copy of the goal image, then animated from the current card colour.
 * pendingDataSource keeps that in-flight fetch so a later rebind can close it first.
 */
package com.torrevik.design.qdl2.nonapproved

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.card.MaterialCardView
import app.component.BaseComponentView
import app.image2.ImageSource
import app.resources2.ColorRes
import app.resources2.Dimens
import app.resources2.DrawableIds
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.resources2.StringRes
import app.ui.view.setMargins
import app.ui.view.setVisible
import ui.coordinators.GoalCardSlimCoordinator
import ui.coordinators.ImageShape

class GoalCardSlimComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<GoalCardSlimCoordinator>(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Re-rendering in the setter means callers only assign a new coordinator; the view updates at
     * once without a separate refresh call.
     */
    override var coordinator: GoalCardSlimCoordinator = GoalCardSlimCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int get() = LayoutRes.component_goal_card_slim
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_goal_card_slim

    private lateinit var imageView: SimpleDraweeView
    private lateinit var completedImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var cardView: MaterialCardView
    private lateinit var progressBar: ProgressBar
    private lateinit var alertTextView: TextView
    private lateinit var investIcon: SimpleDraweeView
    private lateinit var saversContainer: ConstraintLayout
    private lateinit var firstSaver: SquircleImageComponent
    private lateinit var secondSaver: SquircleImageComponent
    private lateinit var thirdSaver: SquircleImageComponent
    /**
     * The decoded-image fetch used only for colour extraction; it is closed before a new fetch
     * starts and when an explicit colour arrives, so an older image's palette result does not
     * repaint the card.
     */
    private var pendingDataSource: DataSource<*>? = null

    /**
     * Caches child views from the inflated layout; until this has run, the isInitialized checks in
     * onViewBound leave those views untouched.
     */
    override fun bindView(view: View) {
        imageView = view.findViewById(ResourceIds.imageView)
        completedImageView = view.findViewById(ResourceIds.completed_overlay)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        cardView = view.findViewById(ResourceIds.cardView)
        progressBar = view.findViewById(ResourceIds.progress)
        alertTextView = view.findViewById(ResourceIds.alert)
        investIcon = view.findViewById(ResourceIds.invest_image)
        saversContainer = view.findViewById(ResourceIds.savers_images)

        firstSaver = view.findViewById(ResourceIds.first_saver)
        secondSaver = view.findViewById(ResourceIds.second_saver)
        thirdSaver = view.findViewById(ResourceIds.third_saver)
    }

    override fun onViewBound() {
        // Reads the property once so every step below uses the same coordinator instance.
        val coordinator = coordinator

        if (::cardView.isInitialized) {
            cardView.setOnClickListener(coordinator.onClickListener)
        }

        if (::progressBar.isInitialized) {
            // A null progress hides the bar and stores 0, so a reused card shows no leftover
            // progress.
            progressBar.visibility = if (coordinator.progress != null) View.VISIBLE else View.GONE
            progressBar.progress = coordinator.progress ?: 0
        }

        // Not all the goal card slim coordinators contain image details;
        // without a background colour, load the image and pull the dominant colour to animate the card background
        val imageSubCoordinator = coordinator.image
        val imageColor = coordinator.backgroundColor
        if (::imageView.isInitialized && imageSubCoordinator != null) {
            // With no explicit colour, the card is first set to the neutral colour, and the
            // palette result later animates from it; without an image subcoordinator the
            // background is not touched at all.
            if (imageColor == null) {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, ColorRes.torrevik_lumin_70)
                )
                // One request drives both the displayed drawee and the separate decoded fetch
                // below; setOldController lets Fresco reuse the view's existing controller.
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageSubCoordinator.imageUrl)).build()
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.controller)
                    .build()
                // stop the previous fetch process
                pendingDataSource?.let {
                    it.close()
                }

                // fetchDecodedImage yields a Bitmap the drawee controller does not expose;
                // delivering on the UI-thread executor means the subscriber can touch views
                // directly.
                pendingDataSource = Fresco.getImagePipeline().fetchDecodedImage(
                    request,
                    context.applicationContext
                ).apply {
                    subscribe(object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            // A null bitmap is ignored and the card keeps the neutral colour.
                            bitmap?.let {
                                // Quantising to at most 24 colours bounds Palette's work; if no
                                // dominant swatch is found, the neutral colour is used as the
                                // target.
                                Palette.from(bitmap)
                                    .maximumColorCount(24)
                                    .generate { palette ->
                                        palette?.let {
                                            animateCardBackground(
                                                it.dominantSwatch?.rgb
                                                    ?: ContextCompat.getColor(
                                                        context,
                                                        ColorRes.torrevik_lumin_70
                                                    )
                                            )
                                        }
                                    }
                            }
                        }

                        // On failure the neutral background set before the fetch stays in place.
                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                            // do nothing
                        }
                    }, UiThreadImmediateExecutorService.getInstance())
                }

                // The controller is attached after the fetch is subscribed, so the image shown and
                // the colour source come from the same request.
                imageView.controller = controller
            } else {
                // An explicit colour wins, so any pending palette fetch is closed to stop it
                // overriding this colour later.
                pendingDataSource?.close()
                pendingDataSource = null
                imageView.setImageURI(imageSubCoordinator.imageUrl)
                // imageColor must be a string Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                animateCardBackground(Color.parseColor(imageColor))
            }
        }

        if (::completedImageView.isInitialized) {
            completedImageView.setVisible(coordinator.completed)
        }
        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
        if (::subtitleTextView.isInitialized) {
            subtitleTextView.text = coordinator.subtitle
        }

        if (::alertTextView.isInitialized) {
            // The alert is shown only for non-null, non-empty text; null or "" hides it.
            alertTextView.setVisible(coordinator.alertText.isNullOrEmpty().not())
            alertTextView.text = coordinator.alertText
        }

        if (::investIcon.isInitialized) {
            investIcon.setVisible(coordinator.isInvestGoal)
            // The icon drawable is set on every bind whether or not the badge is visible.
            investIcon.setImageResource(DrawableIds.ic_invest_goal)
        }

        val savers = coordinator.savers
        // An empty list hides the container, and slots past the list size are hidden.
        if (::saversContainer.isInitialized) {
            saversContainer.setVisible(savers.isNotEmpty())
            firstSaver.setVisible(savers.size > 0)
            secondSaver.setVisible(savers.size > 1)
            thirdSaver.setVisible(savers.size > 2)
            // End margins are reset to zero on each bind, so a rebind with fewer savers does not
            // keep the overlap spacing from an earlier, larger list.
            firstSaver.setMargins(end = Dimens.default_margin_zero)
            secondSaver.setMargins(end = Dimens.default_margin_zero)
        }
        if (::saversContainer.isInitialized && savers.isNotEmpty()) {
            saversContainer.visibility = View.VISIBLE
            // set the first saver
            savers.getOrNull(0)?.let {
                firstSaver.apply {
                    setVisible(true)
                    // Each slot keeps its existing coordinator and replaces only id, image and
                    // shape: an avatar URL when present, otherwise cobalt initials, always inside
                    // a circle with a thin white border.
                    this.coordinator = this.coordinator.copy(
                        id = "firstSaver",
                        image = it.avatarUrl?.let { imageUrl ->
                            ImageSource.UrlImage(imageUrl)
                        } ?: run {
                            ImageSource.InitialsImage(
                                initials = it.initials,
                                colorRes = ColorRes.torrevik_cobalt,
                                textSize = Dimens.overline_title_size
                            )
                        },
                        shape = ImageShape.Circle(
                            borderWidthRes = Dimens.default_margin_micro,
                            borderColorRes = ColorRes.torrevik_white
                        )
                    )
                }
            }

            // set the second saver
            savers.getOrNull(1)?.let {
                secondSaver.apply {
                    setVisible(true)
                    this.coordinator = this.coordinator.copy(
                        id = "secondSaver",
                        image = it.avatarUrl?.let { imageUrl ->
                            ImageSource.UrlImage(imageUrl)
                        } ?: run {
                            ImageSource.InitialsImage(
                                initials = it.initials,
                                colorRes = ColorRes.torrevik_cobalt,
                                textSize = Dimens.overline_title_size
                            )
                        },
                        shape = ImageShape.Circle(
                            borderWidthRes = Dimens.default_margin_micro,
                            borderColorRes = ColorRes.torrevik_white
                        )
                    )
                }

                // reset previous saver and add marging
                firstSaver.apply {
                    // With two savers the first gets a small end margin and is raised above the
                    // second, so the pair overlaps with the first on top.
                    setMargins(end = Dimens.default_margin_small)
                    bringToFront()
                }
            }

            // set the third saver
            savers.getOrNull(2)?.let {
                thirdSaver.apply {
                    setVisible(true)
                    this.coordinator = this.coordinator.copy(
                        id = "thirdSaver",
                        image = it.avatarUrl?.let { imageUrl ->
                            ImageSource.UrlImage(imageUrl)
                        } ?: run {
                            ImageSource.InitialsImage(
                                initials = it.initials,
                                colorRes = ColorRes.torrevik_cobalt,
                                textSize = Dimens.overline_title_size
                            )
                        },
                        shape = ImageShape.Circle(
                            borderWidthRes = Dimens.default_margin_micro,
                            borderColorRes = ColorRes.torrevik_white
                        )
                    )
                }

                // reset previous saver and add marging
                secondSaver.apply {
                    // With three savers the spacing widens one step per slot: the second gets the
                    // small margin and the first the default margin.
                    setMargins(end = Dimens.default_margin_small)
                    bringToFront()
                }

                firstSaver.apply {
                    setMargins(end = Dimens.default_margin)
                    // Raising the second and then the first leaves the first saver topmost, giving
                    // a left-over-right stack.
                    bringToFront()
                }
            }

            // show number of additional savers in the last profile picture
            if (savers.size > 3) {
                // Four or more savers reuse the third slot as a counter instead of a third face;
                // only the first two real avatars stay visible.
                thirdSaver.apply {
                    setVisible(true)
                    // Copies the first saver's coordinator, not the third's, and replaces its id,
                    // image and shape; the count passed into the string is savers.size - 2, so
                    // five savers pass 3.
                    this.coordinator = firstSaver.coordinator.copy(
                        id = "thirdSaver",
                        image = ImageSource.InitialsImage(
                            initials = context.getString(
                                StringRes.stacked_image_additional,
                                savers.size - 2
                            ),
                            colorRes = ColorRes.torrevik_cobalt,
                            textSize = Dimens.overline_title_size
                        ),
                        shape = ImageShape.Circle(
                            borderWidthRes = Dimens.default_margin_micro,
                            borderColorRes = ColorRes.torrevik_white
                        )
                    )
                }

                // reset previous saver and add marging
                secondSaver.apply {
                    // With the counter in place the spacing widens again: the second saver moves
                    // to the default margin and the first to the large one, and both are raised in
                    // the same order as above.
                    setMargins(end = Dimens.default_margin)
                    bringToFront()
                }

                firstSaver.apply {
                    setMargins(end = Dimens.default_margin_large)
                    bringToFront()
                }
            }
        }
    }

    /**
     * Blends in ARGB space from the card's current default colour to the target over 350 ms; a
     * null target falls back to the neutral colour.
     */
    private fun animateCardBackground(backgroundColor: Int?) {
        ValueAnimator.ofArgb(
            cardView.cardBackgroundColor.defaultColor,
            backgroundColor ?:
                ContextCompat.getColor(context, ColorRes.torrevik_lumin_70)
        ).apply {
            duration = 350
            addUpdateListener {
                // ofArgb produces Int values, so the cast holds for every animation frame.
                cardView.setCardBackgroundColor(it.animatedValue as Int)
            }
            start()
        }
    }
}
