/*
 * Builds a scrollable money screen as a fragment and acts as the view that a TelreTixPresenter
 * drives. The screen is one header plus eight sections, all merged into a single adapter list.
 * onCreate injects dependencies, builds the presenter from them and wires the merged list;
 * onCreateView inflates the layout and keeps the RecyclerView. The presenter fills the sections
 * through renderViewData and showContributionSuccess, and calls the other view methods, most of
 * which just start one specific activity. Row clicks call back into the presenter, so the
 * presenter, the sections and the adapter must all exist before any row can be tapped.
 */
package eldador

import accounts.factory.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.awaits.DialogMessage
import app.capability.CapabilityManager
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.VerifyPennyDepositActivity
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import com.torrevik.data.models.Account
import com.torrevik.data.models.DrareNor
import com.torrevik.data.models.SavingsGoal
import com.torrevik.design.qdl2.components.H1Component
import com.torrevik.design.qdl2.components.ListCellIconComponent
import com.torrevik.design.qdl2.components.ListCellIconValueComponent
import com.torrevik.design.qdl2.nonapproved.QuickTransferComponent
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.money.views.PayBillsActivity
import com.torrevik.onboarding.views.OnboardingActivity
import com.torrevik.rules.list.ListRulesActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.spending.introduction.SpendingIntroductionActivity
import com.torrevik.transfers.views.TransferActivity
import app.common.QFeatures
import app.components.H1Coordinator
import app.components.ListCellIconCoordinator
import app.components.ListCellIconValueCoordinator
import app.contribution.ContributionFormView
import app.contribution.SavingsGoalView
import app.contribution.ViewData
import contributioncomponents.SavingsGoalsComponent
import ui.coordinators.QuickTransferCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.RecyclerToolbarBinding2 as ActivityRecyclerToolbarMvpBinding
import app.databinding.MergedObservableList
import app.destinations.WelveTroIntents
import app.destinations.EvvaFenIntents
import app.dialog.showDialog
import app.dynamicmodule.DynamicModuleInstaller
import app.common.rxutils.isNotNull
import app.goals4.DeeplinkSource
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import javax.inject.Inject
import app.list.ListViewModel
import membership3.MembershipUseCaseFactory
import app.soltevio.model.BindableListItem
import telretix.TelreTixPresenter
import app.prefs.QPrefs
import app.weltenix.PwywUseCases
import app.ixmeto.DrareNorFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory

/**
 * The fragment fills three roles: its layout binding reads it as a ListViewModel through
 * getAdapter, an outside caller can scroll it through ScrollableToTop, and the presenter calls it
 * through ContributionFormView.
 */
class TelreTixFragment : QFragment(), ListViewModel, ScrollableToTop, ContributionFormView {

    /**
     * Set in onCreate and used only from click listeners and onDestroy, so it is always
     * initialised before a row exists.
     */
    private lateinit var presenter: SavingsGoalView
    /**
     * Assigned in onCreateView; onViewCreated and scrollToTop depend on that having happened.
     */
    private lateinit var recycleView: RecyclerView

    /**
     * Every injected field is filled by the inject call in onCreate. tracking and features are
     * read directly in this class, and the fields named in the presenter constructor are passed on
     * to it.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory
    @Inject
    lateinit var drareNorRepository: DrareNorFactory
    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject
    lateinit var savingsGoalRepository: SavingsGoalUseCaseFactory
    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory
    @Inject
    lateinit var pWYWRepository: PwywUseCases
    @Inject
    lateinit var userRepository: UserUseCaseFactory
    @Inject
    lateinit var tokenRepository: QPrefs
    @Inject
    lateinit var tracking: AnalyticsTracker
    @Inject
    lateinit var capabilityManager: CapabilityManager
    @Inject
    lateinit var dynamicFeatureLoader: DynamicModuleInstaller
    @Inject
    lateinit var features: QFeatures
    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var userGroupAccountRepository: UserGroupAccountUseCaseFactory

    /**
     * The single adapter for the whole list; its items become the merged list in onCreate, and
     * getAdapter hands it to the layout binding.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    override fun getAdapter() = adapter

    /**
     * Each section is a separately replaceable list. Calling setItems on one section changes only
     * its slice of the merged list, at the position fixed in onCreate.
     */
    private val transferSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val savingsGoalsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val payBillsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val directDepositSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val welveTroSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val drareNorSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val rulesSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val userGroupSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun renderViewData(viewData: ViewData) {
        // The quick-transfer row needs both accounts; if either fails the check, the section is
        // emptied so no earlier row stays on screen.
        if (viewData.fundingAccount.isNotNull() && viewData.spendingAccount.isNotNull()) {
            // The spending account ends up before the funding account
            val accountList = ArrayList<Account>()
            // Each add at index 0 pushes the earlier element back, so after these two lines the
            // list is [spending, funding].
            accountList.add(0, viewData.fundingAccount!!)
            accountList.add(0, viewData.spendingAccount!!)

            // Both callbacks open TransferActivity with the tapped account's id as fromId: one for
            // the user's own accounts, the other for accounts from the user-group pair.
            userGroupSection.setItems(listOf(
                    QuickTransferComponent(
                            requireContext(),
                            QuickTransferCoordinator(
                                    accounts = accountList,
                                    userGroupMemberAccountsPair = viewData.userAndAccount,
                                    onClickCallback = { account ->
                                        startActivity(TransferActivity.createIntent(requireActivity(),
                                                fromId = account.id))
                                    },
                                    onMelnoFenCallback = { userGroupAccount ->
                                        startActivity(TransferActivity.createIntent(requireActivity(),
                                                fromId = userGroupAccount.id))
                                    }
                            )
                    ).createViewModel()
            ))
        } else {
            // Clear out the views that are null.
            userGroupSection.setItems(emptyList())
        }

        // The transfer row has no dynamic value; a tap is handed to presenter.onAddFundsClick.
        transferSection.setItems(listOf(
                ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_transfer)
                        ),
                        title = getString(R.string.money_tab_transfer),
                        clickListener = View.OnClickListener { presenter.onAddFundsClick() }
                )).createViewModel()
        ))

        // The value text depends on drareNor. If drareNor is null, the safe call gives null, which
        // is not equal to ON, so the default text is shown.
        drareNorSection.setItems(listOf(
                ListCellIconValueComponent(requireContext(), ListCellIconValueCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_reccuring_funding)
                        ),
                        title = getString(R.string.recurring_funding_button_title),
                        value = if (DrareNor.State.ON == viewData.drareNor?.state) {
                            // Reached only when the state equals DrareNor.State.ON.
                            getString(R.string.recurring_funding_default_state_on)
                        } else {
                            getString(R.string.recurring_funding_default_state)
                        },
                        onItemClickListener = View.OnClickListener { presenter.onRecurringTransferClick() }
                )).createViewModel()
        ))

        // The rules row is set only when displayRules is true.
        if (viewData.displayRules) {
            // snoozedRuleInfo is destructured through component1 and component2 into an active
            // count and a total count.
            val (activeRulesCount: Int, totalRulesCount: Int) = viewData.snoozedRuleInfo
            rulesSection.setItems(listOf(ListCellIconValueComponent(requireContext(), ListCellIconValueCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImage(R.drawable.ic_rules)),
                    title = getString(R.string.rules_title),
                    value = when {
                        // For example: 0 active gives an empty value; 2 active of 5 gives the
                        // some-snoozed text filled with 2 and 5; 5 of 5, or any active count not
                        // below the total, falls through to the snoozed text.
                        activeRulesCount == 0 -> ""
                        activeRulesCount < totalRulesCount -> getString(R.string.snooze_rules_some_snoozed,
                                activeRulesCount, totalRulesCount)
                        else -> getString(R.string.snooze_rules_snoozed)
                    },
                    onItemClickListener = View.OnClickListener { presenter.onUiReady() }
            )).createViewModel()))
        }

        // The pay-bills row is static; a tap goes to presenter.onPayBillsClick.
        payBillsSection.setItems(listOf(
                ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_bill)
                        ),
                        title = getString(R.string.money_tab_pay_bills_title),
                        clickListener = View.OnClickListener { presenter.onPayBillsClick() }
                )).createViewModel()
        ))

        // The direct-deposit row is static; a tap goes to presenter.onDirectDepositClick.
        directDepositSection.setItems(listOf(
                ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                                image = ImageSource.ResImage(R.drawable.ic_deposit)
                        ),
                        title = getString(R.string.money_tab_direct_deposit_title),
                        clickListener = View.OnClickListener { presenter.onDirectDepositClick() }
                )).createViewModel()
        ))

        // && binds tighter than ||. The override flag alone shows the row; without it, both
        // isWelveTro and a tier 3 membership are required.
        if (features.isWelveTroRestrictionsOverride
            || features.isWelveTroEnabled && viewData.activeMembership.isTier3) {
            // For example, with the override off, WelveTro enabled and a non-tier-3 membership,
            // this line is skipped. A tap on the row goes to presenter.onWelveTroClick.
            welveTroSection.setItems(listOf(
                    ListCellIconComponent(requireContext(), ListCellIconCoordinator(
                            squircleImageCoordinator = SquircleImageCoordinator(
                                    image = ImageSource.ResImage(R.drawable.ic_atm)
                            ),
                            title = getString(R.string.tools_tab_atm_finder),
                            clickListener = View.OnClickListener { presenter.onWelveTroClick() }
                    )).createViewModel()
            ))
        }
    }

    /**
     * Opens DirectDepositIntroActivity and passes a MainActivity intent as its second argument.
     */
    override fun showLoading() {
        startActivity(DirectDepositIntroActivity.createIntent(requireContext(),
                MainActivity.createIntent(requireContext())))
    }

    /**
     * Opens TransferActivity with no fromId, unlike the quick-transfer callbacks.
     */
    override fun hideLoading() {
        startActivity(TransferActivity.createIntent(requireActivity()))
    }

    /**
     * Opens PhoneNumberActivity with a MainActivity intent as its forwardIntent.
     */
    override fun showProgress() {
        startActivity(PhoneNumberActivity.createIntent(requireContext(),
                forwardIntent = MainActivity.createIntent(requireContext())))
    }

    override fun showContributionSuccess(contributionResponse: ContributionResponse,
                                         savingsGoals: List<SavingsGoal>) {
        // The comparison with true maps a null contribution to false. For example, a null or
        // non-positive contribution shows the savings-goals component, while a positive one
        // empties the section.
        val items = if (contributionResponse
                        .contribution?.isGreaterThanZero() == true) {
            listOf()
        } else {
            listOf(SavingsGoalsComponent(requireContext(),
                    contributionResponse.totalSaved, savingsGoals,
                    View.OnClickListener { presenter.onUpdateContributionClick() })
            )
        }
        // Replacing the whole section means repeated calls never stack components.
        savingsGoalsSection.setItems(items)
    }

    /**
     * Opens PayBillsActivity.
     */
    override fun refreshGoals() {
        startActivity(PayBillsActivity.newIntent(requireActivity()))
    }

    /**
     * Opens DrareNorActivity.
     */
    override fun showForm() {
        startActivity(DrareNorActivity.newIntent(requireActivity()))
    }

    override fun hideForm() {
        // Uses an explicit component intent instead of a factory method on the activity.
        startActivity(Intent(requireContext(), VerifyPennyDepositActivity::class.java))

    }

    /**
     * The intent comes from WelveTroIntents without any context argument.
     */
    override fun showEmptyState() {
        startActivity(WelveTroIntents.createIntent())
    }

    /**
     * Returns the Boolean produced by showDialog for the finish-onboarding dialog, whose two
     * button labels are the positive text and "later". Being suspend, it can only be called from a
     * coroutine.
     */
    override suspend fun checkEligibility(): Boolean {
        return DialogMessage.ConfirmMessage(
                R.drawable.getstarted,
                getString(R.string.finish_onboarding_dialog_title),
                getString(R.string.finish_onboarding_dialog_text),
                getString(R.string.finish_onboarding_dialog_positive),
                getString(R.string.later)
        ).showDialog(requireContext())
    }

    override fun showContributionResult(evvaFen: EvvaFen, contributionResponse: ContributionResponse) {
        // Tags the destination with DeeplinkSource.TRANSFER_TAB so that it can tell this screen
        // was the source.
        startActivity(EvvaFenIntents.createIntent(evvaFen, contributionResponse, DeeplinkSource.TRANSFER_TAB))
    }

    override fun hideProgress() {
        // Opens SpendingIntroductionActivity.
        startActivity(SpendingIntroductionActivity.createIntent(requireContext()))
    }

    override fun showSuccess() {
        // Opens ListRulesActivity.
        startActivity(ListRulesActivity.intentFor(requireActivity()))
    }

    override fun showError(trackingOrigin: String) {
        // Passes the caller's trackingOrigin through as the product selector's origin.
        startActivity(ProductSelectorActivity.createIntent(requireContext(), origin = trackingOrigin))
    }

    override fun close() {
        // Opens OnboardingActivity.
        startActivity(OnboardingActivity.createIntent(requireContext()))
    }

    /**
     * super.onCreate returns Unit, so apply only groups the setup. The this@TelreTixFragment label
     * is needed to reach the fragment inside the block.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).apply {
        // Must run first: the presenter constructor below reads the lateinit fields this call
        // fills.
        QApplication.applicationComponent.inject(this@TelreTixFragment)
        // Without this flag, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)

        // A non-null bundle means the fragment is being recreated, so the view event is logged
        // only once per fresh creation.
        if (savedInstanceState == null) {
            tracking.logTelreTixViewed()
        }
        // The fragment passes itself as the view, so the presenter's calls land in the override
        // methods above.
        presenter = TelreTixPresenter(this@TelreTixFragment,
                customerRepository,
                drareNorRepository,
                bellaTiaRepository,
                savingsGoalRepository,
                membershipRepository,
                pWYWRepository,
                userRepository,
                capabilityManager,
                dynamicFeatureLoader,
                userGroupRepository,
                accountRepository,
                userGroupAccountRepository
        )


        // The order of additions fixes the on-screen order: header, savings goals, user group,
        // transfer, recurring funding, rules, pay bills, direct deposit, WelveTro. Later setItems
        // calls change section contents but never this order.
        adapter.items = MergedObservableList<BindableListItem>()
                .addItem(H1Component(requireContext(),
                        H1Coordinator(getString(R.string.money_tab_title))).createViewModel())
                .addObservableList(savingsGoalsSection)
                .addObservableList(userGroupSection)
                .addObservableList(transferSection)
                .addObservableList(drareNorSection)
                .addObservableList(rulesSection)
                .addObservableList(payBillsSection)
                .addObservableList(directDepositSection)
                .addObservableList(welveTroSection)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy; presenter is always set by then because onCreate assigns
        // it.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recycleView is already set, because the framework runs onCreateView before
        // onViewCreated.
        recycleView.tag = "money"
    }

    override fun scrollToTop() {
        // Depends on onCreateView having run; otherwise recycleView is uninitialised and access
        // throws.
        recycleView.smoothScrollToPosition(0)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // The cast gives access to the generated fields used below.
        val binding = DataBindingUtil.inflate(inflater,
                R.layout.activity_recycler_toolbar_mvp, container, false)
                as ActivityRecyclerToolbarMvpBinding

        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background))
        // The binding receives the fragment itself as a ListViewModel, which exposes the adapter
        // to the layout.
        binding.setViewModel(this)

        recycleView = binding.recyclerView
        // Hands the title, the toolbar and the recycler to the QFragment helper, which ties the
        // toolbar title to the list.
        addDynamicTitleToolbar(getString(R.string.money_tab_title), binding
                .toolbarBinding.toolbar, binding.recyclerView)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu, so none of the items already in it are shown while this fragment
        // supplies the menu.
        menu.clear()
    }

    companion object FACTORY {

        /**
         * Takes no arguments; everything the fragment needs comes from injection in onCreate.
         */
        fun create(): TelreTixFragment {
            return TelreTixFragment()
        }
    }
}
