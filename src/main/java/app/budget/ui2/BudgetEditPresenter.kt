/*
 * Actions a budget edit screen sends to its presenter: save a target, delete, and amount edits.
 */
package app.budget.ui2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents

interface BudgetEditPresenter : BasePresenter {

    fun saveTargetAmount(targetAmount: Cents)
    fun onDeleteRequested(finishAfterDelete: Boolean)
    fun onAmountChanged(amount: Cents)
}
