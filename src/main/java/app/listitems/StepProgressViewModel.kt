/*
 * Abstract list item bound to the step_progress_view layout, with BuildConstants.DEFAULT_VALUE as
 * its binding variable; subclasses report the steps, their count, the maximum, the current step
 * and the step style.
 */
package app.listitems

import app.image2.Step
import app.resources2.BuildConstants
import app.resources2.LayoutRes
import app.soltevio.model.BindableListItem

abstract class StepProgressViewModel : BindableListItem() {
    private val defaultStyleRes: Int = BuildConstants.DEFAULT_VALUE
    private val layoutRes: Int = LayoutRes.step_progress_view

    override fun bindingVariableId(): Int {
        return defaultStyleRes
    }

    override fun layoutResId(): Int {
        return layoutRes
    }
    abstract fun getStepCount(): Int

    abstract fun getSteps(): List<Step>

    abstract fun getStepStyleRes(): Int

    abstract fun getMaxSteps(): Int

    abstract fun getCurrentStep(): Int

}
