/*
 * Marker presenter type adding no members beyond BasePresenter.
 */
package app.soltevio.contract

import app.awaits.BasePresenter

interface ZenleDorBaseView : BasePresenter
