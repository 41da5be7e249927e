/*
 * Builds a centred section header from a MelnoFenSectionHeaderCoordinator: a diagonal stack of
 * images, a title, an optional caption and an optional small secondary button. bindView caches the
 * four child components. onViewBound, which the coordinator setter also runs, wraps the header's
 * fields in a fresh coordinator for each child on every call. The caption and button are hidden
 * when their data is missing, while the illustration and title always receive a coordinator.
 */
package com.torrevik.melnofen.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.common.rxutils.isNotNull
import app.component.BaseComponentView
import app.components.ButtonSecondarySmallCoordinator
import app.ui.view.setVisible
import com.torrevik.design.qdl2.components.ButtonSecondarySmallComponent
import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent
import com.torrevik.design.qdl2.nonapproved.DiagonalStackedImagesCenteredComponent
import com.torrevik.design.qdl2.nonapproved.TitleCenteredComponent
import com.torrevik.R
import melnofen.header.MelnoFenSectionHeaderCoordinator
import ui.coordinators.CaptionCenteredCoordinator
import ui.coordinators.DiagonalStackedImagesCenteredCoordinator
import ui.coordinators.TitleCenteredCoordinator

class MelnoFenSectionHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<MelnoFenSectionHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_dream_team_section_header

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_dream_team_section_header

    private lateinit var illustrationComponent: DiagonalStackedImagesCenteredComponent

    private lateinit var titleComponent: TitleCenteredComponent

    private lateinit var captionComponent: CaptionCenteredComponent

    private lateinit var buttonComponent: ButtonSecondarySmallComponent

    override var coordinator: MelnoFenSectionHeaderCoordinator = MelnoFenSectionHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        illustrationComponent = view.findViewById(R.id.illustration)
        titleComponent = view.findViewById(R.id.title)
        captionComponent = view.findViewById(R.id.caption)
        buttonComponent = view.findViewById(R.id.small_button)
    }

    override fun onViewBound() {
        coordinator.let {
            // Children that bindView has not looked up yet are skipped, so a coordinator set
            // before binding takes effect only when onViewBound runs again.
            if (::illustrationComponent.isInitialized) {
                // The image list and placeholder are forwarded together. Neither the illustration
                // nor the title has any visibility handling.
                illustrationComponent.coordinator =
                    DiagonalStackedImagesCenteredCoordinator(
                        it.squircleImagesList,
                        placeholder = it.placeholder
                    )
            }
            if (::titleComponent.isInitialized) {
                titleComponent.coordinator = TitleCenteredCoordinator(title = it.title)
            }
            if (::captionComponent.isInitialized) {
                captionComponent.apply {
                    coordinator = CaptionCenteredCoordinator(text = it.caption)
                    // The caption is hidden for both null and empty text. A null caption still
                    // produces a coordinator, but its view is not shown.
                    setVisible(it.caption.isNullOrEmpty().not())
                }
            }

            if (::buttonComponent.isInitialized) {
                buttonComponent.let { button ->
                    if (it.onClickListener.isNotNull()) {
                        button.coordinator = ButtonSecondarySmallCoordinator(
                            title = it.buttonText,
                            it.onClickListener
                        )
                        button.visibility = VISIBLE
                    } else {
                        button.visibility = GONE
                    }
                }
            }
        }

    }

    /**
     * Convenience constructor for building the header in code. The assignment goes through the
     * setter and so calls onViewBound.
     */
    constructor(context: Context,
                coordinator: MelnoFenSectionHeaderCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
