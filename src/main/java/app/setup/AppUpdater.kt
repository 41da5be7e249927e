package app.setup

import android.app.Activity
import io.reactivex.Observable

/**
 * Lets callers ask for an in-app update with just an Activity, and get the result as a Boolean
 * stream.
 */
interface AppUpdater {

    /**
     * Request immediate App update
     * @param activity activity that starts the update flow
     * @return `true` if the immediate update flow was started.
     * `false` if no immediate update is available or an error has occurred.
     */
    fun requestImmediateUpdate(activity: Activity): Observable<Boolean>
}
