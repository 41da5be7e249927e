/*
 * Runs the home wallet screen as one scrolling list and sends the user to other screens when a
 * card or banner is tapped. In onCreate the adapter is given a MergedObservableList: a greeting
 * header and a divider sit between several ObservableDiffList sections that start empty.
 * HomePresenterImpl is built in onViewCreated and calls back through the HomeScreen and BannerView
 * methods (showGoals, showAllAccounts, onBannerDataLoaded, showZeroState, updateHomeFlags), each
 * of which replaces the items of one section. The other callbacks start activities, and a goal's
 * image view saved in transitionView lets openGoal and openPreInvestmentGoal animate the shared
 * image. The order of calls matters: injection and list setup in onCreate, binding in
 * onCreateView, the presenter in onViewCreated, and detaching and disposing in onDestroy.
 */
package app.wallet2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.BannerData
import app.banner.BannerFactory
import app.banner.BannerPresenter
import app.banner.BannerView
import app.common.QFeatures
import app.common.rxutils.formatDollars
import app.common.rxutils.ifFalse
import app.common.rxutils.ifTrue
import app.common.rxutils.percentComplete
import app.common.rxutils.whenNotEmpty
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bank.usecases.BankUseCaseFactory
import ui.coordinators.AllAccountsCoordinator
import ui.coordinators.GoalCardCoordinator
import ui.coordinators.SpaceCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.dialog.Dialogs
import app.destinations.AcceptInviteIntents
import app.destinations.JalvotorDepositSettingsIntents
import app.destinations.JalvotorService2
import app.destinations.MelnoFenDetailsIntents
import app.destinations.MelnoFenUpsellIntents
import app.destinations.MelvaTecUpsellIntents
import app.destinations.SpinwheelIntroIntents
import app.destinations.UserGroupAccountTransactionsIntent
import dynamicfeature.DynamicFeatureManager
import dynamicmodule.DynamicModuleManager
import app.goals.overview.GoalBlockReason
import app.goals.overview.GoalsScreen
import app.goals.overview.HomeScreen
import app.goals.overview.ZeroStateHolder
import app.goals4.AccountNavigator
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DiffCallbacks
import app.goals4.DrawableTinter
import app.goals4.EntryPoint
import app.goals4.NetworkUtils
import app.goals4.ObservableDiffList
import app.goals4.PriorityDownloadAccess
import app.goals4.ViewTransitionPair
import app.home.HomePresenterImpl
import app.homedata.HomeDataBundle
import app.homedata.StaleRuleCount
import app.image2.ImageSource
import app.list.AddClickListener
import app.list.ItemActions
import app.list.ListViewModel
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import app.navigation.AppNavigator
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import app.analytics2.AnalyticsTracker
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.model.BindableListItem
import ui.list.addComponent
import app.user.UserUseCases
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.viewmodel.DividerViewModel
import app.components.H1Coordinator
import app.components.ListCellImageCoordinator
import app.components.ListTitleValueCoordinator
import app.databinding.MergedObservableList
import app.databinding.RefreshableListBinding4
import com.google.android.material.snackbar.Snackbar
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.VerifyPennyDepositActivity
import activitybase.BaseActivity
import com.torrevik.activities.dialogs.LowFundsDialogActivity
import com.torrevik.activities.webview.views.WebViewActivity
import com.torrevik.customer.views.ManualReviewActivity
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.User
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.data.models.preferences.customer.CustomerDocuments
import com.torrevik.design.qdl2.components.H1Component
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListTitleValueComponent
import com.torrevik.design.qdl2.nonapproved.AllAccountsComponent
import com.torrevik.design.qdl2.nonapproved.GoalCardComponent
import com.torrevik.design.qdl2.nonapproved.SpaceComponent
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import com.torrevik.funding.FundingNextUpActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.goals.suggested.views.GoalSuggestionsActivity
import com.torrevik.introduction.views.SetupFlowIntroductionActivity
import com.torrevik.investments.models.DalreTorData
import com.torrevik.main.views.MainActivity
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.referral.ReferralActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import com.torrevik.signup.views.PhoneNumberActivity
import com.torrevik.spending.funding.FundSpendingAccountActivity
import com.torrevik.spending.introduction.SpendingIntroductionActivity
import com.torrevik.tierzero.TierZeroProductSelectorActivity
import com.torrevik.transactions.TransactionsActivity
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.wallet.views.AllAccountsActivity
import com.torrevik.wallet.views.PreInvestmentGoalDetailActivity
import com.torrevik.wallet.views.WalletZeroStateComponent
import com.torrevik.wallet.views.WalletZeroStateProgressComponent
import com.torrevik.elvevio.views.ElveVioDetailsActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.ServiceLoader
import javax.inject.Inject

/**
 * The data binding reads the adapter, the refreshing flag and the loading flag from this fragment
 * through the ListViewModel getters. The presenter drives the screen through HomeScreen and
 * BannerView, and the binding routes refresh, item and header events back here.
 */
class WalletFragment : QFragment(), AddClickListener, ItemActions, ListViewModel, HomeScreen, ScrollableToTop, SwipeRefreshLayout.OnRefreshListener, BannerView {

    @Inject lateinit var userGroupRepository: UserGroupFactory
    @Inject lateinit var userGroupAccRepository: UserGroupAccountFactory
    @Inject lateinit var dynamicFeatureLoader: DynamicModuleManager
    @Inject lateinit var dynamicFeatureManager: DynamicFeatureManager
    @Inject lateinit var qPopupManager: PopupManager
    @Inject lateinit var bankRepository: BankUseCaseFactory
    @Inject lateinit var essentialDataDownloader: PriorityDownloadAccess
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject lateinit var accountRepository: AccountUseCaseFactory
    @Inject lateinit var userRepository: UserUseCases;
    @Inject lateinit var membershipRepository: MembershipUseCaseFactory;
    /**
     * Only showRetry (openSupport) and showTimestamp (openArticle) use this navigator.
     */
    @Inject lateinit var qZendesk: AppNavigator
    @Inject lateinit var prefs: QPrefs
    @Inject lateinit var tracking: AnalyticsTracker
    @Inject lateinit var qFeatures: QFeatures
    @Inject lateinit var capabilityManager: MembershipCapabilities

    /**
     * Set in onCreateView and only read by scrollToTop, which does nothing while it is still null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the subscription to the verify-email dialog. It is disposed before each new dialog and
     * in onDestroy, so only one dialog subscription is alive at a time.
     */
    private var verifyEmailSubscription: Disposable? = null
    private lateinit var bannerFactory: BannerFactory
    /**
     * Created in onViewCreated, so refresh, resume and click callbacks that arrive before the view
     * exists would throw on this lateinit.
     */
    private lateinit var presenter: GoalsScreen

    /**
     * A single adapter for the fragment's whole life. Its backing merged list is set once in
     * onCreate, and later updates go through the section lists rather than through setItems on the
     * adapter.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    /**
     * Bound to the swipe-to-refresh spinner and written only by setHomeRefreshing.
     */
    private val refreshing: ObservableBoolean = ObservableBoolean()

    override fun getAdapter(): ItemAdapter<*> = adapter

    override fun getRefreshing(): ObservableBoolean = refreshing

    /**
     * Starts true and is exposed to the binding through getLoading.
     */
    val progressVisible: ObservableBoolean = ObservableBoolean(true)

    override fun getLoading(): ObservableBoolean = progressVisible

    /**
     * Each section is replaced wholesale through setItems, and the diff callback works out the
     * per-item changes. Screen order comes from the merge in onCreate, not from the order of these
     * declarations.
     */
    private val promoCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val footerCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val bannerCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val allGoalCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val privateGoalCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val allAccountCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val zeroStateCards = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    /**
     * Receives this fragment in both constructor slots and is handed on to HomePresenterImpl when
     * the presenter is created.
     */
    private val viewEvents = BannerPresenter(this, this)

    companion object {

        fun newInstance(): WalletFragment {
            return WalletFragment()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes the flows that use this as their forward intent return to an
     * existing MainActivity by removing the activities above it, instead of stacking a second
     * MainActivity.
     */
    private fun createMainActivityIntent(): Intent {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because the BannerFactory created at the end of this method reads the
        // injected prefs.
        QApplication.getApplicationComponent().inject(this)
        
        // The rows, top to bottom, are: header, banners, accounts, promos, divider, shared goals
        // (allGoalCards), private goals, zero state, footer. Until the presenter delivers data,
        // only the header and the divider show. The greeting text is fixed here, so it does not
        // change with the hour until the fragment is created again.
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addItem(H1Component(
                        context = requireContext(),
                        coordinator = H1Coordinator(h1 = getGreetingText())
                ).createViewModel())
                .addObservableList(bannerCards)
                .addObservableList(allAccountCards)
                .addObservableList(promoCards)
                .addItem(DividerViewModel(context, R.dimen.default_margin, 0))
                .addObservableList(allGoalCards)
                .addObservableList(privateGoalCards)
                .addObservableList(zeroStateCards)
                .addObservableList(footerCards))
        // Created after injection because it needs prefs. onBannerDataLoaded uses it to turn
        // banner data into a card.
        bannerFactory = BannerFactory(this, prefs)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because a fragment returns its root view and the framework
        // attaches it to the parent.
        val binding = DataBindingUtil.inflate<RefreshableListBinding4>(inflater, R.layout.activity_toolbar_refresh_recycler_fab_mvp, parent, false)
        binding.coordinatorLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background))
        // This fragment serves as the refresh handler, the item handler and the header handler.
        // Header clicks reach onHeaderClick, which asks the presenter to open the menu.
        binding.setRefreshHandler(this)
        binding.setItemHandler(this)
        binding.setHeaderHandler(this)
        recyclerView = binding.list
        addDynamicTitleToolbar(getGreetingText(), binding.includedBar.toolbar, binding.list)
        return binding.root
    }

    /**
     * The presenter is detached so it stops calling into a destroyed fragment. The field is set to
     * null after dispose so that no later code disposes the same subscription again.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        verifyEmailSubscription?.dispose()
        verifyEmailSubscription = null
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be rebuilt while the fragment instance lives on, for example from the back
        // stack. Detaching the old presenter first keeps two presenters from driving the same
        // screen.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        // The presenter receives this fragment as its view, every injected dependency, the banner
        // presenter and the feature module from loadFeatureModule(). That module may be null when
        // no provider is found.
        presenter = HomePresenterImpl(this, essentialDataDownloader, investmentRepository, customerRepository, savingsGoalsRepository,
                bellaTiaRepository, accountRepository, userRepository, membershipRepository, prefs, tracking, userGroupRepository, userGroupAccRepository,
                capabilityManager, dynamicFeatureLoader, qFeatures, qPopupManager, viewEvents, loadFeatureModule())
    }

    private fun onInvestmentGoalActionClick(investmentGoal: InvestmentGoal, view: View?) {
        presenter.deleteInvestmentGoal(investmentGoal.id)
    }

    private fun onSavingsGoalImageClick(savingsGoal: SavingsGoal, view: View) {
        transitionView = view.findViewById(R.id.imageView)
        presenter.editSavingsGoal(savingsGoal)
    }

    private fun onSavingsGoalBoostClick(savingsGoal: SavingsGoal, view: View?) {
        presenter.openSavingsGoal(savingsGoal)
    }

    private fun onSavingsGoalOpenClick(savingsGoal: SavingsGoal, view: View?) {
        presenter.deleteSavingsGoal(savingsGoal.id)
    }

    /**
     * Only GOAL_NOT_FUNDED gives true. The when lists null and every enum value without an else,
     * so adding a GoalBlockReason value makes this stop compiling until the new value is handled.
     */
    private fun isNotFundedMessage(messageType: GoalBlockReason?): Boolean {
        return when (messageType) {
            null, GoalBlockReason.BANK_NOT_LINKED, GoalBlockReason.BEING_CONVERTED_TO_INVEST, GoalBlockReason.PRE_INVEST_GOAL, GoalBlockReason.HAS_RULE_WITH_ERROR, GoalBlockReason.HAS_RULE_WITH_WARNING -> false
            GoalBlockReason.GOAL_NOT_FUNDED -> true
        }
    }

    /**
     * The checks run in priority order and the first match wins. For example, with no active
     * funding account and an unfunded goal the result is BANK_NOT_LINKED, not GOAL_NOT_FUNDED.
     * With funding in place and a goal being converted that also has a rule error, the result is
     * BEING_CONVERTED_TO_INVEST. null means the card shows no alert.
     */
    private fun resolveMessageType(convertingToInvest: Boolean, isFunded: Boolean, staleRuleMetadata: StaleRuleCount, hasActiveFundingAccount: Boolean, isPreInvest: Boolean = false): GoalBlockReason? {
        return when {
            !hasActiveFundingAccount -> GoalBlockReason.BANK_NOT_LINKED
            !isFunded -> GoalBlockReason.GOAL_NOT_FUNDED
            convertingToInvest -> GoalBlockReason.BEING_CONVERTED_TO_INVEST
            isPreInvest -> GoalBlockReason.PRE_INVEST_GOAL
            staleRuleMetadata.hasRuleWithError -> GoalBlockReason.HAS_RULE_WITH_ERROR
            staleRuleMetadata.hasRuleWithWarning -> GoalBlockReason.HAS_RULE_WITH_WARNING
            else -> null
        }
    }

    private fun buildSavingsGoalCard(savingsGoal: SavingsGoal, connectedUsers: List<User>, isFunded: Boolean, staleRuleMetadata: StaleRuleCount, hasActiveFundingAccount: Boolean): BindableListItem {

        // The savers shown are the connected users whose id appears among the userIds of
        // allConnectedGoals. Ids with no matching User in connectedUsers are dropped without
        // notice.
        val userIds = savingsGoal.allConnectedGoals.map { goal -> goal.userId }
        val users = connectedUsers.filter { user -> userIds.contains(user.id) }

        // A goal counts as converting to invest when its connected investment goal id is above 0.
        // A null id falls back to 0L, so it counts as not converting, and so does an id of exactly
        // 0.
        val messageType = resolveMessageType((savingsGoal.connectedInvestmentGoalId?.value ?: 0L) > 0L, isFunded, staleRuleMetadata, hasActiveFundingAccount, savingsGoal.isPreInvestmentGoal)

        // A goal whose status is COMPLETED shows no alert text, even when resolveMessageType found
        // a reason.
        return GoalCardComponent(requireContext(), GoalCardCoordinator(
                id = savingsGoal.id.value.toString(),
                image = ImageSource.UrlImage(savingsGoal.displayImageUrl),
                hasUpcomingDeposits = savingsGoal.getUpcomingDeposits().isGreaterThanZero(),
                completed = savingsGoal.isCompleted,
                title = savingsGoal.displayTitle,
                subtitle = savingsGoal.savedAmount.formatDollars(),
                progress = savingsGoal.percentComplete(),
                alertText = if (savingsGoal.status == SavingsGoal.Status.COMPLETED) null else getMessageText(messageType),
                savers = users,
                onClickListener = View.OnClickListener { v -> onSavingsGoalImageClick(savingsGoal, v) },
                onCloseClickListener = when {
                    // Only pre-investment goals get a close action. Other goals pass null.
                    savingsGoal.isPreInvestmentGoal -> View.OnClickListener { v -> onSavingsGoalBoostClick(savingsGoal, v) }
                    else -> null
                },
                onDismissAlertClickListener = when {
                    // The dismiss action is attached only when the alert is GOAL_NOT_FUNDED. Every
                    // other reason, and null, leaves the card with no dismiss action.
                    isNotFundedMessage(messageType) -> View.OnClickListener { v -> onSavingsGoalOpenClick(savingsGoal, v) }
                    else -> null
                }
        )).createViewModel()
    }

    /**
     * Maps each block reason to its card text. Like isNotFundedMessage, it lists every case with
     * no else, so a new enum value must be handled here as well.
     */
    private fun getMessageText(messageType: GoalBlockReason?): String? = when (messageType) {
        null -> null
        GoalBlockReason.BANK_NOT_LINKED -> getString(R.string.goal_card_action_link_bank)
        GoalBlockReason.GOAL_NOT_FUNDED -> getString(R.string.goal_card_action_setup_rule)
        GoalBlockReason.BEING_CONVERTED_TO_INVEST -> getString(R.string.goal_preparing_to_investment_text)
        GoalBlockReason.PRE_INVEST_GOAL -> getString(R.string.multiple_goal_pre_invest_goal)
        GoalBlockReason.HAS_RULE_WITH_ERROR -> getString(R.string.goal_stale_rules_text_error)
        GoalBlockReason.HAS_RULE_WITH_WARNING -> getString(R.string.goal_stale_rules_text_warning)
    }

    /**
     * Passes convertingToInvest = false and hasActiveFundingAccount = true, and isPreInvest keeps
     * its default of false. So an investment card can only show GOAL_NOT_FUNDED, a rule error, a
     * rule warning or no alert.
     */
    private fun buildInvestmentGoalCard(investmentGoal: InvestmentGoal, connectedUsers: List<User>, isFunded: Boolean, staleRuleMetadata: StaleRuleCount): BindableListItem {

        val userIds = investmentGoal.allConnectedGoals.map { goal -> goal.userId }
        val users = connectedUsers.filter { user -> userIds.contains(user.id) }

        val messageType = resolveMessageType(false, isFunded, staleRuleMetadata, true)

        return GoalCardComponent(requireContext(), GoalCardCoordinator(
                id = investmentGoal.id.value.toString(),
                isInvestGoal = true,
                hasUpcomingDeposits = investmentGoal.upcoming?.deposits?.isGreaterThanZero() ?: false,
                image = ImageSource.UrlImage(investmentGoal.displayImageUrl),
                completed = investmentGoal.isCompleted,
                title = investmentGoal.displayTitle,
                subtitle = investmentGoal.savedAmount.formatDollars(),
                progress = investmentGoal.percentComplete(),
                alertText = if (investmentGoal.status == InvestmentGoal.Status.COMPLETED) null else getMessageText(messageType),
                savers = users,
                onClickListener = View.OnClickListener { v -> onInvestmentGoalImageClick(investmentGoal, v) },
                onDismissAlertClickListener = when {
                    isNotFundedMessage(messageType) -> View.OnClickListener { v -> onInvestmentGoalActionClick(investmentGoal, v) }
                    else -> null
                }
        )).createViewModel()
    }

    /**
     * Holds the image view of the last card whose image was tapped. openGoal and
     * openPreInvestmentGoal use it as a shared element and fall back to a plain start when it is
     * null.
     */
    private var transitionView: View? = null

    /**
     * Uses the device's local hour from 0 to 23. Hours 6–11 give morning, 12–16 afternoon and
     * 17–22 evening, and 23 together with 0–5 give the night-owl title. For example, 22 gives
     * evening, 23 gives night owl and 6 gives morning.
     */
    private fun getGreetingText(): String {
        val calendar = Calendar.getInstance()
        val hourDay = calendar.get(Calendar.HOUR_OF_DAY)

        return when {
            hourDay in 6..11 -> getString(R.string.wallet_title_good_morning)
            hourDay in 12..16 -> getString(R.string.wallet_title_good_afternoon)
            hourDay in 17..22 -> getString(R.string.wallet_title_good_evening)
            else -> getString(R.string.wallet_title_night_owl)
        }
    }

    /**
     * The image view is saved before the presenter opens the goal, so it is already set when the
     * presenter calls back into openGoal.
     */
    private fun onInvestmentGoalImageClick(investmentGoal: InvestmentGoal, view: View) {
        transitionView = view.findViewById(R.id.imageView)
        presenter.openInvestmentGoal(investmentGoal)
    }

    /**
     * Chooses the card builder by the goal's runtime type and looks up stale-rule data by goal id
     * in the matching map. requireNotNull throws IllegalArgumentException when the map has no
     * entry for the id or the entry's staleRuleCount is null. Goal types other than SavingsGoal
     * and InvestmentGoal throw IllegalStateException.
     */
    private fun buildGoalCard(goal: Goal, connectedUsers: List<User>, goalCardData: HomePresenterImpl.GoalCardData, investGoalCardData: HomePresenterImpl.InvestGoalCardData): BindableListItem {
        when (goal) {
            is SavingsGoal -> {
                val staleRuleSummary = goalCardData.goalRuleCountStaleMap[goal.id]
                val staleRuleMetadata: StaleRuleCount = requireNotNull(staleRuleSummary?.staleRuleCount)
                return buildSavingsGoalCard(goal, connectedUsers, goal.isFunded, staleRuleMetadata, goalCardData.hasActiveFundingAccount)
            }
            is InvestmentGoal -> {
                val staleRuleSummary = investGoalCardData.goalRuleCountStaleMap[goal.id]
                val staleRuleMetadata: StaleRuleCount = requireNotNull(staleRuleSummary?.staleRuleCount)
                return buildInvestmentGoalCard(goal, connectedUsers, goal.isFunded, staleRuleMetadata)
            }
            else -> throw IllegalStateException("Unknown goal type $goal")
        }
    }

    /**
     * ServiceLoader searches with JalvotorService2's own class loader. Only the first provider found
     * is injected and returned, and any later ones are ignored. The result is null when no
     * provider is present.
     */
    private fun loadFeatureModule(): JalvotorService2? {
        // Fails fast if the dynamic feature manager has not been injected
        dynamicFeatureManager

        // The application component is fetched once, before the loop, and is what the first
        // provider's inject receives.
        val jalvotorServiceCreator = QApplication.getApplicationComponent()
        for (creator in ServiceLoader.load(JalvotorService2::class.java, JalvotorService2::class.java.classLoader)) {
            creator.inject(jalvotorServiceCreator)
            return creator
        }
        return null
    }

    /**
     * Tries the market: scheme first. When no app can handle that intent, startActivity throws
     * ActivityNotFoundException, and the same store page is opened as an https URL instead.
     * qActivity!! throws if the fragment is not attached to its activity.
     */
    private fun openWalletInPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.walletnfcrel")))
        } catch (e: ActivityNotFoundException) {
            qActivity!!.openUrl("https://play.google.com/store/apps/details?id=com.google.android.apps.walletnfcrel")
        }

    }

    override fun showBankConnection(brokenConnection: BankConnection) {
        // The broken connection is handed to BrokenBankConnectionHandler together with the host
        // activity, the bank use cases and tracking. The !! needs the fragment to be attached.
        BrokenBankConnectionHandler.fixBrokenConnection(qActivity!!, bankRepository, tracking, brokenConnection)
    }

    override fun showEmptyState() {
        startActivity(ReferralActivity.createIntent(requireActivity(), "wallet"))
    }

    fun openSpendingIntroduction() {
        startActivity(SpendingIntroductionActivity.createIntent(requireContext()))
    }

    override fun startDalreTor(dalreTorData: DalreTorData) {
        val intent = OnboardingProgressActivity.createInvestmentIntent(requireActivity(), dalreTorData)
        // The investment progress intent is wrapped as the forward intent of the questionnaire, so
        // the investment questions come first and the investment progress screen comes next.
        startActivity(OnboardingProgressActivity.createIntentWithQuestions(requireActivity(), null, OnboardingType.INVESTMENT, intent))
    }

    override fun openVerifyPennyDeposit() {
        tracking.trackVerifyPennyDepositOpened()
        startActivity(VerifyPennyDepositActivity.createIntent(requireActivity()))
    }

    override fun openDepositSettings() {
        startActivity(JalvotorDepositSettingsIntents.createIntent(EntryPoint.UNSPECIFIED))
    }

    override fun continueDalreTor(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(requireActivity(), dalreTorData))
    }

    fun onHeaderClick() {
        presenter.openMenu()
    }

    override fun openProductSelector(origin: String) {
        // The product selector forwards to MainActivity with CLEAR_TOP when it is done, and the
        // origin string is passed through as given.
        startActivity(ProductSelectorActivity.createIntent(requireContext(), forwardIntent = createMainActivityIntent(), origin = origin))
    }

    override fun openSolteVio(contextOrigin: EntryPoint) {
        // The screens chain as SolteVio, then LinkBankInfo with the same contextOrigin, then
        // MainActivity. isOnboardingChecklist is set to true.
        startActivity(SolteVioActivity.createIntent(requireContext(),
                forwardIntent = LinkBankInfoActivity.createIntent(requireContext(), contextOrigin, MainActivity.createIntent(requireContext())),
                isOnboardingChecklist = true))
    }

    /**
     * A null URL is ignored. Otherwise a CRITICAL_INFO web view opens with an empty title and the
     * tag "walletBanner".
     */
    override fun showMessage(url: String?) {
        if (url != null) {
            startActivity(WebViewActivity.createIntent(requireContext(), "", url, WebViewActivity.WebViewType.CRITICAL_INFO, "walletBanner"))
        }
    }

    /**
     * An overload of openProductSelector that takes an EntryPoint instead of an origin string and
     * passes no forward intent.
     */
    override fun openProductSelector(contextOrigin: EntryPoint) {
        startActivity(ProductSelectorActivity.createIntent(requireContext(), contextOrigin))
    }

    override fun showVerifyEmailDialog(user: User) {
        tracking.trackVerifyEmailDialogShown()
        // Any earlier dialog subscription is disposed first, so calling this twice never leaves
        // two resend handlers active.
        verifyEmailSubscription?.dispose()
        val builder = Dialogs.ConfirmDialogBuilder(requireContext()).setTitleRes(R.string.verify_email_dialog_title)
        val message = requireContext().getString(R.string.verify_email_dialog_text, user.username)
        // A negative answer means the user asked to resend the verification e-mail
        verifyEmailSubscription = builder.setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(R.string.verify_email_dialog_resend)
                .show
                .filter { confirmed -> !confirmed }
                .subscribe { presenter.resendVerificationEmail() }
    }

    /**
     * Returns the dialog's Boolean stream without subscribing, so the dialog's answer is only
     * acted on once the caller subscribes. Under the same builder convention used in
     * showVerifyEmailDialog, the negative button gives false.
     */
    override fun confirmCloseGoal(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(requireContext())
                .setMessageRes(R.string.confirm_close_goal)
                .setPositiveButton(R.string.yes_close)
                .setNegativeButton(R.string.cancel)
                .show
    }

    override fun getTransferIcon(): Drawable {
        // getDrawable may return null, and the !! turns that into an exception. The icon is then
        // tinted with the white color resource.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add)!!
        return DrawableTinter.applyTint(drawable, ContextCompat.getColor(requireContext(), R.color.torrevik_white))
    }

    // Banner actions whose screens the home contract opens under its own names.
    override fun showDefaultState() = openVerifyPennyDeposit()

    override fun hideLoading() = openSetupFlowIntroduction()

    override fun hideDefaultState() = openMelnoFenUpsell()

    override fun hideTitle() = openMelnoFenDetails()

    /**
     * The update banner opens the app's store page.
     */
    override fun showDismissed() = requireNotNull(qActivity).openPlayStore()

    override fun openMelnoFenDetails() {
        startActivity(MelnoFenDetailsIntents.createIntent())
    }

    override fun openSetupFlowIntroduction() {
        startActivity(SetupFlowIntroductionActivity.createActivateCardIntent(requireContext()))
    }

    override fun onBannerDataLoaded(bannerData: BannerData) {
        // buildBannerList gives at most one card. listOfNotNull turns a null result into an empty
        // list, so that case clears the banner section rather than keeping an old banner.
        bannerCards.setItems(listOfNotNull(bannerFactory.buildBannerList(bannerData.customerInfo, bannerData.activeMembership, bannerData.customerDocuments, bannerData.bankConnections, bannerData.fundingAccountConnection, bannerData.configuration, bannerData.versionStatus, bannerData.weeklyInsight, bannerData.cardPrerequisiteAmount, bannerData.priorityBanner, bannerData.melnoFenBannerInfo, bannerData.hasCreatedLoans)))
    }

    /**
     * With allIncomplete true, the intro component is added first. Whenever allCompleted is false,
     * a spacer and the progress component follow. When allCompleted is true and allIncomplete is
     * false, the list is empty and the zero-state section is cleared.
     */
    override fun showZeroState(zeroStateHolder: ZeroStateHolder) {
        zeroStateCards.setItems(ArrayList<BindableListItem>().apply {
            zeroStateHolder.allIncomplete.ifTrue {
                addComponent(WalletZeroStateComponent(requireContext()))
            }
            zeroStateHolder.allCompleted.ifFalse {
                addComponent(SpaceComponent(requireContext(), SpaceCoordinator(R.dimen.default_margin, R.color.torrevik_lumin_97)))
                addComponent(WalletZeroStateProgressComponent(requireContext(), WalletZeroStateProgressCoordinator(
                        zeroStateHolder = zeroStateHolder,
                        showRuleCreation = { presenter.createGoal(EntryPoint.ONBOARDING) },
                        verifyEmail = { presenter.showGoalList() },
                        showGoalCreation = { presenter.showGoalSelection(EntryPoint.ONBOARDING) },
                        showEnterPhoneNumber = { presenter.openGoalDetails(EntryPoint.ONBOARDING) },
                        showLinkFunding = { presenter.openGoalShare(EntryPoint.ONBOARDING) },
                        showInvestCreation = { presenter.openGoalEdit(EntryPoint.CREATE_INVESTMENT_GOAL) },
                        showGetCard = { presenter.showEmptyGoals() },
                        setupMelnoFen = { presenter.openMelnoFenSettings() },
                        showVerifyPennyDeposit = { presenter.refreshGoals() },
                        upgradeMembership = { presenter.openMenu() },
                        showPaydayJalvotor = { presenter.showGoalMessage() }
                )))
            }
        })
    }

    override fun showRetry() {
        qZendesk.openSupport(requireContext())
    }

    override fun hideEmptyState() {
        WalletPromptDialog(qActivity!!).show()
    }

    /**
     * When an image view was saved, the host's shared elements are gathered and the image and the
     * FAB are added under their transition keys to build a scene transition. The cast to
     * BaseActivity throws ClassCastException if the host is any other activity. With no saved view
     * the goal opens without the transition.
     */
    override fun openGoal(goal: Goal) {
        val intent = GoalDetailsActivity.makeIntent(requireActivity(), goal.goalId)
        if (transitionView != null) {
            val fab = requireActivity().findViewById<View>(R.id.activity_fab)
            val transitionPairs = (requireActivity() as BaseActivity).collectSharedElements()
            transitionPairs.add(ViewTransitionPair(transitionView!!, getString(R.string.transition_key_image)))
            transitionPairs.add(ViewTransitionPair(fab, getString(R.string.transition_key_fab)))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *transitionPairs.toTypedArray())
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun showDocuments(documents: CustomerDocuments?) {
        // A null documents value passes null for every state and rejection reason. The last
        // argument is always null.
        startActivity(ManualReviewActivity.createIntentWithStatus(requireActivity(),
                documents?.idDocument?.state,
                documents?.addressDocument?.state,
                documents?.idDocument?.rejectedReason,
                documents?.addressDocument?.rejectedReason,
                null))
    }

    override fun openMelnoFenUpsell() {
        startActivity(MelnoFenUpsellIntents.createIntentWithOrigin(EntryPoint.UNSPECIFIED, "wallet"))
    }

    /**
     * Follows the same transition rules as openGoal but opens the pre-investment detail screen for
     * a SavingsGoal.
     */
    override fun openPreInvestmentGoal(savingsGoal: SavingsGoal) {
        val intent = PreInvestmentGoalDetailActivity.createIntent(requireContext(), savingsGoal)
        if (transitionView != null) {
            val fab = requireActivity().findViewById<View>(R.id.activity_fab)
            val transitionPairs = (requireActivity() as BaseActivity).collectSharedElements()
            transitionPairs.add(ViewTransitionPair(transitionView!!, getString(R.string.transition_key_image)))
            transitionPairs.add(ViewTransitionPair(fab, getString(R.string.transition_key_fab)))
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *transitionPairs.toTypedArray())
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    /**
     * Builds two sections: shared goals (albeTor) go to allGoalCards and private goals go to
     * privateGoalCards, which the merged list shows below them. An empty goal list produces no
     * header and no cards, so that section is cleared.
     */
    override fun showGoals(data: HomePresenterImpl.GoalsCardData) {
        val albeTor = data.albeTor
        val privateGoals = data.privateGoals
        val connectedUsers = data.connectedUsers

        val privateGoalItems: MutableList<BindableListItem> = ArrayList()
        privateGoals.whenNotEmpty {
            // With no shared goals, the private list is titled as plain goals and gets 0 instead
            // of an icon resource. Otherwise it gets the private title and icon.
            val (title, icon) = if (albeTor.isEmpty()) {
                getString(R.string.goals_section) to 0
            } else {
                getString(R.string.private_goals_section) to R.drawable.ic_private_goals
            }
            // The header value is the sum of savedAmount over the section's goals, shown with
            // formatDollars. For two goals it is the first goal's savedAmount plus the second's.
            var total = Cents.zero
            for (goal in privateGoals) {
                total = total.plus(goal.savedAmount)
            }
            privateGoalItems.addComponent(ListTitleValueComponent(requireContext(), ListTitleValueCoordinator(
                    title, R.color.torrevik_black, icon, total.formatDollars(), R.color.torrevik_lumin_60)))
        }
        for (goal in privateGoals) {
            // Each goal becomes a card through buildGoalCard, so a goal missing from the
            // stale-rule maps throws here and stops the whole section from updating.
            privateGoalItems.add(buildGoalCard(goal, connectedUsers, data.goalCardData, data.investGoalCardData))
        }
        privateGoalCards.setItems(privateGoalItems)

        val sharedGoalItems: MutableList<BindableListItem> = ArrayList()
        albeTor.whenNotEmpty {
            val title = getString(R.string.shared_goals_section)
            var total = Cents.zero
            for (goal in albeTor) {
                total = total.plus(goal.savedAmount)
            }
            sharedGoalItems.addComponent(ListTitleValueComponent(requireContext(), ListTitleValueCoordinator(
                    title, R.color.torrevik_black, R.drawable.ic_shared_goals, total.formatDollars(), R.color.torrevik_lumin_60)))
        }
        for (goal in albeTor) {
            sharedGoalItems.add(buildGoalCard(goal, connectedUsers, data.goalCardData, data.investGoalCardData))
        }
        allGoalCards.setItems(sharedGoalItems)
    }

    override fun showAllAccounts(accountsHolder: HomeDataBundle) {
        // The accounts section always holds exactly one component, rebuilt from the bundle on each
        // call.
        allAccountCards.setItems(listOf(AllAccountsComponent(requireContext(), AllAccountsCoordinator(
                accountsHolder.user,
                accountsHolder.savingsAccount,
                accountsHolder.spendingAccount,
                accountsHolder.accounts,
                accountsHolder.userGroupMember,
                accountsHolder.userGroupAccounts,
                { id: Id ->
                    if (id is Id.AccountId) {
                        // The account type comes from AccountNavigator using the bundle's
                        // accountTypes. Shared accounts go to the presenter instead, and any other
                        // Id subtype is ignored.
                        startActivity(TransactionsActivity.createIntent(requireActivity(), id, AccountNavigator.getAccountType(id, accountsHolder.accountTypes)))
                    } else if (id is Id.SharedAccountId) {
                        presenter.openSharedAccount(id)
                    }
                },
                { id: Id ->
                    startActivity(TransferActivity.createIntent(requireActivity(), fromId = id))
                    // After starting a transfer from the tapped account, this handler returns true
                    // to its caller.
                    true
                },
                View.OnClickListener { view -> onAllAccountsClick(view) }
        )).createViewModel()))
    }

    override fun openGoalSuggestions(contextOrigin: EntryPoint) {
        // Only the ONBOARDING origin puts the link-bank screen between goal suggestions and
        // MainActivity. Every other origin goes straight to MainActivity.
        val nextIntent = if (contextOrigin == EntryPoint.ONBOARDING) {
            LinkBankInfoActivity.createIntent(requireContext(), EntryPoint.ONBOARDING, MainActivity.createIntent(requireContext()))
        } else {
            MainActivity.createIntent(requireContext())
        }
        startActivity(GoalSuggestionsActivity.createIntent(requireContext(), contextOrigin, nextIntent))
    }

    override fun setHomeRefreshing(refreshing: Boolean) {
        // Writing the ObservableBoolean updates the bound swipe-refresh spinner.
        this.refreshing.set(refreshing)
    }

    override fun openPhoneNumber(contextOrigin: EntryPoint) {
        startActivity(PhoneNumberActivity.createIntent(requireActivity(), contextOrigin = contextOrigin, forwardIntent = createMainActivityIntent()))
    }

    override fun showSuccess() {
        startActivity(ProductSelectorActivity.createIntent(requireActivity(), forwardIntent = createMainActivityIntent(), origin = "walletBanner"))
    }

    override fun showCents(amount: Cents) {
        startActivity(FundSpendingAccountActivity.createIntent(requireContext(), amount))
    }

    override fun hideError() {
        val intent = DrareNorActivity.newIntent(requireContext(),
                forwardIntent = FundingNextUpActivity.createIntent(requireContext(), FundingMethod.MANUAL_TRANSFER))
        startActivity(SetupFlowIntroductionActivity.createRecurringTransferIntent(requireContext(), intent))
    }

    override fun openAcceptInvite(inviteCode: String) {
        startActivity(AcceptInviteIntents.createIntentWithInviteCode(inviteCode))
    }

    override fun showAccount(fundingAccountId: Id.AccountId) {
        startActivity(LowFundsDialogActivity.createIntent(requireActivity(), fundingAccountId))
    }

    override fun openMenu() {
        tracking.trackMenuOpened()
        qActivity!!.openMenu()
    }

    override fun showInsight(weeklyInsight: WeeklyInsight, position: Int) {
        val activity = requireActivity()
        // The insight's position and the period of its earliest entry are what the details screen
        // receives.
        activity.startActivity(ElveVioDetailsActivity.createIntent(requireContext(), position, weeklyInsight.earliestPeriod.period))
    }

    override fun showInvestmentLoadFailed() {
        // The cast assumes the host is a BaseActivity. The snackbar is shown only when that
        // activity has a content view to attach it to.
        val qActivity = activity as BaseActivity
        if (qActivity.getContentView() != null) {
            Snackbar.make(qActivity.getContentView(), R.string.investment_load_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun observeLoading(): Observable<Boolean> {
        // Emits a single snapshot of connectivity taken when this is called and then completes.
        // Later network changes are not reported.
        return Observable.just(NetworkUtils.isThereInternet(requireActivity()))
    }

    override fun openHomeSharedAccount(accountId: Id.SharedAccountId) {
        startActivity(UserGroupAccountTransactionsIntent.createIntent(accountId))
    }

    override fun openDalreTorProgress(dalreTorData: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(requireActivity(), dalreTorData))
    }

    override fun openWalletProductSelector() {
        startActivity(ProductSelectorActivity.createIntent(requireContext(), origin = "wallet"))
    }

    override fun showTier0Selector() {
        startActivity(TierZeroProductSelectorActivity.createIntent(requireContext(), "wallet"))
    }

    override fun showTimestamp(timestamp: Long) {
        qZendesk.openArticle(requireActivity(), timestamp)
    }

    override fun showLoading() {
        startActivity(SpinwheelIntroIntents.createIntent())
    }

    override fun updateHomeFlags(isEligibleForVisa: Boolean, isEnrolledIn: Boolean, shouldShowRenewVisaCard: Boolean, preRequisiteAmount: Cents) {
        // At most one promo card is shown. The renew card takes precedence over the get-card card.
        // For example, an eligible user who is not enrolled, with renew false and a prerequisite
        // amount above zero, gets the get-card card. An eligible user who is already enrolled gets
        // none, and the promo section is cleared.
        promoCards.setItems(ArrayList<BindableListItem>().apply {
            if (isEligibleForVisa && !isEnrolledIn && shouldShowRenewVisaCard) {
                addComponent(ListCellImageComponent(requireContext(), ListCellImageCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_wallet_add)),
                        title = getString(R.string.renew_your_visa_card),
                        clickListener = View.OnClickListener { view -> onVisaCardRenewClick(view) }
                )))
            } else if (isEligibleForVisa && !isEnrolledIn && preRequisiteAmount.isGreaterThanZero()) {
                addComponent(ListCellImageComponent(requireContext(), ListCellImageCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_wallet_add)),
                        title = getString(R.string.get_your_visa_card),
                        clickListener = View.OnClickListener { view -> onFundVisaCardClick(preRequisiteAmount, view) }
                )))
            }
        })
    }

    override fun hideNoBanners() {
        // PackageManager returns null when no launchable activity is found for that package. In
        // that case the store page opens instead.
        val launchIntentForPackage = requireContext().packageManager.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
        if (launchIntentForPackage != null) {
            val activity = requireActivity()
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than in this
            // app's task.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(launchIntentForPackage)
        } else {
            openWalletInPlayStore()
        }
    }

    override fun openLinkBank(contextOrigin: EntryPoint) {
        startActivity(LinkBankInfoActivity.createIntent(requireContext(), contextOrigin, MainActivity.createIntentInNewTask(requireContext(), true)))
    }

    override fun showTitle(inviteCode: String) {
        presenter.acceptInvitation(inviteCode)
    }

    override fun onFabClicked() {
        // The FAB asks the presenter to open goal editing with the CREATE_GOAL entry point.
        presenter.openGoalEdit(EntryPoint.CREATE_GOAL)
    }

    override fun showNoBanners() {
        startActivity(MelvaTecUpsellIntents.createIntent())
    }

    fun onGoalCreated() {
        presenter.openMelnoFenSettings()
    }

    /**
     * Returns this fragment, so pull-to-refresh reaches onRefresh, which passes it on to the
     * presenter.
     */
    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = this

    private fun onAllAccountsClick(view: View) {
        startActivity(AllAccountsActivity.createIntent(requireContext()))

    }

    private fun onVisaCardRenewClick(view: View) {
        presenter.showGoalError()
    }

    /**
     * The amount is the prerequisite amount captured when updateHomeFlags built the promo card,
     * not a value read at click time.
     */
    private fun onFundVisaCardClick(preRequisiteAmount: Cents, view: View) {
        startActivity(FundSpendingAccountActivity.createIntent(requireContext(), preRequisiteAmount))
    }

    override fun scrollToTop() {
        // Does nothing before onCreateView has set the list.
        recyclerView?.scrollToPosition(0)
    }
}
