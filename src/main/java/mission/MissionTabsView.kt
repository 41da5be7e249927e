/*
 * View contract to show or hide content and to expose completion and loading streams.
 */
package mission

import app.awaits.BaseView
import io.reactivex.Observable

interface MissionTabsView : BaseView {

  fun showContent()

  fun hideContent()

  fun completionStream(): Observable<Boolean>

  fun loadingStream(): Observable<Boolean>
}
