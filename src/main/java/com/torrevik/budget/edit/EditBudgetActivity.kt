/*
 * Lets the user edit a budget's target amount or delete the budget, with a presenter doing the
 * work and this activity serving as its BudgetView. onCreate injects dependencies, binds the
 * layout to this activity, builds a BudgetPresenter and then subscribes to text changes of the
 * amount field. Each edit keeps the shown text prefixed with "$" and reports the parsed Cents to
 * the presenter. The presenter calls back to show the amount, set the loading flag, ask for delete
 * confirmation and report deletion. onDestroy disposes the text subscription and detaches the
 * presenter.
 */
package com.torrevik.budget.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import activitybase.BaseActivity
import app.budget.databinding.EditBudgetBindingBase
import app.budget.factory.BudgetUseCaseFactory
import app.budget.ui2.BudgetEditPresenter
import app.budget.ui2.BudgetPresenter
import app.budget.ui2.BudgetView
import app.databinding.ObservableString
import app.dialog.Dialogs
import budget.injection.injectEditBudget
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.main.views.MainActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import money.MoneyFormatter
import com.jakewharton.rxbinding2.widget.RxTextView as TextViewEvents
import java.util.Locale
import javax.inject.Inject

class EditBudgetActivity : BaseActivity(), BudgetView, DynamicEntryPoint {

    private lateinit var amountEditText: EditText

    private lateinit var presenter: BudgetEditPresenter

    /**
     * Holds the text-change subscription made in onCreate; it is null until then and is disposed
     * in onDestroy.
     */
    private var subscription: Disposable? = null

    //////////////////////////////////////////////////
    // Activity Lifecycle

    val loading = ObservableBoolean(true)
    /**
     * Starts as the bare currency sign; every text change and showBudgetAmount rewrite it, and the
     * focus handler turns a lone "$" into "$0".
     */
    val amountText = ObservableString("$")

    @Inject
    lateinit var budgetRepository: BudgetUseCaseFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the presenter is built, since that reads the injected budgetRepository.
        injectEditBudget(QApplication.getApplicationComponent())

        val binding = DataBindingUtil.setContentView<EditBudgetBindingBase>(this, R.layout.activity_edit_budget)
        binding.setActivity(this)
        amountEditText = binding.textInput

        setupToolbar(binding.toolbar)

        // Logs the view only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            tracking.logBudgetEditViewed()
        }

        presenter = BudgetPresenter(this, budgetRepository, tracking)

        // Created after the presenter because textChangeEvents emits the field's current text as
        // soon as it is subscribed, and the handler calls the presenter. For example, typing "12"
        // into an empty field gives text "12", which lacks the sign, so amountText becomes "$12".
        subscription = TextViewEvents.textChangeEvents(amountEditText).subscribe {
            var text = it.text()!!.toString()
            if (text.startsWith("$")) {
                amountText.set(text)
            } else {
                text = text.replace("$", "")
                amountText.set(String.format(Locale.US, "%s%s", "$", text))
            }
            val amountEditText = it.view() as EditText
            // Keeps the cursor after the leading sign; this check only passes when the text
            // already began with "$", since the else branch stripped the sign from text.
            if (amountEditText.selectionStart == 0 && text.startsWith("$")) {
                amountEditText.setSelection(1)
            }

            // amount parses the EditText's own text, not amountText.
            presenter.onAmountChanged(amount)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_budget, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        subscription?.dispose()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // Falls back to false when the activity was launched without the extra.
                val finishOnly = intent.getBooleanExtra(INTENT_FINISH_ONLY, false)
                presenter.onDeleteRequested(finishOnly)
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    //////////////////////////////////////////////////
    // BudgetView

    override fun showBudgetAmount(amount: Cents?) {
        // Removes every comma and period from the formatted amount before showing it.
        amountText.set(MoneyFormatter.formatCentsWithFractions(amount, false)
                .replace(",", "")
                .replace(".", ""))
    }

    override fun setAmountInRange(enabled: Boolean) {
        // Stores the flag exactly as given in the bound loading field.
        loading.set(enabled)
    }

    /**
     * Builds and shows the dialog; the user's choice reaches the presenter through the returned
     * Observable.
     */
    override fun deleteConfirmations(): Observable<Boolean> =
            Dialogs.ConfirmDialogBuilder(this)
                    .setMessageRes(R.string.confirm_delete_budget)
                    .setPositiveButton(com.torrevik.R.string.yes_delete)
                    .setNegativeButton(com.torrevik.R.string.cancel)
                    .show

    override fun onBudgetDeleted() {
        // Opens the main screen first, then ends this activity.
        startActivity(MainActivity.createIntent(this))
        finishActivity()
    }

    //////////////////////////////////////////////////
    // ViewModel

    private val amount: Cents get() = Cents.fromDollars(MoneyFormatter.parseDollars(amountEditText.text.toString()))

    //////////////////////////////////////////////////

    fun updateAmount() {
        // Saves the amount freshly parsed from the field's current text.
        presenter.saveTargetAmount(amount)
    }

    companion object {
        private const val INTENT_FINISH_ONLY = "com.torrevik.Budget.FinishOnly"

        fun createIntent(context: Context, onlyFinish: Boolean = false) =
                Intent(context, EditBudgetActivity::class.java)
                        .putExtra(INTENT_FINISH_ONLY, onlyFinish)

        /**
         * Written as an extension lambda so it can reach the activity's fields from the companion.
         * It handles only the view with id amount_et, and only when that view loses focus.
         */
        private val onAmountFocusChanged: EditBudgetActivity.(View, Boolean) -> Unit = { view, hasFocus ->
            when (view.id) {
                R.id.amount_et -> {
                    if (!hasFocus) {
                        // An amount field left holding only the currency sign becomes "$0"
                        if ("$" == amountEditText.text?.toString()) {
                            amountText.set(String.format(Locale.US, "%s%s", "$", 0))
                            presenter.onAmountChanged(amount)
                        }
                    }
                }
            }
        }

        private fun handleEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            // Done and unspecified actions clear focus, which a focus listener on the field sees
            // as focus loss, and hide the keyboard. Returning true consumes the event; other
            // actions return false so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                view.clearFocus()
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.windowToken, 0)
                return true
            }
            return false
        }
    }

    /**
     * Passes this activity as the receiver of the companion's handler.
     */
    val focusListener = View.OnFocusChangeListener { view, hasFocus -> onAmountFocusChanged(this, view, hasFocus) }

    val editorActionListener = TextView.OnEditorActionListener(::handleEditorAction)
}
