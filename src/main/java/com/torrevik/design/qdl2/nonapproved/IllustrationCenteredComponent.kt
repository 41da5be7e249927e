/*
 * Shows a single illustration. bindView finds the drawee view, and onViewBound hands the
 * coordinator's image to bindImage.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import com.facebook.drawee.view.SimpleDraweeView
import app.component.BaseComponentView
import ui.coordinators.IllustrationCenteredCoordinator
import app.ui.view.bindImage
import com.torrevik.R

/**
 * A design component that shows a centered illustration.
 */
class IllustrationCenteredComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<IllustrationCenteredCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    @get:LayoutRes
    override val layoutRes = R.layout.component_illustration_centered

    @get:LayoutRes
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_illustration_centered

    private lateinit var illustrationImageView: SimpleDraweeView

    /**
     * Assigning a coordinator re-runs onViewBound, so a new image is shown at once if the view is
     * already bound.
     */
    override var coordinator = IllustrationCenteredCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        illustrationImageView = view.findViewById(R.id.iv_illustration)
    }

    override fun onViewBound() {
        coordinator.apply {
            // When the coordinator is set before bindView has run, this check skips the binding
            // instead of touching an uninitialized lateinit field.
            if (::illustrationImageView.isInitialized) {
                illustrationImageView.bindImage(
                    image
                )
            }
        }
    }
}
