/*
 * Shows one savings or investment goal: it reads the goal id from the launching intent, builds the
 * matching presenter, and draws whatever that presenter pushes back through the view callbacks.
 * The screen has a header (title, balance, progress bar, image, optional prediction card) and one
 * RecyclerView fed by a merged list of separate sections. Each show method rebuilds a single
 * section with setItems, so one section can change without disturbing the others. Row clicks and
 * options-menu picks go to the presenter, which answers by calling the open or show methods here
 * to launch other screens. The presenter lives from onCreate until detachView in onDestroy, and
 * the menu is rebuilt from the last MenuOptions it sent.
 */
package com.torrevik.goals.details.views

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.awaits.DialogMessage
import app.onboarding.BadgeViewModel
import app.banner.BannerHolderViewModel
import app.banner.card.AttentionBannerCardViewModel
import app.banner.card.BannerType
import activitybase.BaseActivity
import app.capability.CapabilityManager
import app.comments.injection.CommentActionBottomSheet
import comments.menu.CommentMenuOptions
import comments.menu.addLightMenuItems
import comments2.CommentUseCaseFactory
import app.comments.LeaveACommentCoordinator
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.goals4.ViewTransitionPair
import app.components.ListCellImageCoordinator
import app.components.ListCellImageSubCoordinator
import app.components.ListCellImageValueCoordinator
import app.components.ListCellImageValueSubCoordinator
import app.components.ListTitleCoordinator
import ui.coordinators.ButtonSecondaryIconCoordinator
import ui.coordinators.ListCellIconBackgroundCoordinator
import ui.coordinators.ListCellImageSubBadgeCoordinator
import ui.coordinators.ListCellImageSubImageCoordinator
import ui.coordinators.SpaceCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.GoalDetailsBinding
import app.databinding.MergedObservableList
import app.dialog.showDialog
import app.dialog.Dialogs
import app.destinations.JalvotorGetStartedIntents
import app.destinations.JalvotorGoalAllocationDetailIntents
import app.destinations.JalvotorSuspendService
import dynamicfeature.DynamicFeatureManager
import app.common.QFeatures
import app.common.rxutils.exhaustive
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.formatPreciseOption
import app.common.rxutils.percentComplete
import app.common.rxutils.tintNavigationIconWith
import app.common.rxutils.tintOverflowIcon
import goals.menu.MenuOptions
import goals.menu.GoalMenuView
import goals.menu.InvestGoalMenuListener
import goals.menu.InvestmentGoalMenuListener
import goals.details.presenter.InvestGoalDetailsPresenterV2
import goals.details.presenter.SavingsGoalDetailsPresenterV2
import app.image2.ImageSource
import goals.indexing.GoalIndexer
import app.investments.InvestmentsFactory
import app.onboarding.InvestOpenAccountOnboarding
import app.invest.viewmodels.EligibleInvestButtonsViewModel
import app.invest.viewmodels.InvestHeaderViewModel
import io.reactivex.disposables.Disposable
import app.soltevio.model.BindableListItem
import app.prefs.QPrefs
import goal.projection.RetirementProjectionBottomSheet
import goal.projection.SavingsProjectionBottomSheet
import goal.projection.SavingsProjectionSheet
import deeplink.ReferralLinkService
import app.resources.ResourceProvider
import savingsgoals.factory.SavingsGoalUseCaseFactory
import bellatia.usecases.ZenleDorUseCaseFactory
import imageshare.TextImageSource
import app.usergroup.UserGroupUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import app.ui.view.setMargins
import app.ui.view.setPaddings
import app.ui.view.setVisible
import app.viewmodel.TitleSubtitleImageLabelViewModel2
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.comments.components.LeaveACommentComponent
import com.torrevik.comments.views.CommentsActivity
import com.torrevik.data.api.bodies.responses.InvestEligibilityCriterion
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CommonGoalInfo
import com.torrevik.data.models.EstimatedDailySavings
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.HighPrecisionCents
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.data.models.RegistrationStatus
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UpcomingTransfersContainer
import com.torrevik.data.models.User
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.base.Goal
import com.torrevik.data.models.comments.Comment
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.JalvotorSettings
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorInfo
import com.torrevik.data.models.rules.StaleZenleDorReactivationInfo
import com.torrevik.data.models.usergroup.UserGroupPartnerJalvotor
import com.torrevik.data.models.usergroup.UserGroupPartnerRule
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListCellImageSubComponent
import com.torrevik.design.qdl2.components.ListCellImageValueComponent
import com.torrevik.design.qdl2.components.ListCellImageValueSubComponent
import com.torrevik.design.qdl2.components.ListTitleComponent
import com.torrevik.design.qdl2.nonapproved.ButtonSecondaryIconComponent
import com.torrevik.design.qdl2.nonapproved.ListCellIconBackgroundComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubBadgeComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubImageComponent
import com.torrevik.design.qdl2.nonapproved.SpaceComponent
import com.torrevik.goals.create.views.GoalCreationActivity
import com.torrevik.goals.transfers.views.GoalTransfersActivity
import com.torrevik.investments.models.DalreTorData
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity
import com.torrevik.investments.trades.views.TradesAndTransfersActivity
import com.torrevik.investments.views.InvestEligibilityActivity
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.rules.edit.EditRuleActivity
import com.torrevik.rules.stale.views.StaleRuleDetailActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import com.torrevik.transfers.views.TransferActivity
import com.torrevik.transfers.views.UpcomingTransfersActivity
import java.util.ServiceLoader
import javax.inject.Inject
import money.MoneyFormatter

/**
 * One activity serves both goal kinds. It implements both menu listener interfaces, and the
 * presenter built in onCreate, savings or investment, drives the listener methods below.
 */
class GoalDetailsActivity : BaseActivity(), InvestGoalMenuListener, InvestmentGoalMenuListener {
    @Inject
    lateinit var qBranch: ReferralLinkService

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var appIndexing: GoalIndexer

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var dynamicFeatureManager: DynamicFeatureManager

    @Inject
    lateinit var socialImageShareCreator: TextImageSource

    @Inject
    lateinit var features: QFeatures

    /**
     * The repository factories, capabilityManager, qBranch, appIndexing, socialImageShareCreator
     * and features are only handed on to the presenter constructors. Only prefs is also read here,
     * in openInvestmentTransfer.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var investmentRepository: InvestmentsFactory

    @Inject
    lateinit var userRepository: UserUseCaseFactory

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var capabilityManager: CapabilityManager

    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    @Inject
    lateinit var commentsRepository: CommentUseCaseFactory

    /**
     * These three are set once in onCreate, in this order. Every callback and click handler below
     * assumes onCreate has already run.
     */
    private lateinit var goalId: GoalId
    private lateinit var presenter: GoalMenuView
    private lateinit var binding: GoalDetailsBinding

    /**
     * Holds the subscription of the onboarding-finish dialog. Each new dialog first disposes the
     * previous one, so at most one is live, and onDestroy disposes the last one.
     */
    private var dialogDisposable: Disposable? = null

    /**
     * The adapter receives one merged list in onCreate and is never given another. All later
     * changes reach it through the section lists below.
     */
    private val adapter = ItemAdapter(AdapterFactory.create<BindableListItem>())
    /**
     * Each section is a diffing list owned by one show method, which replaces its contents as a
     * whole. The order on screen comes from the merge in onCreate, not from this declaration
     * order; for example, eligibilitySection appears after shareSection.
     */
    private val spaceSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val eligibilitySection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val shareSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val summarySection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val jalvotorSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val depositsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val contentSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val friendsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val rulesSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val commentsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val bottomSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Starts as a default MenuOptions so onPrepareOptionsMenu can run before the presenter has
     * sent any options. showMenuOptions replaces it.
     */
    private var menuOptions: MenuOptions = MenuOptions()

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * activity is constructed; registerForActivityResult requires this to happen before the
     * activity is started. Results from the goal editor go to onEditGoalResult.
     */
    private val goalCreationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onEditGoalResult(activityResult)
    }

    /**
     * Receives the result of EditRuleActivity, which showRuleDetails launches. Only RESULT_OK
     * triggers a reload of the rules.
     */
    private val editRuleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onRuleEditResult(activityResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: the presenter factories below read the injected fields, and a
        // lateinit field throws if it is read before it is set.
        QApplication.applicationComponent.inject(this)
        // The shared-element enter transition is held back until showGoalDetails or
        // showSavingsGoalDetails has filled the header and calls
        // supportStartPostponedEnterTransition.
        supportPostponeEnterTransition()
        // Throws unless the intent carries exactly one of the two goal-id extras that makeIntent
        // writes.
        goalId = readGoalIdExtra()

        // getIdentifier returns the platform's resource id for the named dimen, or 0 if there is
        // none. That id is what gets passed to setMargins below.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // This local binding shadows the field. It is configured completely before being stored.
        val binding = DataBindingUtil.setContentView<GoalDetailsBinding>(
            this, R.layout.activity_goal_details
        )
        setupToolbar(binding.toolbar)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The FAB has no action of its own here; it only forwards the click to
        // presenter.onFabClicked.
        binding.fab.setOnClickListener {
            onFabClicked(it)
        }
        binding.toolbar.setMargins(top = statusBarId)

        // The binding field is assigned before the presenter is built, so any view callback
        // reached through the presenter from this point on finds it set.
        this.binding = binding
        // This when has no else branch, so GoalId's only subtypes are these two and exactly one
        // presenter type is built. The explicit casts are needed because goalId is a mutable
        // property, and Kotlin does not smart cast those.
        this.presenter = when (goalId) {
            is GoalId.SavingsGoalId -> createSavingsGoalPresenter(goalId as GoalId.SavingsGoalId)
            is GoalId.InvestmentGoalId -> createInvestmentGoalPresenter(goalId as GoalId.InvestmentGoalId)
        }

        // The call order here is the order on screen: a fixed small spacer item, then the eleven
        // sections. Moving a call moves a whole section.
        val items = MergedObservableList<BindableListItem>()
            .addItem(
                SpaceComponent(
                    this,
                    SpaceCoordinator(
                        height = R.dimen.default_margin_small
                    )
                ).createViewModel()
            )
            .addObservableList(spaceSection)
            .addObservableList(contentSection)
            .addObservableList(depositsSection)
            .addObservableList(shareSection)
            .addObservableList(eligibilitySection)
            .addObservableList(summarySection)
            .addObservableList(friendsSection)
            .addObservableList(jalvotorSection)
            .addObservableList(rulesSection)
            .addObservableList(commentsSection)
            .addObservableList(bottomSection)

        adapter.setItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here keeps a pending dialog subscription from outliving the activity.
        // detachView then cuts the presenter's link to this view.
        dialogDisposable?.dispose()
        dialogDisposable = null
        presenter.detachView()
    }

    override fun showOnboardingFinishDialog() {
        // Disposes any dialog still pending before subscribing the new one, so repeated calls
        // never stack dialogs.
        dialogDisposable?.dispose()
        dialogDisposable = Dialogs.subscribeOnboardingFinishDialog(this)
    }

    /**
     * These ids must stay in step with the ids passed to menu.add in addGoalMenuItems and
     * addMelnoFenMenuItems, and with id 6 given to the comment items. Any other id goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            1 -> {
                presenter.editGoal()
                true
            }
            2 -> {
                presenter.closeGoal()
                true
            }
            3 -> {
                presenter.postToSocial()
                true
            }
            4 -> {
                presenter.addToMelnoFen()
                true
            }
            5 -> {
                presenter.removeFromMelnoFen()
                true
            }
            6 -> {
                presenter.openComments()
                true
            }
            7 -> {
                presenter.markAsCompleted()
                true
            }
            8 -> {
                presenter.reopenGoal()
                true
            }
            9 -> {
                presenter.managePortfolio()
                true
            }
            else -> {
                super.onOptionsItemSelected(menuItem)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared and rebuilt on every prepare pass, so its items always match the
        // current menuOptions. showMenuOptions starts such a pass through invalidateOptionsMenu.
        menu.clear()
        addGoalMenuItems(menu)
        addMelnoFenMenuItems(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showGoalDetails(investmentGoal: InvestmentGoal) {
        // Aggregated amounts win when they are not null; when they are null, the goal's own target
        // and balance are used.
        val target = investmentGoal.aggregatedTargetAmount ?: investmentGoal.targetAmount
        val balance = investmentGoal.aggregatedCurrentBalance ?: investmentGoal.currentBalance
        val completed = investmentGoal.isCompleted
        // percentComplete() can return null, and 0 is used then so the text and the bar still get
        // a value.
        val percentComplete = investmentGoal.percentComplete() ?: 0
        with(binding) {
            titleText.text = investmentGoal.name
            footerText.apply {
                text = balance.formatDollars()
                // Only the end drawable is set: a checkmark when the goal is completed, otherwise
                // 0, meaning no drawable. A repeat call therefore also removes a stale checkmark.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (completed) R.drawable.ic_checkmark_black_circle else 0,
                    0
                )
            }
            subtitleText.apply {
                // The two format arguments are, in order, the percent and the target formatted by
                // formatDollarsOption(false). For example, 40 and the formatted target fill
                // invest_header_progress.
                text = getString(
                    R.string.invest_header_progress,
                    percentComplete,
                    target.formatDollarsOption(false)
                )
                // The subtitle and the progress bar hide together whenever the target is not
                // greater than zero, and show again when a later call brings a positive target.
                setVisible(target.isGreaterThanZero())
            }
            progressBar.apply {
                progress = percentComplete
                setVisible(target.isGreaterThanZero())
            }

            // The header image changes only when the goal has one. Otherwise the view keeps
            // whatever it already shows.
            investmentGoal.goalImage?.let {
                loadGoalImage(it)
            }
        }

        // The toolbar icons are tinted white before the postponed enter transition is released, so
        // they are already tinted when the screen animates in.
        applyToolbarColors()
        supportStartPostponedEnterTransition()
    }

    override fun hidePrediction() {
        binding.predictionComponent.setVisible(false)
    }

    override fun openGoalEditor(goal: Goal) {
        // The shared elements are whatever collectSharedElements returns, plus the header image
        // under the transition_key_image name. The editor's result comes back through
        // goalCreationLauncher.
        val intent = GoalCreationActivity.makeIntentForGoal(this, goal)
        val sharedElements = collectSharedElements().apply {
            add(ViewTransitionPair(binding.headerImage, getString(R.string.transition_key_image)))
        }
        goalCreationLauncher.launch(
            intent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                *sharedElements.toTypedArray()
            )
        )
    }

    override fun openSuggestedRules(goalId: GoalId) {
        // The return intent points back at this screen using the field this.goalId, not the
        // parameter. CLEAR_TOP brings back an existing instance instead of stacking a new one; the
        // parameter goalId goes only to SolteVioActivity.
        val next = makeIntent(this, this.goalId).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(SolteVioActivity.createIntent(this, goalId, forwardIntent = next))
    }

    override fun openUpcomingTransfers(goalId: GoalId) {
        startActivity(UpcomingTransfersActivity.createIntent(this, goalId))
    }

    override fun showCommentActions(commentId: Long, onlyHide: Boolean) {
        // The sheet only calls back on confirmation, and that always means presenter.deleteComment
        // for this comment id. onlyHide is passed through to the sheet unchanged.
        CommentActionBottomSheet(
            this,
            onlyHide,
            object : CommentActionBottomSheet.ActionCallback {
                override fun onConfirmed() {
                    presenter.deleteComment(commentId)
                }
            }
        ).show()
    }

    override fun showArchivedSavingsGoal(savingsGoal: SavingsGoal) {
        // Builds the summary section for an archived savings goal: an overview heading, an
        // upcoming-transfers row only when there are upcoming deposits, and an activity row that
        // is always present.
        val items = mutableListOf<BindableListItem>()
        val title = getString(R.string.overview)
        val headingCoordinator = ListTitleCoordinator(
            title = title,
            titleTextColor = R.color.torrevik_lumin_60
        )
        items.add(ListTitleComponent(this, headingCoordinator).createViewModel())
        val upcomingDeposits = savingsGoal.getUpcomingDeposits()
        // When upcoming deposits are zero or less, no row is added, so the summary goes straight
        // from the heading to the activity row.
        if (upcomingDeposits.isGreaterThanZero()) {
            val clockCoordinator = SquircleImageCoordinator(
                image = ImageSource.ResImageWithBackground(
                    R.drawable.ic_clock,
                    backgroundRes = R.drawable.circle_black,
                    backgroundDrawableTint = R.color.torrevik_lumin_97
                )
            )
            // The subtitle is "+ " followed by the formatted upcoming_deposits_list_item_subtitle.
            // The click goes through onUpcomingClick to presenter.openUpcomingTransfers.
            items.add(
                ListCellImageSubComponent(
                    this,
                    ListCellImageSubCoordinator(
                        squircleImageCoordinator = clockCoordinator,
                        title = getString(R.string.upcoming_transfers),
                        subtitle = "+ ${getString(R.string.upcoming_deposits_list_item_subtitle, upcomingDeposits.formatDollars())}",
                        clickListener = View.OnClickListener { onUpcomingClick(this) }
                    )
                ).createViewModel()
            )
        }
        val activitySquircleImageCoordinator = SquircleImageCoordinator(
            image = ImageSource.ResImageWithBackground(
                R.drawable.ic_activity,
                backgroundRes = R.drawable.circle_black,
                backgroundDrawableTint = R.color.torrevik_lumin_97
            )
        )
        items.add(
            ListCellImageComponent(
                this,
                ListCellImageCoordinator(
                    squircleImageCoordinator = activitySquircleImageCoordinator,
                    title = getString(R.string.activity_title),
                    clickListener = View.OnClickListener {
                        onSavingsTransfersClick(savingsGoal)
                    }
                )
            ).createViewModel()
        )
        // Replaces everything in summarySection, so an earlier investment summary there is
        // removed.
        summarySection.setItems(items)
    }

    override fun openInvestmentTransfer(
        customerInfo: CustomerInfo,
        investmentGoalId: GoalId.InvestmentGoalId,
        investmentStatus: InvestmentGoal.Status?,
        currentBalance: Cents
    ) {
        // A transfer opens only when the customer has an active funding account. Otherwise the
        // onboarding-finish dialog is shown instead, in the same way as in
        // showOnboardingFinishDialog.
        if (customerInfo.hasActiveFundingAccount()) {
            // next.first and next.second fill the first two createIntent arguments, the positions
            // that showTransfer fills with fromId and toId.
            val next: Pair<Id?, Id?>
            val balance: Cents?
            if (InvestmentGoal.Status.COMPLETED != investmentStatus &&
                !prefs.getBoolean2("membershipIsInDowngrade", false)
            ) {
                // The funding account id can be null here, since accounts.fundingAccount is read
                // with a safe call.
                next = customerInfo.accounts.fundingAccount?.id to investmentGoalId
                balance = null
            } else {
                next = investmentGoalId to customerInfo.accounts.fundingAccount?.id
                balance = currentBalance
            }
            val intent = TransferActivity.createIntent(
                this,
                next.first,
                next.second,
                balance
            )
            // The reveal starts from the full bounds of the activity_fab view. v is used as
            // non-null, so that view must exist in this layout.
            val v = findViewById<View>(R.id.activity_fab)
            val options = ActivityOptions.makeClipRevealAnimation(v, 0, 0, v.width, v.height)
            startActivity(intent, options.toBundle())
        } else {
            dialogDisposable?.dispose()
            dialogDisposable = Dialogs.subscribeOnboardingFinishDialog(this)
        }
    }

    override fun showEligibility(commonGoalInfo: CommonGoalInfo, criteria: List<InvestEligibilityCriterion>) {
        // The eligibility screen is always opened with the CONVERT_SAVINGS_TO_INVEST entry point,
        // whichever goal type is showing.
        startActivity(InvestEligibilityActivity.createIntent(this, commonGoalInfo, criteria, contextOrigin = EntryPoint.CONVERT_SAVINGS_TO_INVEST))
    }

    override fun showProjection(
        estimatedDailySavings: EstimatedDailySavings,
        balance: Cents,
        currentBalance: Cents?,
        isSharedGoal: Boolean
    ) {
        // showProjection and showSavingsProjection take the same arguments and differ only in the
        // sheet class they open. Both log the projection view with the shared flag.
        SavingsProjectionBottomSheet(this, estimatedDailySavings, balance, currentBalance).show()
        tracking.logGoalProjectionViewed(isSharedGoal)
    }

    override fun showSavingsProjection(
        estimatedDailySavings: EstimatedDailySavings,
        balance: Cents,
        currentBalance: Cents?,
        isSharedGoal: Boolean
    ) {
        SavingsProjectionSheet(this, estimatedDailySavings, balance, currentBalance).show()
        tracking.logGoalProjectionViewed(isSharedGoal)
    }

    override fun showDailySavings(
        estimatedDailySavings: EstimatedDailySavings,
        balanceAtRetirement: HighPrecisionCents
    ) {
        // The retirement sheet always logs as not shared, because this call has no shared flag.
        RetirementProjectionBottomSheet(this, estimatedDailySavings, balanceAtRetirement).show()
        tracking.logGoalProjectionViewed(false)
    }

    override fun showTargetAmount(cents: Cents) {
        // The amount is used as the pending-deposits total. A banner holder is added only when
        // buildPendingDepositBanners produced a banner, so a zero or negative amount empties
        // depositsSection.
        val items = mutableListOf<BindableListItem>()
        val bannerItems = buildPendingDepositBanners(cents)

        if (bannerItems.isNotEmpty()) {
            // The holder gets the activity's tracking instance and the list of banners it should
            // show.
            val bannerViewModel = BannerHolderViewModel(tracking).also {
                it.setBanners(bannerItems)
            }
            items.add(bannerViewModel)
        }
        depositsSection.setItems(items)
    }

    override fun showShareCampaignButton(show: Boolean) {
        // The section holds either the single share button or nothing. A click on the button calls
        // presenter.shareGoalCampaign.
        val items = if (show) {
            listOf(
                ButtonSecondaryIconComponent(
                    this,
                    ButtonSecondaryIconCoordinator(
                        getString(R.string.share_goal_campaign_title),
                        R.drawable.ic_share,
                        View.OnClickListener { presenter.shareGoalCampaign() }
                    )
                ).createViewModel()
            )
        } else {
            emptyList()
        }
        shareSection.setItems(items)
    }

    override fun showRegistration(eligible: Boolean, registrationStatus: RegistrationStatus?) {
        // There are three outcomes. An eligible customer gets one invest row. A customer who is
        // not eligible but has an unfinished registration gets a header, the onboarding steps and
        // the continue and cancel buttons. Anyone else gets an empty section.
        val items = mutableListOf<BindableListItem>()
        if (eligible) {
            val headingCoordinator = ListCellIconBackgroundCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_graph)),
                getString(R.string.eligible_for_invest_button_text),
                View.OnClickListener { onInvestClick() },
                R.color.torrevik_lumin_97
            )
            items.add(
                ListCellIconBackgroundComponent(
                    this,
                    headingCoordinator
                ).createViewModel()
            )
        } else if (registrationStatus != null && RegistrationStatus.ACCOUNT_OPENED != registrationStatus) {
            // ACCOUNT_OPENED and a null status both fall through to the empty section, even though
            // updateRegistrationSteps would accept ACCOUNT_OPENED.
            items.add(InvestHeaderViewModel())
            val steps =
                InvestOpenAccountOnboarding().getSteps(this)
            // The step view models are marked done, active or pending before they are added, so
            // the list holds them already in their final state.
            updateRegistrationSteps(registrationStatus, steps)
            items.addAll(steps)
            items.add(
                EligibleInvestButtonsViewModel(
                    View.OnClickListener { onRegistrationStepClick(registrationStatus) },
                    View.OnClickListener { onRegistrationCancelClick() }
                )
            )
        }
        eligibilitySection.setItems(items)
    }

    private fun updateRegistrationSteps(status: RegistrationStatus, items: List<BadgeViewModel>) {
        // Maps a registration status to the index of the step that should be active. All statuses
        // up to RISK_ASSESSMENT_DONE share step 1, and FUNDED shares step 3 with ACCOUNT_OPENED.
        val activeIndex = when (status) {
            RegistrationStatus.NEW,
            RegistrationStatus.GOAL_DONE,
            RegistrationStatus.ACCOUNT_TYPE_SELECTED,
            RegistrationStatus.RISK_ASSESSMENT_DONE -> 1
            RegistrationStatus.PORTFOLIO_SELECTED -> 2
            RegistrationStatus.FUNDED, RegistrationStatus.ACCOUNT_OPENED -> 3
            // The Invest flow must never reach RETIREMENT_ACCOUNT_DONE; error throws
            // IllegalStateException if it does.
            RegistrationStatus.RETIREMENT_ACCOUNT_DONE -> error("Registration status RETIREMENT_ACCOUNT_DONE not allowed for Invest")
        }.exhaustive

        // Throws IllegalArgumentException when the step list is too short for the index. For
        // example, FUNDED gives index 3, so at least four steps are needed.
        require(activeIndex >= 0 && activeIndex < items.size)
        // With PORTFOLIO_SELECTED (index 2) and four steps, steps 0 and 1 are done, 2 is active
        // and 3 is pending. last() then marks step 3 as the last step; it would throw on an empty
        // list, but the require above already rules that out.
        items.mapIndexed { index, item ->
            when {
                index == activeIndex -> item.setActive()
                index < activeIndex -> item.setDone()
                else -> item.setPending()
            }
            item
        }.last().setLastStep()
    }

    override fun showMenuOptions(menuOptions: MenuOptions) {
        // The options are stored before invalidateOptionsMenu so that the rebuild it starts reads
        // the new values.
        this.menuOptions = menuOptions
        invalidateOptionsMenu()
    }

    override fun showComments(user: User, comments: List<Comment>) {
        val list = mutableListOf<BindableListItem>()
        list.add(
            ListTitleComponent(
                this,
                ListTitleCoordinator(
                    title = getString(R.string.comments_list_title),
                    titleTextColor = R.color.torrevik_lumin_60
                )
            ).createViewModel()
        )
        // At most the first five comments in the given order are shown. The rest can only be
        // reached through the comments screen.
        comments.take(5).forEach { comment ->
            val image = comment.author.avatarUrl?.let { ImageSource.UrlImage(it) }
                ?: ImageSource.InitialsImage(comment.author.initials, R.color.torrevik_black)
            val squircle = SquircleImageCoordinator(image = image)
            list.add(
                ListCellImageSubImageComponent(
                    this,
                    ListCellImageSubImageCoordinator(
                        illustrationSquircleImageCoordinator = squircle,
                        title = comment.message,
                        subtitle = DateFormatter.formatPrefixedLocalDate(this, comment.created.toLocalDate()),
                        longClickListener = View.OnLongClickListener {
                            // A long press is consumed only when presenter.isCommentAuthor returns
                            // true. Otherwise it returns false and the press falls through to the
                            // view as unhandled.
                            return@OnLongClickListener presenter.isCommentAuthor(
                                comment.id,
                                comment.author.userId
                            )
                        }
                    )
                ).createViewModel()
            )
        }
        // The leave-a-comment row shows the current user's avatar, or their initials on black when
        // there is no avatar.
        val userImage = user.avatarUrl?.let { ImageSource.UrlImage(it) }
            ?: ImageSource.InitialsImage(user.initials, R.color.torrevik_black)
        val coordinator = SquircleImageCoordinator(
            id = user.id.toString(),
            image = userImage
        )
        // This row always comes last. A posted comment goes straight to presenter.postComment.
        list.add(
            LeaveACommentComponent(
                this,
                LeaveACommentCoordinator(
                    squircleImageCoordinator = coordinator,
                    onCommentPosted = { comment -> presenter.postComment(comment) }
                )
            ).createViewModel()
        )
        commentsSection.setItems(list)
    }

    override fun showRulesForMembers(
        isShared: Boolean,
        customerInfo: CustomerInfo,
        linkedRules: List<ZenleDor>,
        me: UserGroupMember?,
        partner: UserGroupMember?,
        partnerRules: List<UserGroupPartnerRule>?
    ) {
        val items = mutableListOf<BindableListItem>()

        // The heading appears when there is at least one linked rule or when the goal is shared.
        // For a shared goal it sits above the suggested-rule row even when there are no rules.
        if (linkedRules.isNotEmpty() || isShared) {
            items.add(
                ListTitleComponent(
                    this,
                    ListTitleCoordinator(
                        title = getString(R.string.savings_rules),
                        titleTextColor = R.color.torrevik_lumin_60
                    )
                ).createViewModel()
            )
        }

        linkedRules.forEach { rule ->
            val illustration = SquircleImageCoordinator(
                image = ImageSource.UrlImage(rule.imageUrl)
            )
            // The badge is the current member's avatar, or null when me is null;
            // squircleUserGroupMember returns null in that case.
            val subtitle = me?.let { squircleUserGroupMember(it) }

            items.add(
                ListCellImageSubImageComponent(
                    this,
                    ListCellImageSubImageCoordinator(
                        illustrationSquircleImageCoordinator = illustration,
                        title = rule.title,
                        subtitle = buildRuleSummary(rule, customerInfo.accounts),
                        badgeSquircleImageCoordinator = subtitle,
                        clickListener = View.OnClickListener { onRuleClick(rule) }
                    )
                ).createViewModel()
            )
        }

        // Partner rules are read-only rows with no click listener. They show the rule's own
        // description instead of a computed summary, and a null list adds nothing.
        partnerRules.orEmpty().forEach { rule ->
            val illustration = SquircleImageCoordinator(
                image = ImageSource.UrlImage(rule.imageUrl)
            )
            val subtitle = partner?.let { squircleUserGroupMember(it) }

            items.add(
                ListCellImageSubImageComponent(
                    this,
                    ListCellImageSubImageCoordinator(
                        illustrationSquircleImageCoordinator = illustration,
                        title = rule.title,
                        subtitle = rule.description,
                        badgeSquircleImageCoordinator = subtitle
                    )
                ).createViewModel()
            )
        }

        // Only a shared goal gets the row that opens the suggested rules.
        if (isShared) {
            items.add(
                ListCellImageComponent(
                    this,
                    ListCellImageCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImageWithBackground(
                                R.drawable.ic_add_circle,
                                backgroundRes = R.drawable.circle_black,
                                backgroundDrawableTint = R.color.torrevik_lumin_97
                            )
                        ),
                        title = getString(R.string.title_suggested_starting_rule),
                        clickListener = View.OnClickListener {
                            onSuggestedRuleClick()
                        }
                    )
                ).createViewModel()
            )
        }

        // A link-bank banner is added whenever there is no funding account, including when
        // accounts itself is null.
        val bannerItems = buildLinkBankBanners(customerInfo.accounts)
        if (bannerItems.isNotEmpty()) {
            val bannerViewModel = BannerHolderViewModel(tracking).also {
                it.setBanners(bannerItems)
            }
            items.add(bannerViewModel)
        }
        rulesSection.setItems(items)
    }

    override fun clearJalvotorSection() {
        jalvotorSection.setItems(listOf())
    }

    override fun showJalvotorMembers(
        jalvotorAllocation: JalvotorAllocation?,
        jalvotorSettings: JalvotorSettings?,
        me: UserGroupMember?,
        partner: UserGroupMember?,
        jalvotor: UserGroupPartnerJalvotor?
    ) {
        val items = mutableListOf<BindableListItem>()
        // The payday heading is added every time, whatever follows it.
        items.add(
            ListTitleComponent(
                this,
                ListTitleCoordinator(
                    getString(R.string.payday_jalvotor),
                    titleTextColor = R.color.torrevik_lumin_60
                )
            ).createViewModel()
        )

        // Any of three cases shows the set-up prompt: no allocation, an allocation of 0 percent,
        // or no settings. For example, a saved allocation of 0 percent still counts as not set up.
        if (jalvotorAllocation == null || jalvotorAllocation.percentAndAmount.percent == 0 || jalvotorSettings == null) {
            val jalvotorImageCoordinator = SquircleImageCoordinator(
                image = ImageSource.ResImageWithBackground(
                    R.drawable.ic_jalvotor,
                    backgroundRes = R.drawable.circle_black,
                    backgroundDrawableTint = R.color.torrevik_lumin_97
                )
            )
            items.add(
                ListCellImageSubBadgeComponent(
                    this,
                    ListCellImageSubBadgeCoordinator(
                        squircleImageCoordinator = jalvotorImageCoordinator,
                        title = getString(R.string.payday_jalvotor_not_set_up),
                        subtitle = getString(R.string.payday_jalvotor_not_set_up_subtitle),
                        badge = getString(R.string.payday_jalvotor_not_set_up_new),
                        onClickListener = View.OnClickListener {
                            onJalvotorSetupClick()
                        }
                    )
                ).createViewModel()
            )
        } else {
            val jalvotorImageCoordinator = SquircleImageCoordinator(
                image = ImageSource.ResImageWithBackground(
                    R.drawable.ic_jalvotor,
                    backgroundRes = R.drawable.circle_black,
                    backgroundDrawableTint = R.color.torrevik_lumin_97
                )
            )
            // me can be null, and then the row has no badge.
            val badgeSquircleImageCoordinator = squircleUserGroupMember(me)
            items.add(
                ListCellImageSubImageComponent(
                    this,
                    ListCellImageSubImageCoordinator(
                        illustrationSquircleImageCoordinator = jalvotorImageCoordinator,
                        title = getString(
                            R.string.payday_jalvotor_rule_title,
                            jalvotorAllocation.percentAndAmount.percent
                        ),
                        subtitle = getString(
                            R.string.payday_jalvotor_rule_sub,
                            jalvotorAllocation.percentAndAmount.amount.formatDollarsOption(false)
                        ),
                        badgeSquircleImageCoordinator = badgeSquircleImageCoordinator,
                        clickListener = View.OnClickListener {
                            onJalvotorClick()
                        }
                    )
                ).createViewModel()
            )
        }

        // The partner's jalvotor row is read-only and appears only when the partner has one.
        if (jalvotor != null) {
            val jalvotorImageCoordinator = SquircleImageCoordinator(
                image = ImageSource.ResImageWithBackground(
                    R.drawable.ic_jalvotor,
                    backgroundRes = R.drawable.circle_black,
                    backgroundDrawableTint = R.color.torrevik_lumin_97
                )
            )
            val badgeSquircleImageCoordinator = partner?.let { squircleUserGroupMember(it) }
            items.add(
                ListCellImageSubImageComponent(
                    this,
                    ListCellImageSubImageCoordinator(
                        illustrationSquircleImageCoordinator = jalvotorImageCoordinator,
                        title = getString(
                            R.string.payday_jalvotor_rule_title,
                            jalvotor.percentage
                        ),
                        subtitle = getString(
                            R.string.payday_jalvotor_rule_sub,
                            jalvotor.amount.formatDollarsOption(false)
                        ),
                        badgeSquircleImageCoordinator = badgeSquircleImageCoordinator
                    )
                ).createViewModel()
            )
        }

        jalvotorSection.setItems(items)
    }

    override fun showSavingsGoalDetails(savingsGoal: SavingsGoal) {
        // Despite its name, isConnected is true when the goal has no connected goals. In that case
        // the goal's own available balance and target are shown; otherwise the aggregated ones
        // are.
        val isConnected = savingsGoal.connectedGoals.isEmpty()
        val balance = if (isConnected) savingsGoal.availableBalance else savingsGoal.aggregatedAvailableBalance
        val target = if (isConnected) savingsGoal.targetAmount else savingsGoal.aggregatedTargetAmount
        val percentComplete = savingsGoal.percentComplete() ?: 0

        with(binding) {
            titleText.text = savingsGoal.name
            footerText.apply {
                // A null balance leaves the footer empty rather than showing a zero amount.
                text = balance?.formatDollars() ?: ""
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (savingsGoal.status == SavingsGoal.Status.COMPLETED) R.drawable.ic_checkmark_black_circle else 0,
                    0
                )
            }
            subtitleText.apply {
                // The target goes through MoneyFormatter.formatCentsWithFractions here, while the
                // investment header uses formatDollarsOption.
                text = getString(
                    R.string.invest_header_progress,
                    percentComplete,
                    MoneyFormatter.formatCentsWithFractions(target, false)
                )
                // A null target counts as not positive, so it hides the subtitle and the progress
                // bar.
                setVisible(target?.isGreaterThanZero() ?: false)
            }
            progressBar.apply {
                progress = percentComplete
                setVisible(target?.isGreaterThanZero() ?: false)
            }

            savingsGoal.goalImage?.let {
                loadGoalImage(it)
            }
        }

        applyToolbarColors()
        supportStartPostponedEnterTransition()
    }

    override fun showArchivedGoal(investmentGoal: InvestmentGoal) {
        val items = mutableListOf<BindableListItem>()

        investmentGoal.upcoming?.let {
            if (it.totalCount > 0) {
                val clockSquircleImageCoordinator = SquircleImageCoordinator(
                    image = ImageSource.ResImageWithBackground(
                        R.drawable.ic_clock,
                        backgroundRes = R.drawable.circle_black,
                        backgroundDrawableTint = R.color.torrevik_lumin_97
                    )
                )
                items.add(
                    ListCellImageSubComponent(
                        this,
                        ListCellImageSubCoordinator(
                            squircleImageCoordinator = clockSquircleImageCoordinator,
                            title = it.upcomingCountText,
                            subtitle = it.formatUpcomingTotal(),
                            clickListener = View.OnClickListener {
                                onUpcomingDepositsClick()
                            }
                        )
                    ).createViewModel()
                )
            }
        }

        items.add(
            ListCellImageComponent(
                this,
                ListCellImageCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.ResImageWithBackground(
                            R.drawable.ic_graph,
                            backgroundRes = R.drawable.circle_black,
                            backgroundDrawableTint = R.color.torrevik_lumin_97
                        )
                    ),
                    title = getString(R.string.portfolio),
                    clickListener = View.OnClickListener {
                        onPortfolioClick(investmentGoal)
                    }
                )
            ).createViewModel()
        )

        items.add(
            ListCellImageComponent(
                this,
                ListCellImageCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.ResImageWithBackground(
                            R.drawable.ic_activity,
                            backgroundRes = R.drawable.circle_black,
                            backgroundDrawableTint = R.color.torrevik_lumin_97
                        )
                    ),
                    title = getString(R.string.activity_title),
                    clickListener = View.OnClickListener {
                        onInvestTransfersClick(investmentGoal)
                    }
                )
            ).createViewModel()
        )

        items.add(
            ListCellImageComponent(
                this,
                ListCellImageCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.ResImageWithBackground(
                            R.drawable.ic_dollar_sign,
                            backgroundRes = R.drawable.circle_black,
                            backgroundDrawableTint = R.color.torrevik_lumin_97
                        )
                    ),
                    title = getString(R.string.trades_transfers_title),
                    clickListener = View.OnClickListener {
                        onTradesClick(investmentGoal)
                    }
                )
            ).createViewModel()
        )

        summarySection.setItems(items)
    }

    override fun showSavingsGoalMembers(
        goal: SavingsGoal,
        members: List<User>?,
        partner: UserGroupMember?,
        waitingForPartner: Boolean
    ) {
        val items = mutableListOf<BindableListItem>()

        // The member breakdown needs both connected goals and a non-empty member list. Without
        // them, only the waiting-for-partner rows can appear, and only when a partner exists and
        // waitingForPartner is true; otherwise the section is emptied.
        if (goal.allConnectedGoals.isEmpty() || members.isNullOrEmpty()) {
            if (partner != null && waitingForPartner) {
                val headingCoordinator = ListTitleCoordinator(
                    title = getString(R.string.friends),
                    titleTextColor = R.color.torrevik_lumin_60
                )
                items.add(ListTitleComponent(this, headingCoordinator).createViewModel())

                val squircleImageCoordinator = squirclePartnerMember(partner)
                items.add(
                    ListCellImageValueComponent(
                        this,
                        ListCellImageValueCoordinator(
                            squircleImageCoordinator = squircleImageCoordinator,
                            title = getString(R.string.you),
                            value = goal.currentBalance.formatDollars()
                        )
                    ).createViewModel()
                )

                val placeholderSquircle = SquircleImageCoordinator(
                    image = ImageSource.ResImage(R.drawable.partner_placeholder)
                )

                items.add(
                    ListCellImageComponent(
                        this,
                        ListCellImageCoordinator(
                            squircleImageCoordinator = placeholderSquircle,
                            title = getString(R.string.waiting_for_partner),
                            titleColor = R.color.torrevik_lumin_60
                        )
                    ).createViewModel()
                )
            }
        } else {
            val headingCoordinator = ListTitleCoordinator(
                title = getString(R.string.friends),
                titleTextColor = R.color.torrevik_lumin_60
            )
            items.add(ListTitleComponent(this, headingCoordinator).createViewModel())
            // Past the check above, members is non-null and non-empty, so removeAt(0) cannot fail.
            // The first member is treated as the current user and the rest as other members.
            val otherMembers = members.toMutableList()
            val me = otherMembers.removeAt(0)
            // The target is the sum of every connected goal's available balance plus this goal's
            // current balance. For example, connected balances of 3000 and 2000 cents and an own
            // balance of 5000 give 10000, which every share below is measured against.
            val target = goal.allConnectedGoals.fold(Cents.zero) { result, connectedGoal ->
                result.add(connectedGoal.availableBalance)
            }.add(goal.currentBalance)

            // Adds one row for each connected goal owned by the user. A member who owns no
            // connected goal gets no row, and a member who owns two gets two.
            fun splitConnectedGoalValue(user: User) {
                goal.allConnectedGoals.forEach { connectedGoal ->
                    if (user.id == connectedGoal.userId) {
                        val squircleImageCoordinator = squircleUser(user)
                        items.add(
                            ListCellImageValueSubComponent(
                                this,
                                ListCellImageValueSubCoordinator(
                                    squircleImageCoordinator = squircleImageCoordinator,
                                    title = user.displayName,
                                    value = connectedGoal.availableBalance.formatDollars(),
                                    valueSub = getString(
                                        R.string.percent_amount,
                                        presenter.calculateProgressPercent(connectedGoal.availableBalance, target)
                                    )
                                )
                            ).createViewModel()
                        )
                    }
                }
            }

            otherMembers.forEach { member ->
                splitConnectedGoalValue(member)
            }

            // The current user's row comes last. It uses this goal's current balance, not an
            // available balance.
            val meSquircleImageCoordinator = squircleUser(me)
            items.add(
                ListCellImageValueSubComponent(
                    this,
                    ListCellImageValueSubCoordinator(
                        squircleImageCoordinator = meSquircleImageCoordinator,
                        title = getString(R.string.you),
                        value = goal.currentBalance.formatDollars(),
                        valueSub = getString(
                            R.string.percent_amount,
                            presenter.calculateProgressPercent(goal.currentBalance, target)
                        )
                    )
                ).createViewModel()
            )
        }

        friendsSection.setItems(items)
    }

    override fun showMembers(
        goal: InvestmentGoal,
        users: List<User>,
        partner: UserGroupMember?,
        waitingForPartner: Boolean
    ) {
        val items = mutableListOf<BindableListItem>()

        // Same layout as the savings members section, but with no percent line. The rows here show
        // only the balances.
        if (goal.allConnectedGoals.isNotEmpty() && users.isNotEmpty()) {
            val allConnectedGoals = goal.allConnectedGoals
            val headingCoordinator = ListTitleCoordinator(
                title = getString(R.string.friends),
                titleTextColor = R.color.torrevik_lumin_60
            )
            items.add(ListTitleComponent(this, headingCoordinator).createViewModel())
            val otherMembers = users.toMutableList()
            // users is non-empty in this branch, so its first entry is taken as the current user.
            val me = otherMembers.removeAt(0)

            otherMembers.forEach { user ->
                allConnectedGoals.forEach { connectedGoal ->
                    if (user.id == connectedGoal.userId) {
                        items.add(
                            ListCellImageValueComponent(
                                this,
                                ListCellImageValueCoordinator(
                                    squircleImageCoordinator = squircleUser(user),
                                    title = user.displayName,
                                    value = connectedGoal.availableBalance.formatDollars()
                                )
                            ).createViewModel()
                        )
                    }
                }
            }

            items.add(
                ListCellImageValueComponent(
                    this,
                    ListCellImageValueCoordinator(
                        squircleImageCoordinator = squircleUser(me),
                        title = getString(R.string.you),
                        value = goal.currentBalance.formatDollars()
                    )
                ).createViewModel()
            )
        } else if (partner != null && waitingForPartner) {
            val headingCoordinator = ListTitleCoordinator(
                title = getString(R.string.friends),
                titleTextColor = R.color.torrevik_lumin_60
            )
            items.add(ListTitleComponent(this, headingCoordinator).createViewModel())

            items.add(
                ListCellImageValueComponent(
                    this,
                    ListCellImageValueCoordinator(
                        squircleImageCoordinator = squirclePartnerMember(partner),
                        title = getString(R.string.you),
                        value = goal.currentBalance.formatDollars()
                    )
                ).createViewModel()
            )

            val placeholderSquircle = SquircleImageCoordinator(
                image = ImageSource.ResImage(R.drawable.partner_placeholder)
            )

            items.add(
                ListCellImageComponent(
                    this,
                    ListCellImageCoordinator(
                        squircleImageCoordinator = placeholderSquircle,
                        title = getString(R.string.waiting_for_partner),
                        titleColor = R.color.torrevik_lumin_60
                    )
                ).createViewModel()
            )
        }

        friendsSection.setItems(items)
    }

    override fun showJalvotorAllocation(jalvotorAllocation: JalvotorAllocation) {
        // The intent comes from JalvotorGoalAllocationDetailIntents, built from the allocation
        // alone, and is started without a goal id extra.
        startActivity(
            JalvotorGoalAllocationDetailIntents.createIntent(jalvotorAllocation)
        )
    }

    override suspend fun confirmCloseGoal(): Boolean {
        // Suspends until the dialog is answered and returns showDialog's Boolean, which the caller
        // uses to decide whether to close the goal.
        return DialogMessage.ConfirmMessage(
                message = getString(R.string.confirm_close_goal),
                positiveText = getString(R.string.yes_close),
                negativeText = getString(R.string.cancel)
            ).showDialog(this)
    }

    override suspend fun confirmCancelConversion(): Boolean {
        return DialogMessage.ConfirmMessage(
                title = getString(R.string.confirm_cancel_conversion_title),
                message = getString(R.string.confirm_cancel_conversion_body),
                positiveText = getString(R.string.confirm_cancel_conversion_positive),
                negativeText = getString(R.string.confirm_cancel_conversion_negative)
            ).showDialog(this)
    }

    override fun showCompletionPrediction(
        completionInDays: Int?,
        sharedGoal: Boolean,
        members: List<User>,
        estimatedDailySavings: EstimatedDailySavings,
        targetAmount: Cents?
    ) {
        // A null day count leaves the header unchanged. The prediction card stays as it was,
        // possibly still hidden.
        if (completionInDays != null) {
            with(binding) {
                // Switching to the predictions motion scene has to happen before the card is
                // shown, so the collapsing toolbar includes the card.
                motionLayout.loadLayoutDescription(R.xml.collapsing_toolbar_goal_details_predictions)

                // copy keeps every other coordinator field and replaces only the caption, title,
                // savers and click listener.
                predictionComponent.coordinator = predictionComponent.coordinator.copy(
                    caption = if (sharedGoal) {
                        getString(R.string.predictions_caption_shared_goal)
                    } else {
                        getString(R.string.predictions_caption_goal)
                    },
                    title = DateFormatter.predictionRange(this@GoalDetailsActivity, completionInDays),
                    savers = if (sharedGoal) {
                        members
                    } else {
                        emptyList()
                    },
                    clickListener = View.OnClickListener {
                        onPredictionClick(
                            estimatedDailySavings,
                            targetAmount,
                            sharedGoal
                        )
                    }
                )

                // Bottom padding is set to zero when the card appears, and nothing in this class
                // sets it back.
                contentLayout.setPaddings(bottom = R.dimen.default_margin_zero)
                predictionComponent.setVisible(true)
            }
        }
    }

    override fun showYearlyBalancePrediction(
        balanceInAYear: HighPrecisionCents,
        sharedGoal: Boolean,
        members: List<User>,
        estimatedDailySavings: EstimatedDailySavings,
        targetAmount: Cents?
    ) {
        with(binding) {
            // This uses the same predictions layout as showCompletionPrediction, but the title is the
            // projected balance one year out.
            motionLayout.loadLayoutDescription(R.xml.collapsing_toolbar_goal_details_predictions)

            predictionComponent.coordinator = predictionComponent.coordinator.copy(
                caption = if (sharedGoal) {
                    getString(R.string.predictions_caption_shared_goal_balance)
                } else {
                    getString(R.string.predictions_caption_goal_balance)
                },
                title = getString(
                    R.string.predictions_projected_balance_yearly,
                    balanceInAYear.formatPreciseOption(false)
                ),
                savers = if (sharedGoal) {
                    members
                } else {
                    emptyList()
                },
                clickListener = View.OnClickListener {
                    onDailySavingsClick(
                        estimatedDailySavings,
                        targetAmount,
                        sharedGoal
                    )
                }
            )
            contentLayout.setPaddings(bottom = R.dimen.default_margin_zero)
            predictionComponent.setVisible(true)
        }
    }

    override fun showInvestSavings(
        balanceAtRetirement: HighPrecisionCents,
        estimatedDailySavings: EstimatedDailySavings
    ) {
        with(binding) {
            // The retirement variant never shows savers, and a click on it is routed to
            // onRetirementPredictionClick.
            motionLayout.loadLayoutDescription(R.xml.collapsing_toolbar_goal_details_predictions)

            predictionComponent.coordinator = predictionComponent.coordinator.copy(
                caption = getString(R.string.predictions_caption_goal_balance),
                title = getString(
                    R.string.predictions_projected_retirement_balance,
                    balanceAtRetirement.formatPreciseOption(false)
                ),
                savers = emptyList(),
                clickListener = View.OnClickListener {
                    onRetirementPredictionClick(
                        estimatedDailySavings,
                        balanceAtRetirement
                    )
                }
            )
            contentLayout.setPaddings(bottom = R.dimen.default_margin_zero)
            predictionComponent.setVisible(true)
        }
    }

    private fun buildRuleSummary(
        rule: ZenleDor,
        accounts: Accounts?
    ): SpannableString {
        // Which account's snooze state applies depends on the rule's funding bank type.
        // Torrevik-funded rules follow the checking account, and all others follow the funding
        // account. Null accounts count as not snoozed.
        val isSnoozingRules = if (rule.fundingBankType == ZenleDor.BankType.Torrevik) {
            accounts?.checkingAccount?.snoozeStatus?.isSnoozed == true
        } else {
            accounts?.fundingAccount?.snoozeStatus?.isSnoozed == true
        }
        // The first matching case wins: snoozed, then the stale-rule summary, then an inactive
        // status, then a rule linked to no goal at all, and finally the rule's own summary. For
        // example, a snoozed stale rule reads as snoozed.
        val summary = when {
            isSnoozingRules -> getString(R.string.snooze_rules_snoozed)
            // The !! relies on the null check in this same case. staleZenleDorInfo is a property,
            // so Kotlin does not smart cast it.
            rule.staleZenleDorInfo != null -> rule.staleZenleDorInfo!!.summary
            ZenleDor.Status.Active != rule.status -> getString(R.string.rule_inactive)
            (rule.investmentGoalIds.isEmpty() && rule.savingsGoalsIds.isEmpty()) -> getString(R.string.rule_inactive)
            else -> rule.summary
        }

        return SpannableString(summary).apply {
            // The color span covers the whole text, from 0 to length. The color comes only from
            // the stale state, so a snoozed but non-stale rule stays grey.
            setSpan(ForegroundColorSpan(getColor(rule.staleRuleColor())), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun ZenleDor.staleRuleColor(): Int {
        // An ERROR gives rose and a WARNING gives tangerine, while a rule that is not stale gets
        // the grey lumin_60.
        return staleZenleDorInfo?.let {
            when (it.type) {
                StaleZenleDorInfo.Type.ERROR -> R.color.torrevik_rose
                StaleZenleDorInfo.Type.WARNING -> R.color.torrevik_tangerine
            }
        } ?: R.color.torrevik_lumin_60
    }

    override fun openJalvotorSetup(goalId: GoalId) {
        with(JalvotorGetStartedIntents) {
            // The goal id goes in as the com.torrevik.GoalId extra on an intent from
            // JalvotorGetStartedIntents, with the JALVOTOR_SETUP_GOAL entry point.
            val intent = createIntent(
                contextOrigin = EntryPoint.JALVOTOR_SETUP_GOAL
            ).apply {
                putExtra("com.torrevik.GoalId", goalId)
            }

            startActivity(intent)
        }
    }

    override fun showPortfolioPicker() {
        // No picker is opened here. contentSection is replaced with a single locked row titled
        // membership_downgrade_investment_account.
        val adapterList = listOf(
            TitleSubtitleImageLabelViewModel2.Builder(this)
                .setTitle(getString(R.string.membership_downgrade_investment_account))
                .setTitleStyle(R.style.QSecondaryMediumTextMini)
                .setTitleColor(R.color.torrevik_lumin_60)
                .setStartIconRes(R.drawable.ic_lock_white_grey_bg)
                .build()
        )
        contentSection.setItems(adapterList)
    }

    override fun showPortfolios(
        goalId: GoalId.InvestmentGoalId,
        portfolios: List<InvestPortfolio>,
        recommendedPortfolioKey: PortfolioKey
    ) {
        // The portfolio choice is made on InvestPortfolioSelectActivity, which gets the list and
        // the recommended key.
        startActivity(InvestPortfolioSelectActivity.createGoalIntent(this, goalId, portfolios, recommendedPortfolioKey))
    }

    override fun showRuleDetails(zenleDor: ZenleDor) {
        // Goes through editRuleLauncher, so a successful edit reloads the rules through
        // onRuleEditResult.
        editRuleLauncher.launch(EditRuleActivity.makeIntent(this, zenleDor.ruleType, zenleDor.id))
    }

    override fun showStaleRuleReactivation(
        zenleDor: ZenleDor,
        staleRuleReactivationInfo: StaleZenleDorReactivationInfo
    ) {
        // Stale rules open their own detail screen, and this screen is not told of the outcome.
        startActivity(StaleRuleDetailActivity.intentFor(this, zenleDor, staleRuleReactivationInfo))
    }

    override fun openComments(goalId: GoalId) {
        startActivity(CommentsActivity.goalIntent(this, goalId))
    }

    override fun shareImageWithReferral(uri: String, referralUrl: String) {
        // The image is attached both as the stream and as the intent data, with read permission
        // granted. The share text carries the referral URL.
        val intent = ShareCompat.IntentBuilder.from(this)
            .setStream(Uri.parse(uri))
            .setText(getString(R.string.share_goal_campaign_message, referralUrl))
            .intent
            .apply {
                data = Uri.parse(uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // When no app can take the share, nothing happens and the user sees no message.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun showDalreTor(data: DalreTorData) {
        startActivity(OnboardingProgressActivity.createInvestmentIntent(this, data))
    }

    override fun showMelnoFenPrompt() {}

    private fun loadGoalImage(goalImage: GoalImage) {
        // Only a goal image with a URL updates the header, so an image without one leaves the
        // current header as it is.
        goalImage.takeIf { it.url != null }?.let { image ->
            binding.headerImage.setImageURI(image.url?.let { Uri.parse(it) })
        }
    }

    /**
     * Does the same as onPredictionClick. Both forward to presenter.openProjection with the shared
     * flag.
     */
    private fun onDailySavingsClick(
        transferStrategy: EstimatedDailySavings,
        targetAmount: Cents?,
        sharedGoal: Boolean
    ) = presenter.openProjection(transferStrategy, targetAmount, sharedGoal)

    /**
     * Valid only while the presenter is an InvestGoalDetailsPresenterV2. With the savings
     * presenter the cast throws ClassCastException; this handler is set only by showInvestSavings.
     */
    private fun onRetirementPredictionClick(
        estimatedDailySavings: EstimatedDailySavings,
        balanceAtRetirement: HighPrecisionCents
    ) = (presenter as InvestGoalDetailsPresenterV2).showSavingsEstimate(estimatedDailySavings, balanceAtRetirement)

    /**
     * Reaches the presenter through the passed activity, which at its single call site is this
     * same activity.
     */
    private fun onUpcomingClick(activity: GoalDetailsActivity) = activity.presenter.openUpcomingTransfers()

    /**
     * Savings and investment activity rows both open GoalTransfersActivity, passing the goal's id.
     */
    private fun onSavingsTransfersClick(savingsGoal: SavingsGoal) {
        startActivity(GoalTransfersActivity.createIntent(this, savingsGoal.id))
    }

    private fun onUpcomingDepositsClick() {
        presenter.openUpcomingTransfers()
    }

    /**
     * Opens PortfolioDetailsActivity for the goal's id; the archived investment summary is what
     * sets this handler.
     */
    private fun onPortfolioClick(goal: InvestmentGoal) {
        startActivity(PortfolioDetailsActivity.createIntent(this, goal.id))
    }

    private fun onInvestTransfersClick(goal: InvestmentGoal) {
        startActivity(GoalTransfersActivity.createIntent(this, goal.id))
    }

    private fun onTradesClick(goal: InvestmentGoal) {
        startActivity(TradesAndTransfersActivity.createIntent(this, goal.id))
    }

    private fun onInvestClick() {
        presenter.checkInvestEligibility()
    }

    /**
     * The status captured when the row was built is passed on, so a row built earlier still
     * reports the status it was built with.
     */
    private fun onRegistrationStepClick(status: RegistrationStatus) {
        presenter.continueRegistration(status)
    }

    private fun onRegistrationCancelClick() {
        presenter.cancelInvestConversion()
    }

    private fun onPredictionClick(
        transferStrategy: EstimatedDailySavings,
        targetAmount: Cents?,
        sharedGoal: Boolean
    ) = presenter.openProjection(transferStrategy, targetAmount, sharedGoal)

    private fun onRuleClick(zenleDor: ZenleDor) {
        presenter.showRule(zenleDor)
    }

    private fun onSuggestedRuleClick() {
        presenter.openSuggestedRules()
    }

    /**
     * The set-up prompt and an existing payday row both go to presenter.openJalvotor, and the
     * presenter tells the two apart.
     */
    private fun onJalvotorSetupClick() {
        presenter.openJalvotor()
    }

    private fun onJalvotorClick() {
        presenter.openJalvotor()
    }

    private fun onLinkBankClick() {
        // As in openSuggestedRules, this return intent carries the goal id extra, so a fresh
        // instance can still read it.
        val next = makeIntent(this, goalId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(LinkBankInfoActivity.createIntent(this, forwardIntent = next))
    }

    /**
     * Returns at most one banner: a pending-deposits banner when the amount is not null and is
     * greater than zero. Otherwise it returns an empty list.
     */
    private fun buildPendingDepositBanners(pendingDeposits: Cents?): List<BindableListItem> {
        val bannerItems = mutableListOf<BindableListItem>()

        if (pendingDeposits != null && pendingDeposits.isGreaterThanZero()) {
            bannerItems.add(
                AttentionBannerCardViewModel(
                    type = BannerType.PendingDeposits,
                    iconImage = ImageSource.ResImage(R.drawable.ic_graph),
                    title = getString(R.string.pending_deposits_banner_title),
                    subtitle = getString(R.string.pending_deposits_banner_descripton, pendingDeposits.formatDollars())
                )
            )
        }

        return bannerItems
    }

    /**
     * Returns one link-bank banner when there is no funding account, including when accounts is
     * null. Its primary click goes to onLinkBankClick.
     */
    private fun buildLinkBankBanners(accounts: Accounts?): List<BindableListItem> {
        val bannerItems = mutableListOf<BindableListItem>()

        if (accounts?.fundingAccount == null) {
            val banner = AttentionBannerCardViewModel(
                type = BannerType.OnboardingLinkYourBank,
                iconImage = ImageSource.ResImage(R.drawable.ic_warning_triangle_filled_dark),
                title = getString(R.string.attention_banner_title),
                subtitle = getString(R.string.link_bank_for_rules_banner_descripton)
            )
            banner.primaryClickListener = View.OnClickListener { onLinkBankClick() }
            bannerItems.add(banner)
        }

        return bannerItems
    }

    /**
     * Returns null for a null member. Otherwise it uses the avatar URL, or the member's full
     * initials on rose at a small text size.
     */
    private fun squircleUserGroupMember(partner: UserGroupMember?): SquircleImageCoordinator? {
        val image = partner?.let { member ->
            member.avatarUrl?.let {
                ImageSource.UrlImage(it)
            } ?: ImageSource.InitialsImage(
                member.initials,
                R.color.torrevik_rose,
                R.dimen.initials_text_size_small
            )
        }
        return image?.let { SquircleImageCoordinator(image = it) }
    }

    /**
     * These three items are added on every rebuild, whatever menuOptions says.
     */
    private fun addGoalMenuItems(menu: Menu) {
        menu.add(0, 1, 0, R.string.menu_edit_goal)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 2, 0, R.string.menu_close_goal)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 3, 0, R.string.menu_post_to_social)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
    }

    private fun addMelnoFenMenuItems(menu: Menu) {
        // Each optional item appears only when its flag is set. Ids 4, 5, 7, 8 and 9 must match
        // the cases in onOptionsItemSelected.
        if (menuOptions.showAddToMelnoFen) {
            menu.add(0, 4, 0, getString(R.string.menu_add_to_dream_team))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        if (menuOptions.showRemoveFromMelnoFen) {
            menu.add(0, 5, 0, getString(R.string.menu_remove_from_dream_team))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        if (menuOptions.showMarkAsCompleted) {
            menu.add(0, 7, 0, getString(R.string.mark_as_completed))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        if (menuOptions.showReopen) {
            menu.add(0, 8, 0, getString(R.string.reopen_your_goal))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        if (menuOptions.showManagePortfolio) {
            menu.add(0, 9, 0, getString(R.string.manage_portfolio))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }

        // Comment items use menu item id 6
        menu.addLightMenuItems(
            this,
            CommentMenuOptions(
                menuOptions.showHasNewComments,
                menuOptions.showHasComments,
                menuOptions.showAddComment
            ),
            6
        )
    }

    /**
     * The clicked view is ignored, and the presenter decides what the FAB does.
     */
    private fun onFabClicked(view: View) = presenter.onFabClicked()

    private fun applyToolbarColors() {
        binding.toolbar.tintNavigationIconWith(R.color.torrevik_white)
        binding.toolbar.tintOverflowIcon(R.color.torrevik_white)
    }

    /**
     * A cancelled or failed edit leaves the shown goal untouched.
     */
    private fun onEditGoalResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            presenter.reloadEditedGoal()
        }
    }

    private fun onRuleEditResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            presenter.reloadRules()
        }
    }

    /**
     * Reads the goal id that makeIntent stored, using the same two extra keys.
     */
    private fun readGoalIdExtra(): GoalId {
        val hasSavings = intent.hasExtra("com.torrevik.SavingsGoalId")
        val hasInvestment = intent.hasExtra("com.torrevik.investments.InvestmentGoalId")
        // xor is true only when exactly one extra is present, so both present or neither present
        // ends in error.
        if (hasSavings.xor(hasInvestment).not()) error("Should not provide both savings and investment goal ids")

        // The when (hasSavings) else branch can throw IllegalStateException only if neither extra
        // is present, and the check above has already ruled that out.
        val goalId: GoalId? = when (hasSavings) {
            true -> intent.getParcelableExtra("com.torrevik.SavingsGoalId")
            else -> when (hasInvestment) {
                true -> intent.getParcelableExtra<GoalId.InvestmentGoalId>("com.torrevik.investments.InvestmentGoalId")
                else -> throw IllegalStateException()
            }
        }
        // An extra key that is present but holds null fails here with IllegalArgumentException.
        return requireNotNull(goalId)
    }

    /**
     * Adds withdrawals to deposits and shows the sign separately from the absolute amount. For
     * example, a total of -1500 cents gives "-" followed by the text formatted from 1500, and a
     * zero total gives an empty sign.
     */
    private fun UpcomingTransfersContainer.formatUpcomingTotal(): String {
        val total = deposits.add(withdrawals)
        val sign = when {
            total.isGreaterThanZero() -> "+"
            total.isLessThanZero() -> "-"
            else -> ""
        }
        return "$sign ${getString(R.string.upcoming_deposits_list_item_subtitle, total.absoluteValue().formatDollars())}"
    }

    /**
     * totalCount is narrowed with toInt and used both to choose the plural form and as the format
     * argument.
     */
    private val UpcomingTransfersContainer.upcomingCountText: String
        get() = resources.getQuantityString(
            R.plurals.x_upcoming_transfers,
            totalCount.toInt(),
            totalCount.toInt()
        )

    /**
     * Without an avatar, only the first character of the initials is shown on rose. substring(0,
     * 1) throws on empty initials.
     */
    private fun squircleUser(user: User) = SquircleImageCoordinator(
        image = user.avatarUrl?.let { ImageSource.UrlImage(it) }
            ?: ImageSource.InitialsImage(user.initials.substring(0, 1), R.color.torrevik_rose)
    )

    /**
     * Same fallback as squircleUser, but for a UserGroupMember.
     */
    private fun squirclePartnerMember(me: UserGroupMember) = SquircleImageCoordinator(
        image = me.avatarUrl?.let { ImageSource.UrlImage(it) }
            ?: ImageSource.InitialsImage(me.initials.substring(0, 1), R.color.torrevik_rose)
    )

    /**
     * Called at most once, from onCreate. Any view callbacks it triggers go to this activity,
     * passed as the first argument.
     */
    private fun createSavingsGoalPresenter(goalId: GoalId.SavingsGoalId) = SavingsGoalDetailsPresenterV2(
        this,
        goalId,
        customerRepository,
        savingsGoalsRepository,
        investmentRepository,
        userRepository,
        bellaTiaRepository,
        qBranch,
        tracking,
        appIndexing,
        loadFeatureModule(),
        capabilityManager,
        socialImageShareCreator,
        features,
        userGroupRepository,
        commentsRepository
    )

    /**
     * ServiceLoader searches with JalvotorSuspendService's own class loader and takes only the first
     * implementation found. It injects itself with the application component before the presenter
     * receives it. When none is found, the presenter gets null.
     */
    private fun loadFeatureModule(): JalvotorSuspendService? {
        // Reading the property fails early if the feature manager was not injected
        dynamicFeatureManager
        val applicationComponent = QApplication.applicationComponent
        // The iterator creates the provider only when next() is called, so a provider that fails
        // to load throws at that point.
        val iterator = ServiceLoader.load(JalvotorSuspendService::class.java, JalvotorSuspendService::class.java.classLoader).iterator()
        val featureModule: JalvotorSuspendService?

        if (iterator.hasNext()) {
            featureModule = iterator.next() as JalvotorSuspendService
            featureModule.inject(applicationComponent)
        } else {
            featureModule = null
        }
        return featureModule as JalvotorSuspendService?
    }

    /**
     * Takes prefs, which the savings presenter does not, and its arguments are in a different
     * order from createSavingsGoalPresenter.
     */
    private fun createInvestmentGoalPresenter(goalId: GoalId.InvestmentGoalId) = InvestGoalDetailsPresenterV2(
        this,
        goalId,
        investmentRepository,
        customerRepository,
        userRepository,
        bellaTiaRepository,
        savingsGoalsRepository,
        prefs,
        qBranch,
        appIndexing,
        loadFeatureModule(),
        capabilityManager,
        tracking,
        socialImageShareCreator,
        features,
        userGroupRepository,
        commentsRepository
    )

    override fun showTransfer(fromId: Id, toId: Id, amount: Cents) {
        // The last two arguments are fixed as null and false, unlike in openInvestmentTransfer.
        val intent = TransferActivity.createIntent(
            this,
            fromId,
            toId,
            amount,
            null,
            false
        )
        // The transfer screen reveals from the FAB, as in openInvestmentTransfer.
        val v = findViewById<View>(R.id.activity_fab)
        val options = ActivityOptions.makeClipRevealAnimation(v, 0, 0, v.width, v.height)
        startActivity(intent, options.toBundle())
    }

    override fun shareImage(uri: String) {
        // Logs the view before building the share. The chooser lets the user choose which app gets
        // the image and the fixed hashtag text.
        tracking.logSharedGoalDetailsViewed()
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_TEXT, "#MyExampleGoal")
        }
        startActivity(Intent.createChooser(intent, "MyExampleGoal"))
    }

    companion object {
        /**
         * Puts the id under the key for its subtype, which is exactly what readGoalIdExtra looks
         * for. GoalId has only these two subtypes, so exactly one extra is set.
         */
        fun makeIntent(context: Context, goalId: GoalId): Intent {
            val intent = Intent(context, GoalDetailsActivity::class.java)
            if (goalId is GoalId.SavingsGoalId) {
                intent.putExtra("com.torrevik.SavingsGoalId", goalId)
            } else if (goalId is GoalId.InvestmentGoalId) {
                intent.putExtra("com.torrevik.investments.InvestmentGoalId", goalId)
            }
            return intent
        }
    }
}
