/*
 * Shows a goal prediction card with a caption, a title, a row of up to three saver avatars and
 * optional click feedback on the root. bindView stores the child views from the view it receives,
 * and onViewBound copies the current coordinator's caption, title, savers and click listener into
 * them. Assigning a new coordinator re-runs onViewBound, so the screen follows the latest
 * coordinator. The savers list decides the avatar row: the first three savers each get a circular
 * image, a longer list turns the third slot into a count badge, and an empty list shows an info
 * icon instead.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import ui.coordinators.GoalDetailsPredictionCoordinator
import ui.coordinators.ImageShape.Circle
import ui.coordinators.SquircleImageCoordinator
import app.ui.view.setVisible
import app.image2.ImageSource.InitialsImage
import app.image2.ImageSource.ResImage
import app.image2.ImageSource.UrlImage
import com.torrevik.R

/**
 * A design component to represent a goal details prediction.
 */
class GoalDetailsPredictionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<GoalDetailsPredictionCoordinator>(context, attrs, defStyleAttr, defStyleRes) {
    @get:LayoutRes
    override val layoutRes = R.layout.component_goal_details_prediction

    @get:LayoutRes
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_goal_details_prediction

    private lateinit var rootView: ConstraintLayout
    private lateinit var captionTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var saversContainer: ConstraintLayout
    private lateinit var firstSaver: SquircleImageComponent
    private lateinit var secondSaver: SquircleImageComponent
    private lateinit var thirdSaver: SquircleImageComponent

    /**
     * The initializer writes the backing field directly, so only later assignments go through the
     * setter and refresh the views.
     */
    override var coordinator = GoalDetailsPredictionCoordinator()

        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        rootView = view.findViewById(R.id.root)
        captionTextView = view.findViewById(R.id.caption)
        titleTextView = view.findViewById(R.id.title)
        saversContainer = view.findViewById(R.id.savers_images)
        firstSaver = view.findViewById(R.id.first_saver)
        secondSaver = view.findViewById(R.id.second_saver)
        thirdSaver = view.findViewById(R.id.third_saver)
    }

    override fun onViewBound() {
        coordinator.apply {
            // The views may not be bound yet when the coordinator is set
            if (::captionTextView.isInitialized) {
                captionTextView.text = caption
            }
            if (::titleTextView.isInitialized) {
                titleTextView.text = title
            }
            // Only saversContainer is checked, but the three saver views are used too; this works
            // because bindView assigns all of them together.
            if (::saversContainer.isInitialized) {
                if(savers.isNotEmpty()) {
                    saversContainer.setVisible(true)
                    // Visibility of the second and third slots comes from the list size before any
                    // binding. For example, two savers show the second slot and hide the third.
                    secondSaver.setVisible(savers.size > 1)
                    thirdSaver.setVisible(savers.size > 2)
                    savers.getOrNull(0)?.apply {
                        firstSaver.setVisible(true)
                        val imageShape = Circle(R.dimen.default_margin_micro, R.color.torrevik_white)
                        // A saver without avatarUrl falls back to an initials image on the rose
                        // colour.
                        val imageSource = this.avatarUrl?.let {
                            UrlImage(it)
                        } ?: InitialsImage(this.initials, R.color.torrevik_rose, R.dimen.overline_title_size)
                        firstSaver.coordinator = SquircleImageCoordinator(
                                "firstSaver",
                                imageSource,
                                shape = imageShape
                        )
                    }

                    savers.getOrNull(1)?.apply {
                        secondSaver.setVisible(true)
                        val imageShape = Circle(R.dimen.default_margin_micro, R.color.torrevik_white)

                        val imageSource = this.avatarUrl?.let {
                            UrlImage(it)
                        } ?: InitialsImage(this.initials, R.color.torrevik_rose, R.dimen.overline_title_size)
                        secondSaver.coordinator = SquircleImageCoordinator(
                                "secondSaver",
                                imageSource,
                                shape = imageShape
                        )
                    }

                    savers.getOrNull(2)?.apply {
                        thirdSaver.setVisible(true)
                        val imageShape = Circle(R.dimen.default_margin_micro, R.color.torrevik_white)

                        val imageSource = this.avatarUrl?.let {
                            UrlImage(it)
                        } ?: InitialsImage(this.initials, R.color.torrevik_rose, R.dimen.overline_title_size)
                        thirdSaver.coordinator = SquircleImageCoordinator(
                                "thirdSaver",
                                imageSource,
                                shape = imageShape
                        )
                    }

                    // This must run after the third-saver block because it overwrites that slot.
                    // The badge is formatted with savers.size - 2, so five savers give 3, which
                    // stands for the third, fourth and fifth savers that have no avatar of their
                    // own.
                    if(savers.size > 3) {
                        thirdSaver.setVisible(true)
                        val imageShape = Circle(R.dimen.default_margin_micro, R.color.torrevik_white)
                        val imageSource = InitialsImage(
                                initials = context.getString(R.string.stacked_image_additional, savers.size - 2),
                                colorRes = R.color.torrevik_lumin_60,
                                textSize = R.dimen.overline_title_size
                        )

                        thirdSaver.coordinator = SquircleImageCoordinator(
                                "thirdSaver",
                                imageSource,
                                shape = imageShape
                        )
                    }
                } else {
                    // With no savers, the first slot shows the info drawable and the other two are
                    // hidden, so the row stays visible rather than collapsing.
                    saversContainer.setVisible(true)
                    firstSaver.setVisible(true)
                    firstSaver.coordinator = SquircleImageCoordinator(
                            image = ResImage(R.drawable.ic_outline_info)
                    )
                    secondSaver.setVisible(false)
                    thirdSaver.setVisible(false)
                }
            }
            if (::rootView.isInitialized) {
            rootView.setOnClickListener(coordinator.clickListener)
            // A resource id of 0 clears the background, so a card that has no listener shows no
            // press feedback.
            if (coordinator.clickListener == null) {
                rootView.setBackgroundResource(0)
            } else {
                // With resolveRefs set to true, resourceId holds the theme's selectable-background
                // drawable, which gives clickable cards the standard pressed state.
                val outValue = TypedValue()
                rootView.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                rootView.setBackgroundResource(outValue.resourceId)
            }
            }
        }
    }
}
