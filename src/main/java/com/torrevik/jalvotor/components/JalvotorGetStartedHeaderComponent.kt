/*
 * Renders a header view with a large and a small bank icon above a title and paragraph, all driven
 * by a JalvotorGetStartedHeaderCoordinator. bindView looks up the three child components by id.
 * onViewBound copies the coordinator's data into each child. Assigning coordinator calls
 * onViewBound again, and each child is updated only if bindView has already set it. If no bank
 * icon URL is given, both icons fall back to a tinted bank drawable on a circle background.
 */
package com.torrevik.jalvotor.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.TitleParagraphCoordinator
import app.getstarted.JalvotorGetStartedHeaderCoordinator
import app.image2.ImageSource
import com.torrevik.design.qdl2.components.TitleParagraphComponent
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R

internal class JalvotorGetStartedHeaderComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<JalvotorGetStartedHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Defaults to an empty coordinator. Every assignment re-pushes the new data into whichever
     * children are already bound.
     */
    override var coordinator: JalvotorGetStartedHeaderCoordinator = JalvotorGetStartedHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }
    override val layoutRes: Int
        get() = R.layout.component_jalvotor_get_started_header
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_get_started_header

    private lateinit var bankIconComponent: SquircleImageComponent
    private lateinit var smallBankIconComponent: SquircleImageComponent
    private lateinit var titleParagraphComponent: TitleParagraphComponent

    /**
     * Assigns the coordinator after the primary constructor has run. Any child not yet bound at
     * that point is skipped by onViewBound.
     */
    constructor(
        context: Context,
        coordinator: JalvotorGetStartedHeaderCoordinator
    ) : this(context) {
        this.coordinator = coordinator
    }

    /**
     * These ids must exist in the inflated layout; otherwise the lateinit fields receive whatever
     * findViewById returns for a missing id.
     */
    override fun bindView(view: View) {
        bankIconComponent = view.findViewById(R.id.bank_icon_big)
        smallBankIconComponent = view.findViewById(R.id.bank_icon_small)
        titleParagraphComponent = view.findViewById(R.id.title_paragraph)
    }

    override fun onViewBound() {
        with(coordinator) {
            // The views may not be bound yet when a coordinator is set
            if (::bankIconComponent.isInitialized) {
                // copy keeps the icon component's other settings and replaces only the image. A
                // non-null bankIconUrl becomes a UrlImage; a null one selects the tinted ic_bank
                // drawable.
                bankIconComponent.coordinator = bankIconComponent.coordinator.copy(
                    image = bankIconUrl?.let(ImageSource::UrlImage)
                        ?: ImageSource.ResImageWithBackground(
                            drawableRes = com.torrevik.R.drawable.ic_bank,
                            drawableTint = com.torrevik.R.color.torrevik_lumin_60,
                            backgroundRes = com.torrevik.R.drawable.circle_black,
                            backgroundDrawableTint = com.torrevik.R.color.torrevik_lumin_97
                        )
                )
            }
            if (::smallBankIconComponent.isInitialized) {
                // The fallback matches the large icon, except that it adds default_margin_mini
                // padding around the drawable.
                smallBankIconComponent.coordinator = smallBankIconComponent.coordinator.copy(
                    image = bankIconUrl?.let(ImageSource::UrlImage)
                        ?: ImageSource.ResImageWithBackground(
                            drawableRes = com.torrevik.R.drawable.ic_bank,
                            drawableTint = com.torrevik.R.color.torrevik_lumin_60,
                            backgroundRes = com.torrevik.R.drawable.circle_black,
                            backgroundDrawableTint = com.torrevik.R.color.torrevik_lumin_97,
                            drawablePadding = com.torrevik.R.dimen.default_margin_mini
                        )
                )
            }
            if (::titleParagraphComponent.isInitialized) {
                // A new coordinator is built rather than copied, so any other settings on the
                // previous one are replaced by the defaults.
                titleParagraphComponent.coordinator = TitleParagraphCoordinator(
                    title = title,
                    paragraph = paragraph
                )
            }
        }
    }
}
