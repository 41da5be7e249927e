package app.deeplink

import app.navigation.AppNavigator
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

/**
 * Opens a support request: the one with the given id, or a new one when there is none.
 */
class TicketNavigation(
    private val qZendesk: AppNavigator,
    mainActivity: MainActivity,
    private val ticketId: Long? = null
) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        activityRef.get()?.let { activity ->
            if (ticketId != null) qZendesk.openRequest(activity, ticketId.toString()) else qZendesk.openNewRequest(activity)
        }
    }
}
