/*
 * Shows a help layout for deposit verification whose one button calls close() on a
 * BankClosePresenter. The presenter is created in onCreate with this activity as its view and
 * detached in onDestroy.
 */
package com.torrevik.accounts.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.databinding.VerifyPennyDepositHelpBinding
import app.funding2.BankClosePresenter
import app.views.dashboard.EmptyView
import app.views.dashboard.ErrorView

class VerifyPennyDepositHelpActivity : BaseActivity(), EmptyView {

	// region Lifecycle

	private lateinit var presenter: ErrorView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val binding = VerifyPennyDepositHelpBinding.inflate(layoutInflater)
		binding.button.setOnClickListener { onCloseClicked() }
		setupToolbar(binding.toolbar.toolbar)
		setContentView(binding.root)

		presenter = BankClosePresenter(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	//endregion

	// region Handlers

	private fun onCloseClicked(){
		// This activity does not call finish itself; the close is handled entirely by the
		// presenter.
		presenter.close()
	}

	// endregion

	companion object Launcher {
		fun createIntent(context: Context): Intent {
			// A plain explicit intent with no extras.
			return Intent(context, VerifyPennyDepositHelpActivity::class.java)
		}
	}

}
