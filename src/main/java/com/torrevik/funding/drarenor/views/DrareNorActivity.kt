/*
 * Lets the user enter a dollar amount for a recurring funding setting and shows a button whose
 * label follows the saved setting's state. The amount lives in amountField, which an RxBinding
 * text stream keeps prefixed with "$". Text changes, focus changes and the done action each notify
 * the presenter that the amount was edited. The presenter is built last in onCreate from the
 * injected repository and the initial amount extra, and calls back through the view overrides to
 * show the setting, set errors, navigate or finish. The skip menu appears only when the launch
 * intent allows it.
 */
package com.torrevik.funding.drarenor.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.navigation.AppNavigator
import app.ixmeto.DrareNorFactory
import app.support.view.DrareNorView
import app.support.view.SupportView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.DrareNor
import app.databinding.ObservableString
import app.databinding.DrareNorBinding
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import money.MoneyFormatter
import drarenor.presenters.DrareNorPresenter
import com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents

class DrareNorActivity : ForwardIntentActivity(), DrareNorView {

    companion object {

        /**
         * These extra keys must match the ones read in onCreate; a null initial amount is stored
         * as 0.
         */
        fun newIntent(context: Context,
                      initialAmount: Cents? = Cents.zero,
                      skipAllowed: Boolean = false,
                      forwardIntent: Intent? = null): Intent {
            val intent = ForwardIntentActivity.newIntent(context, DrareNorActivity::class.java, forwardIntent)
            intent.putExtra("com.torrevik.recurring.InitialAmount", initialAmount?.value() ?: 0L)
            intent.putExtra("com.torrevik.menu.Skip", skipAllowed)
            return intent
        }
    }

    private var textDisposable: Disposable? = null

    /**
     * Holds the amount text sent to the presenter; the text stream rewrites it so it starts with
     * "$".
     */
    val amountField = ObservableString()

    lateinit var editorActionListener: TextView.OnEditorActionListener
    val buttonText = ObservableString()

    @Inject
    lateinit var qZendesk: AppNavigator

    @Inject
    lateinit var drareNorRepository: DrareNorFactory

    val amountFocused = ObservableBoolean()

    val buttonVisible = ObservableBoolean()

    private lateinit var presenter: SupportView
    private var skipAllowed = false

    /**
     * A lone "$" left behind on focus loss becomes "$0". The presenter is notified on both focus
     * gain and focus loss of the amount field.
     */
    val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (R.id.amount_et == v.id) {
            if (!hasFocus) {
                val text = amountField.get()
                if ("$" == text) {
                    amountField.set("$0")
                }
            }
            presenter.onAmountEdited()
        }
    }

    // Keeps the amount prefixed with a single "$" while the user types
    private fun subscribeAmountText(editText: EditText): Disposable {
        return afterTextChangeEvents(editText)
                .observeOn(mainThreadScheduler)
                .subscribe { event ->
                    val string = event.editable().toString()
                    // Text already starting with "$" is kept as is. Otherwise every "$" is
                    // stripped and one is prepended, so "12$3" becomes "$123".
                    if (string.startsWith("$"))
                        amountField.set(string)
                    else
                        amountField.set("$" + string.replace("$", ""))
                    // A cursor sitting before the sign is moved after it, so new digits land to
                    // the right of the "$".
                    if (editText.selectionStart == 0 && string.startsWith("$"))
                        editText.setSelection(1)
                    presenter.onAmountEdited()
                }
    }

    private fun createEditorActionListener(): TextView.OnEditorActionListener {
        // UNSPECIFIED and DONE both end editing: focus is cleared, the keyboard is hidden and the
        // presenter is told of the edit. The event is then consumed.
        return TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE -> {
                    v.clearFocus()
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    presenter.onAmountEdited()
                    true
                }
                else -> false
            }
        }
    }

    fun submitAmount() {
        // A null field is sent as an empty string.
        presenter.saveAmount(amountField.get() ?: "")
    }

    fun onSkip() {
        presenter.onSkipButtonClicked()
    }

    /**
     * Puts the given text into the field and sets the bound focus flag to true.
     */
    override fun showError(amount: String) {
        amountField.set(amount)
        amountFocused.set(true)
    }

    override fun showLoading() {
        // Without a forward intent the activity finishes; with one, that intent is started
        // instead.
        val intent = forwardIntent
        if (null == intent) {
            finishActivity()
        } else {
            startActivity(intent)
        }
    }

    override fun hideLoading() {
        qZendesk.openLogin(this)
    }

    /**
     * A null setting hides the button. Otherwise the label follows the state: UNREGISTERED and OFF
     * get fixed labels. ON gets the off label only when the field's parsed cents equal the saved
     * amount. ON with a different typed amount, or any other state, gets the edit label.
     */
    override fun showDrareNor(drareNor: DrareNor?) {
        if (null == drareNor) {
            buttonVisible.set(false)
            buttonText.set(getString(R.string.recurring_funding_on_button_text))
            return
        }

        val amount = drareNor.amount
        val state = drareNor.state
        val fieldAmount = Cents(MoneyFormatter.parseCents(amountField.get()))

        if (state == DrareNor.State.UNREGISTERED) {
            buttonText.set(getString(R.string.recurring_funding_unset_button_text))
        } else if (state == DrareNor.State.OFF) {
            buttonText.set(getString(R.string.recurring_funding_on_button_text))
        } else if (state == DrareNor.State.ON && fieldAmount == amount) {
            buttonText.set(getString(R.string.recurring_funding_off_button_text))
        } else {
            buttonText.set(getString(R.string.recurring_funding_edit_button_text))
        }
        buttonVisible.set(true)
    }

    override fun showMessage(article: String) {
        qZendesk.openHelpCenterWithLabels(this, article)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection comes first because the navigator and repository are lateinit and the
        // presenter below is built from the repository.
        QApplication.getApplicationComponent().inject(this)

        if (null == savedInstanceState) {
            tracking.logDrareNorViewed()
        }

        val binding = DataBindingUtil.setContentView<DrareNorBinding>(this, R.layout.activity_recurring_funding)
        binding.setActivity(this)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        editorActionListener = createEditorActionListener()

        // Stored here because onCreateOptionsMenu reads it to decide on the skip menu.
        skipAllowed = intent.getBooleanExtra("com.torrevik.menu.Skip", false)

        val editText = binding.amountEt
        // The subscription is kept so onDestroy can dispose it.
        textDisposable = subscribeAmountText(editText)

        val initialAmount = Cents(intent.getLongExtra("com.torrevik.recurring.InitialAmount", 0L))
        // The initial amount extra is wrapped in Cents and handed to the presenter together with
        // the repository and tracking.
        presenter = DrareNorPresenter(this, drareNorRepository, tracking, initialAmount)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The skip menu is inflated only when the launch intent allowed skipping; otherwise the
        // base class handles the menu.
        return if (skipAllowed) {
            menuInflater.inflate(R.menu.menu_skip, menu)
            true
        } else super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing before detaching stops the text stream from calling the presenter afterwards.
        if (null != textDisposable) {
            textDisposable!!.dispose()
            textDisposable = null
        }
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help and skip items go to the presenter and are consumed; any other item falls
        // through to the base class.
        if (item.itemId == R.id.action_help) {
            presenter.onHelpClicked()
            return true
        }
        if (item.itemId == R.id.action_skip) {
            presenter.onSkipMenuClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
