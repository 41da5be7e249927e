/*
 * Callbacks the upsell screen forwards: setup, paging, closing and teardown.
 */
package app.melvatec.upsell

interface MelvaTecUpsellPresenter {

    fun onSetupClick()

    fun onNextClick()

    fun onBackClick()

    fun onCloseRequested()

    fun onDestroy()
}
