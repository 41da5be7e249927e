/*
 * Contract for a push and in-app messaging service: handling remote messages and deep links,
 * tracking events, tokens, and user login, update and logout.
 */
package app.push

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.torrevik.data.models.User

interface IterableService {
    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean

    fun handleDeepLink(intent: Intent): Boolean

    fun isIterableLink(intent: Intent): Boolean

    fun trackEvent(eventName: String)

    fun updatePushToken(refreshedToken: String)

    fun login(user: User)

    fun updateUser(user: User)

    fun logout()
}
