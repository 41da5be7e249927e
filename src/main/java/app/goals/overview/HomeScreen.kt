/*
 * View contract for the home screen that also receives banner data as a BannerDataListener. The
 * presenter pushes state in through show and update methods. It opens other flows through open
 * methods, most of which take an EntryPoint. User input comes back on two Observable<Boolean>
 * streams rather than through callbacks.
 */
package app.goals.overview

import app.awaits.BaseView
import app.banner.BannerPresenter
import app.goals4.EntryPoint
import app.homedata.HomeDataBundle
import app.home.HomePresenterImpl
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable

interface HomeScreen : BaseView, BannerPresenter.BannerDataListener {
    fun showInvestmentLoadFailed()
    fun openMenu()
    /**
     * All four values arrive in a single call, so an implementation always gets them together
     * instead of one at a time.
     */
    fun updateHomeFlags(showBankLinking: Boolean, showSaveToInvest: Boolean, showDeposit: Boolean, mCashCardPrerequisiteAmount: Cents)
    fun openGoal(goal: Goal)
    fun openPreInvestmentGoal(savingsGoal: SavingsGoal)
    fun openProductSelector(entryPoint: EntryPoint)
    fun openLinkBank(entryPoint: EntryPoint)
    fun openHomeSharedAccount(id: Id.SharedAccountId)
    fun showZeroState(uiBlockReason: ZeroStateHolder)
    fun openSolteVio(entryPoint: EntryPoint)
    fun openGoalSuggestions(entryPoint: EntryPoint)
    fun openPhoneNumber(entryPoint: EntryPoint)
    fun showGoals(data: HomePresenterImpl.GoalsCardData)
    fun showVerifyEmailDialog(user: User)
    fun openDalreTorProgress(dalreTorData: DalreTorData)
    fun showAllAccounts(bundle: HomeDataBundle)
    /**
     * The answer to closing a goal comes out as an Observable stream of Booleans that the presenter
     * subscribes to.
     */
    fun confirmCloseGoal(): Observable<Boolean>
    fun setHomeRefreshing(refreshing: Boolean)
    /**
     * This overload of openProductSelector takes a String message where the other takes an
     * EntryPoint.
     */
    fun openProductSelector(message: String)
    fun openAcceptInvite(message: String)
    fun openMelnoFenDetails()
    /**
     * A Boolean stream the caller subscribes to, here reporting loading state.
     */
    fun observeLoading(): Observable<Boolean>
    fun openMelnoFenUpsell()
    fun openSetupFlowIntroduction()
    fun openVerifyPennyDeposit()
    fun startDalreTor(showInvest: DalreTorData)
    fun continueDalreTor(showInvest: DalreTorData)
    fun openDepositSettings()
    fun openWalletProductSelector()
}
