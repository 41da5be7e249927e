/*
 * Shows five editable dollar amounts, two funding fields and three spending fields, and passes
 * them to a PayAllocationPresenter that answers through the PayAllocationView callbacks. Each
 * field's after-text events are filtered to non-empty text, rewritten as whole dollars with commas
 * in the matching ObservableString, and then the presenter is told the amounts changed. The
 * presenter reads every field back through the get* methods, which parse the formatted strings
 * into Cents. Its results come back through the show* and set* methods, which only set
 * observables. Text subscriptions live in one CompositeDisposable that onDestroy disposes before
 * detaching the presenter.
 */
package com.torrevik.allarel.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import app.account.provider.AccountUseCaseFactory
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.customer.CustomerUseCases
import app.databinding.ObservableSpannable
import app.databinding.ObservableString
import app.databinding.AllaRelBinding
import app.destinations.BudgetService2
import app.destinations.EditBudgetIntent
import app.belrilio.BelriLioFactory
import app.transfer.RequestedBalancesPresenter

import activitybase.BaseActivity

import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.Cents

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent as TextChangeEvent

import app.allocation.PayAllocationPresenter
import app.allocation.PayAllocationView

class AllaRelYourExpensesActivity : BaseActivity(), PayAllocationView {

    companion object {
        /**
         * The extra is written only when incomes is non-null, so onCreate can use hasExtra to tell
         * "no incomes" apart from zero; the key must match the one read there.
         */
        fun createIntent(context: Context, incomes: Cents?): Intent {
            val intent = Intent(context, AllaRelYourExpensesActivity::class.java)
            incomes?.let {
                intent.putExtra("com.torrevik.AllaRel.Incomes", it.value())
            }
            return intent
        }

        /**
         * Used as the filter in bindAmountField, so an emptied field is neither reformatted nor
         * reported to the presenter.
         */
        private fun hasNonEmptyText(event: TextChangeEvent): Boolean = event.editable()!!.isNotEmpty()

        // Reformats the typed amount as whole dollars with grouping and keeps the cursor at the end
        private fun onAmountTextChanged(
            stringObservable: ObservableString,
            activity: AllaRelYourExpensesActivity,
            event: TextChangeEvent
        ) {
            // Strips the formatting this method added earlier so the text parses again: typing 5
            // after "$1,234" gives "$1,2345", then "12345", then "$12,345".
            val amountText = event.editable().toString()
                .replace("$", "")
                .replace(",", "")
            val parsedAmount = amountText.toDoubleOrNull()
            // Text that is not a number, such as a lone "$", clears the observable, but the
            // presenter is still notified below.
            if (parsedAmount == null) {
                stringObservable.set(null)
            } else {
                // Rounds to whole dollars, so "12.6" is shown as "$13" and any cents typed are
                // dropped.
                val value = parsedAmount.roundToInt()
                stringObservable.set("$" + activity.currencyFormat.format(value))
                (event.view() as AppCompatEditText).setSelection(
                    (event.view() as AppCompatEditText).text!!.length
                )
            }
            // Runs for both valid and cleared input; the presenter then reads all five fields
            // through the getters.
            activity.presenter.onAmountsChanged()
        }

        /**
         * When a field loses focus holding only "$", it is reset to formatted zero. parseDollars
         * already reads "$" as zero, so this changes only what is shown.
         */
        private fun onFocusChanged(activity: AllaRelYourExpensesActivity, view: View, hasFocus: Boolean) {
            when (view.id) {
                R.id.edittext_funding_expenses -> {
                    if (!hasFocus && "$" == activity.fundingExpensesObservable.get())
                        activity.fundingExpensesObservable.set(formatDollarsOption(Cents.zero, false))
                }
                R.id.edittext_funding_cushion -> {
                    if (!hasFocus && "$" == activity.fundingCushionObservable.get())
                        activity.fundingCushionObservable.set(formatDollarsOption(Cents.zero, false))
                }
                R.id.edittext_spending_expenses -> {
                    if (!hasFocus && "$" == activity.spendingExpensesObservable.get())
                        activity.spendingExpensesObservable.set(formatDollarsOption(Cents.zero, false))
                }
                R.id.edittext_spending_wst -> {
                    if (!hasFocus && "$" == activity.spendingWstObservable.get())
                        activity.spendingWstObservable.set(formatDollarsOption(Cents.zero, false))
                }
                R.id.edittext_spending_cushion -> {
                    if (!hasFocus && "$" == activity.spendingCushionObservable.get())
                        activity.spendingCushionObservable.set(formatDollarsOption(Cents.zero, false))
                }
            }
        }
    }

    lateinit var customerRepository: CustomerUseCases
    lateinit var accountRepository: AccountUseCaseFactory
    lateinit var budgetFeature: BudgetService2
    lateinit var allaRelRepository: BelriLioFactory

    /**
     * US grouping puts commas in the amounts, e.g. 12345 becomes "12,345"; onAmountTextChanged and
     * parseDollars remove them again before parsing.
     */
    private val currencyFormat = NumberFormat.getInstance(Locale.US)
    /**
     * Holds the five text-change subscriptions made in onCreate.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the hint label, whose text can carry the clickable span.
     */
    private lateinit var syriTiaTargetTextView: TextView

    val titleObservable = ObservableString()
    val imageUrlObservable = ObservableString()

    val secondaryTitleObservable = ObservableString()
    val secondaryImageUrlObservable = ObservableString()

    /**
     * Amount fields start at formatted zero and always hold display strings with "$" and commas,
     * never raw numbers.
     */
    val fundingExpensesObservable = ObservableString(formatDollarsOption(Cents.zero, false))
    val fundingCushionObservable = ObservableString(formatDollarsOption(Cents.zero, false))
    val fundingCushionDescription = ObservableString()

    val spendingExpensesObservable = ObservableString(formatDollarsOption(Cents.zero, false))
    val spendingWstObservable = ObservableString(formatDollarsOption(Cents.zero, false))
    val spendingCushionObservable = ObservableString(formatDollarsOption(Cents.zero, false))
    val torrevikCushionDescription = ObservableString()

    /**
     * Spannable rather than plain text so the clickable EDIT span set in showWstMessage is kept.
     */
    val wstText = ObservableSpannable()
    val budgetCoverageText = ObservableString()
    val loadingObservable = ObservableBoolean()
    val inputEnabledObservable = ObservableBoolean(true)

    val warningText = ObservableString()
    /**
     * True only when the last weekly spending warning amount was above zero; a null amount sets
     * false.
     */
    val wstPositiveObservable = ObservableBoolean()

    /**
     * Each read builds a new listener that forwards to onFocusChanged with this activity.
     */
    val focusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view, hasFocus -> onFocusChanged(this@AllaRelYourExpensesActivity, view, hasFocus) }

    /**
     * Assigned at the end of onCreate, after the text subscriptions are made.
     */
    private lateinit var presenter: PayAllocationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the lateinit repositories, which must be set before they are passed to the
        // presenter below.
        QApplication.applicationComponent.inject(this)

        // Logged only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            tracking.logPaydaySetAccountBalances()
        }

        val activityAllaRelBinding = DataBindingUtil
                .setContentView<AllaRelBinding>(this, R.layout.activity_pay_allocation_your_expenses)
        activityAllaRelBinding.setActivity(this)
        syriTiaTargetTextView = activityAllaRelBinding.hintLabel
        // lets the clickable span in the weekly spending target text receive taps
        syriTiaTargetTextView.movementMethod = LinkMovementMethod.getInstance()

        val toolbar = activityAllaRelBinding.toolbar.toolbar
        setupToolbar(toolbar)

        // The pairing of each input to an observable decides which getter later reads that field's
        // value.
        disposables.add(bindAmountField(activityAllaRelBinding.nameInput, fundingExpensesObservable))
        disposables.add(bindAmountField(activityAllaRelBinding.amountInput, fundingCushionObservable))
        disposables.add(bindAmountField(activityAllaRelBinding.categoryInput, spendingExpensesObservable))
        disposables.add(bindAmountField(activityAllaRelBinding.dateInput, spendingWstObservable))
        disposables.add(bindAmountField(activityAllaRelBinding.descriptionInput, spendingCushionObservable))

        // The default of 0 is never used, because the extra is read only when present; absent
        // means null.
        val incomes = if (intent.hasExtra("com.torrevik.AllaRel.Incomes")) {
            Cents(intent.getLongExtra("com.torrevik.AllaRel.Incomes", 0))
        } else {
            null
        }

        // The presenter takes this activity as its view, along with the injected dependencies and
        // the optional incomes.
        presenter = RequestedBalancesPresenter(
                this,
                customerRepository,
                accountRepository,
                allaRelRepository,
                budgetFeature,
                incomes)
    }

    /**
     * Disposing first stops text events from reaching the presenter after it is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        presenter.detachView()
    }

    /**
     * Every non-empty change to the field goes through onAmountTextChanged, which writes to this
     * field's observable and notifies the presenter.
     */
    private fun bindAmountField(editText: EditText, stringObservable: ObservableString): Disposable {
        return RxTextView.afterTextChangeEvents(editText).filter({ AllaRelYourExpensesActivity.hasNonEmptyText(it) }).subscribe({ onAmountTextChanged(stringObservable, this@AllaRelYourExpensesActivity, it) })
    }

    /**
     * Null or empty text gives zero; "$1,234" becomes "1234", then 1234.0 dollars through
     * Cents.fromDollars.
     */
    private fun parseDollars(dollarsAsString: String?): Cents {
        val toCentsDollarsAsString = dollarsAsString
                ?.replace("$", "")
                ?.replace(",", "")
        return if (toCentsDollarsAsString != null && toCentsDollarsAsString.isNotEmpty())
            Cents.fromDollars(toCentsDollarsAsString.toDouble())
        else
            Cents.zero
    }

    /**
     * Started from the clickable EDIT span built in showWstMessage.
     */
    private fun launchEditScreen() {
        val intent = EditBudgetIntent.createIntent(true)
        startActivity(intent)
    }

    /**
     * Reloading is done by calling the presenter's continue action.
     */
    fun reloadData() {
        presenter.onContinueClicked()
    }

    //region implement PayAllocationView
    override fun getFundingExpenses() = parseDollars(fundingExpensesObservable.get())

    /**
     * Like getFundingExpenses above, each getter parses the current display string, so a field
     * showing "$" or nothing counts as zero.
     */
    override fun getFundingCushion() = parseDollars(fundingCushionObservable.get())

    override fun getSpendingExpenses() = parseDollars(spendingExpensesObservable.get())

    override fun getSpendingWst() = parseDollars(spendingWstObservable.get())

    override fun getSpendingCushion() = parseDollars(spendingCushionObservable.get())

    override fun navigateToGoals(amountLeftForGoals: Cents, requestedBalances: RequestedBalances, incomes: Cents?) {
        startActivity(AllaRelYourGoalsActivity.newIntent(this, amountLeftForGoals, requestedBalances, incomes))
    }

    override fun showPrimaryHeader(title: String, imageUrl: String) {
        titleObservable.set(title)
        imageUrlObservable.set(imageUrl)
    }

    override fun showSecondaryHeader(title: String, imageUrl: String) {
        secondaryTitleObservable.set(title)
        secondaryImageUrlObservable.set(imageUrl)
    }

    /**
     * A negative amount shows a warning with its magnitude, e.g. -5000 cents becomes "$50". The
     * toolbar title always shows the signed amount.
     */
    override fun showRemainingToGoals(amount: Cents) {
        if (amount.isLessThanZero()) {
            warningText.set(getString(R.string.pay_allocation_your_expenses_warning_text,
                    formatDollarsOption(amount.negate(), false)))
        } else {
            warningText.set("")
        }
        supportActionBar?.setTitle(getString(R.string.pay_allocation_your_expenses_left_to_goals,
                formatDollars(amount)))
    }

    override fun showBalances(externalBalance: ExternalBalance, torrevikBalance: TorrevikBalance) {
        fundingExpensesObservable.set(formatDollarsOption(externalBalance.expenses, false))
        fundingCushionObservable.set(formatDollarsOption(externalBalance.cushion, false))
        spendingExpensesObservable.set(formatDollarsOption(torrevikBalance.expenses, false))
        spendingWstObservable.set(formatDollarsOption(torrevikBalance.budget, false))
        spendingCushionObservable.set(formatDollarsOption(torrevikBalance.cushion, false))
    }

    /**
     * With no amount, plain base text is shown. Otherwise the first "EDIT" in the formatted string
     * becomes a link to the edit screen.
     */
    override fun showWstMessage(warningAmount: Cents?) {
        wstPositiveObservable.set(warningAmount?.isGreaterThanZero() ?: false)

        val wstBaseText = getString(R.string.pay_allocation_your_expenses_wst_base)
        if (warningAmount == null) {
            wstText.setText(wstBaseText)
        } else {
            // This local builder shadows the wstText field; the field is set through this.wstText
            // at the end.
            val wstText = SpannableStringBuilder(getString(R.string.pay_allocation_your_expenses_wst, formatDollarsOption(warningAmount, false)))
            val noticeSpannable = Pattern.compile("EDIT").matcher(wstText.toString())
            // If the formatted string has no "EDIT", the text is shown with no clickable span.
            if (noticeSpannable.find()) {
                wstText.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        launchEditScreen()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Colours the link and removes the default underline that ClickableSpan
                        // draws.
                        ds.color = ContextCompat.getColor(this@AllaRelYourExpensesActivity, R.color.torrevik_sky)
                        ds.isUnderlineText = false
                    }
                }, noticeSpannable.start(), noticeSpannable.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // valueOf keeps the spans set on the builder.
            this.wstText.set(SpannableString.valueOf(wstText))
        }
    }

    override fun showCushionRecommendations(fundingCushionRecommendation: Cents, torrevikCushionRecommendation: Cents) {
        // Recommendations below one dollar fall back to the generic text, e.g. 99 cents shows the
        // plain cushion description.
        if (fundingCushionRecommendation.isEqualOrGreaterThan(Cents.fromDollars(1)))
            fundingCushionDescription.set(getString(R.string.pay_allocation_your_expenses_cushion_recommendation_description, formatDollarsOption(fundingCushionRecommendation, false)))
        else
            fundingCushionDescription.set(getString(R.string.pay_allocation_your_expenses_cushion_description))

        // Uses the same one-dollar threshold for the second cushion description.
        if (torrevikCushionRecommendation.isEqualOrGreaterThan(Cents.fromDollars(1)))
            torrevikCushionDescription.set(getString(R.string.pay_allocation_your_expenses_cushion_recommendation_description, formatDollarsOption(torrevikCushionRecommendation, false)))
        else
            torrevikCushionDescription.set(getString(R.string.pay_allocation_your_expenses_cushion_description))
    }

    override fun setLoading(loading: Boolean) {
        loadingObservable.set(loading)
    }

    override fun setInputEnabled(enabled: Boolean) {
        inputEnabledObservable.set(enabled)
    }

    /**
     * 0.5 weeks gives the "less than a week" text and 1.5 gives "1 week". 3.7 is truncated to "3"
     * weeks, and 0 or negative values also reach the last branch, e.g. showing 0.
     */
    override fun showBudgetCoverage(weeksOfCoverage: Double) {
        if (weeksOfCoverage < 1 && weeksOfCoverage > 0)
            budgetCoverageText.set(getString(R.string.pay_allocation_your_expenses_budget_coverage_less_week))
        else if (weeksOfCoverage >= 1 && weeksOfCoverage < 2)
            budgetCoverageText.set(getString(R.string.pay_allocation_your_expenses_budget_coverage_1_week))
        else
            budgetCoverageText.set(getString(R.string.pay_allocation_your_expenses_budget_coverage_x_week, weeksOfCoverage.toInt()))
    }
    // endregion
}
