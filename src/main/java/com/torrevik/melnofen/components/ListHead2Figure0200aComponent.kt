/*
 * Renders a list header with a title, a subtitle and two squircle images, a main one and a small
 * one, from a ListHead2Figure0200aCoordinator. bindView caches the four child views by id.
 * onViewBound copies the coordinator's texts, colours and image coordinators onto whichever of
 * those views are already cached. The coordinator setter calls onViewBound, so replacing the
 * coordinator redraws the header.
 */
package com.torrevik.melnofen.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R
import melnofen.header.ListHead2Figure0200aCoordinator

class ListHead2Figure0200aComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListHead2Figure0200aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int get() = R.layout.component_list_head_2_figure_0200_a
    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_head_2_figure_0200_a

    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var mainSquircleImageComponent: SquircleImageComponent
    private lateinit var smallSquircleImageComponent: SquircleImageComponent

    override var coordinator: ListHead2Figure0200aCoordinator = ListHead2Figure0200aCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        titleTextView = view.findViewById(R.id.tv_title)
        subTitleTextView = view.findViewById(R.id.tv_subtitle)
        mainSquircleImageComponent = view.findViewById(R.id.main_squircle_image_component)
        smallSquircleImageComponent = view.findViewById(R.id.small_squircle_image_component)
    }

    override fun onViewBound() {
        coordinator.let {
            // Each view is updated only after bindView has assigned it. A coordinator set before
            // binding is just stored, and it takes effect only when onViewBound runs again.
            if (::titleTextView.isInitialized) {
                titleTextView.apply {
                    text = it.title
                    // titleTextColor is resolved through ContextCompat.getColor, so it must be a
                    // colour resource id rather than an ARGB value. The same holds for
                    // subTitleColor below.
                    setTextColor(ContextCompat.getColor(context, it.titleTextColor))
                }
            }
            if (::subTitleTextView.isInitialized) {
                subTitleTextView.apply {
                    text = it.subTitle
                    setTextColor(ContextCompat.getColor(context, it.subTitleColor))
                }
            }

            if (::mainSquircleImageComponent.isInitialized) {
                mainSquircleImageComponent.let { mainSquircle ->
                    mainSquircle.coordinator = it.mainSquircleImageCoordinator
                }
            }

            if (::smallSquircleImageComponent.isInitialized) {
                smallSquircleImageComponent.let { smallSquircle ->
                    smallSquircle.coordinator = it.smallSquircleImageCoordinator
                }
            }
        }
    }

    /**
     * Builds the header in code with default attributes and applies the given coordinator through
     * the setter, which also calls onViewBound.
     */
    constructor(context: Context,
                coordinator: ListHead2Figure0200aCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
