/*
 * Starts the launcher activity from the package's launch intent, then builds whichever activity it
 * started and checks that activity's class. Both starts run in one app: first with no session
 * token, then after a token is saved through TokenManager. Errors the app reports are kept in
 * uncaught and rethrown once the shown screen has idled.
 */
package com.torrevik.activities.start

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.prefs.QPrefs
import com.google.gson.Gson
import com.torrevik.data.models.preferences.Token
import com.torrevik.intro.views.IntroCarouselActivity
import com.torrevik.main.views.MainActivity
import data.session.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice

/** The program's start: the launcher activity routes by the stored session token, and the screen it opens shows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartActivityTest {

    /**
     * Only the first reported error is kept.
     */
    private var uncaught: Throwable? = null

    /** Starts the launcher activity as Android does, then the activity that it opens, and returns that one. */
    private fun start(app: Application): Activity {
        val launcher = Robolectric.buildActivity(StartActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The launcher's first started activity, which must name a component.
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val shown = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        uncaught?.let { throw it }
        return shown
    }

    @Test
    fun opensTheIntroLoggedOutAndTheMainScreenWithAStoredToken() {
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        assertEquals(IntroCarouselActivity::class.java, start(app).javaClass)

        // blockingGet waits until the token is saved, before the launcher starts again.
        TokenManager(QPrefs(app, Gson())).saveToken(Token().apply { accessToken = "token"; tokenType = "Bearer" })
            .blockingGet()
        assertEquals(MainActivity::class.java, start(app).javaClass)
    }
}
