/*
 * Registers nine notification channels with the system in one pass. Each private builder sets an
 * id, a visible name, an importance and a description, and all of them enable lights and
 * vibration. They differ only in importance, lock-screen visibility and badge. Posted
 * notifications name one of these ids to land in its channel, so an id must stay stable once
 * shipped.
 */
package app.goals4

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * NotificationChannel exists only from API 26, and this annotation only silences lint, so callers
 * must check the SDK level before calling in.
 */
@TargetApi(Build.VERSION_CODES.O)
object NotificationChannels {

  fun createNotificationChannels(context: Context) {
    // When the service lookup yields null, the method returns and no channel is created.
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
    // Registering an id that already exists keeps settings the user has changed, so calling this
    // on every start does not undo user choices. Later edits here may not reach existing installs.
    arrayOf(createGeneralChannel(),
            createHighPriorityChannel(),
            createSavingsChannel(),
            createDailySummaryChannel(),
            createTransfersChannel(),
            createSupportChannel(),
            createSyriTiaChannel(),
            createCardPurchaseChannel(),
            createPaydayPlannerChannel()).forEach { channel ->
      notificationManager.createNotificationChannel(channel)
    }
  }

  private fun createGeneralChannel(): NotificationChannel {
    val channel = NotificationChannel("general",
        "General", NotificationManager.IMPORTANCE_DEFAULT).apply {
      description = "General notifications, product updates, etc."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      // Badges show only for savings, support, card purchase and payday planner.
      setShowBadge(false)
      enableVibration(true)
    }
    return channel
  }

  private fun createHighPriorityChannel(): NotificationChannel {
    val channel = NotificationChannel("high_prio",
        "High priority", NotificationManager.IMPORTANCE_HIGH).apply {
      description = "High priority notifications you don't want to miss."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      setShowBadge(false)
      enableVibration(true)
    }
    return channel
  }

  private fun createSavingsChannel(): NotificationChannel {
    val channel = NotificationChannel("savings",
        "Savings", NotificationManager.IMPORTANCE_LOW).apply {
      description = "Savings and Goals notifications."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      setShowBadge(true)
      enableVibration(true)
    }
    return channel
  }

  private fun createDailySummaryChannel(): NotificationChannel {
    val channel = NotificationChannel("daily_summary",
        "Daily summary", NotificationManager.IMPORTANCE_LOW).apply {
      description = "Your daily savings summary."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      setShowBadge(false)
      enableVibration(true)
    }
    return channel
  }

  private fun createTransfersChannel(): NotificationChannel {
    val channel = NotificationChannel("transfers",
        "Transfers", NotificationManager.IMPORTANCE_HIGH).apply {
      description = "Updates about transfers to and from Savewise."
      enableLights(true)
      // Private visibility hides the content on a secure lock screen. Transfers, support and
      // payday planner use it, and the rest are public.
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
      setShowBadge(false)
      enableVibration(true)
    }
    return channel
  }

  private fun createSupportChannel(): NotificationChannel {
    val channel = NotificationChannel("support",
        "Customer support", NotificationManager.IMPORTANCE_HIGH).apply {
      description = "Notifications from Savewise customer support."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
      setShowBadge(true)
      enableVibration(true)
    }
    return channel
  }

  /**
   * Notifications refer to this channel by its id, weekly_spending, not by the function name.
   */
  private fun createSyriTiaChannel(): NotificationChannel {
    val channel = NotificationChannel("weekly_spending",
        "Weekly spending", NotificationManager.IMPORTANCE_LOW).apply {
      description = "Notifications on your weekly spending."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      setShowBadge(false)
      enableVibration(true)
    }
    return channel
  }

  private fun createCardPurchaseChannel(): NotificationChannel {
    val channel = NotificationChannel("card_purchase",
        "Card purchase", NotificationManager.IMPORTANCE_LOW).apply {
      description = "Card purchase notifications."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      setShowBadge(true)
      enableVibration(true)
    }
    return channel
  }

  private fun createPaydayPlannerChannel(): NotificationChannel {
    val channel = NotificationChannel("payday_planner",
        "Payday Planner", NotificationManager.IMPORTANCE_HIGH).apply {
      description = "Payday planner notifications."
      enableLights(true)
      lockscreenVisibility = Notification.VISIBILITY_PRIVATE
      setShowBadge(true)
      enableVibration(true)
    }
    return channel
  }
}
