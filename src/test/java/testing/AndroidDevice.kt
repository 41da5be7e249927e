package testing

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.provider.Settings
import androidmodules.ApiConfig
import androidmodules.ReleaseBuildConfig
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import app.prefs.QPrefs
import branchlink.StandInLinkNetwork
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.gson.Gson
import com.torrevik.QApplication
import io.branch.referral.Branch
import io.reactivex.android.plugins.RxAndroidPlugins
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/** The device the app starts on, as Android gives it and Robolectric's lacks. */
object AndroidDevice {

    /** Sets the device up and creates the application; an uncaught exception in any thread goes to [uncaught]. */
    fun start(uncaught: (Throwable) -> Unit): Application {
        FakeAndroidKeyStore.install()
        // An ANDROID_ID (Adjust reads it as the app starts) and the sticky battery state (Sift reads it on the
        // first screen).
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c4d3b2a19f80716")
        // Android crashes the app on an uncaught exception in any thread; without a default handler Mixpanel's
        // own one ends the test JVM (System.exit) with no trace.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught(e) }
        // Android creates the manifest's content providers (Firebase's init provider among them) as the app starts,
        // before Application.onCreate (Mixpanel reaches Firebase there once the push service is declared);
        // Robolectric does not.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage ->
            if (stage != ApplicationStage.PRE_ON_CREATE) return@addLifecycleCallback
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
            }
        }
        // Each start is a new process to Branch: the SDK's own reset drops an earlier app's singleton first.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        val app = RuntimeEnvironment.getApplication()
        // Fresco keeps image bytes in native memory chunks, an Android library that the host JVM can't load: here they
        // are kept in Java buffers, and resized by Fresco's Java transcoder.
        Fresco.shutDown()
        Fresco.initialize(app, OkHttpImagePipelineConfigFactory.newBuilder(app, OkHttpClient())
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build())
        // Android grants the normal permission the manifest asks for (INTERNET) as the app installs; Robolectric grants none.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Branch's link server can't be reached: its SDK's calls go to the backend stand-in at the app's base address.
        Branch.getAutoInstance(app).setBranchRemoteInterface(StandInLinkNetwork { ApiConfig(app, ReleaseBuildConfig()).baseUrl(QPrefs(app, Gson())) })
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        return app
    }

    /** The lazily created app built its graph before base_url named the stand-in: built again, as on a start with it stored. */
    fun rebuildGraph(app: QApplication) {
        QApplication::class.java.getDeclaredField("applicationComponent").apply { isAccessible = true }
            .set(null, app.createApplicationComponent())
        RxAndroidPlugins.reset()
    }
}
