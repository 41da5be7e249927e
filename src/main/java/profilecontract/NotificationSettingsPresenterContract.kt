package profilecontract

import app.awaits.BasePresenter
import com.torrevik.data.models.NotificationSettings

/**
 * What the notification settings screen asks of its presenter: flip one setting and save it;
 * detachView releases the screen.
 */
interface NotificationSettingsPresenterContract : BasePresenter {
    fun toggleSetting(notificationSetting: NotificationSettings.Setting)
}
