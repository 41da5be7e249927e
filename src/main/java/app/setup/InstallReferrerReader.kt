/*
 * Fetches the Play install referrer once per install. Construction opens a connection only when
 * prefs lack the installReferrer key, and the listener callbacks drive the rest. On OK the
 * referrer string is saved under that key, the install is logged and the Mixpanel tracker is
 * flushed. Other responses just end the connection. A dropped connection is retried after five
 * seconds while retries remain.
 */
package app.setup

import android.content.Context
import android.os.Handler
import android.os.RemoteException
import app.analytics2.AnalyticsTracker
import timber.log.Timber
import analytics2.AnalyticsTracker as MixpanelTracker
import app.prefs.QPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads out referral data from the playstore on install.
 * stores data in prefs and flushes the tracking.
 */
class InstallReferrerReader(
    context: Context,
    private val tracking: AnalyticsTracker,
    private val mixpanel: MixpanelTracker,
    private val prefs: QPrefs
) : InstallTracker, InstallReferrerStateListener {

    // reconnect attempts left after the referrer service disconnects
    private var retryCount = 5
    private val installReferrerClient: InstallReferrerClient =
        InstallReferrerClient.newBuilder(context).build()

    /**
     * The saved key is the only guard. A failed read leaves it unset, so a later instance connects
     * again.
     */
    init {
        if (!prefs.contains2("installReferrer")) {
            Timber.i("installReferrer not found in prefs")
            installReferrerClient.startConnection(this)
        }
    }

    @Suppress("DEPRECATION") private fun retryConnection() {
        installReferrerClient.startConnection(this)
        // Starting from 5, the counter allows at most five reconnects. Once it reaches 0,
        // onInstallReferrerServiceDisconnected stops scheduling them.
        retryCount--
    }

    override fun onInstallReferrerServiceDisconnected() {
        if (retryCount > 0) {
            Timber.d("onInstallReferrerServiceDisconnected")
            Handler().postDelayed({ retryConnection() }, 5000L)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> {
                Timber.v("InstallReferrerResponse.OK")
                // A RemoteException skips the prefs write, but the finally block still logs the
                // install, flushes and disconnects.
                try {
                    val installReferrer = installReferrerClient.installReferrer
                    prefs.putString2("installReferrer", installReferrer.installReferrer)
                } catch (e: RemoteException) {
                    Timber.w(e, "onInstallReferrerSetupFinished()")
                } finally {
                    tracking.logAppInstalled()
                    mixpanel.flush()
                    installReferrerClient.endConnection()
                }
            }
            // Not supported or unavailable: only logged. The install is not tracked, and the
            // connection is ended.
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                Timber.d("API not available on the current Play Store app.")
            }
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                Timber.d("Connection couldn't be established.")
            }
        }
        // This covers every non-OK code, including codes the when above does not list, so the
        // client is released on each outcome.
        if (responseCode != InstallReferrerResponse.OK) installReferrerClient.endConnection()
    }

    companion object
}
