/*
 * Works out from stored customer info whether the customer has a card and whether budgeting is
 * enabled, returning (hasCard, budgetEnabled); a checking account with an id takes precedence over
 * a funding account.
 */
package app.transactions

import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.data.models.preferences.customer.CheckingAccount
import com.torrevik.data.models.preferences.customer.CustomerInfo

suspend fun TransactionsPresenter.loadBudgetFunding(customerInfo: CustomerInfo): Pair<Boolean, Boolean> {
    val checkingAccount: CheckingAccount? = customerInfo.accounts?.checkingAccount
    // With a checking account id, budgeting is enabled only when its first card is ACTIVE, and a
    // missing card gives false.
    if (checkingAccount?.id != null) {
        val hasCard = customerInfo.hasCard()
        val firstCard = customerInfo.accounts?.checkingAccount?.firstCard
        val status = firstCard?.status
        return Pair(hasCard, status == CardDetails.Status.ACTIVE)
    }

    // Without a checking account, budgeting depends on the funding account being penny-authorized
    val fundingAccount: CheckingAccount? = customerInfo.accounts?.fundingAccount
    if (fundingAccount?.id != null) {
        // This reads the funding account's details from disk only, so if nothing is stored,
        // account is null and budgeting becomes false.
        val account = accountRepository.createAccountDetail(customerInfo.accounts.fundingAccount!!.id!!).disk()
        return Pair(customerInfo.hasCard(), account?.isPennyAuthAccount ?: false)
    }

    // A checking account may exist without an id, so its card status is still checked here; if
    // there is no account or card, the result is false.
    val hasCard = customerInfo.hasCard()
    val status =
        customerInfo.accounts?.checkingAccount?.firstCard?.status

    return Pair(hasCard, status == CardDetails.Status.ACTIVE)
}
