package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Each setter takes the target state, and camera, notifications and storage are set independently.
 */
interface SettingsToggleView : BasePresenter {

    /**
     * Called to set the camera toggle.
     */
    fun setCameraEnabled(enabled: Boolean)

    /**
     * Called to set the notification toggle.
     */
    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Called to set the storage toggle.
     */
    fun setStorageEnabled(enabled: Boolean)

    /**
     * Called to dismiss the settings view.
     */
    fun dismiss()

    /**
     * Called to show permission rationale.
     */
    fun showPermissionRationale()
}
