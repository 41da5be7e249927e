/*
 * Renders one comment row from a CommentsFeedItemCoordinator: avatar and secondary image, title,
 * subtitle, date text, and click and long-click handlers on the root. bindView looks up the child
 * views, and onViewBound copies the coordinator's values into whichever of them are already set.
 * Assigning a coordinator calls onViewBound straight away, so the coordinator and the views can
 * arrive in either order. The row is refreshed after each. The component and view-model layouts
 * are handed to BaseComponentView through the two layout properties.
 */
package com.torrevik.feed.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

import app.component.BaseComponentView
import app.feed.comments.CommentsFeedItemCoordinator

import com.torrevik.R
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class CommentsFeedItemComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : BaseComponentView<CommentsFeedItemCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The initializer writes the backing field directly without running this setter, so the
     * default coordinator only reaches the views when onViewBound is called. Every later
     * assignment refreshes the row at once.
     */
    override var coordinator = CommentsFeedItemCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var avatarView: SquircleImageComponent
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var subImageView: SquircleImageComponent
    private lateinit var dateView: TextView
    private lateinit var root: ConstraintLayout

    /**
     * If bindView has not run yet, the setter's refresh skips every view that is still
     * uninitialized.
     */
    constructor(context: Context, coordinator: CommentsFeedItemCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    /**
     * Each id must exist in the inflated view; afterwards onViewBound can fill every field.
     */
    override fun bindView(view: View) {
        avatarView = view.findViewById(R.id.iv_avatar)
        titleView = view.findViewById(R.id.tv_title)
        subtitleView = view.findViewById(R.id.tv_subtitle)
        subImageView = view.findViewById(R.id.iv_sub_image)
        dateView = view.findViewById(R.id.tv_date)
        root = view.findViewById(R.id.comment_feed_item_root)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound
        coordinator.let{
            if (::avatarView.isInitialized) {
                avatarView.coordinator = it.avatarSquircleImageCoordinator
            }
            if (::titleView.isInitialized) {
                titleView.text = it.title
            }
            if (::subtitleView.isInitialized) {
                subtitleView.text = it.subtitle
            }
            if (::subImageView.isInitialized) {
                subImageView.coordinator = it.subSquircleImageCoordinator
            }
            if (::dateView.isInitialized) {
                dateView.text = it.commentDateString
            }

            // The ripple background depends on the listeners. With only onClickListener set, the
            // row gets selectableItemBackground. With both listeners null, resource 0 clears any
            // background set earlier.
            if (::root.isInitialized) {
                root.setOnClickListener(it.onClickListener)
                root.setOnLongClickListener(it.onLongListener)

                if (it.onClickListener != null || it.onLongListener != null) {
                    val outValue = TypedValue()
                    // resolveRefs=true follows theme references, so outValue.resourceId is the
                    // drawable resource itself.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    root.setBackgroundResource(outValue.resourceId)
                } else {
                    root.setBackgroundResource(0)
                }
            }
        }

    }

    /**
     * Layout for the component's own view; viewModelLayoutRes below gives the separate view-model
     * layout.
     */
    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.component_comments_feed_item

    @get:LayoutRes
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_comments_feed_item

}
