/*
 * A header component showing a title, a subtitle, an optional settings button and a tri-color
 * progress bar, all taken from a JalvotorListHeaderCoordinator. bindView looks up the four views,
 * and each coordinator assignment re-runs onViewBound. That method copies the coordinator's values
 * into whichever views are already bound.
 */
package com.torrevik.jalvotor.tab.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.component.BaseComponentView
import app.jalvotor.overview.JalvotorListHeaderCoordinator
import app.ui.view.setVisible
import com.torrevik.R

class JalvotorListHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<JalvotorListHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_jalvotor_list_header

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_list_header

    /**
     * The initializer bypasses this setter; only later assignments refresh the views.
     */
    override var coordinator = JalvotorListHeaderCoordinator()
        set(value: JalvotorListHeaderCoordinator) {
            field = value
            onViewBound()
        }

    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var settings: ImageButton
    private lateinit var triColorProgressBar: JalvotorTriColorProgressBar

    override fun bindView(view: View) {
        this.titleTextView = view.findViewById(R.id.title)
        this.subTitleTextView = view.findViewById(R.id.subTitle)
        this.settings = view.findViewById(R.id.settings)
        this.triColorProgressBar = view.findViewById(R.id.triColorProgressBar)
    }

    /**
     * Each view is checked separately, so a call made before bindView updates nothing instead of
     * throwing.
     */
    override fun onViewBound() {
        if (::titleTextView.isInitialized) titleTextView.text = coordinator.title
        if (::subTitleTextView.isInitialized) subTitleTextView.text = coordinator.subTitle
        if (::settings.isInitialized) {
            // A non-null settingsCallback becomes the click listener and shows the button; a null
            // one hides it.
            coordinator.settingsCallback?.apply { settings.setOnClickListener(this); settings.setVisible(true) } ?: run { settings.setVisible(false) }
        }
        // Assigning triColorData makes the bar request a new layout, which recomputes its segment
        // widths.
        if (::triColorProgressBar.isInitialized) triColorProgressBar.triColorData = coordinator.triColorProgressData
    }

    constructor(context: Context, coordinator: JalvotorListHeaderCoordinator) : this(context) {
        this.coordinator = coordinator
    }

}
