package notificationcells

import app.viewmodel.TitleSubtitleSwitchViewModel
import com.torrevik.data.models.NotificationSettings

/**
 * One notification kind on the settings list: its name beside a switch that shows whether push is
 * on. Flipping the switch runs onToggle, which saves the opposite state.
 */
class NotificationSettingCell(
    setting: NotificationSettings.Setting,
    onToggle: () -> Unit
) : TitleSubtitleSwitchViewModel(setting.name, "", setting.isEnabled, CheckedListener { onToggle() })
