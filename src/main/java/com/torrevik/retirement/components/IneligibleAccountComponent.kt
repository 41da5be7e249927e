/*
 * Shows an ineligible retirement account, copying the coordinator's title, description and reason
 * into three text views. bindView looks up the views and onViewBound fills them, and assigning a
 * new coordinator refills them at once. Until bindView has run, the views are null and the
 * null-safe writes leave nothing set.
 */
package com.torrevik.retirement.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.retirement.components.IneligibleAccountCoordinator
import com.torrevik.R

class IneligibleAccountComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
) : BaseComponentView<IneligibleAccountCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The initializer writes the backing field directly, so the default coordinator does not
     * trigger onViewBound; only later assignments do.
     */
    override var coordinator: IneligibleAccountCoordinator = IneligibleAccountCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = R.layout.component_ineligible_account
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_ineligible_account

    private var titleTextView: TextView? = null
    private var descriptionTextView: TextView? = null
    private var conditionsTextView: TextView? = null

    /**
     * Assigning through the setter here calls onViewBound, which has an effect only if the views
     * were already bound during construction.
     */
    constructor(context: Context, coordinator: IneligibleAccountCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        titleTextView = view.findViewById(R.id.account_type_text)
        descriptionTextView = view.findViewById(R.id.bullet_point_text)
        conditionsTextView = view.findViewById(R.id.conditions_text)
    }

    /**
     * The reason is shown in the conditions view.
     */
    override fun onViewBound() {
        titleTextView?.text = coordinator.title
        descriptionTextView?.text = coordinator.description
        conditionsTextView?.text = coordinator.reason
    }
}
