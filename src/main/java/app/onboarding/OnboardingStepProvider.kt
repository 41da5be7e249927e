/*
 * Describes an onboarding flow: its icon, title, action and cancel-message resources, its step
 * badges and a title for each step.
 */
package app.onboarding

import android.content.Context

interface OnboardingStepProvider {
    fun getIconRes(): Int
    fun getTitleRes(): Int
    fun getSteps(context: Context): MutableList<BadgeViewModel>
    fun getActionTextRes(): Int
    fun getCancelMessageRes(): Int
    fun getStepTitleRes(currentStep: Int): Int
}
