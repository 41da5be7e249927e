/*
 * Onboarding questions step whose question page takes both the CustomerQuestions configuration and
 * an OnboardingType.
 */
package app.onboarding.ui

import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType

interface OnboardingQuestionsView : OnboardingStepView {

  fun showIntro()

  fun onContinue()

  fun showType(type: OnboardingType)

  fun showQuestions(config: CustomerQuestions, type: OnboardingType)
}
