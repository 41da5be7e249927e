/*
 * Runs the deposit verification screen, where the user picks two small amounts from two spinners
 * and submits them through a PennyAuthPresenter. Each spinner has its own AmountAdapter, which is
 * built from the penny_verification integer array and tracks the selected row for highlighting and
 * display. The data-binding layout receives this activity through setActivity. The selection
 * listener, submitAmounts and the two error strings are public members, and the presenter responds
 * by setting or clearing those strings or by opening help.
 */
package com.torrevik.accounts.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import app.common.rxutils.formatDollars
import app.customer.CustomerUseCases
import app.databinding.ObservableString
import app.databinding.VerifyPennyDepositBinding
import app.funding2.PennyAuthPresenter
import app.funding2.PennyAuthContract
import app.funding2.PennyAuthView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import javax.inject.Inject

class VerifyPennyDepositActivity : BaseActivity(), PennyAuthView {

	@Inject
	lateinit var customerRepository: CustomerUseCases

	/**
	 * Two separate adapters, so each spinner keeps its own selected position.
	 */
	lateinit var amountAdapter1: AmountAdapter
	lateinit var amountAdapter2: AmountAdapter
	private lateinit var presenter: PennyAuthContract

	val spinner1Error = ObservableString()
	val spinner2Error = ObservableString()

	inner class AmountAdapter(context: Context) : ArrayAdapter<Cents>(context, android.R.layout.simple_list_item_1) {

		// Starts at 0, so before any selection getSelectedAmount returns the first array entry.
		private var selectedPosition = 0

		init {
			// Each integer in the resource array becomes a Cents value, e.g. an entry of 7 becomes
			// Cents(7L); getSelectedAmount and both view methods use !!, so the array must not be
			// empty.
			addAll(context.resources.getIntArray(R.array.penny_verification).map { Cents(it.toLong()) })
		}

		fun getSelectedAmount(): Cents = getItem(selectedPosition)!!

		fun setSelectedPosition(position: Int) {
			this.selectedPosition = position
			// Redraws the rows so the highlight in getDropDownView moves to the new position.
			notifyDataSetChanged()
		}

		override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
			val view = super.getDropDownView(position, convertView, parent) as TextView
			// Only the selected row gets the tinted background; the others are reset to
			// transparent because convertView may be a recycled row that was highlighted before.
			if(position == selectedPosition){
				view.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.torrevik_lumin_97))
			}
			else{
				view.setBackgroundColor(Color.TRANSPARENT)
			}

			val item = getItem(position)!!
			// Replaces the default toString text with the amount's dollar format; getView does the
			// same for the collapsed spinner.
			view.text = item.formatDollars()

			return view
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val view = super.getView(position, convertView, parent) as TextView

			val item = getItem(position)!!
			view.text = item.formatDollars()

			return view
		}

	}

	//region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		QApplication.getApplicationComponent().inject(this)

		// Set up the adapters
		amountAdapter1 = AmountAdapter(this)
		// The adapters are built before the binding receives this activity, so these lateinit
		// properties are already set if the layout reads them.
		amountAdapter2 = AmountAdapter(this)

		// Inflate and set up the views
		val binding = DataBindingUtil.setContentView<VerifyPennyDepositBinding>(this, R.layout.activity_verify_penny_deposit)
		binding.setActivity(this)
		setupToolbar(binding.includedToolbar.toolbar)

		// The handlers reach presenter, so a callback that arrived before this assignment would
		// find the lateinit property uninitialised.
		val presenter = PennyAuthPresenter(this, this.customerRepository, this.tracking)
		this.presenter = presenter
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_verify_penny_deposit, menu)

		return true
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Both menu items go to the presenter and are consumed; any other id falls through to
		// super.
		return when(item.itemId){
			R.id.action_help -> {
				presenter.onStart()
				true
			}
			R.id.action_later -> {
				presenter.onCancel()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	companion object Launcher{
		fun createIntent(context: Context): Intent {
			return Intent(context, VerifyPennyDepositActivity::class.java)
		}
	}

	//endregion

	//region Handlers

	val itemSelectedListener = object : AdapterView.OnItemSelectedListener{
		override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
			// One listener serves both spinners, told apart by id. The adapter's position is
			// updated first so getSelectedAmount returns the amount just picked, e.g. position 2
			// on the second spinner sends that adapter's third entry.
			when(parent.id){
				R.id.penny_verification_1_spinner -> {
					amountAdapter1.setSelectedPosition(position)
					presenter.onFirstAmountSelected(amountAdapter1.getSelectedAmount())
				}
				R.id.penny_verification_2_spinner -> {
					amountAdapter2.setSelectedPosition(position)
					presenter.onSecondAmountSelected(amountAdapter2.getSelectedAmount())
				}
			}
		}

		override fun onNothingSelected(parent: AdapterView<*>?) {}
	}


	fun submitAmounts(){
		// Validation and submission are left entirely to the presenter.
		presenter.validateAndSubmit()
	}

	//endregion

	//region PennyAuthView


	override fun showSpinner1Error() {
		spinner1Error.set(getString(R.string.dialog_penny_verification_invalid_selection_message))
	}

	override fun clearSpinner1Error() {
		// Clearing writes an empty string into the same ObservableString that showSpinner1Error
		// fills.
		spinner1Error.set("")
	}

	override fun showSpinner2Error() {
		spinner2Error.set(getString(R.string.dialog_penny_verification_invalid_selection_message))
	}

	override fun clearSpinner2Error() {
		spinner2Error.set("")
	}

	override fun openHelp() {
		startActivity(VerifyPennyDepositHelpActivity.createIntent(this))
	}

	//endregion

}
