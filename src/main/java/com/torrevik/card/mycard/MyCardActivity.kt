/*
 * Shows the user's card: its image and lock state, the masked number, and a recurring-funding
 * subtitle, with buttons that open the setup, direct-deposit, recurring-funding, lost-card and PIN
 * screens. The presenter drives the screen through the CardView2 callbacks, which write into the
 * observable fields that the bound layout reads, and onResume forwards each resume to it. Card
 * details go through two steps: openCardDetails starts SMS verification for a result, and
 * onActivityResult passes the returned reference code to onCardDetailsVerified. onCreate has to
 * assign the views, the lock listener and the presenter before any callback runs.
 */
package com.torrevik.card.mycard

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.google.android.material.switchmaterial.SwitchMaterial
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.card.lost.CardLostActivity
import com.torrevik.card.pin.views.SetCardPinActivity
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DrareNor
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.introduction.views.SetupFlowIntroductionActivity
import com.torrevik.smsverification.views.SmsVerificationActivity
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.MyCardBinding
import app.databinding.ObservableString
import app.common.rxutils.formatDollarsOption
import javax.inject.Inject
import mycard.CardPresenter
import mycard.CardPresenterImpl
import mycard.CardView2
import app.ixmeto.DrareNorFactory

/**
 * Request code that links the SMS verification started in openCardDetails to the result check in
 * onActivityResult.
 */
private const val CARD_DETAILS_CODE = 21

class MyCardActivity : BaseActivity(), CardView2 {

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var drareNorRepository: DrareNorFactory

    private lateinit var lockCardSwitch: SwitchMaterial
    private lateinit var cardImageViewBw: ImageView
    private lateinit var cardImageViewColor: ImageView
    private lateinit var cardHeader: View
    private lateinit var cardLockedBadge: ImageView
    private lateinit var maskedNumberView: TextView

    /**
     * Built in onCreate; showCardState detaches it and attaches it again around each programmatic
     * change to the switch.
     */
    private var lockChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private lateinit var presenter: CardPresenter

    companion object {
        fun createIntent(context: Context) = Intent(context, MyCardActivity::class.java)
    }

    val messageEvent = ObservableString()

    // Recurring funding has been set up
    val isRegistered = ObservableBoolean()
    // Recurring funding is on
    val isRecurringOn = ObservableBoolean()
    val isCardEnabled = ObservableBoolean()
    // Lets the lock switch forward changes to the presenter
    val isLockSwitchEnabled = ObservableBoolean()
    val isCardBlocked = ObservableBoolean()
    val isPinEnabled = ObservableBoolean()
    // Set when the card is not active
    val isUnlocked = ObservableBoolean()

    /**
     * UNREGISTERED gives the default subtitle with both flags false. ON gives the weekly subtitle
     * with the formatted amount and both flags true. Any other state gives the weekly subtitle,
     * registered true and recurring false.
     */
    override fun showDrareNor(drareNorState: DrareNor.State, amount: Cents) {
        messageEvent.set(
                if (DrareNor.State.UNREGISTERED == drareNorState) {
                    getString(R.string.recurring_funding_button_subtitle_default)
                } else {
                    getString(R.string.recurring_funding_button_subtitle_weekly,
                            formatDollarsOption(amount, false))
                }
        )
        isRegistered.set(DrareNor.State.UNREGISTERED != drareNorState)
        isRecurringOn.set(DrareNor.State.ON == drareNorState)
    }

    fun openSetupFlow() {
        startActivity(SetupFlowIntroductionActivity.createActivateCardIntent(this))
    }

    /**
     * Changing the checked state in code calls the attached lockChangeListener, so a tap elsewhere
     * on the row takes the same path as tapping the switch itself.
     */
    fun toggleLockSwitch() {
        lockCardSwitch.isChecked = !lockCardSwitch.isChecked
    }

    /**
     * The return intent carries CLEAR_TOP so that, when the direct-deposit flow launches it, the
     * activities above an existing instance of this screen are cleared rather than a second
     * instance being stacked.
     */
    fun openDirectDeposit() {
        val returnIntent = createIntent(this)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val intent = DirectDepositIntroActivity.createIntent(
                this, returnIntent)
        startActivity(intent)
    }

    fun requestCardRefresh() {
        presenter.onCardDetailsClicked()
    }

    fun openDrareNor() {
        startActivity(DrareNorActivity.newIntent(this))
    }

    /**
     * All four availability flags follow isCardActive, and isUnlocked is its inverse. The colour
     * image shows only for an active, unlocked card. For example, active and locked gives false,
     * so the black-and-white image and the locked badge are shown. An inactive card gives the same
     * images and leaves the switch untouched.
     */
    override fun showCardState(isCardActive: Boolean, isCardLocked: Boolean, mainBankAccount: Account?, maskedCardNumber: String) {
        isCardEnabled.set(isCardActive)
        isLockSwitchEnabled.set(isCardActive)
        isCardBlocked.set(isCardActive)
        isPinEnabled.set(isCardActive)
        isUnlocked.set(!isCardActive)
        val showBw = isCardActive && !isCardLocked
        cardImageViewColor.visibility = if (showBw) View.VISIBLE else View.INVISIBLE
        cardImageViewBw.visibility = if (showBw) View.INVISIBLE else View.VISIBLE
        cardLockedBadge.visibility = if (showBw) View.INVISIBLE else View.VISIBLE
        maskedNumberView.text = maskedCardNumber

        if (isCardActive) {
            // The checked state is set before the listener is attached. The listener is cleared
            // first, so this change is not sent to the presenter.
            lockCardSwitch.setOnCheckedChangeListener(null)
            lockCardSwitch.isChecked = isCardLocked
            lockCardSwitch.setOnCheckedChangeListener(lockChangeListener)
        }
    }

    fun openCardLost() {
        startActivity(CardLostActivity.createIntent(this))
    }

    override fun openCardDetails() {
        startActivityForResult(
                SmsVerificationActivity.createIntent(this),
                CARD_DETAILS_CODE
        )
    }

    override fun showCardNumber(cardId: Long, cardLast4Digits: String) {
        val returnIntent = createIntent(this)
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(SetCardPinActivity.newIntent(
                this, cardId, cardLast4Digits, false,returnIntent))
    }

    /**
     * Only a successful result that carries data reaches the presenter, so a cancelled
     * verification changes nothing. requireNotNull throws IllegalArgumentException if the
     * reference-code extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CARD_DETAILS_CODE && resultCode == Activity.RESULT_OK && data != null) {
            presenter.onCardDetailsVerified(requireNotNull(data.getStringExtra("com.torrevik.smsverification.ReferenceCode")))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<MyCardBinding>(
                this, R.layout.activity_my_card)
        binding.setLifecycleOwner(this)
        binding.setActivity(this)

        cardImageViewBw = binding.cardImageViewBw
        cardImageViewColor = binding.cardImageViewColor
        lockCardSwitch = binding.myCardSwitch
        cardHeader = binding.myCardHeader
        cardLockedBadge = binding.cardLockedBadge
        maskedNumberView = binding.pinNumber

        setupToolbar(binding.toolbar.toolbar)
        // Default subtitle shown until showDrareNor supplies the real state.
        messageEvent.set(getString(R.string.recurring_funding_button_subtitle_default))

        // The switch counts as enabled only after showCardState with an active card. Every change,
        // even one that is ignored, disables it again until the next showCardState re-enables it,
        // so rapid toggles send at most one request.
        lockChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isLockSwitchEnabled.get()) {
                presenter.toggleCardLocked(isChecked)
            }
            // Disable clicks until next card information is fetched
            isLockSwitchEnabled.set(false)
        }

        // Created last, once the views and the listener are assigned, because the callbacks write
        // to those lateinit fields.
        presenter = CardPresenterImpl(this, customerRepository, accountRepository, drareNorRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Runs on the first display and again each time the user comes back from a screen started
     * here, so the presenter sees every return.
     */
    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }
}
