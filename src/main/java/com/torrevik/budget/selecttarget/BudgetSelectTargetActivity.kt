/*
 * Lets the user choose a budget target amount: the suggested Cents amount from the intent seeds a
 * BudgetPresenter, and an RxTextView subscription keeps the field in "$"-prefixed form and sends
 * each parsed value to the presenter. Saving goes from startPresenter to the presenter, which
 * calls back through the BudgetView methods to toggle the loading flag, show text or report the
 * saved amount. When the amount is saved, a confirmation screen opens. The subscription and the
 * presenter's view are released in onDestroy.
 */
package com.torrevik.budget.selecttarget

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
import activitybase.ForwardIntentActivity
import app.budget.databinding.SelectTargetBindingBase
import app.budget.factory.BudgetUseCaseFactory
import app.budget4.BudgetPresenter
import app.budget4.BudgetPresenterContract
import app.budget4.BudgetView
import app.databinding.ObservableString
import app.goals4.EntryPoint
import app.navigation.AppNavigator
import app.evvaFen.PopupManager
import budget.injection.injectBudgetSelectTarget
import com.torrevik.QApplication
import com.torrevik.activities.dialogs.ConfirmationActivity
import com.torrevik.R
import com.torrevik.budget.funding.BudgetFundingActivity
import com.torrevik.data.models.Cents
import io.reactivex.disposables.Disposable
import money.MoneyFormatter
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import java.util.Locale

class BudgetSelectTargetActivity : ForwardIntentActivity(), BudgetView {

    companion object IntentFactory {

        /**
         * The entry point travels as its ordinal and is decoded with EntryPoint.values(), so its
         * meaning depends on the enum's declaration order.
         */
        fun createIntent(
            context: Context,
            suggestedTargetAmount: Cents,
            forwardIntent: Intent?,
            contextOrigin: EntryPoint
        ): Intent {
            return ForwardIntentActivity.newIntent(context, BudgetSelectTargetActivity::class.java, forwardIntent).apply {
                putExtra("com.torrevik.SuggestedTargetAmount", suggestedTargetAmount)
                putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            }
        }

        // Fills in a zero amount when the field is left holding only the dollar sign.
        private fun handleFocusChange(activity: BudgetSelectTargetActivity, v: View, hasFocus: Boolean) {
            when (v.id) {
                R.id.amount_et -> {
                    // Only a focus loss on the amount field whose text is exactly "$" does
                    // anything; other views and amounts such as "$5" are left alone.
                    if (!hasFocus) {
                        if ("$" == activity.amountEditText.text.toString()) {
                            activity.amountText.set(String.format(Locale.US, "%s%s", "$", 0))
                            activity.presenter.setTargetDollars(MoneyFormatter.parseDollars(activity.amountEditText.text.toString()))
                        }
                    }
                }
                else -> Unit
            }
        }

        // Hides the keyboard once editing is finished.
        private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

            // A hardware Enter key arrives as IME_NULL, which equals IME_ACTION_UNSPECIFIED.
            // Returning true consumes the action, and false leaves other actions such as NEXT to
            // the view's default handling.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                val imm: InputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                return true
            }
            return false
        }

        private fun hasTextAfterChange(textViewAfterTextChangeEvent: TextViewAfterTextChangeEvent): Boolean {
            // Empty-text events are filtered out, so clearing the field is not rewritten to "$".
            // The !! assumes every event carries an Editable.
            return textViewAfterTextChangeEvent.editable()!!.toString().isNotEmpty()
        }

        // Keeps the amount prefixed with a dollar sign and passes the new value to the presenter.
        private fun formatAmountText(activity: BudgetSelectTargetActivity, event: TextViewAfterTextChangeEvent) {
            val amountStartedWithDollar = event.editable()!!.toString()
            if (amountStartedWithDollar.startsWith("$")) {
                activity.amountText.set(amountStartedWithDollar)
            } else {
                // Every "$" is stripped before one is prepended, e.g. "12" becomes "$12" and "1$2"
                // becomes "$12".
                val withoutDollar = amountStartedWithDollar.replace("$", "")
                activity.amountText.set(String.format(Locale.US, "%s%s", "$", withoutDollar))
            }
            val savingGoalNameEditText: EditText = event.view() as EditText
            // When the text already starts with "$" but the cursor sits at index 0, it moves to
            // the end so that digits land after the sign.
            if (savingGoalNameEditText.selectionStart == 0 && amountStartedWithDollar.startsWith("$")) {
                savingGoalNameEditText.setSelection(savingGoalNameEditText.text.length)
            }
            activity.presenter.setTargetDollars(MoneyFormatter.parseDollars(activity.amountEditText.text.toString()))
        }
    }

    /**
     * Starts true and changes only through setSaveEnabled, which stores the presenter's flag as
     * given.
     */
    val loading: ObservableBoolean = ObservableBoolean(true)
    /**
     * Starts as "$" so the prefix shows before any input; showAmountText can overwrite it.
     */
    val amountText: ObservableString = ObservableString("$")
    /**
     * Public so that the binding, which is given this activity in onCreate, can reach these
     * listeners.
     */
    val focusChangeListener = View.OnFocusChangeListener { v, hasFocus -> handleFocusChange(this, v, hasFocus) }
    val editorActionListener = TextView.OnEditorActionListener { v, actionId, event -> handleEditorAction(v, actionId, event) }
    private lateinit var amountEditText: EditText
    private var amountSubscription: Disposable? = null
    private lateinit var presenter: BudgetPresenterContract

    lateinit var zendesk: AppNavigator
    lateinit var budgetRepository: BudgetUseCaseFactory
    lateinit var popupManager: PopupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede the presenter below, which takes the injected budgetRepository
        // and popupManager.
        injectBudgetSelectTarget(QApplication.applicationComponent)
        val binding = DataBindingUtil.setContentView<SelectTargetBindingBase>(this, R.layout.activity_budget_select_target)
        val toolbar = binding.toolbar
        amountEditText = binding.textInput
        binding.setActivity(this)

        setupToolbar(toolbar)

        // requireNotNull throws IllegalArgumentException when the extra is missing.
        val targetAmount = intent.getParcelableExtra<Cents>("com.torrevik.SuggestedTargetAmount")
        requireNotNull(targetAmount)
        presenter = BudgetPresenter(this, budgetRepository, popupManager, tracking, targetAmount)

        amountSubscription = RxTextView.afterTextChangeEvents(amountEditText)
                .filter { textViewAfterTextChangeEvent -> hasTextAfterChange(textViewAfterTextChangeEvent) }
                .subscribe {
                    formatAmountText(this, it)
                }

        // Logged only on a fresh start, not on recreation from saved state.
        if (savedInstanceState == null) {
            tracking.logBudgetRecommendationViewed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_budget_select_target, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the stream first keeps late text events from reaching a presenter whose view
        // is detached.
        amountSubscription?.dispose()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_learn_more -> {
                zendesk.openNotifications(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun startPresenter() {
        presenter.onSave()
    }

    override fun showAmountText(amountText: String) {
        this.amountText.set(amountText)
    }

    override fun showSavedAmount(targetAmount: Cents) {
        val originalIntent =
            if (EntryPoint.values()[intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)] == EntryPoint.BUGDET_SETUP_FROM_JALVOTOR) {
                forwardIntent
            } else {
                BudgetFundingActivity.createIntent(this, targetAmount, forwardIntent)
            }
        // The chosen intent is wrapped in ConfirmationActivity, and this activity is not finished
        // here.
        val confirmationActivity = ConfirmationActivity.createIntent(this, originalIntent)
        startActivity(confirmationActivity)
        overridePendingTransition(com.torrevik.R.anim.fade_in, com.torrevik.R.anim.fade_out)
    }

    override fun setSaveEnabled(isLoading: Boolean) {
        loading.set(isLoading)
    }

}
