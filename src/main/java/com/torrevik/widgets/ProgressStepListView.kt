/*
 * A vertical list of onboarding step badges; the caller sets the steps once and then moves the
 * current step. setAvailableSteps must run first, because setCurrentStep reads the lateinit steps.
 * setCurrentStep marks steps before the index completed, the step at the index active and those
 * after it upcoming, then hands the list back to the adapter.
 */
package com.torrevik.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.soltevio.model.BindableListItem
import app.onboarding.BadgeViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter

class ProgressStepListView : RecyclerView {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        // This is the private adapter property declared below; it is already set here because
        // property initializers run before a secondary constructor's body.
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    private lateinit var steps: List<BadgeViewModel>
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    fun setAvailableSteps(steps: List<BadgeViewModel>) {
        require(steps.isNotEmpty())
        steps.first().markAsFirst()
        this.steps = steps
        adapter.setItems(steps)
    }

    fun setCurrentStep(index: Int) {
        // Throws IllegalArgumentException for an index outside the list; if steps were never set,
        // reading them throws first.
        require(index in steps.indices)

        val updatedSteps = steps.mapIndexed { progressIndex, step ->
            if (progressIndex == index) {
                step.markActive()
            } else if (progressIndex < index) {
                step.markCompleted()
            } else {
                step.markUpcoming()
            }
            step
        }

        // The mark calls change the models in place, so updatedSteps holds the same objects as
        // steps, and markAsFirst is applied again after them.
        updatedSteps.first().markAsFirst()

        adapter.setItems(updatedSteps)
    }
}
