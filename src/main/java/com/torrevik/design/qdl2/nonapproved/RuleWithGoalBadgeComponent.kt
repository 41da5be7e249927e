/*
 * Renders one row from a RuleWithGoalBadgeCoordinator. bindView looks up the child views once and
 * keeps them in nullable fields, and onViewBound copies the coordinator's texts, image URLs,
 * subtitle color and click listener onto them. Assigning coordinator reruns onViewBound, so every
 * update goes through that single method, and the safe calls skip any field bindView has not
 * filled yet. The right label and the stacked goal images take turns: the label is shown only when
 * rightLabelText has text, and the stack only when it does not.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import app.component.BaseComponentView
import ui.coordinators.ImageShape
import ui.coordinators.RuleWithGoalBadgeCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.StackedImagesCoordinator
import app.image2.ImageSource
import com.torrevik.R
import app.ui.view.setVisible

class RuleWithGoalBadgeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<RuleWithGoalBadgeCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_rule_with_goal_badge

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_rule_with_goal_badge

    /**
     * The setter re-renders at once, so replacing the coordinator is all a caller needs to do to
     * refresh the row.
     */
    override var coordinator: RuleWithGoalBadgeCoordinator = RuleWithGoalBadgeCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private var smallIconView: SimpleDraweeView? = null

    private var leftImage: SimpleDraweeView? = null

    private var titleTextView: TextView? = null

    private var subtitleTextView: TextView? = null

    private var rightLabelTextView: TextView? = null

    private var stackedImagesComponent: StackedImagesComponent? = null

    private var rootView: ViewGroup? = null

    /**
     * Delegates to the primary constructor with no attributes, then assigns coordinator, which
     * goes through the setter and so calls onViewBound.
     */
    constructor(context: Context, coordinator: RuleWithGoalBadgeCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        smallIconView = view.findViewById(R.id.smallIcon)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        rightLabelTextView = view.findViewById(R.id.rightLabel)
        stackedImagesComponent = view.findViewById(R.id.stacked_images)
        leftImage = view.findViewById(R.id.leftImage)
        rootView = view.findViewById(R.id.root)
    }

    override fun onViewBound() {
        // The whole pass reads from this one snapshot of coordinator.
        val localCoordinator = coordinator

        smallIconView?.apply {
            setImageURI(localCoordinator.smallIconUrl)
            // A null or empty URL hides the icon, so an empty string gives setVisible(false).
            setVisible(!localCoordinator.smallIconUrl.isNullOrEmpty())
        }

        leftImage?.setImageURI(localCoordinator.leftImageUrl)

        subtitleTextView?.apply {
            setText(localCoordinator.subtitleText)
            // subtitleTextColor is a color resource id, resolved here against the component's own
            // context through the labeled this rather than the TextView's.
            setTextColor(ContextCompat.getColor(this@RuleWithGoalBadgeComponent.context, localCoordinator.subtitleTextColor))
            setVisible(!localCoordinator.subtitleText.isNullOrEmpty())
        }

        titleTextView?.setText(localCoordinator.titleText)

        rightLabelTextView?.apply {
            setText(localCoordinator.rightLabelText)
            setVisible(!localCoordinator.rightLabelText.isNullOrEmpty())
        }

        stackedImagesComponent?.apply {
            // Each goal URL becomes a squircle whose id is the URL itself, so two equal URLs give
            // two entries with the same id, and an empty goalImages list gives an empty stack.
            coordinator = StackedImagesCoordinator(
                squircleImagesList = localCoordinator.goalImages.map { image ->
                    SquircleImageCoordinator(
                        id = image,
                        image = ImageSource.UrlImage(
                            imageUrl = image
                        ),
                        shape = ImageShape.Squircle()
                    )
                }
            )

            // The goal images are only shown when there is no right label.
            setVisible(localCoordinator.rightLabelText.isNullOrEmpty())
        }

        // Each pass replaces the root's listener, so the clickListener from a later coordinator
        // overrides the earlier one.
        rootView?.setOnClickListener(localCoordinator.clickListener)
    }


}
