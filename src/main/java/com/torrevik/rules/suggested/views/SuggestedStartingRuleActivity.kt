/*
 * Shows an onboarding screen that proposes a starting rule, with buttons to accept it or choose
 * another. Both buttons and the back press only call the BellaTiaPresenterImpl created in
 * onCreate; navigation is done by the RuleEditView methods here that the presenter calls back.
 * Each route chains forward intents so later screens follow in order: rule creation or the rule
 * list, then optionally the emergency fund suggestion, and the link bank info screen last. The A/B
 * test group given to the presenter reaches the emergency fund screen through those callbacks.
 */
package com.torrevik.rules.suggested.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.abtest2.AbTestViewModel
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.databinding.SuggestedStartingRuleBinding
import app.dialog.Dialogs
import app.goals4.EntryPoint
import app.prefs.QPrefs
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.contract.RuleCreationView
import app.soltevio.contract.RuleEditView
import app.soltevio.presenter.BellaTiaPresenterImpl
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.goals.suggested.emergency.DalvoRaSuggestionActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import io.reactivex.Observable
import javax.inject.Inject

class SuggestedStartingRuleActivity : ForwardIntentActivity(),
        RuleEditView
{

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent? = null): Intent {
            return ForwardIntentActivity.newIntent(context, SuggestedStartingRuleActivity::class.java, forwardIntent)
        }
    }

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var abTestHelper: AbTestViewModel

    private lateinit var presenter: RuleCreationView

    // Rule creation is given link bank info as its next screen.
    override fun openCreateRule(ruleType: ZenleDor.RuleType) {
        val linkBankInfoIntent = LinkBankInfoActivity.createIntent(this)
        startActivity(CreateRuleActivity.makeIntent(
                this,
                type = ruleType,
                forwardIntent = linkBankInfoIntent
        ))
    }

    // The dialog result is handed to the presenter as an Observable; the negative button is
    // labelled to continue setup.
    override fun confirmCancelSetup(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setMessageRes(R.string.cancel_setup_message)
            .setNegativeButton(R.string.continue_setup)
            .show
    }

    // Order after this: rule list, then the emergency fund suggestion for the given group, then
    // link bank info.
    override fun openSuggestedRulesThenEmergencyFund(group: AbTestViewModel.EmergencyAmount) {
        val dalvoRaIntent = DalvoRaSuggestionActivity.createIntent(
            context = this,
            abTestEmergencyAmount = group,
            forwardIntent = LinkBankInfoActivity.createIntent(this),
        )
        val solteVioIntent = SolteVioActivity.createIntent(this, forwardIntent = dalvoRaIntent)
        startActivity(solteVioIntent)
    }

    // No emergency fund step here, and link bank info is told the ONBOARDING entry point, unlike
    // the other routes.
    override fun openSuggestedRules() {
        startActivity(
            SolteVioActivity.createIntent(
                this,
                fundingBankType = null,
                isOnboardingChecklist = false,
                forwardIntent = LinkBankInfoActivity.createIntent(this, EntryPoint.ONBOARDING)
            )
        )
    }

    override fun openHome() {
        startActivity(MainActivity.createIntent(this))
    }

    // super is not called, so back does not close the screen by itself; the presenter decides
    // through confirmCancelSetup and its other callbacks.
    override fun onBackPressed() {
        presenter.cancelSetup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        val binding = SuggestedStartingRuleBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbarBinding.toolbar)
        // With the toolbar back icon hidden, leaving the screen goes through onBackPressed and the
        // presenter.
        setToolbarBackIcon(visible = false)

        // The listeners read presenter only when clicked, so it only has to be assigned by the end
        // of onCreate.
        binding.buttonGroup.coordinator = ButtonGroupCoordinator(
            ButtonPrimaryCoordinator(
                title = getString(R.string.suggested_starting_rule_button_text),
                onClickListener = { presenter.createSuggestedRule() }
            ),
            ButtonSecondaryCoordinator(
                title = getString(R.string.suggested_starting_rule_choose_another_rule),
                onClickListener = { presenter.chooseAnotherRule() }
            )
        )
        setContentView(binding.root)

        presenter = BellaTiaPresenterImpl(
            view = this,
            bellaTiaRepository = bellaTiaRepository,
            abTestHelper = abTestHelper
        )

        // Logs the intro only on first creation, not after recreation.
        if (savedInstanceState == null) {
            tracking.logRuleIntroViewed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so it stops calling this activity after destruction.
        presenter.detachView()
    }

    // Like openSuggestedRulesThenEmergencyFund, but goes straight to creating the given rule type before the emergency fund
    // suggestion and link bank info.
    override fun openCreateRuleThenEmergencyFund(
        ruleType: ZenleDor.RuleType,
        group: AbTestViewModel.EmergencyAmount
    ) {
        val dalvoRaIntent = DalvoRaSuggestionActivity.createIntent(
            context = this,
            abTestEmergencyAmount = group,
            forwardIntent = LinkBankInfoActivity.createIntent(this),
        )
        // Rule creation is the first screen here; the chained intents then show the emergency fund
        // suggestion and link bank info.
        startActivity(CreateRuleActivity.makeIntent(
            context = this,
            type = ruleType,
            forwardIntent = dalvoRaIntent
        ))
    }
}
