package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.prefs.QPrefs
import com.google.gson.Gson
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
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
        // The first uncaught exception fails the start.
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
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
