/*
 * Shows a help layout for account verification whose one button calls close() on a
 * FundingClosePresenter. The presenter is created in onCreate with this activity as its view and
 * detached in onDestroy.
 */
package com.torrevik.accounts.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.databinding.VerifyAccountHelpBinding
import app.funding2.FundingClosePresenter
import app.views.dashboard.LoadingView
import app.views.dashboard.MarkerView

class VerifyAccountHelpActivity : BaseActivity(), MarkerView {

	// region Lifecycle

	private lateinit var presenter: LoadingView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val binding = VerifyAccountHelpBinding.inflate(layoutInflater)
		binding.button.setOnClickListener { onCloseClicked() }
		setupToolbar(binding.toolbar.toolbar)
		setContentView(binding.root)

		this.presenter = FundingClosePresenter(this)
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
			return Intent(context, VerifyAccountHelpActivity::class.java)
		}
	}

}
