/*
 * The waiting screen reports its two button taps, and its view can only proceed.
 */
package melnofen

interface WaitingForPartnerPresenter {
    fun onPrimary()
    fun onSecondary()
}

interface WaitingForPartnerView {
    fun proceed()
}
