/*
 * Shows one centered title. bindView finds the title TextView in the inflated layout, and
 * onViewBound copies the coordinator's title into it; each coordinator assignment reruns
 * onViewBound.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.TitleCenteredCoordinator

class TitleCenteredComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<TitleCenteredCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Begins with a default coordinator so onViewBound always has one to read. If the coordinator
     * is replaced before bindView has found the TextView, the null reference turns the refresh
     * into a no-op until onViewBound runs again.
     */
    override var coordinator: TitleCenteredCoordinator = TitleCenteredCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    override val layoutRes = LayoutRes.component_title_centered
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_title_centered

    private var titleTextView: TextView? = null

    override fun bindView(view: View) {
        with(view) {
            titleTextView = findViewById(ResourceIds.tv_title)
        }
    }

    override fun onViewBound() {
        with(coordinator) {
            titleTextView?.text = title
        }
    }
}
