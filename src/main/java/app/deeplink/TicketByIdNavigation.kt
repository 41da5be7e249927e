package app.deeplink

import app.navigation.AppNavigator
import com.torrevik.main.views.MainActivity
import java.lang.ref.WeakReference

/**
 * Like TicketNavigation, but the request id stays the string the link carried.
 */
class TicketByIdNavigation(
    private val qZendesk: AppNavigator,
    mainActivity: MainActivity,
    private val ticketId: String?
) : Navigation {
    private val activityRef = WeakReference(mainActivity)

    override fun navigate() {
        activityRef.get()?.let { activity ->
            if (ticketId != null) qZendesk.openRequest(activity, ticketId) else qZendesk.openNewRequest(activity)
        }
    }
}
