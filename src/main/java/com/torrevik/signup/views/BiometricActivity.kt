/*
 * Screen that offers fingerprint sign-in during setup and then routes the user onward. onCreate
 * injects dependencies and binds the layout with this activity. completeSetup and the skip menu
 * item each store the fingerprint flag through PassCodeStore, then both call navigateAfterSetup,
 * which picks the next screen from a feature flag and the forward intent. Pressing back asks for
 * confirmation before leaving setup for MainActivity, and onDestroy releases the dialog
 * subscription.
 */
package com.torrevik.signup.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.abtest2.AbTestViewModel
import app.common.QFeatures
import app.databinding.BiometricActivityBinding
import app.destinations.MelnoFenForkIntents
import app.dialog.Dialogs
import app.goals4.DrawableTinter
import app.goals4.EntryPoint
import app.membership.provider.MembershipUseCaseFactory
import app.prefs.QPrefs
import app.security.PassCodeStore
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.rules.suggested.views.SuggestedStartingRuleActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BiometricActivity : ForwardIntentActivity() {

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context,
                    BiometricActivity::class.java, forwardIntent)
        }
    }

    /**
     * Holds the subscription to the cancel-setup dialog, so a later back press can dispose the
     * earlier one and onDestroy can release it.
     */
    private var backPressDisposable: Disposable? = null
    private var subscriptionDisposable: Disposable? = null

    @Inject lateinit var features: QFeatures
    @Inject lateinit var abTestViewModel: AbTestViewModel
    @Inject lateinit var membershipUseCaseFactory: MembershipUseCaseFactory

    @Inject lateinit var prefs: QPrefs

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        QApplication.applicationComponent.inject(this)
        // Logs the view only on a fresh start; when the activity is recreated from saved state,
        // inState is non-null and the log is skipped.
        inState ?: tracking.logFingerprintViewed()

        DataBindingUtil.setContentView<BiometricActivityBinding>(
                this, R.layout.activity_biometrics
        ).apply {
            setActivity(this@BiometricActivity)
            setupToolbar(toolbar)
            toolbar.title = ""

            // Assumes setupToolbar has given the toolbar a navigation icon, since the !! throws if
            // it is null; the icon is replaced with a copy tinted black.
            toolbar.navigationIcon = DrawableTinter.tintDrawable(
                    this@BiometricActivity, toolbar.navigationIcon!!, R.color.torrevik_black
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_biometrics, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_skip) {
            tracking.logFingerprintSkipped()
            // Skipping records that no fingerprint is set, then takes the same route onward as
            // completeSetup.
            PassCodeStore.setFingerprintSet(
                    false, prefs)
            navigateAfterSetup()
            true
        } else super.onOptionsItemSelected(item)
    }

    private var additionalDisposable: Disposable? = null

    fun completeSetup() {
        tracking.logDeviceFingerprintEnabled()
        PassCodeStore.setFingerprintSet(true, prefs)
        navigateAfterSetup()
    }

    /**
     * The order of the branches matters: when the feature flag is on, any forward intent is
     * ignored. Without a forward intent, a chain is built in which each screen carries the next:
     * goal suggestions, then suggested starting rule, then link-bank info, then MainActivity in a
     * new task.
     */
    fun navigateAfterSetup() {
        startActivity(when {
            features.isOnboardingWithMultipleGoalsAndMelnoFenFork -> MelnoFenForkIntents.createIntent()
            forwardIntent == null -> {
                val suggestedStartingRuleActivityIntent = SuggestedStartingRuleActivity.createIntent(this,
                        LinkBankInfoActivity.createIntent(this,
                                    forwardIntent = MainActivity.createIntentInNewTask(this, true)))
                GoalSuggestionsActivity.createIntent(this,
                        EntryPoint.ONBOARDING, suggestedStartingRuleActivityIntent)
            }
            else -> forwardIntent!!
        })
    }

    override fun onBackPressed() {
        // Disposing first keeps repeated back presses from leaving several dialog subscriptions
        // alive. Only true results from the dialog pass the filter and open MainActivity; false
        // results leave the user on this screen.
        backPressDisposable?.dispose()
        backPressDisposable = Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.cancel_setup_title)
                .setMessageRes(R.string.cancel_setup_message)
                .setNegativeButton(R.string.continue_setup)
                .setPositiveButton(R.string.cancel_setup)
                .show
                .filter { it }
                .subscribe {
                    this.startActivity(MainActivity.createIntent(this))
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        additionalDisposable?.dispose()
        additionalDisposable = null
        backPressDisposable?.dispose()
        backPressDisposable = null
        subscriptionDisposable?.dispose()
        subscriptionDisposable = null
    }
}
