/*
 * Runs the bank account entry screen, which has three text inputs (routing number, account number
 * and a repeat of the account number) and a submit button, all reporting to a
 * BankAccountValidationPresenter that calls back through the view methods below. Each input hands
 * its value to the presenter when it loses focus. Typing clears the error of whichever field's
 * focus flag is set. Submission comes from the button or the keyboard's Go or Enter action. The
 * handlers read the lateinit binding and presenter, so they must not run before onCreate has
 * assigned both.
 */
package com.torrevik.accounts.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import activitybase.ForwardIntentActivity
import app.customer.CustomerUseCases
import app.databinding.EmptyTextWatcher
import app.databinding.VerifyAccountBinding
import app.dialog.Dialogs
import app.funding2.BankAccountValidationPresenter
import app.image2.ImageSource
import app.listitems.H2ViewModel
import app.listitems.ImageHead48ViewModel
import app.listitems.ParagraphBViewModel
import app.funding2.BankAccountValidationContract
import app.funding2.BankAccountValidationView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import io.reactivex.Observable
import javax.inject.Inject

class VerifyAccountActivity : ForwardIntentActivity(), BankAccountValidationView {

	@Inject
	lateinit var customerRepository: CustomerUseCases

	private lateinit var binding: VerifyAccountBinding
	private lateinit var presenter: BankAccountValidationContract

	/**
	 * Each flag is set when its field gains focus and reset after the field's value goes to the
	 * presenter on focus loss; the text watcher reads them to pick which error to clear.
	 */
	private var routingFocused = false
	private var accountNumberFocused = false
	private var validateAccountFocused = false

	//region Handlers

	val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
		when(actionId){
			EditorInfo.IME_NULL,
			EditorInfo.IME_ACTION_GO -> {
				// A hardware Enter key arrives as IME_NULL for both ACTION_DOWN and ACTION_UP, so
				// acting only on ACTION_DOWN, or on a null event from an IME Go action, keeps one
				// press from submitting twice.
				if (event == null || event.action == KeyEvent.ACTION_DOWN) {
					presenter.onSubmit()
				}
				// Both handled actions return true, so the key-up event is consumed too; any other
				// action returns false and is left to the default handling.
				true
			}
			else -> {
				// Do nothing
				false
			}
		}
	}

	val textWatcher = object : EmptyTextWatcher(){
		// One watcher serves all three inputs and cannot tell which one changed, so it clears the
		// error of each field whose focus flag is set.
		override fun afterTextChanged(s: Editable) {
			if(routingFocused) clearRoutingNumberError()
			if(accountNumberFocused) clearAccountNumberError()
			if(validateAccountFocused) clearMismatchError()
		}
	}

	val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
		onFocusChange(v, hasFocus)
	}

	//endregion

	//region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		QApplication.getApplicationComponent().inject(this)

		val binding = VerifyAccountBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.padlock.setViewModel(ImageHead48ViewModel(ImageSource.ResImage(R.drawable.pad_lock)))
		binding.header.setViewModel(H2ViewModel(getString(R.string.verify_account_title)))
		binding.description.setViewModel(ParagraphBViewModel(getString(R.string.verify_account_message), R.style.ParagraphB_Grey))


		// The three inputs share the same listener objects; onFocusChange tells them apart by view
		// id.
		binding.secondInput.onFocusChangeListener = focusChangeListener
		binding.secondInput.addTextChangedListener(textWatcher)
		binding.secondInput.setOnEditorActionListener(editorActionListener)

		binding.firstInput.onFocusChangeListener = focusChangeListener
		binding.firstInput.addTextChangedListener(textWatcher)
		binding.firstInput.setOnEditorActionListener(editorActionListener)

		binding.thirdInput.onFocusChangeListener = focusChangeListener
		binding.thirdInput.addTextChangedListener(textWatcher)
		binding.thirdInput.setOnEditorActionListener(editorActionListener)

		binding.submitButton.setOnClickListener { presenter.onSubmit() }

		setupToolbar(binding.toolbarBinding.toolbar)
		// Stored only after setup; onFocusChange and the getters below read this property.
		this.binding = binding

		// Passes this activity as the view so the presenter can call the show, clear and open
		// methods below.
		val presenter = BankAccountValidationPresenter(this, customerRepository, this.tracking)
		this.presenter = presenter
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_verify_account, menu)

		return true
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Help and Later go to the presenter and are consumed; any other item falls through to
		// super.
		return when(item.itemId){
			R.id.action_help -> {
				presenter.onHelpClicked()
				true
			}
			R.id.action_later -> {
				presenter.onLaterClicked()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	companion object Launcher{
		/**
		 * The forwardIntent may be null and is handed unchanged to the base class's newIntent.
		 */
		fun createIntent(context: Context, forwardIntent: Intent?): Intent {
			return ForwardIntentActivity.newIntent(context, VerifyAccountActivity::class.java, forwardIntent)
		}
	}

	//endregion

	//region Handlers

	private fun onFocusChange(v: View, hasFocus: Boolean) {
		val binding = this.binding
		// Gaining focus only sets the flag; values are reported on focus loss.
		if(hasFocus){
			when(v.id){
				R.id.routing_number_ET -> {
					routingFocused = hasFocus
				}
				R.id.account_number_ET -> {
					accountNumberFocused = hasFocus
				}
				R.id.validate_account_number_ET -> {
					validateAccountFocused = hasFocus
				}
			}
		}
		else{
			// On focus loss the field's current text, or an empty string if the text is null, goes
			// to the presenter before the flag is reset.
			when(v.id){
				R.id.routing_number_ET -> {
					val routingNumber = binding.secondInput.text?.toString() ?: ""
					presenter.onRoutingNumberChanged(routingNumber)
					routingFocused = hasFocus
				}
				R.id.account_number_ET -> {
					val accountNumber = binding.firstInput.text?.toString() ?: ""
					presenter.onAccountNumberChanged(accountNumber)
					accountNumberFocused = hasFocus
				}
				R.id.validate_account_number_ET -> {
					// The repeat field's check needs both values, so the first input is re-read
					// here, e.g. "123" and "124" go to the presenter together.
					val firstInput = binding.firstInput.text?.toString() ?: ""
					val thirdInput = binding.thirdInput.text?.toString() ?: ""

					presenter.onAccountNumbersChanged(firstInput, thirdInput)
					validateAccountFocused = hasFocus
				}
			}
		}
	}

	//endregion

	//region RoutingNumberView

	override fun getRoutingNumber(): String {
		// The getters fall back to an empty string when the text is null, matching what
		// onFocusChange sends.
		return binding.secondInput.text?.toString() ?: ""
	}

	override fun getAccountNumber(): String {
		return binding.firstInput.text?.toString() ?: ""
	}

	override fun getValidateAccountNumber(): String {
		return binding.thirdInput.text?.toString() ?: ""
	}

	override fun clearRoutingNumberError() {
		binding.secondInputLayout.setError("")
	}

	override fun clearAccountNumberError() {
		binding.firstInputLayout.setError("")
	}

	override fun clearMismatchError() {
		binding.thirdInputLayout.setError("")
	}

	override fun showRoutingNumberError() {
		binding.secondInputLayout.setError(getString(R.string.error_invalid_routing_number))
	}

	override fun showAccountNumberError() {
		binding.firstInputLayout.setError(getString(R.string.error_invalid_account_number))
	}

	override fun showMismatchError() {
		binding.thirdInputLayout.setError(getString(R.string.error_account_number_mismatch))
	}

	override fun showConfirmDialog(routingNumber: String, accountNumber: String): Observable<Boolean> {
		// The routing and account numbers fill the message's placeholders in that order.
		val message = getString(R.string.dialog_confirm_routing_and_account_number_message, routingNumber, accountNumber)
		val title = getString(R.string.dialog_confirm_routing_and_account_number_title)
		val dialog = Dialogs.ConfirmDialogBuilder(this)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(R.string.yes)
			.setNegativeButton(R.string.no_edit)

		// The user's answer comes back through the returned Observable<Boolean>, not as a direct
		// return value.
		return dialog.show
	}

	override fun openHelp() {
		startActivity(VerifyAccountHelpActivity.createIntent(this))
	}

	override fun openMain() {
		// Starts the forward intent when one is present, otherwise a new main screen intent.
		startActivity(this.forwardIntent ?: MainActivity.createIntent(this))
	}

	//endregion


}
