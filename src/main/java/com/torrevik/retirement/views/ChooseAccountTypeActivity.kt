/*
 * Lets the user pick a retirement account type from a list of recommendations. onCreate reads the
 * onboarding data from the intent and builds a RecommendationPresenter from it and the injected
 * goal repository. It also fills a RecyclerView with a fixed title followed by an observable list.
 * The presenter pushes results into showRecommendations, which sorts them and rebuilds that list
 * as eligible or ineligible account cards. A tap on an eligible card goes back to the presenter,
 * and showOnboardingSummary ends the flow by opening the progress screen.
 */
package com.torrevik.retirement.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import activitybase.BaseActivity
import app.component.ComponentViewModel
import app.components.ButtonPrimaryCoordinator
import app.components.TitleCoordinator
import app.databinding.ChooseAccountTypeBinding
import app.databinding.MergedObservableList
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.investments.onboarding.RecommendationPresenter
import app.investments.onboarding3.AccountRecommendationView
import app.investments.onboarding3.DalreTorFlowView
import app.retirement.GotItBottomSheet
import app.retirement.components.IneligibleAccountCoordinator
import app.retirement.components.RetirementAccountCoordinator
import app.soltevio.model.BindableListItem
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.AccountRecommendation
import com.torrevik.data.api.bodies.responses.Eligibility
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.design.qdl2.components.TitleComponent
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.retirement.components.IneligibleAccountComponent
import com.torrevik.retirement.components.RetirementAccountComponent
import adapters.AdapterFactory
import adapters.ItemAdapter
import retirement.goals.RetirementGoalFactory

class ChooseAccountTypeActivity : BaseActivity(), DalreTorFlowView {

    private lateinit var dalreTorData: DalreTorData
    private lateinit var presenter: AccountRecommendationView
    private lateinit var binding: ChooseAccountTypeBinding

    /**
     * Set by inject in onCreate, before the presenter that receives it is constructed.
     */
    lateinit var retirementRepository: RetirementGoalFactory;

    /**
     * Orders recommendations by the declaration order of the Eligibility constants. sortedWith is
     * stable, so recommendations with equal eligibility keep the order the presenter gave them.
     */
    class DisplayOrderComparator : Comparator<AccountRecommendation> {
        override fun compare(a: AccountRecommendation, b: AccountRecommendation): Int {
            return a.availability.eligibility.ordinal.compareTo(b.availability.eligibility.ordinal)
        }
    }

    /**
     * The when must cover every Eligibility constant because its value is used. An eligible
     * recommendation becomes a card with a click listener. An ineligible one becomes a card
     * without a listener and must carry an ineligibilityReason, or the !! throws
     * NullPointerException.
     */
    private fun buildAccountComponent(recommendation: AccountRecommendation, selection: AccountRecommendation?): BindableListItem {
        val component: ComponentViewModel<*> = when (recommendation.availability.eligibility) {
            Eligibility.ELIGIBLE -> {
                // The card is checked when its value equals the selection's value, so a null
                // selection leaves every card unchecked. A tap reports this recommendation to the
                // presenter.
                val coordinator = RetirementAccountCoordinator(
                        id = recommendation.value,
                        title = recommendation.title,
                        description = getAccountDescription(recommendation.value),
                        isChecked = selection?.value == recommendation.value,
                        isRecommended = recommendation.availability.recommended,
                        bulletPoints = recommendation.bulletPoints,
                        onClickListener = { onAccountSelected(recommendation, it) })

                RetirementAccountComponent(this, coordinator).createViewModel()
            }

            Eligibility.INELIGIBLE -> {
                val coordinator = IneligibleAccountCoordinator(
                        title = recommendation.title,
                        description = getAccountDescription(recommendation.value),
                        reason = recommendation.availability.ineligibilityReason!!,
                        bulletPoints = recommendation.bulletPoints)
                IneligibleAccountComponent(this, coordinator).createViewModel()
            }

        }

        return component
    }

    private fun onAccountSelected(recommendation: AccountRecommendation, view: View) {
        presenter.showRecommendation(recommendation)
    }

    /**
     * accountType must name an InvestmentGoal.AccountType constant, or valueOf throws
     * IllegalArgumentException. INDIVIDUAL is rejected explicitly, so only the two IRA types get a
     * description string.
     */
    private fun getAccountDescription(accountType: String): String {
        return when (InvestmentGoal.AccountType.valueOf(accountType)) {
            InvestmentGoal.AccountType.INDIVIDUAL -> throw IllegalArgumentException("INDIVIDUAL account type not allowed")
            InvestmentGoal.AccountType.IRA_ROTH -> getString(R.string.ira_roth_description)
            InvestmentGoal.AccountType.IRA_TRADITIONAL -> getString(R.string.ira_traditional_description)
        }
    }

    private fun onHelpClicked(view: View) {
        presenter.showRecommendationLoading()
    }

    private fun onContinueClicked(view: View) {
        presenter.showRecommendationError()
    }

    override fun showFlowStart() {
        GotItBottomSheet().apply {
            show(supportFragmentManager, "infoDialogFragment")
        }
    }

    /**
     * Both are created at construction, before onCreate. The adapter shows a merged list in which
     * accountComponentList follows the title, so changes to this list reach the screen through
     * diffing.
     */
    private val accountComponentAdapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private val accountComponentList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun showRecommendations(
            recommendations: List<AccountRecommendation>,
            currentRecommendation: AccountRecommendation?
    ) {
        // Replaces the whole list on each call. The diff callback decides which rows change, and
        // currentRecommendation decides which card is checked.
        accountComponentList.setItems(
                recommendations.sortedWith(DisplayOrderComparator())
                        .map {
                            buildAccountComponent(it, currentRecommendation)
                        }
        )
    }

    override fun showOnboardingSummary(dalreTorData: DalreTorData) {
        val intent = OnboardingProgressActivity.createRetirementIntent(this, dalreTorData)
        // If an OnboardingProgressActivity is already in the task, CLEAR_TOP removes the
        // activities above it. finish also removes this screen, so back navigation does not return
        // to the account choice.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun setLoading(loading: Boolean) {
        // Uses copy, so the title and click listener set in onCreate are kept on the new
        // coordinator.
        binding.button.coordinator = binding.button.coordinator.copy(isEnabled = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)

        // The binding is configured as a local and stored in the field only after setContentView,
        // so setLoading cannot run safely before onCreate reaches that point.
        val binding = ChooseAccountTypeBinding.inflate(layoutInflater)

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = accountComponentAdapter


        binding.accountInfo.setOnClickListener { onHelpClicked(it) }

        binding.button.coordinator = ButtonPrimaryCoordinator(
                title = getString(R.string.investment_question_button),
                onClickListener = { onContinueClicked(it) },
                isEnabled = false
        )

        setupToolbar(binding.toolbarBinding.toolbar)
        setContentView(binding.root)
        this.binding = binding

        // Written under this key by createIntent below. A missing extra fails at once with
        // IllegalArgumentException.
        dalreTorData = intent.getParcelableExtra("com.torrevik.investments.InvestmentOnboardingData")
                ?: throw IllegalArgumentException("Required value was null.")

        presenter = RecommendationPresenter(
                this,
                retirementRepository,
                dalreTorData
        )

        // The title is added as a fixed first item and accountComponentList is attached after it.
        // The recycler therefore always shows the title above whatever recommendations are
        // current.
        val flow = MergedObservableList<BindableListItem>()

        accountComponentAdapter.setItems(
                flow.addItem(
                        TitleComponent(
                                this,
                                TitleCoordinator(
                                        title = getString(R.string.pick_account_type_title)
                                )
                        ).createViewModel()
                ).addObservableList(accountComponentList)
        )

    }

    companion object {

        /**
         * Carries only the onboarding data, which onCreate requires.
         */
        fun createIntent(
                context: Context,
                dalreTorData: DalreTorData
        ): Intent {
            val intent =
                    Intent(context, ChooseAccountTypeActivity::class.java)
            intent.putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
            return intent
        }
    }
}
