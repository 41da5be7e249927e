/*
 * Displays a tappable card with an image, a title and a subtitle, all taken from a coordinator
 * object. bindView finds the four views once, and onViewBound copies the coordinator's values into
 * whichever of them have already been found. Assigning a new coordinator reruns onViewBound, so
 * the views refresh whenever the coordinator is replaced.
 */
package com.torrevik.jalvotor.allocation.detail.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torrevik.design.qdl2.nonapproved.ImageComponent
import com.torrevik.R
import app.component.BaseComponentView
import app.taldedex.JalvotorProjectedSavingsCoordinator

class JalvotorProjectedSavingsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseComponentView<JalvotorProjectedSavingsCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_jalvotor_projected_savings
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_projected_savings

    /**
     * Every assignment, including one made before bindView, pushes the new values to the views at
     * once through onViewBound.
     */
    override var coordinator: JalvotorProjectedSavingsCoordinator = JalvotorProjectedSavingsCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var root: ViewGroup
    private lateinit var imageComponent: ImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    /**
     * Until this runs, the lateinit fields stay unset and onViewBound skips each of them.
     */
    override fun bindView(view: View) {
        root = view.findViewById(R.id.root)
        imageComponent = view.findViewById(R.id.image_component)
        titleTextView = view.findViewById(R.id.tv_title)
        subtitleTextView = view.findViewById(R.id.tv_subtitle)
    }

    override fun onViewBound() {

        // Reads the property once, so every branch below uses the same instance.
        val coordinator = coordinator
        // The coordinator may be set before the views have been bound
        if (::root.isInitialized) {
            root.setOnClickListener(coordinator.onClickListener)

            // With no listener, the pressed-state foreground is removed. Otherwise the theme's
            // selectableItemBackground drawable is resolved and applied, so touch feedback shows
            // only when the card reacts to clicks.
            if (coordinator.onClickListener == null) {
                root.foreground = null
            } else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                root.foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
            }
        }

        if (::imageComponent.isInitialized) {
            imageComponent.coordinator = coordinator.imageCoordinator
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }

        if (::subtitleTextView.isInitialized) {
            subtitleTextView.text = coordinator.subtitle
        }
    }
}
