/*
 * Renders a goal card from a GoalCardCoordinator: image, title, subtitle, progress bar, alert row,
 * status icons, close and dismiss actions, and a stack of up to three saver avatars. bindView
 * looks up the child views, and onViewBound copies the coordinator's values into whichever of them
 * are already assigned. Every assignment of coordinator re-runs onViewBound, so the card can be
 * refreshed at any time. The card background is parsed from the coordinator's colour string or
 * taken from the image's dominant colour and then animated. The dataSource field carries the
 * pending colour fetch from one bind to the next so it can be closed.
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
import com.facebook.common.executors.CallerThreadExecutor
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
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.resources2.StringRes
import app.ui.view.setMargins
import app.ui.view.setVisible

import ui.coordinators.GoalCardCoordinator
import ui.coordinators.ImageShape

class GoalCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<GoalCardCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigning the property here goes through its setter, so the card is filled at once if
     * bindView has already run.
     */
    constructor(context: Context, coordinator: GoalCardCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    /**
     * The setter stores the new value and immediately re-runs onViewBound, so callers never need
     * to refresh the card themselves.
     */
    override var coordinator: GoalCardCoordinator = GoalCardCoordinator()
        set(value) {
            field = value
            onViewBound()
        }


    private lateinit var imageView: SimpleDraweeView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var cardView: MaterialCardView
    private lateinit var progressBar: ProgressBar
    private lateinit var dismissAlertIcon: ImageView
    private lateinit var closeIcon: ImageView
    private lateinit var upcomingIcon: ImageView
    private lateinit var investIcon: ImageView
    private lateinit var alertConstraint: ConstraintLayout
    private lateinit var alertTextView: TextView
    private lateinit var saversContainer: ConstraintLayout
    private lateinit var firstSaver: SquircleImageComponent
    private lateinit var secondSaver: SquircleImageComponent
    private lateinit var thirdSaver: SquircleImageComponent

    /**
     * Only assigns the lateinit fields; onViewBound's isInitialized checks skip any view that this
     * method has not yet assigned.
     */
    override fun bindView(view: View) {
        imageView = view.findViewById(ResourceIds.imageView)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        cardView = view.findViewById(ResourceIds.cardView)
        progressBar = view.findViewById(ResourceIds.progress)
        alertConstraint = view.findViewById(ResourceIds.alert_area)
        alertTextView = view.findViewById(ResourceIds.alert)
        upcomingIcon = view.findViewById(ResourceIds.upcoming_deposit_image)
        investIcon = view.findViewById(ResourceIds.invest_image)
        saversContainer = view.findViewById(ResourceIds.savers_images)
        firstSaver = view.findViewById(ResourceIds.first_saver)
        secondSaver = view.findViewById(ResourceIds.second_saver)
        thirdSaver = view.findViewById(ResourceIds.third_saver)
        closeIcon = view.findViewById(ResourceIds.close_icon)
        dismissAlertIcon = view.findViewById(ResourceIds.dismiss_alert_icon)
    }

    override fun onViewBound() {
        // A local copy gives one stable snapshot for the whole bind and lets the compiler
        // smart-cast nullable members such as image, which the property itself would not allow.
        val coordinator = coordinator

        // The coordinator may be set before the views are bound, so each view is checked first
        if (::cardView.isInitialized) {
            cardView.setOnClickListener(coordinator.onClickListener)
        }

        if (::progressBar.isInitialized) {
            // A null progress hides the bar and resets its value to 0, so a value from an earlier
            // bind does not remain.
            progressBar.setVisible(coordinator.progress != null)
            progressBar.progress = coordinator.progress ?: 0
        }

        if (::imageView.isInitialized && coordinator.image != null) {
            // Without a given background colour the card starts at torrevik_lumin_70 and then
            // animates to a colour picked from the loaded image.
            if (coordinator.backgroundColor == null) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes.torrevik_lumin_70))
                
                // The image URL is parsed once, and the same request is used both for the view's
                // controller and for the separate bitmap fetch.
                val uri = Uri.parse(coordinator.image.imageUrl)

                val imageReq = ImageRequestBuilder.newBuilderWithSource(uri).build()
                val pipeline = Fresco.newDraweeControllerBuilder().setImageRequest(imageReq)
                // setOldController lets Fresco reuse the view's existing controller instead of
                // building a new one from scratch.
                val newController = pipeline.setOldController(imageView.getController()).build()
                // The previous fetch is closed before a new one replaces it in dataSource, so at
                // most one colour fetch stays held between binds.
                dataSource?.close()

                // Load the bitmap separately to pick the background colour from it
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageReq, context.getApplicationContext()).apply {
                    // With CallerThreadExecutor the subscriber runs on whichever thread delivers
                    // the result, and Palette's async generate then hands its result to the
                    // callback.
                    subscribe(object : BaseBitmapDataSubscriber() {
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            bitmap?.let {
                                // maximumColorCount caps the palette at 24 colours; the dominant
                                // swatch is the one that covers the most pixels among them.
                                Palette.from(it).maximumColorCount(24).generate { palette ->
                                    if (palette != null) {
                                        // A palette with no colour result falls back to
                                        // torrevik_lumin_70; a null palette leaves the background
                                        // as it is.
                                        animateCardBackground(palette.dominantSwatch?.rgb ?: ContextCompat.getColor(context, ColorRes.torrevik_lumin_70))
                                    }
                                }
                            }
                        }

                        // A failed fetch does nothing, so the card keeps the torrevik_lumin_70
                        // colour that was set before the fetch started.
                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        }
                    }, CallerThreadExecutor.getInstance())
                }

                // The controller is attached after the colour fetch is subscribed; the two
                // requests run independently of each other.
                imageView.setController(newController)
            } else {
                // A given colour needs no fetch, so any colour fetch still pending from an earlier
                // bind is closed first.
                dataSource?.close()
                imageView.setImageURI(coordinator.image.imageUrl)
                // The string must be in a format that Color.parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws IllegalArgumentException.
                animateCardBackground(Color.parseColor(coordinator.backgroundColor))
            }
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
        if (::subtitleTextView.isInitialized) {
            subtitleTextView.text = coordinator.subtitle
        }

        // The text is assigned even when the row is hidden, so an empty or null alert leaves the
        // row invisible and its label empty.
        if (::alertConstraint.isInitialized && ::alertTextView.isInitialized)  {
            alertConstraint.setVisible(!coordinator.alertText.isNullOrEmpty())
            alertTextView.text = coordinator.alertText

        }

        if (::upcomingIcon.isInitialized) {
            upcomingIcon.setVisible(coordinator.hasUpcomingDeposits)
        }

        if (::investIcon.isInitialized) {
            investIcon.setVisible(coordinator.isInvestGoal)
        }

        if (::closeIcon.isInitialized) {
            // The icon is shown only when a listener exists; with a null listener it is hidden,
            // but the listener set in an earlier bind stays attached.
            coordinator.onCloseClickListener?.let {
                closeIcon.setVisible(true)
                closeIcon.setOnClickListener(it)
            } ?: run {
                closeIcon.setVisible(false)
            }
        }

        if (::dismissAlertIcon.isInitialized) {
            coordinator.onDismissAlertClickListener?.let {
                dismissAlertIcon.setVisible(true)
                dismissAlertIcon.setOnClickListener(it)
            } ?: run {
                dismissAlertIcon.setVisible(false)
            }
        }

        val savers = coordinator.savers
        if (::saversContainer.isInitialized) {
            // Each pass starts by resetting visibility and clearing end margins, so a rebind with
            // fewer savers drops the overlap from the last bind.
            if (savers.isNotEmpty()) {
                saversContainer.setVisible(true)
                secondSaver.setVisible(savers.size > 1)
                thirdSaver.setVisible(savers.size > 2)
                // The margins set the overlap, for example: 1 saver gives first zero; 2 gives
                // first small; 3 gives first default and second small; 4 or more gives first large
                // and second default.
                firstSaver.setMargins(end = Dimens.default_margin_zero)
                secondSaver.setMargins(end = Dimens.default_margin_zero)
                // A saver without an avatarUrl is drawn as an initials image on a translucent
                // white background; all three slots use a circle with a white border.
                savers.getOrNull(0)?.let { user ->
                    firstSaver.setVisible(true)
                    firstSaver.coordinator = firstSaver.coordinator.copy(
                        id = "firstSaver",
                        image = user.avatarUrl?.let { url -> ImageSource.UrlImage(url) }
                            ?: ImageSource.InitialsImage(
                                user.initials,
                                ColorRes.background_white_40_alpha,
                                Dimens.overline_title_size
                            ),
                        shape = ImageShape.Circle(Dimens.default_margin_micro, ColorRes.torrevik_white)
                    )
                }

                savers.getOrNull(1)?.let {  user ->
                    secondSaver.setVisible(true)
                    secondSaver.coordinator = secondSaver.coordinator.copy(
                        id = "secondSaver",
                        image = user.avatarUrl?.let { url -> ImageSource.UrlImage(url) }
                            ?: ImageSource.InitialsImage(
                                user.initials,
                                ColorRes.background_white_40_alpha,
                                Dimens.overline_title_size
                            ),
                        shape = ImageShape.Circle(Dimens.default_margin_micro, ColorRes.torrevik_white)
                    )
                    // Once a second avatar exists, the first moves over and is brought in front so
                    // that it overlaps the second.
                    firstSaver.setMargins(end = Dimens.default_margin_small)
                    firstSaver.bringToFront()
                }

                savers.getOrNull(2)?.let { user ->
                    thirdSaver.setVisible(true)
                    thirdSaver.coordinator = thirdSaver.coordinator.copy(
                        id = "thirdSaver",
                        image = user.avatarUrl?.let { url -> ImageSource.UrlImage(url) }
                            ?: ImageSource.InitialsImage(
                                user.initials,
                                ColorRes.background_white_40_alpha,
                                Dimens.overline_title_size
                            ),
                        shape = ImageShape.Circle(Dimens.default_margin_micro, ColorRes.torrevik_white)
                    )
                    // The bringToFront calls run from back to front (second, then first), so the
                    // first avatar ends up on top of the stack.
                    secondSaver.setMargins(end = Dimens.default_margin_small)
                    secondSaver.bringToFront()
                    firstSaver.setMargins(end = Dimens.default_margin)
                    firstSaver.bringToFront()
                }

                // With more than three savers the third slot set above is overwritten by a count of
                // the rest, e.g. 4 savers show "2" in it and 5 savers show "3", using the
                // stacked_image_additional string.
                if (savers.size > 3) {
                    thirdSaver.setVisible(true)
                    thirdSaver.coordinator = firstSaver.coordinator.copy(
                        id = "thirdSaver",
                        image = ImageSource.InitialsImage(
                            context.getString(StringRes.stacked_image_additional, savers.size - 2),
                            ColorRes.background_white_40_alpha,
                            Dimens.overline_title_size
                        ),
                        shape = ImageShape.Circle(Dimens.default_margin_micro, ColorRes.torrevik_white)
                    )
                    // The overflow count badge needs wider offsets than three plain avatars, so
                    // both margins are raised one step.
                    secondSaver.setMargins(end = Dimens.default_margin)
                    secondSaver.bringToFront()
                    firstSaver.setMargins(end = Dimens.default_margin_large)
                    firstSaver.bringToFront()
                }

            } else {
                // With no savers, the container and all three avatar slots are hidden.
                saversContainer.setVisible(false)
                firstSaver.setVisible(false)
                secondSaver.setVisible(false)
                thirdSaver.setVisible(false)
            }
        }
    }

    /**
     * Layout used for the inflated card; viewModelLayoutRes names a second layout that this class
     * hands to BaseComponentView.
     */
    override val layoutRes: Int
        get() = LayoutRes.component_goal_card
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_goal_card

    private fun animateCardBackground(backgroundColor: Int?) {
        // A null target falls back to torrevik_lumin_70.
        val backgroundColorTo = backgroundColor ?: ContextCompat.getColor(getContext(), ColorRes.torrevik_lumin_70)
        // The animation starts from the card's current colour, which the branch above has just set
        // to torrevik_lumin_70.
        val backgroundColorFrom = cardView.cardBackgroundColor.defaultColor
        // ofArgb interpolates each ARGB channel separately, so the colour moves smoothly instead
        // of running through unrelated integer values.
        val colorAnimation = ValueAnimator.ofArgb(backgroundColorFrom, backgroundColorTo)
        colorAnimation.duration = 350 // milliseconds
        // Each frame writes the current interpolated colour to the card, and the last frame sets
        // the exact target colour.
        colorAnimation.addUpdateListener { animator -> cardView.setCardBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    /**
     * Holds the pending decoded-bitmap fetch for the background colour so that the next bind can
     * close it; it is null until the first fetch starts.
     */
    private var dataSource: DataSource<*>? = null
}
