/*
 * Renders one transaction row. bindView caches the child views from the inflated layout, and
 * onViewBound copies the current TransactionItem coordinator into them. Because the coordinator
 * setter calls onViewBound, a single assignment rebinds the whole row. The optional subtitle,
 * value subtitle and badge are hidden when their data is empty or null. The row only becomes
 * clickable, with pressed-state feedback, when the coordinator carries a clickListener.
 */
package com.torrevik.transactions.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.transaction.TransactionItem
import app.ui.view.setVisible
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class TransactionItemComponent : BaseComponentView<TransactionItem> {
    private var rootView: ConstraintLayout? = null
    private var squircleImageComponent: SquircleImageComponent? = null
    private var smallSquircleImageComponent: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var valueTextView: TextView? = null
    private var valueSubtitleTextView: TextView? = null
    private var badgeImageComponent: SquircleImageComponent? = null

    override var coordinator: TransactionItem = TransactionItem()
        set(value) {
            field = value
            // Rebinds on every assignment. Until bindView has filled the cached views they are all
            // null, so the safe calls turn this into a no-op.
            onViewBound()
        }
    override val layoutRes = LayoutRes.component_transaction_item
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_transaction_item

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The coordinator is assigned only after the delegated constructor returns, so its setter
     * pushes the data into any views bound by then.
     */
    constructor(context: Context, coordinator: TransactionItem) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    /**
     * If an id is absent from the layout, findViewById yields null, and onViewBound silently skips
     * that part of the binding.
     */
    override fun bindView(view: View) {
        rootView = view.findViewById(ResourceIds.root)
        squircleImageComponent = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        valueTextView = view.findViewById(ResourceIds.value)
        valueSubtitleTextView = view.findViewById(ResourceIds.value_subtitle)
        smallSquircleImageComponent = view.findViewById(ResourceIds.small_squircle_image_component)
        badgeImageComponent = view.findViewById(ResourceIds.badge_image_component)
    }

    override fun onViewBound() {
        with(coordinator) {
            squircleImageComponent?.coordinator = squircleImageCoordinator
            smallSquircleImageComponent?.coordinator = smallSquircleImageCoordinator

            titleTextView?.text = title

            // An empty subtitle hides the view instead of showing a blank line. The hidden view
            // keeps its earlier text.
            subtitleTextView?.let {
                if (subtitle.isNotEmpty()) {
                    it.text = subtitle
                    it.setVisible(true)
                    return@let
                }
                it.setVisible(false)
            }

            valueTextView?.text = value

            valueSubtitleTextView?.let {
                if (valueSubtitle.isNotEmpty()) {
                    it.text = valueSubtitle
                    it.setVisible(true)
                    return@let
                }
                it.setVisible(false)
            }

            // A null badge coordinator only hides the badge. The coordinator that was last
            // assigned stays on the view.
            badgeImageComponent?.let {
                val badgeCoordinator = badgeImageCoordinator
                if (badgeCoordinator != null) {
                    it.coordinator = badgeCoordinator
                    it.setVisible(true)
                    return@let
                }

                it.setVisible(false)
            }

            rootView?.apply {
                // With no listener, the handler, the clickable flag and the background are all
                // cleared, so a reused view keeps no earlier click behaviour or ripple.
                if (clickListener == null) {
                    setOnClickListener(null)
                    isClickable = false
                    setBackgroundResource(0)
                    return@apply
                }

                setOnClickListener(clickListener)
                val outValue = TypedValue()
                // Resolves the theme's selectableItemBackground attribute. With resolveRefs set to
                // true, resourceId holds a drawable usable by setBackgroundResource.
                this@TransactionItemComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                setBackgroundResource(outValue.resourceId)
            }
        }
    }
}
