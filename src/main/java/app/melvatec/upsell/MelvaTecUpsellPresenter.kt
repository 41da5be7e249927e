package app.melvatec.upsell

interface MelvaTecUpsellPresenter {

    fun onSetupClick()

    fun onDismissed()

    fun onBackClick()

    fun onCloseRequested()

    fun onDestroy()
}
