/*
 * Base for onboarding steps: forward, back, progress and the step index.
 */
package app.onboarding.ui

import app.awaits.BaseView

interface OnboardingStepView : BaseView {

  fun showNext()

  fun showBack()

  fun setStepIndex(index: Int)

  fun showProgress()
}
