/*
 * A card with a clickable title row that shows or hides a list of description items, animating the
 * change with a transition inflated from resources. A click on the title flips the expanded flag,
 * and updateExpansion applies that flag to the list's visibility and the arrow's rotation inside a
 * delayed transition. The flag is written into a SavedState on save, and on restore toggle runs
 * only when the saved value differs, so the views follow the flag. Icon, title and items are set
 * from outside through the public setters.
 */
package com.torrevik.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.soltevio.model.BindableListItem
import app.ui.view.setVisible
import com.torrevik.R
import adapters.AdapterFactory
import adapters.ItemAdapter

class CollapsibleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.collapsible_card_content, this, true)

    /**
     * Nothing here matches the list's starting visibility to this flag; the views change only when
     * toggle runs.
     */
    private var expanded = false
    private val descriptionAdapter =
        ItemAdapter<BindableListItem>(AdapterFactory.create())

    private val titleContainer: View = contentView.findViewById(R.id.title_container)
    private val titleView: TextView = contentView.findViewById(R.id.card_title)
    private val iconView: ImageView = contentView.findViewById(R.id.icon)
    private val descriptionList: RecyclerView = contentView.findViewById<RecyclerView>(R.id.card_description).apply {
        adapter = descriptionAdapter
        layoutManager = LinearLayoutManager(context)
    }
    private val expandIcon: ImageView = contentView.findViewById(R.id.expand_icon)

    private val toggleTransition: Transition = TransitionInflater.from(context)
        .inflateTransition(R.transition.info_card_toggle)

    init {
        titleContainer.setOnClickListener(::onToggleClick)
    }

    private fun onToggleClick(view: View) {
        toggle()
    }

    private fun toggle() {
        expanded = expanded.not()
        updateExpansion()
    }

    private fun updateExpansion() {
        // Expanding animates over 300 ms and collapsing over 200 ms; the duration is set before
        // the transition begins so that it applies to this change.
        toggleTransition.duration = if (expanded) 300L else 200L
        (contentView.parent as ViewGroup).also { TransitionManager.beginDelayedTransition(it, toggleTransition) }
        descriptionList.visibility = if (expanded) View.VISIBLE else View.GONE
        // A rotationX of 180 flips the arrow around its horizontal axis while the card is
        // expanded.
        expandIcon.rotationX = if (expanded) 180f else 0f
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Toggling only on a mismatch keeps the flag and the views in step: with expanded
            // false and a saved true, one toggle expands the card, and equal values leave it as it
            // is.
            if (expanded != state.isExpanded) {
                toggle()
            }
        } else {
            // States not built by this class go straight to FrameLayout.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).also {
            it.isExpanded = expanded
        }
    }

    fun setCardDrawable(@DrawableRes drawableRes: Int) {
        // A resource id of 0 is ignored, and the icon is left as it was.
        if (drawableRes != 0) {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
            iconView.setVisible(true)
        }
    }

    fun setDescriptionItems(descriptionItems: List<BindableListItem>) {
        descriptionAdapter.setItems(descriptionItems)
    }

    fun setTitle(@StringRes titleRes: Int) {
        titleView.text = context.getString(titleRes)
    }

    /**
     * Adds the expanded flag to the FrameLayout's own saved state, written as one byte after the
     * parent's data and read back in the same order.
     */
    class SavedState : BaseSavedState {
        var isExpanded: Boolean = false

        constructor(source: Parcel) : super(source) {
            // Any non-zero byte counts as expanded.
            isExpanded = source.readByte() != 0.toByte()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (isExpanded) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(
                            source
                        )
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
