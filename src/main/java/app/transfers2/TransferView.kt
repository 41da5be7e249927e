/*
 * View contract for a transfer picker. It lists accounts, savings goals and investment goals, with
 * user-group pairs in the full list. It shows the chosen source and target, the amount to move, a
 * preview of the pending transfer and the done state. It also toggles whether the transfer can be
 * started.
 */
package app.transfers2

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder

interface TransferView : BaseView {
    fun showEmptyTransfers()
    fun showGroupTransfer(userGroup: UserGroupAccount, value: UserGroupMember)
    fun showAccounts(accounts: List<Account>, savingsGoals: List<SavingsGoal>, investmentGoals: List<InvestmentGoal>)
    fun showInvestmentTarget(goal: InvestmentGoal)
    fun showAccountOption(account: Account)
    /**
     * The amount is nullable, so the view must handle having no amount to show.
     */
    fun showAmountToMove(amountToMove: Cents?)
    fun showSourceAccount(account: Account)
    fun showInvestmentSource(goal: InvestmentGoal)
    fun showSavingsSource(goal: SavingsGoal)
    fun showSavingsTarget(goal: SavingsGoal)
    fun showPreview(transfer: TransferMoneyHolder, from: TransferPreviewResponse)
    /**
     * Each pair puts the member first and its group account second, the reverse of the argument
     * order in showGroupTransfer.
     */
    fun showAllOptions(accounts: List<Account>, savingsGoals: List<SavingsGoal>, investmentGoals: List<InvestmentGoal>, groupPairs: List<Pair<UserGroupMember, UserGroupAccount>>)
    fun showTransferDone()
    fun setTransferEnabled(enabled: Boolean)
}
