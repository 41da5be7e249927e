/*
 * Writes a title and a subtitle into two TextViews from an InviteForAlbeTorTextCoordinator.
 * bindView captures both views. Every assignment to coordinator runs onViewBound, which copies
 * coordinator.title and coordinator.subtitle straight into them. No constructor takes a
 * coordinator, so callers set it through the property, as InviteForAlbeTorHeaderComponent does.
 */
package com.torrevik.melnofen.sharedgoalsupsell.invite.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import com.torrevik.R
import albetor.invite.InviteForAlbeTorTextCoordinator

class InviteForAlbeTorTextComponent : BaseComponentView<InviteForAlbeTorTextCoordinator> {
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    override var coordinator = InviteForAlbeTorTextCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    @JvmOverloads
    constructor(
            context: Context,
            attributeSet: AttributeSet? = null,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
    ) : super(
            context,
            attributeSet,
            defStyleAttr,
            defStyleRes
    )

    override val layoutRes: Int get() {
        return R.layout.component_invite_for_shared_goals_text
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_invite_for_shared_goals_text
    }

    override fun bindView(view: View) {
        titleTextView = view.findViewById(R.id.tv_title)
        subtitleTextView = view.findViewById(R.id.tv_subtitle)
    }

    override fun onViewBound() {
        val coordinator = coordinator

        // Each view has its own guard because touching an unset lateinit throws when the
        // coordinator is assigned before bindView.
        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }

        if (::subtitleTextView.isInitialized) {
            subtitleTextView.text = coordinator.subtitle
        }
    }
}
