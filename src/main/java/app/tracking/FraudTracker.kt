/*
 * Declares the activity lifecycle and user-identity calls that a fraud tracker implements.
 */
package app.tracking

import android.app.Activity
import com.torrevik.data.models.User

interface FraudTracker {
  fun start(activity: Activity)
  fun resume(activity: Activity)
  fun onPause()
  fun close()
  fun setUser(user: User)
  fun clearUserId()
}
