/*
 * Drives the Savvy shopping flow through real activities. The app is started, a user is signed up
 * on the rule's backend, and the launcher activity is built, then the main activity it starts. The
 * Profile row then opens the upsell activity. Its pages are advanced until Set up shows, and
 * System.out is captured while Set up is tapped so that the printed invite line can be checked.
 */
package melvatec

import android.view.View
import android.widget.TextView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.start.StartActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.melvatec.upsell.views.MelvaTecUpsellActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AndroidDevice
import testing.DataGraph
import testing.StandInBackend
import testing.idleUntil
import testing.views
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Savvy shopping from the Profile tab: its pages lead to Set up, the stand-in sends the invite to the user's e-mail, and the next page shows the e-mail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SavvyShoppingTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * singleOrNull yields null when the text is shown by no view or by more than one, so a wait on
     * it goes on in both cases.
     */
    private fun shown(root: View, text: String) = views(root).singleOrNull { it.isShown && it is TextView && it.text.toString() == text }

    @Test
    fun setUpSendsTheInviteAndTheNextPageShowsTheEmail() {
        val app = AndroidDevice.start { throw it } as QApplication
        DataGraph(backend.baseUrl()).signIn()
        // The graph is built again after DataGraph stored the base address, so the app's graph
        // reads that address.
        AndroidDevice.rebuildGraph(app)
        val launcher = Robolectric.buildActivity(StartActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The wallet's checklist shows once the main screen has downloaded its data (the customer among it).
        idleUntil { views(main.window.decorView).firstOrNull { it.isShown && it.id == R.id.tv_title } }
        main.findViewById<View>(R.id.tab_profile).performClick()
        val row = idleUntil { shown(main.window.decorView, app.getString(R.string.profile_savvy_shopping)) }
        // The text view itself may not take taps, so its parents are walked up until one has a
        // click listener. The walk ends where the parent is no View, and first throws if none was
        // found.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val upsell = Robolectric.buildActivity(MelvaTecUpsellActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // Next pages on until the last page shows Set up.
        val setUp = upsell.findViewById<View>(R.id.btn_primary_private)
        // Each call that finds Set up hidden taps the bottom button once and yields null.
        idleUntil { setUp.takeIf { it.isShown } ?: null.also { upsell.findViewById<View>(R.id.button_bottom).performClick() } }
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            setUp.performClick()
            idleUntil { shown(upsell.window.decorView, "ann@example.com") }
        } finally {
            // Restored in finally, so output after this test is not swallowed even when the wait
            // fails.
            System.setOut(out)
        }
        assertTrue(console.toString(), console.toString().contains("savvy shopping invite link for ann@example.com: https://"))
    }
}
