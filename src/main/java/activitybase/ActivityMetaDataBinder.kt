/*
 * Contract for applying optional T metadata to an Activity and deriving flag-metadata pairs from
 * app events.
 */
package activitybase

import android.app.Activity
import io.reactivex.Observable
import app.evvaFen.PopupManager

interface ActivityMetaDataBinder<T> {
    fun bindActivity(activity: Activity, metaData: T?)
    fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, T?>>?
    val eventSource: PopupManager.PopupCondition?
}
