/*
 * Declares the calls that show a completion screen, either on its own or filled with a
 * DalreTorData record.
 */
package app.investments.onboarding3

import app.awaits.BaseView
import com.torrevik.investments.models.DalreTorData

interface DalreTorCompletionView : BaseView {
    fun showCompletion()
    fun showCompletionData(dalreTorData: DalreTorData)
}
