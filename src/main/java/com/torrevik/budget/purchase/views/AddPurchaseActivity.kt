/*
 * Adds a new manual purchase, or edits an existing one, within a seven-day budget period that
 * starts at budgetPeriodStart. Edit mode is chosen when the intent carries a ManualEntry. Text
 * watchers keep amount and the description state current and refresh canSave. Seven day radio
 * buttons map to offsets 0..6 from the period start. Saving and deleting go through
 * ManualEntryPresenter, and confirmDelete is the view callback that shows the delete dialog.
 * createIntent routes non-manual transactions to the transaction detail screen instead.
 */
package com.torrevik.budget.purchase.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import activitybase.BaseActivity
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.budget.databinding.AddPurchaseBinding
import app.budget.factory.BudgetUseCaseFactory
import app.goals4.DateFormatter
import app.dialog.Dialogs
import budget.injection.injectAddPurchase
import app.common.rxutils.formatDollarsOption
import money.MoneyFormatter.parseDollars
import app.deposit2.DepositView
import app.deposit2.TransferView
import app.manualentry.ManualEntryPresenter
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ManualEntry
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.WrappedTransaction
import com.torrevik.transactions.detail.TransactionDetailActivity
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import org.joda.time.LocalDate
import java.util.Locale
import javax.inject.Inject

class AddPurchaseActivity : BaseActivity(), DepositView {

    @Inject
    lateinit var budgetRepository: BudgetUseCaseFactory

    /**
     * Disposed and cleared in onDestroy.
     */
    private var disposable3: Disposable? = null
    private var manualEntry: ManualEntry? = null
    private lateinit var presenter: TransferView
    private lateinit var budgetPeriodStart: LocalDate
    private lateinit var selectedDate: LocalDate
    /**
     * Starts at zero, so a new purchase shows only "$" and cannot be saved until a positive amount
     * is typed.
     */
    private var amount: Cents = Cents.zero
    private lateinit var binding: AddPurchaseBinding
    private lateinit var amountEditText: EditText

    /**
     * Recomputed by updateCanSave after each edit of the description or amount.
     */
    val canSave = ObservableBoolean(true)
    val amountSubject = ObservableString("\$")
    val descriptionSubject = ObservableString()
    val dateSubject = ObservableString()

    /**
     * True only when an entry arrived in the intent extras.
     */
    private val isEditing: Boolean
        get() = manualEntry != null
    private val hasAmount: Boolean
        get() = amount.isGreaterThanZero()
    private val hasDescription: Boolean
        get() = !descriptionSubject.isEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectAddPurchase(QApplication.applicationComponent)

        manualEntry = intent.getParcelableExtra("com.torrevik.Transaction")
        val startDateString = intent.getStringExtra("com.torrevik.transaction.budgetPeriodStart")
        // createIntent writes this with LocalDate.toString, which LocalDate.parse reads back.
        if (startDateString != null) {
            budgetPeriodStart = LocalDate.parse(startDateString)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_purchase)
        binding.setPurchaseActivity(this)

        if (isEditing) {
            setTitle(R.string.budget_edit_purchase_title)
            selectedDate = manualEntry!!.date
            // A stored amount may be negative; its absolute value is shown, so -12.50 dollars
            // appears as 12.50.
            amount = manualEntry!!.amount.absoluteValue()
            descriptionSubject.set(manualEntry!!.description)
        } else {
            // A new purchase defaults to today while today is at most six days after the start,
            // else to the start. Today 4 days after start gives today; 9 days after gives the
            // start.
            selectedDate = if (budgetPeriodStart.plusDays(6) >= LocalDate.now())
                LocalDate.now()
            else
                budgetPeriodStart
        }

        amountSubject.set(amount.formatDollarsOption(false))
        dateSubject.set(DateFormatter.formatFullMonthDayYear(selectedDate))

        // Receives the entry, which is null when adding.
        presenter = ManualEntryPresenter(this, budgetRepository, manualEntry)

        binding.descriptionEdit.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateCanSave()
            }
        })

        amountEditText = binding.amountEdit
        amountEditText.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(e: Editable) {
                val amount = e.toString()
                // Keep the dollar sign as a fixed prefix of the amount
                if (amount.startsWith("\$")) {
                    amountSubject.set(amount)
                } else {
                    // Example: "12" typed after the prefix was deleted becomes "$12", and "1$2"
                    // becomes "$12".
                    amountSubject.set(String.format(Locale.US, "%s%s", "\$", amount.replace("\$", "")))
                }

                // A cursor at 0 would put typed digits before the "$", so it is moved just after
                // it.
                if (amountEditText.selectionStart == 0 && amount.startsWith("\$")) {
                    amountEditText.setSelection(1)
                }

                // Parsed from the field's current text, so updateCanSave below sees the new
                // amount.
                this@AddPurchaseActivity.amount = Cents.fromDollars(parseDollars(amountEditText.text.toString()))
                updateCanSave()
            }
        })

        setupDayButtons(binding)

        setupToolbar(binding.toolbar)
    }

    // Days after today are disabled; the selected date is checked
    private fun setupDayButtons(binding: AddPurchaseBinding) {
        // Button index i stands for budgetPeriodStart plus i days, the same offset selectDay
        // takes.
        val allDays = arrayOf<RadioButton>(binding.option1Radio, binding.option2Radio, binding.option3Radio, binding.option4Radio, binding.option5Radio, binding.option6Radio, binding.option7Radio)
        for (i in 0..6) {
            // Example: if today is offset 3, buttons 0 to 3 are enabled and 4 to 6 are disabled.
            allDays[i].isEnabled = budgetPeriodStart.plusDays(i) <= LocalDate.now()
            allDays[i].isChecked = budgetPeriodStart.plusDays(i) == selectedDate
        }
    }

    fun selectDay(number: Int) {
        // number is the 0..6 offset that setupDayButtons uses for each radio button.
        selectedDate = budgetPeriodStart.plusDays(number)
        dateSubject.set(DateFormatter.formatFullMonthDayYear(selectedDate))
    }

    fun save() {
        // Same condition as canSave, checked again so save does nothing while the form is
        // incomplete.
        if (hasAmount && hasDescription) {
            presenter.savePurchase(descriptionSubject.get()!!, amount, selectedDate)
        }
    }

    fun updateCanSave() {
        canSave.set(hasAmount && hasDescription)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isEditing) {
            // The delete action exists only in edit mode; returning true shows the menu either
            // way.
            menuInflater.inflate(R.menu.menu_edit_budget, menu)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable3?.dispose()
        disposable3 = null
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_delete) {
            presenter.deletePurchase()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun confirmDelete(): Observable<Boolean> {
        // Shows the confirmation dialog and returns the user's answer as an Observable<Boolean>.
        return Dialogs.ConfirmDialogBuilder(this)
                .setMessageRes(R.string.confirm_delete_purchase)
                .setPositiveButton(com.torrevik.R.string.yes_delete)
                .setNegativeButton(com.torrevik.R.string.cancel)
                .show
    }

    companion object {

        /**
         * Manual entries open this screen in edit mode; other transactions go to the detail
         * screen, which requires transaction to be non-null there.
         */
        fun createIntent(context: Context, wrappedTransaction: WrappedTransaction, budgetPeriodStart: LocalDate): Intent {
            return if (wrappedTransaction.isManualEntry) {
                val intent = Intent(context, AddPurchaseActivity::class.java)
                intent.putExtra("com.torrevik.Transaction", wrappedTransaction.manualEntry)
                intent.putExtra("com.torrevik.transaction.budgetPeriodStart", budgetPeriodStart.toString())
                intent
            } else {
                val transaction: Transaction = wrappedTransaction.transaction!!
                TransactionDetailActivity.createIntent(context, transaction)
            }
        }

        /**
         * Carries no transaction extra, so the screen opens in add mode.
         */
        fun createNewIntent(context: Context, startDate: String): Intent {
            val intent = Intent(context, AddPurchaseActivity::class.java)
            intent.putExtra("com.torrevik.transaction.budgetPeriodStart", startDate)
            return intent
        }
    }
}
