/*
 * Runs a screen where the user types a four-digit card PIN on a number pad and then types it again
 * to confirm it. Key presses go into a subject, which onResume turns into a stream that rebuilds
 * the PIN, fills the four boxes and, once four digits are typed, compares them with the first
 * entry. A matching pair, the button clicks and the back key are handed to the presenter built in
 * onCreate. The presenter calls back through the overridden methods here to reset entry, show the
 * buttons, ask via dialogs and open the next screens.
 */
package com.torrevik.card.pin.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.awaits.DialogMessage
import app.card.pin.SetCardPinPresenter
import app.common.rxutils.ifTrue
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.NumPadCoordinator
import app.components.TitleParagraphCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.ObservableString
import app.databinding.SetCardPinBinding
import app.dialog.showDialog
import app.model.AccountMilestone
import app.ui.view.setVisible
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.design.widgets.WidgetState
import com.torrevik.design.widgets.QNumPad
import com.torrevik.rules.AddRuleToSpendingActivity
import com.torrevik.success.SuccessActivity
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import settings.SettingsPresenter
import settings.SettingsView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SetCardPinActivity : ForwardIntentActivity(), SettingsPresenter {

    @Inject lateinit var customerRepository: CustomerUseCaseFactory

    companion object {
        /**
         * Stores the card id, last four digits and onboarding flag as extras on an intent built by
         * ForwardIntentActivity.newIntent. A null isOnBoarding is read back in onCreate as false,
         * since getBooleanExtra falls back to its default.
         */
        fun newIntent(
            context: Context,
            cardId: Long,
            cardLast4Digits: String,
            isOnBoarding: Boolean?,
            forwardIntent: Intent?
        ): Intent {
            return ForwardIntentActivity.newIntent(context, SetCardPinActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.isOnboarding", isOnBoarding)
                putExtra("com.torrevik.card.id", cardId)
                putExtra("com.torrevik.card.last4Digits", cardLast4Digits)
            }
        }
    }

    private lateinit var binding: SetCardPinBinding
    private lateinit var presenter: SettingsView
    private lateinit var passcodeBoxes: Array<TextView>
    /**
     * Holds the digits last shown in the boxes; renderPasscode is the only place it is set.
     */
    val pinBuffer = ObservableString()
    /**
     * Null or empty while the first PIN is typed; holds that PIN while the user confirms it.
     */
    private var firstPin : String? = null
    /**
     * Receives each number pad key; it keeps no history, so keys sent before onResume subscribes
     * are lost.
     */
    private val numPadKeys = PublishSubject.create<WidgetState>()
    /**
     * When true, the next key starts a new PIN instead of extending the four digits still held in
     * the stream's scan state.
     */
    private var awaitingNewEntry : Boolean = false
    private var subscription: Disposable? = null
    private var isOnboarding: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        isOnboarding = intent.getBooleanExtra("com.torrevik.isOnboarding", false)
        val cardId = intent.extras!!.getLong("com.torrevik.card.id")
        binding = DataBindingUtil.setContentView<SetCardPinBinding>(this, R.layout.activity_set_card_pin)
        binding.apply {
            activity = this@SetCardPinActivity
            numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
                override fun onNumPadKey(key: WidgetState) {
                    numPadKeys.onNext(key)
                }
            })
            pinButtons.coordinator =
                    ButtonGroupCoordinator(
                            buttonPrimaryCoordinator = ButtonPrimaryCoordinator(
                                    getString(R.string.set_pin_text), onClickListener = View.OnClickListener {
                                // Hands the confirmed first PIN to the presenter; the buttons stay
                                // hidden until setVisible(true) is called.
                                presenter.showError(firstPin!!)
                            }),
                            buttonSecondaryCoordinator = ButtonSecondaryCoordinator(getString(R.string.cancel), onClickListener = View.OnClickListener {
                                presenter.hideLoading()
                            }))
            pinButtons.setVisible(false)
            passcodeBoxes = arrayOf(passcode1, passcode2, passcode3, passcode4)
            setupToolbar(toolbar.toolbar)
        }
        presenter = SetCardPinPresenter(
                this@SetCardPinActivity,
                cardId,
                isOnboarding,
                customerRepository
        )

        // Logs the view only on first creation, not when the activity is rebuilt after a
        // configuration change.
        if (savedInstanceState == null) {
            tracking.logActiveCardPinViewed()
        }
        setTitleText(getString(R.string.set_new_pin_text))
    }

    private fun setTitleText(titleText: String) {
        binding.title.coordinator = TitleParagraphCoordinator(getString(R.string.set_card_pin), titleText)
    }

    private fun renderPasscode(passcode: String) {
        pinBuffer.set(passcode)
        // For passcode "12" the boxes show "1", "2", "", "".
        for ((index, passcodeBox) in passcodeBoxes.withIndex()) {
            passcodeBox.text = if (passcode.length > index) "${passcode[index]}" else ""
        }
    }

    override fun showProgress() {
        // Logs true and opens the success screen for the RESET_CARD_PIN milestone.
        tracking.logCardPinSet(true)
        startActivity(SuccessActivity.createIntent(this, AccountMilestone.RESET_CARD_PIN, forwardIntent))
    }

    override fun showSuccess() {
        // Logs false and opens AddRuleToSpendingActivity, passing it the success intent for the
        // ACTIVATE_CARD milestone.
        tracking.logCardPinSet(false)
        startActivity(
                AddRuleToSpendingActivity.intentFor(
                        this@SetCardPinActivity,
                        SuccessActivity.createIntent(this@SetCardPinActivity, AccountMilestone.ACTIVATE_CARD, forwardIntent)
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops keys and delayed PINs from reaching a destroyed activity; the
        // presenter is detached afterward.
        subscription?.dispose()
        subscription = null
        presenter.detachView()
    }

    override fun onBackPressed() {
        when {
            // When presenter.isEnabled() is true the back key is ignored.
            presenter.isEnabled() -> return
            else -> super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Disposes any earlier stream so keys are not handled twice; the new scan starts again
        // from "", while firstPin and awaitingNewEntry carry over.
        subscription?.dispose()
        // Builds the typed PIN from the key presses, at most four digits
        subscription = numPadKeys
                .scan("") { pinString, next ->
                    var newPinString = pinString
                    // After a finished or rejected entry, a digit key starts a new one-digit PIN
                    // and a delete key gives "".
                    if (awaitingNewEntry) {
                        awaitingNewEntry = false
                        newPinString =
                                if (next is WidgetState.RawNumber)
                                    next.raw.toString()
                                else
                                    ""
                    } else if (newPinString.length < 4 || next == WidgetState.EmptyState) {
                        when (next) {
                            WidgetState.EmptyState -> newPinString = newPinString.dropLast(1)
                            is WidgetState.RawNumber -> newPinString += next.raw
                            else -> {
                                // Any other key state ends the stream with an error.
                                throw IllegalStateException()
                            }
                        }
                    }

                    newPinString
                }
                .distinctUntilChanged()
                .doOnNext { pin ->
                    renderPasscode(pin)
                }
                .filter { pin ->
                    pin.length == 4
                }
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe() { pin ->
                    if (pin.toInt() != 0) {
                        when {
                            // TextUtils.isEmpty covers both null and "", so this branch handles
                            // the first entry.
                            TextUtils.isEmpty(firstPin) -> {
                                setTitleText(getString(R.string.confirm_pin_text))
                                firstPin = pin
                                renderPasscode("")
                                // The boxes are cleared, but the scan still holds the four digits,
                                // so this flag is what makes the next key start fresh.
                                awaitingNewEntry = true
                            }

                            // Second entry matches the first, so the presenter takes over.
                            firstPin == pin  -> presenter.onRetry()

                            else -> {
                                setTitleText(getString(R.string.try_again))
                                // Shakes every box, then clears the entry and drops firstPin so
                                // the user starts again from the first PIN.
                                var errorAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
                                for (passcodeBox in passcodeBoxes) {
                                    passcodeBox.startAnimation(errorAnimation)
                                }
                                renderPasscode("")
                                awaitingNewEntry = true
                                firstPin = null
                            }
                        }
                    } else {
                        // An all-zero PIN is rejected here, but firstPin is kept, so a pending
                        // first PIN still waits for confirmation.
                        setTitleText(getString(R.string.try_again))
                        var errorAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
                        for (passcodeBox in passcodeBoxes) {
                            passcodeBox.startAnimation(errorAnimation)
                        }
                        renderPasscode("")
                        awaitingNewEntry = true
                    }
                }
    }

    override fun setSwitchState(isEnabled: Boolean) {
        // Resets to a blank first entry when enabled; the number pad is shown or hidden to match
        // the flag either way.
        isEnabled.ifTrue {
            renderPasscode("")
            setTitleText(getString(R.string.set_new_pin_text))
            awaitingNewEntry = true
            firstPin = null
        }
        binding.numPad.setVisible(isEnabled)
    }

    override fun setVisible(isVisible: Boolean) {
        binding.pinButtons.setVisible(isVisible)
    }

    /**
     * Shows a yes/no dialog and returns whatever showDialog gives for the user's choice.
     */
    override suspend fun loadFlag(): Boolean {
        val title = getString(R.string.set_pin_settings_info_dialog_title)
        val subtitle = getString(R.string.set_pin_settings_info_dialog_subtitle)
        val cancelText = getString(R.string.no)
        val confirmText = getString(R.string.yes)
        return DialogMessage.ConfirmMessage(
                        title = title,
                        message = subtitle,
                        positiveText = confirmText,
                        negativeText = cancelText
                ).showDialog(this)
    }

    /**
     * Shows a dialog with "later" as the positive action and "cancel" as the negative one, and
     * returns the result of showDialog.
     */
    override suspend fun isAvailable(): Boolean {
        val title = getString(R.string.set_pin_onboarding_info_dialog_title)
        val subtitle = getString(R.string.set_pin_onboarding_info_dialog_subtitle)
        val cancelText = getString(R.string.cancel)
        val confirmText = getString(R.string.later)
        return DialogMessage.ConfirmMessage(
                        title = title,
                        message = subtitle,
                        positiveText = confirmText,
                        negativeText = cancelText
                ).showDialog(this)
    }

    /**
     * Moves on to the intent that was forwarded into this activity.
     */
    override fun dismiss() {
        startActivity(forwardIntent)
    }
}
