/*
 * Shows a get-started screen whose header and primary button are filled from string resources, and
 * hands account work to a FundingAccountPresenter that calls back through AccountListView. A
 * button click goes to presenter.hideAccounts(). The presenter answers with showAccount, which
 * adds a bank icon to the header, or with showAccounts, which opens deposit settings. The binding
 * field is stored before the presenter is built, and the presenter is detached in onDestroy.
 */
package com.torrevik.jalvotor.primer.views

import android.os.Bundle
import android.view.View
import app.accounts.ui.AccountListView
import app.accounts.ui.AccountsView
import app.account.provider.AccountUseCaseFactory
import app.components.ButtonPrimaryCoordinator
import app.customer.CustomerUseCases
import app.databinding3.JalvotorGetStartedBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.getstarted.JalvotorGetStartedHeaderCoordinator
import activitybase.BaseActivity
import app.goals4.EntryPoint
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.R
import com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity
import funding.FundingAccountPresenter
import javax.inject.Inject

/**
 * Jalvotor get started screen.
 */
class JalvotorGetStartedActivity : BaseActivity(), AccountListView {

    companion object {}

    /**
     * Assigned at the end of onCreate; the button listener reads it only when clicked, so the
     * later assignment is enough.
     */
    lateinit var presenter: AccountsView
    lateinit var binding: JalvotorGetStartedBinding

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JalvotorActivityInjector.injectGetStarted(this, QApplication.applicationComponent)

        // This local shadows the binding field until it is stored after setContentView.
        val binding = JalvotorGetStartedBinding.inflate(layoutInflater)
        initToolbar("", binding.toolbar, true)

        binding.header.coordinator = JalvotorGetStartedHeaderCoordinator(
            title = getString(R.string.jalvotor_get_started_subtitle),
            paragraph = getString(R.string.jalvotor_get_started_paragraph)
        )
        binding.button.coordinator = ButtonPrimaryCoordinator(
            title = getString(R.string.jalvotor_get_started_button_text),
            onClickListener = View.OnClickListener { presenter.hideAccounts() }
        )
        setContentView(binding.root)
        this.binding = binding
        presenter = FundingAccountPresenter(this, customerRepository, accountRepository)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun showAccount(account: Account) {
        // Nothing changes when the account has no bank or the bank has no image URL; copy keeps
        // the title and paragraph and replaces only the icon URL.
        account.bank?.imageUrl?.let {
            binding.header.coordinator = binding.header.coordinator.copy(bankIconUrl = it)
        }
    }

    override fun showAccounts() {
        // The origin extra holds an EntryPoint ordinal; when it is absent, UNSPECIFIED is used,
        // and a value outside the enum's range makes values()[it] throw.
        intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal).let {
            val entryPoint = EntryPoint.values()[it]
            val settingsIntent = JalvotorDepositSettingsActivity.createIntent(this, contextOrigin = entryPoint)

            // GoalId is forwarded only when the launching intent carried one.
            intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")?.let {
                settingsIntent.putExtra("com.torrevik.GoalId", it)
            }
            startActivity(settingsIntent)
        }
    }

}
