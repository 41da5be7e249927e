package app.goals.overview

import app.awaits.BaseView
import app.banner.BannerPresenter
import app.goals4.EntryPoint
import homedata.HomeDataBundle
import app.home.HomePresenterImpl
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable as n_2

/**
 * Also a BannerDataListener, so banner data is delivered straight to this view.
 */
interface HomeScreen : BaseView, BannerPresenter.BannerDataListener {
    fun showDefaultState()
    fun showHomeProgress()
    /**
     * All four flags are set in one call; the prerequisite amount is in Cents.
     */
    fun updateHomeFlags(showBankLinking: Boolean, showSaveToInvest: Boolean, showDeposit: Boolean, mCashCardPrerequisiteAmount: Cents)
    fun openGoal(goal: Goal)
    fun openSavingsHome(savingsGoal: SavingsGoal)
    fun openHomeSettings(entryPoint: EntryPoint)
    fun openHomeShare(entryPoint: EntryPoint)
    fun openHomeSharedAccount(id: Id.SharedAccountId)
    /**
     * Takes a ZeroStateHolder, not a GoalBlockReason.
     */
    fun showBlockReason(uiBlockReason: ZeroStateHolder)
    fun openHomeDetails(entryPoint: EntryPoint)
    fun openHomeGoalEdit(entryPoint: EntryPoint)
    fun openHomeGoal(entryPoint: EntryPoint)
    /**
     * Uses HomePresenterImpl.GoalsCardData, so this interface depends on that presenter class.
     */
    fun openAccountPicker(data: HomePresenterImpl.GoalsCardData)
    fun openUserProfile(user: User)
    fun openDalreTor(dalreTorData: DalreTorData)
    fun openRuleEditor(bundle: HomeDataBundle)
    /**
     * Refresh requests come out as an n_2 stream of Booleans that the presenter subscribes to.
     */
    fun observeRefresh(): n_2<Boolean>
    fun setHomeRefreshing(refreshing: Boolean)
    fun showHomeMessage(message: String)
    fun showHomeError(message: String)
    fun showHomeRetry()
    fun observeLoading(): n_2<Boolean>
    fun hideHomeEmpty()
    fun showHomeEmpty()
    fun hideEmptyState()
    fun showHomeInvest(showInvest: DalreTorData)
    fun showInvestPrompt(showInvest: DalreTorData)
    fun showHomeLoading()
    fun closeHome()
}
