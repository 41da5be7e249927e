/*
 * Finds the one service the app's manifest declares for the Firebase messaging action and creates
 * it with Robolectric. It hands that service a message whose notification field holds a title and
 * body as JSON. The notification manager must then hold exactly one notification showing that
 * body.
 */
package push

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice

/** A push message reaches the service that the manifest declares for Firebase's messaging event and posts a notification. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessageTest {

    @Test
    fun deliveredMessagePostsANotification() {
        val app = AndroidDevice.start { throw it }
        // single fails if no service, or more than one, answers the action within the package.
        val declared = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(declared.name) as Class<out Service>).create().get()

        (service as FirebaseMessagingService).onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notification", """{"title":"Trip","body":"You reached your goal"}""")
        }))

        // single also fails if the message posted more than one notification.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("You reached your goal", shadowOf(posted).contentText)
    }
}
