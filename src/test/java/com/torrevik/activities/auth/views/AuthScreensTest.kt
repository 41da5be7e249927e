package com.torrevik.activities.auth.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.security.PassCodeStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.i18n.phonenumbers.Phonenumber
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.signup.views.EmailMissingActivity
import com.torrevik.activities.start.StartActivity
import com.torrevik.intro.views.IntroCarouselActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.profile.views.NotificationSettingsActivity
import com.torrevik.profile.views.ProfileSettingsActivity
import com.torrevik.smsverification.views.SmsVerificationActivity
import com.torrevik.signup.views.ConfirmationCodeActivity
import com.torrevik.signup.views.PasscodeActivity
import com.torrevik.signup.views.PhoneNumberActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import testing.AndroidDevice
import testing.DataGraph
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Sign-up and log-out as a user goes through the screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AuthScreensTest {

    private val backend = BackendStandIn.start("127.0.0.1", 0, "/")
    private lateinit var app: QApplication
    private lateinit var graph: DataGraph
    /**
     * Only the first reported error is kept, so later failures cannot hide the one that started
     * them.
     */
    private var uncaught: Throwable? = null

    @After
    fun stop() {
        // Stopped after every test, whether the test passed or failed.
        backend.stop()
        // Clears any scheduler hooks set on RxAndroid during the test, so they do not carry into
        // the next one.
        RxAndroidPlugins.reset()
    }

    /** The app started, its base address setting on the stand-in (the graph it built at start read none). */
    private fun start() {
        // The handler records the app's errors into uncaught. The cast fails if the app is not a
        // QApplication.
        app = AndroidDevice.start { if (uncaught == null) uncaught = it } as QApplication
        graph = DataGraph(backend.baseUrl())
        AndroidDevice.rebuildGraph(app)
    }

    /**
     * The activity class is looked up by the intent's component name, so the intent must name one.
     * setup takes the activity through creation to resumed and visible, and the idle then runs
     * work it posted.
     */
    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
            .also { idle() }
    }

    /** Runs the main thread until [screen] starts an activity of [type] (answers come from the stand-in). */
    private fun <T : Activity> next(screen: Activity, type: Class<T>): T {
        // Up to 100 rounds of idling plus a 50 ms sleep give about five seconds for answers that
        // arrive off the main thread.
        repeat(100) {
            idle()
            // generateSequence drains every activity started since the last look and stops when
            // nextStartedActivity returns null. Activities of other types are consumed and not
            // seen again.
            generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.let { return open(it) }
            Thread.sleep(50)
        }
        // Reached only when no matching activity started in all 100 rounds.
        throw AssertionError("${screen.javaClass.simpleName} did not start ${type.simpleName}")
    }

    private fun idle() {
        // Runs every task that is due on the main looper. An error reported while those tasks run
        // is then thrown here.
        shadowOf(Looper.getMainLooper()).idle()
        uncaught?.let { throw it }
    }

    /** Taps [key] where it is drawn: a touch at its centre, sent to its window (a key drawn off the window gets none). */
    private fun tap(key: View) {
        val root = key.rootView
        // The view's top-left corner in window coordinates, plus half its size, gives its centre.
        // For example, a 100 by 60 key at (20, 400) is touched at (70, 430).
        val at = IntArray(2).also { key.getLocationInWindow(it) }
        val x = at[0] + key.width / 2f
        val y = at[1] + key.height / 2f
        // A key with no height, or with its centre at or past the root's right or bottom edge,
        // fails here instead of getting a touch that hits nothing.
        assertTrue("${key.tag} is drawn off the window", key.height > 0 && y < root.height && x < root.width)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point go through the touch path, which performClick does
        // not.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Depth first, each parent before its children, and hidden views are included.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /**
     * isShown keeps only views that are attached and visible together with all their ancestors.
     */
    private inline fun <reified T : View> Activity.all() = views(window.decorView).filterIsInstance<T>().filter { it.isShown }

    /**
     * The fields are filled with setText and the button is clicked directly, without touch events.
     */
    private fun EmailAuthActivity.submit(email: String, password: String) {
        findViewById<EditText>(R.id.emailET).setText(email)
        findViewById<EditText>(R.id.passwordET).setText(password)
        findViewById<View>(R.id.sign_in_sign_up_button).performClick()
    }

    @Test
    fun signUpGoesFromTheIntroThroughPhoneAndCodeToThePasscode() {
        start()
        val intro = open<IntroCarouselActivity>(IntroCarouselActivity.createIntent(app))
        // The click opens the auth sheet, which is looked up by its fragment tag after the idle.
        intro.findViewById<View>(R.id.btn_primary_private).performClick()
        idle()
        val sheet = (intro as FragmentActivity).supportFragmentManager.findFragmentByTag("authDialogFragment") as DialogFragment
        assertEquals(app.getString(R.string.auth_bottom_sheet_email_button), sheet.dialog!!.findViewById<Button>(R.id.authEmailButton).text)
        sheet.dialog!!.findViewById<View>(R.id.authEmailButton).performClick()
        // The sheet starts the e-mail form from the intro activity, so next watches the intro.
        val form = next(intro, EmailAuthActivity::class.java)
        form.findViewById<EditText>(R.id.firstNameET).setText("Bo")
        form.findViewById<EditText>(R.id.lastNameET).setText("Li")
        form.submit("bo@example.com", "Secret123")
        val phone = next(form, PhoneNumberActivity::class.java)
        // System.out is captured while the number is sent. The finally block restores it even if
        // next fails.
        val printed = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(printed, true))
        val code = try {
            // The test relies on the number field and its button being the first shown views of
            // their types.
            phone.all<EditText>().first().setText("2015550123")
            phone.all<com.google.android.material.button.MaterialButton>().first().performClick()
            next(phone, ConfirmationCodeActivity::class.java)
        } finally {
            System.setOut(console)
        }
        // The code the stand-in printed instead of sending it, typed on the screen's keypad.
        Regex("(\\d{4})\\s*$").find(printed.toString())!!.groupValues[1].forEach { digit ->
            tap(code.all<Button>().first { it.tag == digit.toString() })
        }
        // The passcode screen starting shows that the typed code was accepted.
        next(code, PasscodeActivity::class.java)
        // A password login with the new e-mail and a read of the user confirm that the account
        // holds the first name typed on the form.
        assertEquals("Bo", graph.data.getOAuthService().getOauthLogin(hashMapOf(
            "grant_type" to "password", "username" to "bo@example.com", "password" to "Secret123")).blockingFirst().let {
            // The Bearer prefix is added by hand to the raw access token.
            graph.data.getUserService().getUser("Bearer " + it.accessToken, "user").blockingFirst().firstName })
    }

    @Test
    fun facebookSignUpWithoutAnEmailAsksForItThenGoesOnToThePhone() {
        start()
        // As the auth sheet opens it when Facebook's answer holds no e-mail.
        val screen = open<EmailMissingActivity>(EmailMissingActivity.createIntent(app, "facebook-token",
            MainActivity.createIntentInNewTask(app, true)))
        screen.findViewById<EditText>(R.id.emailET).setText("bo@example.com")
        screen.all<com.google.android.material.button.MaterialButton>().single().performClick()
        next(screen, PhoneNumberActivity::class.java)
        // !! fails the test if the screen stored no token after the e-mail was submitted.
        val token = graph.data.getSyncEngine().getToken()!!
        assertEquals("bo@example.com", graph.data.getUserService().getUser(token.authorization, "user").blockingFirst().username)
    }

    @Test
    fun logOutEndsOnTheIntroAndTheBackendRefusesTheOldToken() {
        start()
        // The token is kept so it can be tried against the backend after the log-out.
        val token = graph.signIn()
        val settings = open<ProfileSettingsActivity>(ProfileSettingsActivity.createIntent(app))
        // The row's label is matched by its text, and the label's parent view is the one clicked.
        settings.all<TextView>().first { it.text == app.getString(R.string.profile_logout) }.let { (it.parent as View).performClick() }
        idle()
        // The confirmation dialog's button is found by the same logout string.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text == app.getString(R.string.profile_logout) }.performClick()
        // Log-out passes through StartActivity, which then opens the intro, so next is called once
        // for each of them.
        assertEquals(IntroCarouselActivity::class.java, next(next(settings, StartActivity::class.java), IntroCarouselActivity::class.java).javaClass)
        assertFalse(graph.data.getSyncEngine().hasToken())
        val call = URL(backend.baseUrl() + "user").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", token.authorization)
        assertEquals(401, call.responseCode)
    }

    @Test
    fun notificationSettingsShowTheBackendsAnswerOnTheFirstOpenAndKeepASwitchedSetting() {
        start()
        graph.signIn()
        val first = open<NotificationSettingsActivity>(NotificationSettingsActivity.createIntent(app))
        // Forty rounds of idling plus a 50 ms sleep, about two seconds, with no condition polled.
        repeat(40) { idle(); Thread.sleep(50) }
        // The rows that fit the screen show, each with the backend's setting (on).
        assertTrue(first.all<CompoundButton>().run { isNotEmpty() && all { it.isChecked } })
        first.all<CompoundButton>().first().performClick()
        repeat(40) { idle(); Thread.sleep(50) }
        val reopened = open<NotificationSettingsActivity>(NotificationSettingsActivity.createIntent(app))
        repeat(40) { idle(); Thread.sleep(50) }
        // A fresh activity shows the first switch off, so the change was kept.
        assertFalse(reopened.all<CompoundButton>().first().isChecked)
    }

    @Test
    fun passcodeLockRefusesAWrongPasscodeAndOpensWithTheRightOneTappedOnItsKeys() {
        start()
        graph.signIn()
        // With a passcode saved, opening the next screen shows the lock dialog over it.
        PassCodeStore.savePassCode("1357", graph.core.preferences)
        open<ProfileSettingsActivity>(ProfileSettingsActivity.createIntent(app))
        val lock = ShadowDialog.getLatestDialog()
        // Every Button in the dialog counts as a key, and each is matched later by its text.
        val keys = views(lock.window!!.decorView).filterIsInstance<Button>()
        // Each digit is tapped through the touch path, so a key drawn off the window fails the
        // test.
        fun enter(passcode: String) = passcode.forEach { digit -> tap(keys.first { it.text.toString() == digit.toString() }) }
        enter("2468")
        repeat(10) { idle(); Thread.sleep(50) }
        // The title must both be shown and read the retry message.
        assertEquals(app.getString(R.string.passcode_incorect_try_again), lock.findViewById<TextView>(R.id.label_title).run { assertTrue(isShown); text.toString() })
        enter("1357")
        repeat(20) { idle(); Thread.sleep(50) }
        assertFalse(lock.isShowing)
    }

    @Test
    fun anUnlockedScreenThatTurnsIsNotLockedAgain() {
        start()
        graph.signIn()
        PassCodeStore.savePassCode("1357", graph.core.preferences)
        // The controller is kept so the activity can be recreated later.
        val screen = Robolectric.buildActivity(ProfileSettingsActivity::class.java, ProfileSettingsActivity.createIntent(app)).setup()
        idle()
        val lock = ShadowDialog.getLatestDialog()
        val keys = views(lock.window!!.decorView).filterIsInstance<Button>()
        "1357".forEach { digit -> tap(keys.first { it.text.toString() == digit.toString() }) }
        // idleFor also moves the looper's clock forward 50 ms each round, so tasks posted with a
        // delay get to run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); idle(); Thread.sleep(50) }
        assertFalse(lock.isShowing)

        // recreate destroys the activity and builds it again.
        screen.recreate()
        idle()
        // assertSame passes only if the latest dialog is still the one that was unlocked, meaning
        // no new lock was shown for the rebuilt screen.
        assertSame(lock, ShadowDialog.getLatestDialog())
    }

    @Test
    fun anSmsWithoutAFourDigitCodeLeavesTheCodeToBeTyped() {
        start()
        val code = open<ConfirmationCodeActivity>(ConfirmationCodeActivity.createIntent(app,
            Phonenumber.PhoneNumber().setCountryCode(1).setNationalNumber(2015550123L), false, false, false, null))
        // The broadcast reports success, carries a consent intent and is sent with the retriever's
        // permission. The screen starts that intent for a result, and the next step reads it back.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent")), SmsRetriever.SEND_PERMISSION)
        idle()
        // The user allows an SMS that holds no code.
        shadowOf(code).receiveResult(shadowOf(code).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your statement is ready"))
        idle()
        // The screen stays open, so it did not take the message as a code.
        assertFalse(code.isFinishing)
    }

    @Test
    fun aConsentedSmsWithoutAFourDigitCodeFillsNoDigit() {
        start()
        graph.signIn()
        val screen = open<SmsVerificationActivity>(SmsVerificationActivity.createIntent(app))
        // The first code square's value is recorded before the result arrives, so it can be
        // compared afterwards.
        val before = screen.square1.get()
        // callOnActivityResult hands the message straight to onActivityResult, with no activity
        // started.
        shadowOf(screen).callOnActivityResult(14, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Torrevik card is on its way"))
        idle()
        assertEquals(before, screen.square1.get())
    }
}
