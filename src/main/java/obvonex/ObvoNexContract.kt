/*
 * Presenter contract for ObvoNex that adds nothing beyond BasePresenter.
 */
package obvonex

import app.awaits.BasePresenter

interface ObvoNexContract : BasePresenter
