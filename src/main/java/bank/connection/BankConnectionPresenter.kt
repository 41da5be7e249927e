/*
 * Declares presenter entry points for loading a bank connection and watching delete clicks.
 */
package bank.connection

import app.awaits.BasePresenter

interface BankConnectionPresenter : BasePresenter {
    fun observeDeleteClicks(id: Long)
    fun loadBankConnection(id: Long)
}
