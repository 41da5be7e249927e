/*
 * This view contract extends BaseView and is driven from outside. Goal name, DalreTorData, deposit
 * amount, images and errors are pushed in. Typed input comes back out through the getter methods.
 */
package app.goals.overview

import android.net.Uri
import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.investments.models.DalreTorData
import java.io.File

interface DalreTorScreen: BaseView {
    fun setGoalName(name: String)
    fun showDalreTor(dalreTor: DalreTorData)
    fun showBankLinking()
    fun setDepositAmount(amount: Cents)
    fun showImage(imageUri: Uri)
    fun getAmountText(): String
    fun showAmountError(message: String)
    fun showInvestConfirmation(onboardingData: DalreTorData)
    fun dismiss()
    fun showProgressBar()
    fun hideKeyboard()
    fun showLoading()
    fun onBackPressed2()
    /**
     * The nullable return lets an implementation report that it has no day count, so callers must
     * handle null.
     */
    fun getDaysRemaining(): Int?
    fun showPhotoFile(file: File)
    fun removePhoto()
    fun getSelectedName(): String
    fun openSettings()
    fun showEmptyView()
    fun onRetry()
    fun showNotifications()
}
