/*
 * Marker contract that adds nothing to BasePresenter.
 */
package funding2

import app.awaits.BasePresenter

interface FundingBaseView : BasePresenter
