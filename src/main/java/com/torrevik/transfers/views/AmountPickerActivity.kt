/*
 * Shows a number pad for typing a dollar amount and returns the chosen amount to the caller as an
 * activity result. createIntent packs the minimum and starting amounts as extras, and onCreate
 * reads them back to build an AmountInputPresenter. showAmounts renders the amounts and wires the
 * Done button and number pad. Each key press rewrites the displayed text and then passes it to the
 * presenter. Done calls submitAmount, and showAmount puts the amount in the result and finishes.
 */
package com.torrevik.transfers.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.common.rxutils.exhaustive
import app.common.rxutils.formatDollarsOption
import app.components.ButtonPrimaryCoordinator
import app.components.NumPadCoordinator
import app.databinding.AmountPickerBinding
import app.transfers.amount.AmountInputPresenter
import app.transfers2.GoalErrorView
import app.transfers2.SavingsView
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.design.widgets.QNumPad
import com.torrevik.design.widgets.WidgetState
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

public class AmountPickerActivity : BaseActivity(), SavingsView {
  private lateinit var binding: AmountPickerBinding
  private lateinit var presenter: GoalErrorView
  /**
   * US grouping always uses commas, which is the only separator stripFormatting removes before the
   * text is parsed again.
   */
  private val numberFormat = NumberFormat.getInstance(Locale.US)

  /**
   * Valid amounts are drawn in black and invalid ones in rose.
   */
  private fun colorFor(valid: Boolean): Int {
    val color = if (valid) R.color.torrevik_black else R.color.torrevik_rose
    return ContextCompat.getColor(this, color)
  }

  /** Removes the last digit of the displayed amount. */
  private fun refreshAmount() {
    // Drops the last displayed character before stripping, so "$1,234" becomes "$1,23", then
    // "123", and is shown again as "123" with grouping.
    val amountDisplay = stripFormatting(binding.amount.text.dropLast(1).toString())
    // Deleting the only digit leaves an empty string, which is shown as a zero amount rather than
    // being parsed.
    if (amountDisplay.isEmpty()) {
      binding.amount.setText(Cents.zero.formatDollarsOption(false))
      return
    }

    binding.amount.setText(
      getString(R.string.dollar_formatted, numberFormat.format(amountDisplay.toDouble().roundToLong()))
    )
  }

  private fun appendDigit(digit: Int) {
    // Appending to the stripped text and parsing it again removes leading zeros and re-groups the
    // number: "0" plus 7 parses to 7, and "1,234" plus 5 becomes "12,345".
    val currentAmount = stripFormatting(binding.amount.text.toString()) + digit
    val trimmedAmount = numberFormat.format(currentAmount.toDouble().roundToLong())
    // Update the view.
    binding.amount.setText(
      getString(R.string.dollar_formatted, trimmedAmount)
    )
  }

  /** Removes the $ and , formatting. */
  private fun stripFormatting(amount: String): String {
    return amount.replace("$", "").replace(",", "")
  }

  private fun onDoneClicked(view: View) {
    presenter.submitAmount()
  }

  override fun showAmount(amount: Cents) {
    val result = Intent()
    // Uses the same extra key that carries the starting amount in createIntent.
    result.putExtra("com.torrevik.Transfer.Amount", amount)
    setResult(RESULT_OK, result)
    finish()
  }

  override fun showAmounts(minAmount: Cents, startAmount: Cents, valid: Boolean) {
    binding.amount.setText(startAmount.formatDollarsOption(false))
    binding.amount.setTextColor(colorFor(valid))
    // The minimum line appears only for a positive minimum; otherwise the subtitle is hidden.
    if (minAmount.isGreaterThanZero()) {
      binding.subtitle.text =
        getString(R.string.minimum_deposit_is_amount, minAmount.formatDollarsOption(false))
    } else {
      binding.subtitle.visibility = View.GONE
    }
    binding.btnDone.coordinator = ButtonPrimaryCoordinator(
      getString(R.string.done),
      View.OnClickListener { onDoneClicked(it) },
      valid
    )
    binding.numPad.coordinator = NumPadCoordinator(object : QNumPad.OnNumPadClickListener {
      override fun onNumPadKey(numPadKey: WidgetState) {
        when (numPadKey) {
          is WidgetState.EmptyState -> {
            refreshAmount()
          }
          is WidgetState.RawNumber -> {
            appendDigit(numPadKey.raw)
          }
          is WidgetState.PlaceholderState -> {
          }
        }.exhaustive
        // Reads the text after the edit, so the presenter always sees the amount as it now
        // appears.
        val text = binding.amount.text.toString()
        presenter.onAmountTextChanged(text)
      }
    })
  }

  override fun setLoading(loading: Boolean) {
    binding.amount.setTextColor(colorFor(loading))
    // copy keeps the label and click listener set in showAmounts and changes only isEnabled.
    binding.btnDone.coordinator = binding.btnDone.coordinator.copy(isEnabled = loading)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AmountPickerBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val toolbar: Toolbar = binding.toolbar.toolbar
    setupToolbar(toolbar)
    // Both extras are force-unwrapped, so this screen must be started with an intent from
    // createIntent, which sets both.
    val minAmount = intent.getParcelableExtra<Cents>("com.torrevik.Transfer.MinAmount")!!
    val amount = intent.getParcelableExtra<Cents>("com.torrevik.Transfer.Amount")!!
    presenter = AmountInputPresenter(this, minAmount, amount)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches the presenter so it stops calling this activity once it is destroyed.
    presenter.detachView()
  }

  override fun getAmountText(): String = binding.amount.text.toString()

  public companion object {

    public fun createIntent(
      context: Context,
      minAmount: Cents,
      startAmount: Cents
    ): Intent {
      val intent =
        Intent(context, AmountPickerActivity::class.java)
      intent.putExtra("com.torrevik.Transfer.MinAmount", minAmount)
      intent.putExtra("com.torrevik.Transfer.Amount", startAmount)
      return intent
    }
  }
}
