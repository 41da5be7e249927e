package contract

/**
 * What the profile tab asks of its presenter; onDetach releases the tab.
 */
interface ProfileTabPresenterContract {
    fun onResume()

    fun onInviteFriendsClick()

    fun onAdaBotClick()

    fun onSpinwheelClick()

    fun onMelnoFenClick()

    fun onMissionsClick()

    fun onDetach()
}
