/*
 * When automatic app-event logging is off in the Facebook SDK, init returns without doing
 * anything. Otherwise it registers one callback each for crash, error and ANR reporting with
 * FeatureManager. Each callback acts only when passed true. The crash callback installs
 * CrashHandler first, then starts the extra crash tools only if their own flags are enabled when
 * it runs.
 */
package app.facebook

import anrreport.AnrReporter
import app.crash.CrashShieldHandler
import com.facebook.FacebookSdk
import crashreport.CrashHandler
import app.reporting.ErrorReporter
import featuremanager.FeatureManager
import threadcheck.ThreadChecker

object AutoLogSetup {
    @JvmStatic
    fun init() {
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) return

        FeatureManager.register(FeatureManager.Feature.CrashReport, ::handleCrashReport)
        FeatureManager.register(FeatureManager.Feature.ErrorReport, ::handleErrorReport)
        FeatureManager.register(FeatureManager.Feature.AnrReport, ::handleAnrReport)
    }

    private fun handleCrashReport(enabled: Boolean) {
        if (enabled) {
            CrashHandler.install()
            // CrashShield and ThreadCheck are read only inside this branch, so they take effect
            // only when crash reporting is enabled.
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                CrashReporter.start()
                CrashShieldHandler.enable()
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                ThreadChecker.enable()
            }
        }
    }

    private fun handleErrorReport(enabled: Boolean) {
        if (enabled) ErrorReporter.start()
    }

    private fun handleAnrReport(enabled: Boolean) {
        if (enabled) AnrReporter.start()
    }
}
