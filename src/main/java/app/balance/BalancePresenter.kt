/*
 * Interface for the balance screen's presenter; it adds no members to BasePresenter.
 */
package app.balance

import app.awaits.BasePresenter

interface BalancePresenter : BasePresenter
