package app.push

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.torrevik.data.models.User
import java.util.regex.Pattern

/**
 * Constructing this initializes the IterableApi singleton, and every other method here uses
 * IterableApi.getInstance(), so the object must be created first.
 */
class IterablePushManager(context: Context, iterableApiKey: String) : IterableService {

    /**
     * Unanchored: "/a/" followed by one or more ASCII letters or digits, anywhere in the link.
     */
    private val deepLinkPattern = Pattern.compile("/a/[A-Za-z0-9]+")

    init {

        val config = IterableConfig.Builder()
                .setPushIntegrationName("YOUR_PUSH_INTEGRATION_NAME")
                .setLogLevel(Log.ERROR)
                .build()

        IterableApi.initialize(context, iterableApiKey,config)
    }

    /**
     * Sends the SDK the current push token.
     */
    override fun updatePushToken(refreshedToken: String) {
        IterableApi.getInstance().registerDeviceToken(refreshedToken)
    }

    /**
     * Tracks a custom event
     */
    override fun trackEvent(eventName: String) {
        IterableApi.getInstance().track(eventName)
    }

    /**
     * Passes the RemoteMessage to the SDK.
     * Returns whether the SDK handled it
     */
    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        return IterableFirebaseMessagingService.handleMessageReceived(context, remoteMessage)
    }

    /**
     * Passes the intent's data to the SDK as an app link.
     * Returns false if the intent has no data
     */
    override fun handleDeepLink(intent: Intent): Boolean {

        // With no data string there is no link to pass on, so the SDK is not called.
        val url = intent.dataString ?: return false

        return IterableApi.getInstance().handleAppLink(url)
    }

    /**
     * Pass the id of the user that is currently logged in
     */
    override fun login(user: User) {
        // The id is set before registerForPush, so registration runs with this user already
        // identified.
        IterableApi.getInstance().setUserId(user.id.toString())
        IterableApi.getInstance().registerForPush()
    }

    override fun logout() {
        IterableApi.getInstance().disablePush()
    }

    /**
     * Check if the Uri is intended for the Iterable SDK
     */
    override fun isIterableLink(intent: Intent): Boolean {
        // Intents without data give false; find() accepts a match anywhere, e.g. a path containing
        // "/a/abc123".
        return intent.dataString?.run { deepLinkPattern.matcher(this).find() } ?: false
    }

    override fun updateUser(user: User) {
        // The username is sent as the email, then push registration runs again.
        IterableApi.getInstance().setEmail(user.username.toString())
        IterableApi.getInstance().registerForPush()
    }

    companion object
}
