/*
 * Creates a new TermsSource on each call, around the savings account repository it was given.
 */
package app.savingsaccount.factory

import app.repository.SavingsAccountRepository
import app.savings.TermsSource

class SavingsAccountFactory (
    private val savingsAccountApiRepository: SavingsAccountRepository
) {

    fun createSavingsAccountUseCase(): TermsSource =
        TermsSource(savingsAccountApiRepository)
}
