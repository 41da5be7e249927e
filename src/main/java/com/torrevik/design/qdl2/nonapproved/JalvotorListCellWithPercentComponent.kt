/*
 * Renders a clickable list row with a squircle illustration, title, subtitle, a tinted percent
 * badge and an optional budget amount, all from a JalvotorListCellWithPercentCoordinator. bindView
 * looks up the row container and its child views once. onViewBound copies each coordinator value
 * into them, hides the budget line when there is no amount, and gives the row a touch background
 * only when it has a click listener. Assigning coordinator reruns onViewBound, so every branch
 * sets visibility and background explicitly rather than relying on the previous state.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.isNull
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.JalvotorListCellWithPercentCoordinator

class JalvotorListCellWithPercentComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<JalvotorListCellWithPercentCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Creates the row through the primary constructor, then binds the given data through the
     * coordinator setter.
     */
    constructor(context: Context, coordinator: JalvotorListCellWithPercentCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    // initialize with the default representation
    override var coordinator: JalvotorListCellWithPercentCoordinator = JalvotorListCellWithPercentCoordinator()
        set(value) {
            field = value
            onViewBound()
        } 

    // view items (bound via findViewById in bindView) that receive data from the coordinator

    private var constraintLayout: ViewGroup? = null
    private var illustrationImageView: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var percentTextView: TextView? = null
    private var budgetAmountTextView: TextView? = null

    override fun bindView(view: View) {
        this.constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        this.illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        this.titleTextView = view.findViewById(ResourceIds.title)
        this.subtitleTextView = view.findViewById(ResourceIds.subtitle)
        this.percentTextView = view.findViewById(ResourceIds.percent)
        this.budgetAmountTextView = view.findViewById(ResourceIds.budgetAmount)
    }

    override fun onViewBound() {

        coordinator.let {

            // The illustration receives the coordinator's image data directly, with no null check
            // or hiding as in the budget line.
            this.illustrationImageView?.coordinator = it.squircleImageCoordinator
            this.titleTextView?.text = it.title
            this.subtitleTextView?.text = it.subtitle

            this.percentTextView?.let { percentView ->
                percentView.text = it.percent
                // percentTintColor is treated as a color resource id and resolved against this
                // view's context; mutate() gives the background its own drawable state so the tint
                // does not spread to other views sharing that drawable.
                percentView.background.mutate().setTint(ContextCompat.getColor(context, it.percentTintColor))
            }

            // A missing budget amount removes the view from layout with GONE instead of showing
            // empty text; both branches set visibility so a row rebound from an amount to none
            // hides correctly.
            this.budgetAmountTextView?.let { budgetView ->
                if (it.budgetAmount.isNull()) {
                    budgetView.visibility = View.GONE
                } else {
                    budgetView.visibility = View.VISIBLE
                    // The amount is formatted through formatDollarsOption with fractions turned
                    // off.
                    budgetView.text = formatDollarsOption(it.budgetAmount, useFractions = false)
                }
            }

            // The row's click handling and background follow the listener: with null the
            // background resource is cleared, so the row shows no press feedback.
            this.constraintLayout?.let { layoutView ->
                layoutView.setOnClickListener(it.onClickListener)
                if (it.onClickListener == null) {
                    layoutView.setBackgroundResource(0)
                } else {
                    // Set Selectable Background.
                    val outValue = TypedValue()
                    // Resolves the theme's selectableItemBackground attribute to a resource id so
                    // a clickable row shows the standard touch feedback.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    layoutView.setBackgroundResource(outValue.resourceId)
                }
            }
        }
    }

    override val layoutRes: Int get() = LayoutRes.component_jalvotor_list_cell_with_percent
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_jalvotor_list_cell_with_percent
}
