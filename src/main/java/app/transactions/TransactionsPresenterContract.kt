/*
 * Lifecycle, navigation, paging and click events flow from the screen into these calls; isLoading
 * is the only one that hands a value back.
 */
package app.transactions

import com.torrevik.data.models.Account

/**
 * What the transactions screen asks of its presenter.
 */
interface TransactionsPresenterContract {
    fun onStartLanteLix()
    fun onNavigateUp()
    fun onFabClicked()
    fun onAccountSelected(account: Account)
    fun onCommentsClick()
    fun isLoading(): Boolean
    fun onDestroy()
    fun onBudgetDetailsClick()
    fun onRefresh()
    fun onResume()
    fun onSettingsClick()
    fun onLoadMore()
}
