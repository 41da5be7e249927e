package app.investment.views

import app.awaits.BaseView
import com.torrevik.investments.models.DalreTorData

/**
 * The time-horizon picker of a new investment goal as its presenter drives it.
 */
interface InvestTimeHorizonView : BaseView {
    fun openDalreTor(dalreTorData: DalreTorData)
    fun openOnboardingProgress(dalreTorData: DalreTorData)
    fun showDatePicker()
}
