/*
 * View contract for moving back or forward between steps.
 */
package app.steps

import app.awaits.BaseView

interface StepNavigator : BaseView {

  fun onBack();

  fun onNext();
}
