package com.torrevik.referral

import android.content.Intent
import android.os.Looper
import android.view.View
import com.torrevik.R
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.BackendStandIn
import testing.AndroidDevice
import testing.DataGraph

/** Referral: the invite button shares the user's referral link, once. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferralShareTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")

    @After
    fun stop() = backend.stop()

    /**
     * Twenty rounds of draining the main Looper, each followed by a 50 ms sleep, give work on
     * other threads about one second to post back.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun inviteSharesTheLinkOnce() {
        var uncaught: Throwable? = null
        val app = AndroidDevice.start { if (uncaught == null) uncaught = it }
        DataGraph(backend.baseUrl()).signIn()
        RxAndroidPlugins.reset()
        val screen = Robolectric.buildActivity(ReferralActivity::class.java, ReferralActivity.createIntent(app, "profile"))
            .setup().get()
        idle()
        screen.findViewById<View>(R.id.inviteButton).performClick()
        idle()
        uncaught?.let { throw it }

        val shared = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Counts URL prefixes in EXTRA_TEXT; a count of 1 means the link appears exactly once.
        assertEquals(1, Regex("https?://").findAll(shared.getStringExtra(Intent.EXTRA_TEXT)!!).count())
    }
}
