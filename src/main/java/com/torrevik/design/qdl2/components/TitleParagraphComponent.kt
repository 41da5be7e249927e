/*
 * Lays out a title and a paragraph as two nested components fed from one
 * TitleParagraphCoordinator. bindView keeps the TitleComponent and ParagraphComponent found in the
 * layout. onViewBound wraps the coordinator's title and paragraph in new child coordinators and
 * assigns them. Setting the coordinator reruns that step at once.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.ParagraphCoordinator
import app.components.TitleCoordinator
import app.components.TitleParagraphCoordinator
import com.torrevik.R.layout as LayoutIds
import app.resources2.ResourceIds

class TitleParagraphComponent constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleParagraphCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleComponent: TitleComponent? = null
    private var paragraphComponent: ParagraphComponent? = null

    override var coordinator: TitleParagraphCoordinator = TitleParagraphCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    override fun bindView(view: View) {
        titleComponent = view.findViewById<TitleComponent>(ResourceIds.title)!!
        // Both lookups use !!, so a layout lacking either id throws a NullPointerException here.
        paragraphComponent = view.findViewById<ParagraphComponent>(ResourceIds.paragraph)!!
    }

    override fun onViewBound() {
        titleComponent?.let {
            // A new TitleCoordinator is built on every call, so the child never shares a
            // coordinator object with this view.
            it.coordinator = TitleCoordinator(coordinator.title)
        }

        paragraphComponent?.let {
            it.coordinator = ParagraphCoordinator(coordinator.paragraph)
        }
    }

    override val layoutRes: Int
        get() = LayoutIds.component_title_paragraph

    override val viewModelLayoutRes: Int
        get() = LayoutIds.viewmodel_component_title_paragraph
}
