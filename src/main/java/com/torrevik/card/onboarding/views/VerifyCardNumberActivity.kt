/*
 * Collects a four-digit number from an on-screen number pad and hands it to a card-number
 * presenter built from the ActivateCardRequest in the launching intent. Pad taps go into a
 * subject; while the screen is resumed, a subscription folds them into a string of at most four
 * digits. Each distinct value is reported to the presenter, and the string is submitted once it is
 * complete. The presenter calls back to redraw the digit views, to enable the continue button, or
 * to move on to SendCardActivationActivity with the request. The subscription is created in
 * onResume and disposed in onPause, and each new one starts again from an empty string.
 */
package com.torrevik.card.onboarding.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cardactivation.CardActivationRequestView
import cardactivation.CardDetailsPresenter
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.design.widgets.WidgetState
import com.torrevik.design.widgets.QNumPad
import app.components.ButtonPrimaryCoordinator
import app.components.NumPadCoordinator
import app.components.TitleParagraphCoordinator
import app.databinding.VerifyCardNumberBinding as ActivityVerifyCardNumberBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import card.activation.CardNumberPresenter as DefaultCardNumberPresenter
import app.ui.view.setVisible

class VerifyCardNumberActivity : BaseActivity(), CardActivationRequestView {

  companion object IntentFactory {
    /**
     * Digits accepted before further number keys are ignored.
     */
    private const val MAX_LENGTH = 4

    fun createIntent(context: Context, activateCardRequest: ActivateCardRequest): Intent =
        Intent(context, VerifyCardNumberActivity::class.java)
            .apply { putExtra("com.torrevik.card.ActivateCardRequest", activateCardRequest) }
  }

  private lateinit var presenter: CardDetailsPresenter
  private lateinit var binding: ActivityVerifyCardNumberBinding

  private lateinit var numberCircles: Array<View>
  private lateinit var numberTextViews: Array<TextView>

  private var subscription: Disposable? = null
  /**
   * A PublishSubject keeps no history, so keys pressed while no subscription exists (between
   * onPause and onResume) are dropped.
   */
  private val numPadKeys = PublishSubject.create<WidgetState>()

  private fun onNextClicked(view: View) {
    presenter.onActivateClicked()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_card_number)
    binding.setActivity(this)
    setupToolbar(binding.toolbarBinding.toolbar)
    val titleText = getString(R.string.activate_card_validation_title)
    val subtitle = getString(R.string.activate_card_validation_subtitle)
    binding.titleParagraph.coordinator = TitleParagraphCoordinator(titleText, subtitle)
    // Starts disabled; only setProgressVisible changes the enabled state afterwards.
    binding.continueButton.coordinator = ButtonPrimaryCoordinator(
        title = getString(R.string.next_button_text),
        isEnabled = false,
        onClickListener = View.OnClickListener { onNextClicked(it) })

    binding.numPad.coordinator = NumPadCoordinator(
        onNumPadClickListener = object : QNumPad.OnNumPadClickListener {
          override fun onNumPadKey(numPadKey: WidgetState) {
            numPadKeys.onNext(numPadKey)
          }
        },
        backgroundColor = ContextCompat.getColor(this, R.color.torrevik_lumin_97)
    )

    // showCardNumberError uses the positions in these arrays, so their order decides which view
    // reflects which digit slot.
    numberCircles = arrayOf(binding.errorIcon, binding.cardImage, binding.cardIcon)
    numberTextViews = arrayOf(binding.titleText, binding.subtitleText, binding.errorText,
        binding.cardNumberText)

    presenter = DefaultCardNumberPresenter(
        view = this,
        request = requireNotNull(intent.getParcelableExtra("com.torrevik.card.ActivateCardRequest")))
    if (savedInstanceState == null) {
      tracking.logActivateCardNumbersViewed()
    }
  }

  override fun onPause() {
    super.onPause()

    subscription?.dispose()
    subscription = null
  }

  override fun onResume() {
    super.onResume()

    // Clears any earlier subscription first. In the pipeline, scan emits its seed "" first. Keys
    // 1,2,3,4 then give "1","12","123","1234", and "1234" is submitted. A fifth digit leaves
    // "1234", which distinctUntilChanged drops, so nothing is submitted again. A delete gives
    // "123".
    subscription?.dispose()

    // restrict to digit [MAX_LENGTH]
    subscription = numPadKeys
        .scan("") { acc, numPadKey -> appendKey(acc, numPadKey) }
        .distinctUntilChanged()
        .observeOn(mainThreadScheduler)
        .doOnNext { onNumberChanged(it) }
        .filter { isNumberComplete(it) }
        .subscribe { submitNumber(it) }
  }

  override fun showActivationRequest(request: ActivateCardRequest) {
    startActivity(SendCardActivationActivity.IntentFactory.createIntent(
        activity = this,
        activateCardRequest = request))
  }

  /**
   * For "12": text views 0 and 1 show '1' and '2' with no background, view 2 is empty with the
   * slot background, and view 3 is hidden. For the three circles, each is visible only when its
   * index+1 exceeds the length, so only the third one shows.
   */
  override fun showCardNumberError(numberString: String) {
    var index = 0
    numberTextViews.forEach {
      val stringLength = index++
      if (stringLength < numberString.length) {
        it.text = numberString[stringLength].toString()
        it.setBackgroundResource(0)
        it.setVisible(true)
      } else if (numberString.length == stringLength) {
        it.setBackgroundResource(R.drawable.card_number_background)
        it.text = ""
        it.setVisible(true)
      } else {
        it.setVisible(false)
      }
    }

    index = 0
    numberCircles.forEach {
      val length = index++
      it.setVisible(length + 1 > numberString.length)
    }
  }

  /**
   * The flag is applied as the button's enabled state; copy keeps the existing title and click
   * listener.
   */
  override fun setProgressVisible(visible: Boolean) {
    binding.continueButton.coordinator = binding.continueButton.coordinator.copy(isEnabled = visible)
  }

  /**
   * A delete is always applied, and on an empty string it leaves "". A digit is appended only
   * below MAX_LENGTH and is ignored once the string is full. Below the limit, any other key state
   * throws IllegalStateException.
   */
  private fun appendKey(acc: String, numPadKey: WidgetState): String {
    var output = acc
    if (output.length < MAX_LENGTH || numPadKey == WidgetState.EmptyState) {
      output = when (numPadKey) {
        is WidgetState.RawNumber -> output + numPadKey.raw
        WidgetState.EmptyState -> output.dropLast(1)
        else -> throw IllegalStateException()
      }
    }
    return output
  }

  private fun onNumberChanged(s: String) {
    // Receives every distinct value, including "" and partial entries, not just complete numbers.
    presenter.onExpiryEntered(s)
  }

  private fun isNumberComplete(s: String): Boolean =
      s.length >= MAX_LENGTH

  /**
   * Reached only once the string holds MAX_LENGTH characters.
   */
  private fun submitNumber(numbers: String) {
    presenter.onCardNumberEntered(numbers)
  }
}
