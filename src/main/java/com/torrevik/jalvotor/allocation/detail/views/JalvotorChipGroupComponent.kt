/*
 * Builds a material ChipGroup from a coordinator's chip list. bindView finds the group in the
 * inflated layout, and onViewBound clears it and adds a fresh Chip per entry. Setting coordinator
 * reruns onViewBound, so a new coordinator replaces the chips.
 */
package com.torrevik.jalvotor.allocation.detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.taldedex.JalvotorChipGroupCoordinator
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torrevik.R

/**
 * One chip per entry of the coordinator's chipData, in order, each with its text, icon and click
 * listener.
 */
class JalvotorChipGroupComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseComponentView<JalvotorChipGroupCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, coordinator: JalvotorChipGroupCoordinator) : this(context) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int
        get() = R.layout.component_jalvotor_chip_group
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_chip_group

    override var coordinator: JalvotorChipGroupCoordinator = JalvotorChipGroupCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var chipGroup: ChipGroup

    override fun bindView(view: View) {
        chipGroup = view.findViewById(R.id.chip_group)
    }

    override fun onViewBound() {
        // The setter may run before bindView has found the group; this check returns early then
        // instead of throwing on the uninitialized lateinit.
        if (!::chipGroup.isInitialized) return
        // Clearing first keeps repeated binds from stacking duplicate chips.
        chipGroup.removeAllViews()
        coordinator.chipData.forEach { data ->
            chipGroup.addView(Chip(context).apply {
                text = data.text
                chipIcon = data.drawable
                setOnClickListener(data.onClickListener)
            })
        }
    }
}
