package com.torrevik.activities.check.details

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Recipient
import com.torrevik.main.views.MainActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.Assert.assertEquals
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

/** A check sent shows on the Feed tab, and its row opens the check's details. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CheckDetailsFromFeedTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun sentCheckOpensFromTheFeedWithItsRecipientAmountAndMemo() {
        // The handler ignores any errors the app reports.
        val app = AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val checks = graph.data.getDalteTroService()
        // The recipient as the recipient form stores it (an empty second address line).
        val recipient = checks.storeRecipient(auth, Recipient(firstName = "Bob", lastName = "Stone", addressLine1 = "2 Elm St",
            addressLine2 = "", addressCity = "Springfield", addressState = "IL", addressZip = "62701")).blockingFirst().recipient
        // 12,000 cents is the $120.00 the details screen must show.
        checks.sendCheck(auth, SendCheckRequest(recipient.id, "Rent", Cents(12_000))).blockingFirst()
        RxAndroidPlugins.reset()

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        // Setting the selected item id switches the main screen to the feed.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.tab_feed
        // Waits until a shown text containing "sent a check" appears.
        val row = idleUntil { views(main.window.decorView).filterIsInstance<TextView>().find { it.isShown && it.text.contains("sent a check") } }
        // Walks up from the text through its parents to the first clickable one, which is then
        // clicked.
        generateSequence<View>(row) { it.parent as? View }.first { it.isClickable }.performClick()
        // Waits for the activity the click starts, and its intent is used to build the details
        // screen.
        val intent = idleUntil { shadowOf(main).nextStartedActivity }
        val details = Robolectric.buildActivity(CheckDetailsActivity::class.java, intent).setup().get()
        // Waits until the memo shows, since the details arrive after the screen opens.
        val texts = idleUntil {
            views(details.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Rent" in it }
        }
        // The address parts are joined with commas, and the empty second line leaves no gap.
        val shown = listOf("Check to Bob Stone", "$120.00", "Bob Stone", "2 Elm St, Springfield, IL, 62701", "Rent")
        // Filtering the expected list by what is shown makes a failure show exactly which texts
        // are missing.
        assertEquals(shown, shown.filter { it in texts })
    }

    @Test
    fun checkToARecipientWithoutASecondAddressLineShowsItsAddress() {
        val app = AndroidDevice.start { }
        val graph = DataGraph(backend.baseUrl())
        val auth = graph.signIn().authorization
        val checks = graph.data.getDalteTroService()
        // The server leaves out a second address line that was never given.
        val recipient = checks.storeRecipient(auth, Recipient(firstName = "Bob", lastName = "Stone", addressLine1 = "2 Elm St",
            addressCity = "Springfield", addressState = "IL", addressZip = "62701")).blockingFirst().recipient
        val check = checks.sendCheck(auth, SendCheckRequest(recipient.id, "Rent", Cents(12_000))).blockingFirst().check
        RxAndroidPlugins.reset()

        // Opened directly by the check's id, without going through the feed.
        val details = Robolectric.buildActivity(CheckDetailsActivity::class.java, CheckDetailsActivity.createIntent(app, check.id)).setup().get()
        val texts = idleUntil {
            views(details.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Rent" in it }
        }
        // The same joined address shows when the second line was left out entirely, not only when
        // it was empty.
        assertEquals(true, "2 Elm St, Springfield, IL, 62701" in texts)
    }
}
