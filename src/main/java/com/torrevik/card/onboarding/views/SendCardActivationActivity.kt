/*
 * Shows the card-activation step: it reads an ActivateCardRequest from the launching intent and
 * builds a presenter from that request, the injected customer use cases and tracking. Send-button
 * taps are forwarded to the presenter. The presenter answers through the CardActivationView
 * callbacks, which either change the title, body and visibility of the views or start the next
 * screen: PIN setup (then funding or the main screen), or a return to date-of-birth entry.
 * Injection has to run before the presenter is built, because the presenter is given the lateinit
 * customerRepository.
 */
package com.torrevik.card.onboarding.views

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cardactivation.CardActivationPresenter
import cardactivation.CardActivationView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.card.onboarding.DOBVerificationActivity
import com.torrevik.card.pin.views.SetCardPinActivity
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.funding.FundingNextUpActivity
import com.torrevik.main.views.MainActivity
import app.customer.CustomerUseCases
import app.databinding.SendCardActivationBinding
import java.text.SimpleDateFormat
import javax.inject.Inject
import card.activation.CardActivationPresenter as DefaultCardActivationPresenter
import app.ui.view.setVisible

class SendCardActivationActivity : BaseActivity(), CardActivationView {

  companion object IntentFactory {
    fun createIntent(activity: Activity, activateCardRequest: ActivateCardRequest): Intent {
      return Intent(activity, SendCardActivationActivity::class.java).apply {
        // This extra key matches the one VerifyCardNumberActivity uses, and onCreate reads it back
        // under the same key.
        putExtra("com.torrevik.card.ActivateCardRequest", activateCardRequest)
      }
    }
  }

  @Inject lateinit var customerRepository: CustomerUseCases

  private lateinit var presenter: CardActivationPresenter
  private lateinit var binding: SendCardActivationBinding
  private lateinit var activateCardRequest: ActivateCardRequest

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before the presenter is built, or reading the lateinit customerRepository throws
    // UninitializedPropertyAccessException.
    QApplication.applicationComponent.inject(this)
    // requireNotNull throws IllegalArgumentException when the intent carries no request, so the
    // screen cannot start without one.
    activateCardRequest = requireNotNull(intent.getParcelableExtra("com.torrevik.card.ActivateCardRequest"))

    binding = SendCardActivationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.sendButton.setOnClickListener(this::onContinueClicked)

    presenter = DefaultCardActivationPresenter(
        view = this,
        customerRepository = customerRepository,
        tracking = tracking,
        activateCardRequest = activateCardRequest
    )
  }

  @SuppressLint("SimpleDateFormat")
  override fun showProgress() {
    binding.bodyText.text = getString(R.string.activate_card_error_text)
    // Produces month/day/year with slashes in the device's default locale; for example, a birth
    // date of 4 July 1990 is shown as "07/04/1990".
    val format = SimpleDateFormat("MM/dd/yyyy")
    // The !! throws if the request has no birth date.
    binding.titleText.text = getString(R.string.activate_card_summary,
        format.format(activateCardRequest.birthDate!!.toLocalDate().toDate()),
        activateCardRequest.last4Digits)
  }

  /**
   * The flag drives the visibility of the progress bar, not of the send button.
   */
  override fun setButtonEnabled(visible: Boolean) {
    binding.progressBar.setVisible(visible)
  }

  override fun showSuccess() {
    binding.sendButton.setVisible(true)
  }

  /**
   * Opens PIN setup in onboarding mode; once the PIN is set, it goes on to the funding screen for
   * manual transfer. A missing last4Digits is passed as an empty string.
   */
  override fun onCardSelected(cardId: Long) {
    startActivity(SetCardPinActivity.newIntent(
        context = this,
        cardId = cardId,
        cardLast4Digits = activateCardRequest.last4Digits ?: "",
        isOnBoarding = true,
        forwardIntent = FundingNextUpActivity.createIntent(this, FundingMethod.MANUAL_TRANSFER)
    ))
  }

  /**
   * Same as onCardSelected except for the forward intent, which leads to the main screen.
   */
  override fun showCardDetails(cardId: Long) {
    startActivity(SetCardPinActivity.newIntent(
        context = this,
        cardId = cardId,
        cardLast4Digits = activateCardRequest.last4Digits ?: "",
        isOnBoarding = true,
        forwardIntent = MainActivity.createIntent(this)
    ))
  }

  override fun showError(throwable: Throwable) {
    binding.bodyText.text = getString(R.string.activate_card_generic_error_text)
    binding.titleText.text = throwable.message
  }

  /**
   * With FLAG_ACTIVITY_CLEAR_TOP, an existing date-of-birth screen in the task is brought forward
   * and the activities above it, this one included, are finished.
   */
  override fun hideProgress() {
    startActivity(DOBVerificationActivity.IntentFactory
        .createIntent(this)
        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
  }

  private fun onContinueClicked(view: View) {
    presenter.onContinue()
  }
}
