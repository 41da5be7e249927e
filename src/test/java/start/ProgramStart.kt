package start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.prefs.QPrefs
import com.google.gson.Gson
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.FakeAndroidKeyStore
import java.io.File

/**
 * The program's start, as Android does it from the manifest: Robolectric creates the application, then the
 * launcher activity; each activity that one starts is created in turn, and a picture of each screen is saved
 * under target/screens. Not part of the test run: `mvn test -Dtest=ProgramStart` (README), with
 * `-Dstart.token=TOKEN` to start with a stored session token.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProgramStart {

    @Test
    fun start() {
        FakeAndroidKeyStore.install()
        // What every device has and Robolectric's lacks: an ANDROID_ID (Adjust reads it as the app starts) and
        // the sticky battery state (Sift reads it on the first screen).
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5c4d3b2a19f80716")
        // Android crashes the app on an uncaught exception in any thread; without a default handler Mixpanel's
        // own one ends the test JVM (System.exit) with no trace. The first one fails the start.
        var uncaught: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (uncaught == null) uncaught = e }
        val app = RuntimeEnvironment.getApplication()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // Android creates the manifest's content providers (Firebase's init provider among them) as the app starts;
        // Robolectric does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        System.getProperty("start.token")?.let { value ->
            val token = Token().apply { accessToken = value; tokenType = "Bearer" }
            TokenManager(QPrefs(app, Gson())).saveToken(token).blockingGet()
        }
        val screens = File("target/screens").apply { mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown = 0
        while (intent != null && shown < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            uncaught?.let { throw it }
            save(activity.window.decorView, File(screens, "${++shown}-${type.simpleName}.png"))
            println("started ${type.name}, picture in target/screens")
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
