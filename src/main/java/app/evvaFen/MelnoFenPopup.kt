/*
 * Opens the invitation-handling screen on MainActivity once the DREAM_TEAM module reports install
 * progress. Every progress emission counts as showable, carrying a throwaway object that
 * bindActivity ignores; PopupManager takes only the first.
 */
package app.evvaFen

import activitybase.ActivityMetaDataBinder
import android.app.Activity
import app.destinations.HandleInvitationIntents
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MelnoFenPopup(private val dynamicFeatureLoader: DynamicModuleManager) :
    ActivityMetaDataBinder<Any> {

    override fun observeAppEvents(appEvent: PopupManager.AppEvent): Observable<Pair<Boolean, Any?>> {
        return dynamicFeatureLoader.getInstallProgress(DynamicModule.DREAM_TEAM)
            .subscribeOn(Schedulers.io())
            .map { Pair(true, Any()) }
    }

    override val eventSource: PopupManager.PopupCondition
        get() = PopupManager.PopupCondition.of(MainActivity::class.java)

    override fun bindActivity(activity: Activity, value: Any?) {
        activity.startActivity(HandleInvitationIntents.createIntent())
        // The fade pair replaces the default transition into the invitation screen.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

}
