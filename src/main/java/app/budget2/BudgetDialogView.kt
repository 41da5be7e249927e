/*
 * View contract exposing streams of confirm and cancel MaterialDialogs, plus a call that shows a
 * budget beside its week summary.
 */
package app.budget2

import app.awaits.BaseView
import app.budget.overview.WeekBudgetSummary
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Budget
import io.reactivex.Observable

interface BudgetDialogView : BaseView {
    fun confirmDialogs(): Observable<MaterialDialog>
    fun cancelDialogs(): Observable<MaterialDialog>
    fun showBudgetDialog(budget: Budget, budgetSummary: WeekBudgetSummary)
}
