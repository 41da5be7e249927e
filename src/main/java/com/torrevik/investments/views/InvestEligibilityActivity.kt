/*
 * Shows the invest eligibility criteria for a goal and routes the user to the next screen of the
 * invest flow. A caller builds the launch Intent with createIntent. onCreate reads those extras
 * back, fills the list with a header, one row per criterion and a footer, and then builds the
 * presenter from the same data. The two buttons, the optional skip menu item and an OK result from
 * the upsell screen each forward to the presenter. The presenter then calls back into the
 * InvestEligibilityView methods below, and most of them finish this activity right after starting
 * the next one.
 */
package com.torrevik.investments.views

import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.customer.CustomerUseCases
import app.databinding.InvestEligibilityBinding
import app.dialog.Dialogs
import app.goals4.EntryPoint
import app.goals4.GoalCreator
import app.investment.InvestEligibilityPresenter
import app.investment.views.InvestEligibilityView
import app.soltevio.model.BindableListItem
import app.usergroup.UserGroupUseCaseFactory
import app.viewmodels.title.EligibilityCriterionViewModel
import app.viewmodels.title.EligibilityFooterViewModel
import app.viewmodels.title.EligibilityHeaderViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.InvestEligibilityCriterion
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import com.torrevik.investments.upsell.views.InvestUpsellActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.rules.create.views.CreateRuleActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import io.reactivex.Observable
import javax.inject.Inject

class InvestEligibilityActivity : BaseActivity(), InvestEligibilityView {

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads. The entry point travels as its
         * ordinal and onCreate maps it back through EntryPoint.values(), so the enum order must be
         * the same when the Intent is written and when it is read. With the defaults, sharing is
         * off and the origin is EntryPoint.SUGGEST_INVEST.
         */
        fun createIntent(
            context: Context,
            commonGoalInfo: CommonGoalInfo,
            criteria: List<InvestEligibilityCriterion>,
            shareWithGroupEnabled: Boolean = false,
            contextOrigin: EntryPoint = EntryPoint.SUGGEST_INVEST
        ): Intent {
            val intent = Intent(context, InvestEligibilityActivity::class.java)
            intent.putExtra("com.torrevik.commonGoalInfo", commonGoalInfo)
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            intent.putParcelableArrayListExtra("com.torrevik.invest.eligibility.criteria", ArrayList(criteria))
            intent.putExtra("com.torrevik.ShareWithGroup", shareWithGroupEnabled)
            intent.putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            return intent
        }
    }

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    /**
     * Assigned at the end of onCreate, so the action handlers and onDestroy depend on onCreate
     * having reached that point; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: InvestEligibilityPresenter

    /**
     * Read by onCreateOptionsMenu to decide whether the skip item is inflated. onCreate sets it to
     * true only when the goal info has no savings goal id.
     */
    private var showSkipMenu = true

    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    // region Actions

    private fun onConfirm() {
        // Reached both from the start button and from an OK upsell result, so both paths log the
        // same started event.
        presenter.onStart()
        tracking.logEligibleForInvestStarted()
    }

    private fun onCancel() {
        presenter.onCloseClicked()
        tracking.logEligibleForInvestLearnMore()
    }

    private fun onSkip() {
        // Reachable only from the skip menu item, which exists only when the goal has no savings
        // goal id yet.
        presenter.loadGoal()
        tracking.logEligibleForInvestSkipped()
    }

    // endregion

    // region UI Setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        if (savedInstanceState == null) {
            // A null state means a fresh launch rather than a recreation, so a rotation does not
            // log the presented event a second time.
            tracking.logEligibleForInvestPresented()
        }

        val binding = InvestEligibilityBinding.inflate(layoutInflater)

        setupRecycler(binding)
        bindClickListeners(binding)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        val view = binding.root
        setContentView(view)

        // Both required extras throw IllegalArgumentException when missing, so this screen must be
        // opened with an Intent from createIntent.
        val criteria: List<InvestEligibilityCriterion> = requireNotNull(
            intent.getParcelableArrayListExtra<InvestEligibilityCriterion>("com.torrevik.invest.eligibility.criteria")
        )
        val commonGoalInfo: CommonGoalInfo = requireNotNull(
            intent.getParcelableExtra<CommonGoalInfo>("com.torrevik.commonGoalInfo")
        )
        val shareWithGroup = intent.getBooleanExtra("com.torrevik.ShareWithGroup", false)
        // A missing origin falls back to UNSPECIFIED. An ordinal outside the enum's range would
        // throw ArrayIndexOutOfBoundsException on the next line.
        val entryPointOrdinal = intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)
        val entrypoint: EntryPoint = EntryPoint.values()[entryPointOrdinal]


        // Filling the list needs only the Intent data, so it does not wait for the presenter.
        buildCriteriaItems(criteria, entrypoint)

        // This must be set before onCreateOptionsMenu reads it. Nothing here invalidates the menu,
        // so a later change to the value would not remove or add the item.
        showSkipMenu = commonGoalInfo.savingsGoalId == null

        presenter = InvestEligibilityPresenter(
            this,
            entrypoint,
            commonGoalInfo,
            shareWithGroup,
            GoalCreator(this),
            customerRepository,
            userGroupRepository
        )
    }

    private fun bindClickListeners(binding: InvestEligibilityBinding) {
        binding.learnMoreButton.setOnClickListener { onCancelClick(it) }
        binding.startInvestingButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        onCancel()
    }

    private fun onConfirmClick(view: View) {
        onConfirm()
    }

    private fun setupRecycler(binding: InvestEligibilityBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The adapter gets one list in a fixed order: the header at index 0, then the criteria in the
     * order given, then the footer last. With three criteria that makes five items, and an empty
     * criteria list shows only the header and the footer.
     */
    private fun buildCriteriaItems(criteria: List<InvestEligibilityCriterion>, entryPoint: EntryPoint) {
        val criteriaItems = criteria.map(::map)
        adapter.setItems(mutableListOf<BindableListItem>().apply {
            add(EligibilityHeaderViewModel(this@InvestEligibilityActivity, entryPoint))
            addAll(criteriaItems)
            add(EligibilityFooterViewModel(this@InvestEligibilityActivity))
        })
    }

    private fun map(criterion: InvestEligibilityCriterion) = EligibilityCriterionViewModel(
        criterion.reason,
        criterion.description,
        criterion.fulfilled
    )

    // endregion

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showSkipMenu) {
            menuInflater.inflate(R.menu.menu_invest_eligibility, menu)
        }
        // Returns true even when nothing was inflated, so the menu is still shown, just without
        // the skip item.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_skip -> {
                onSkip()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // region View Implementation

    override fun openOnboardingProgress(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData))
        finish()
    }

    /**
     * Gives the presenter the user's answer to the conversion dialog as an Observable instead of a
     * callback. What each button emits is decided by Dialogs.ConfirmDialogBuilder.
     */
    override fun confirmConversion(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(R.string.convert_to_invest_dialog_title)
            .setMessageRes(R.string.convert_to_invest_dialog_body)
            .setNegativeButton(android.R.string.cancel)
            .setPositiveButton(android.R.string.ok)
            .show
    }

    override fun openUpsell() {
        // Request code 15 is the one onActivityResult checks before resuming the flow.
        startActivityForResult(InvestUpsellActivity.createIntent(this), 15, null)
    }

    override fun openOnboarding(investData: DalreTorData) {
        val onboarding = OnboardingProgressActivity.createInvestmentIntent(this, investData)
        val nextActivity = OnboardingType.INVESTMENT
        // Wraps the same Intent that openOnboardingProgress starts directly inside a questions
        // Intent, with OnboardingType.INVESTMENT as the next activity type and null as the second
        // argument.
        val intent = OnboardingProgressActivity.createIntentWithQuestions(this, null, nextActivity, onboarding)
        startActivity(intent)
        finish()
    }


    override fun openTimeHorizonPicker(commonGoalInfo: CommonGoalInfo) {
        // Unlike the other navigation methods this one does not call finish, so going back returns
        // to this screen.
        startActivity(InvestTimeHorizonPickerActivity.createIntent(this, commonGoalInfo))
    }

    override fun openSolteVio(savingsGoalId: GoalId.SavingsGoalId) {
        // With CLEAR_TOP, starting this forward Intent brings an existing MainActivity to the top
        // and removes the activities above it.
        val finishIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(SolteVioActivity.createIntent(
            this,
            savingsGoalId,
            forwardIntent = finishIntent
        ).apply {
            putExtra("com.torrevik.FromCreateGoal", true)
        })
        finish()
    }

    override fun openCreateRule(ruleType: ZenleDor.RuleType, savingsGoalId: GoalId.SavingsGoalId) {
        val finishIntent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Uses the same forward Intent setup as openSolteVio, but goes to rule creation for the
        // given rule type and target goal.
        startActivity(CreateRuleActivity.makeIntent(
            this,
            ruleType,
            targetGoalId = savingsGoalId,
            forwardIntent = finishIntent
        ))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as leaving the upsell without OK, leaves this screen unchanged.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // The upsell finished with OK, continue as if confirmed.
            onConfirm()
        }
    }

    // endregion
}
