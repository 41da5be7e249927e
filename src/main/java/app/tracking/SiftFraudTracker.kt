/*
 * Implements FraudTracker by forwarding each call to static methods of the Sift SDK, so every
 * instance shares one SDK state.
 */
package app.tracking

import android.app.Activity
import com.torrevik.data.models.User
import siftscience.android.Sift

class SiftFraudTracker(private val accountId: String, private val beaconKey: String) : FraudTracker {
  override fun start(activity: Activity) {
    // Opens the SDK with this account id and beacon key and with location collection disabled.
    // Collection is then started right away.
    Sift.open(
        activity,
        Sift.Config.Builder()
            .withAccountId(accountId)
            .withBeaconKey(beaconKey)
            .withDisallowLocationCollection(true)
            .build()
    )
    Sift.collect()
  }

  override fun resume(activity: Activity) {
    Sift.resume(activity)
  }

  override fun onPause() {
    Sift.pause()
  }

  override fun close() {
    Sift.close()
  }

  override fun setUser(user: User) {
    // The user id is sent as its string form. clearUserId removes it again.
    Sift.setUserId(user.id.toString())
  }

  override fun clearUserId() {
    Sift.unsetUserId()
  }
}
