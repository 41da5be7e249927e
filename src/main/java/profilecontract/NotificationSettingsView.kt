package profilecontract

import app.awaits.BaseView
import com.torrevik.data.models.NotificationSettings

/**
 * The notification settings screen as NotificationSettingsPresenter drives it: it shows the stored
 * settings each time they change.
 */
interface NotificationSettingsView : BaseView {
    fun showSettings(notificationSettings: NotificationSettings)
}
