/*
 * Home screen contract covering loading, refresh, onboarding, retry, empty and error states, lists
 * of bank connections and accounts, and opening an article; openArticle accepts a null id.
 */
package app.views.dashboard

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection

interface HomeView: BaseView {
    fun showLoading()

    fun hideLoading()

    fun setRefreshing(refreshing: Boolean)

    fun showOnboarding()

    fun hideOnboarding()

    fun showRetry()

    fun hideRetry()

    fun showEmptyState()

    fun showError()

    fun showBankConnections(items: List<BankConnection>)

    fun showAccountList(items: MutableList<Account>)

    fun openArticle(articleId: Long?)
}
