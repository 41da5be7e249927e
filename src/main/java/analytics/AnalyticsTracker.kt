/*
 * Sets up app logging when constructed. If the configuration enables the feature, it initializes
 * the Datadog SDK, builds a remote Logger tagged with build and device details, and plants a
 * Timber tree that forwards messages to that logger. If extras are enabled, it also plants a local
 * debug tree. Both trees read the mutable minLogPriority on every call, so setLogLevels changes
 * filtering for trees already planted without replanting them. The userId attribute is seeded from
 * stored preferences and later kept current by setUserId and clearUserId, which do nothing when no
 * logger was built.
 */
package analytics

import android.content.Context
import android.os.Build
import android.util.Log
import androidmodules.AppConfiguration
import androidmodules.BackendConfig
import app.prefs.QPrefs
import okhttp3.logging.HttpLoggingInterceptor
import java.util.UUID
import timber.log.Timber
import com.datadog.android.log.Logger
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent

class AnalyticsTracker(
    private val context: Context,
    private val qBackendConfig: BackendConfig,
    private val buildTypeConfig: AppConfiguration,
    private val qPrefs: QPrefs,
    private val httpLoggingInterceptor: HttpLoggingInterceptor
) : AnalyticsSink {

    /**
     * Minimum Android log priority a message needs to pass either planted tree. It starts from the
     * build configuration and only setLogLevels replaces it.
     */
    var minLogPriority: Int = buildTypeConfig.logPriority
        private set
    /**
     * Stays null unless initLogger ran, which is why every use goes through a safe call.
     */
    private var logger: Logger? = null

    init {
        if (buildTypeConfig.isFeatureEnabled) {
            initLogger()
        }
        // This check is independent of the feature check, so a build can get the local debug tree,
        // the remote tree, both or neither.
        if (buildTypeConfig.hasExtras) {
            plantLogTree()
        }
    }

    /**
     * Public, so calling it again plants another debug tree, and each message is then printed once
     * per planted tree.
     */
    fun plantLogTree() {
        Timber.plant(object : Timber.DebugTree() {
            override fun isLoggable(priority: Int): Boolean {
                return priority >= minLogPriority
            }
        })
    }

    fun initLogger() {
        val clientConfig = Credentials(
            qBackendConfig.writeKey,
            buildTypeConfig.environment,
            buildTypeConfig.integrationsName,
            null,
            "android"
        )
        val options = Configuration.Builder(true, true, true, false).build()

        // Consent is passed as granted, so the SDK starts in a state where it may send collected
        // data.
        Datadog.initialize(context, clientConfig, options, TrackingConsent.GRANTED)
        logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(true)
            .build().apply {
                addAttribute("applicationId", buildTypeConfig.packageName)
                addAttribute("flavor", buildTypeConfig.integrationsName)
                addAttribute("buildType", buildTypeConfig.buildVariant)
                // Always the literal string false, not read from the build configuration.
                addAttribute("debug", "false")
                addAttribute("versionCode", buildTypeConfig.versionCode.toString())
                addAttribute("versionName", buildTypeConfig.versionName)
                addAttribute("buildVersionRelease", Build.VERSION.RELEASE)
                addAttribute("buildVersionCodename", Build.VERSION.CODENAME)
                addAttribute("buildBrand", Build.BRAND)
                addAttribute("buildModel", Build.MODEL)
                addAttribute("buildManufacturer", Build.MANUFACTURER)
                addAttribute("buildDevice", Build.DEVICE)
                addAttribute("buildDisplay", Build.DISPLAY)
                addAttribute("buildFingerprint", Build.FINGERPRINT)
                addAttribute("buildHardware", Build.HARDWARE)
                addAttribute("buildHost", Build.HOST)
                addAttribute("buildId", Build.ID)
                addAttribute("buildManufacturer", Build.MANUFACTURER)
                addAttribute("buildModel", Build.MODEL)
                addAttribute("buildProduct", Build.PRODUCT)
                addAttribute("buildTags", Build.TAGS)
                addAttribute("osBuildType", Build.TYPE)
                addAttribute("buildUser", Build.USER)
                addTag("environment", buildTypeConfig.environment)
                // A new random id is made on each initLogger call, so every log sent through this
                // logger carries the same session tag.
                addTag("logSessionId", UUID.randomUUID().toString())
            }.also {
                // The attribute is added only when the key is stored. The !! requires getLong2 to
                // return non-null whenever contains2 reports the key.
                if (qPrefs.contains2("userId")) {
                    it.addAttribute("userId", qPrefs.getLong2("userId")!!)
                }
            }

        // Forwards each message that passes the priority check to the remote logger. The tag is
        // dropped and the priority is passed through unchanged.
        Timber.plant(object : Timber.Tree() {
            override fun isLoggable(priority: Int): Boolean {
                return priority >= minLogPriority
            }

            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logger?.log(priority, message, t)
            }
        })
    }

    /**
     * Does nothing if initLogger never ran. The same holds for setUserId below.
     */
    override fun clearUserId() {
        logger?.removeAttribute("userId")
    }

    override fun setUserId(userId: Long) {
        logger?.addAttribute("userId", userId)
    }

    override fun setLogLevels(logLevel: String, okhttpLogLevel: String) {
        // Matching ignores case, and any unrecognised name, ERROR included, falls back to
        // Log.ERROR. For example, "warn" gives Log.WARN, so VERBOSE, DEBUG and INFO messages are
        // then dropped by both trees.
        val level = when (logLevel.uppercase()) {
            "VERBOSE" -> Log.VERBOSE
            "DEBUG" -> Log.DEBUG
            "INFO" -> Log.INFO
            "WARN" -> Log.WARN
            "ASSERT" -> Log.ASSERT
            else -> Log.ERROR
        }
        minLogPriority = level
        // The HTTP level is set separately from minLogPriority. Any name other than BASIC, HEADERS
        // or BODY, in any case, turns HTTP logging off with NONE.
        httpLoggingInterceptor.setLevel(
            when (okhttpLogLevel.uppercase()) {
                "BASIC" -> HttpLoggingInterceptor.Level.BASIC
                "HEADERS" -> HttpLoggingInterceptor.Level.HEADERS
                "BODY" -> HttpLoggingInterceptor.Level.BODY
                else -> HttpLoggingInterceptor.Level.NONE
            }
        )
    }
}
