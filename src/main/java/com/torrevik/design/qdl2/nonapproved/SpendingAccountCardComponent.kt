/*
 * Shows a clickable card with an avatar image, a title and a subtitle, all taken from a
 * SpendingAccountCardCoordinator. bindView looks up the four child views, and onViewBound copies
 * the coordinator's avatar, texts and click listener into them. Assigning a new coordinator reruns
 * onViewBound, so the card refreshes whenever its data is replaced. Each view is checked for
 * initialization first, so a coordinator set before bindView has run changes nothing and does not
 * throw.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import app.ui.view.bindImage
import com.facebook.drawee.view.SimpleDraweeView
import ui.coordinators.SpendingAccountCardCoordinator

class SpendingAccountCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SpendingAccountCardCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int get() {
        return app.resources2.LayoutRes.component_spending_account_card
    }

    override val viewModelLayoutRes: Int get() {
        return app.resources2.LayoutRes.viewmodel_component_spending_account_card
    }

    /**
     * The setter stores the new coordinator and pushes its values into whichever views are already
     * bound.
     */
    override var coordinator: SpendingAccountCardCoordinator = SpendingAccountCardCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var container: ViewGroup
    private lateinit var avatar: SimpleDraweeView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    override fun bindView(view: View) {
        // All four lookups run together, which lets onViewBound test each lateinit view on its
        // own.
        container = view.findViewById<ViewGroup>(app.resources2.ResourceIds.container)
        avatar = view.findViewById<SimpleDraweeView>(app.resources2.ResourceIds.iv_avatar)
        title = view.findViewById<TextView>(app.resources2.ResourceIds.tv_title)
        subtitle = view.findViewById<TextView>(app.resources2.ResourceIds.tv_subtitle)
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound.
        if (::avatar.isInitialized) avatar.bindImage(coordinator.avatar)
        if (::title.isInitialized) title.text = coordinator.title
        if (::subtitle.isInitialized) subtitle.text = coordinator.subtitle

        // The listener sits on the whole container, so a tap anywhere on the card reaches the
        // coordinator's listener.
        if (::container.isInitialized) container.setOnClickListener(coordinator.onClickListener)
    }
}
