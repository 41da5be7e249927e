/*
 * Presenter contract for showing the next or previous step.
 */
package app.steps

import app.awaits.BasePresenter

interface StepView : BasePresenter {

  fun showNextStep();

  fun showPreviousStep();
}
