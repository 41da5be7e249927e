/*
 * Invest view type that adds nothing to BasePresenter's contract.
 */
package app.invest.views

import app.awaits.BasePresenter

interface InvestBaseView : BasePresenter
