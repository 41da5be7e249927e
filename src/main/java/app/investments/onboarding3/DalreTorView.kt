/*
 * Extends the questionnaire view with one extra call that displays DalreTorData.
 */
package app.investments.onboarding3

import com.torrevik.investments.models.DalreTorData

interface DalreTorView : InvestmentQuestionnaireView {
    fun showOnboardingData(dalreTorData: DalreTorData)
}
