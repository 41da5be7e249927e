/*
 * Shows a screen listing rules in three sections (a warning banner, the funding account's external
 * rules and the checking account's Torrevik rules), each held in its own observable sublist.
 * onCreate injects the repositories and joins an optional header and the three sublists into one
 * adapter list. It then builds a BellaTiaPresenter with this fragment as its view. showData
 * rebuilds each sublist from a ViewData and stores the funding and checking account ids, which the
 * snooze switch listeners later read. Rule clicks, snooze toggles and pull-to-refresh go back to
 * the presenter, while banner, retry and FAB actions start activities directly.
 */
package app.rules.overview

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.provider.AccountUseCaseFactory
import app.action.ActionViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import app.banner.BannerHolderViewModel
import app.banner.card.AttentionBannerCardViewModel
import app.banner.card.BannerType
import app.bank.usecases.BankUseCaseFactory
import app.customer.CustomerUseCases
import app.databinding.FragmentListRulesBinding
import app.databinding.MergedObservableList
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.goals4.NetworkUtils
import app.image2.ImageSource
import app.listitems.H2ViewModel
import app.list.ItemActions as PortfolioGoal
import app.list.ListViewModel as PortfolioItem
import app.list.AddClickListener as RulesHeaderActions
import app.prefs.QPrefs
import app.drarenor.DrareNorUseCases
import app.resources.ResourceProvider
import app.savings.data.ZenleDorUseCaseFactory
import app.savings.data.BellaTiaFactory
import app.snooze.SnoozeRepository
import app.soltevio.model.BindableListItem
import app.viewmodel.TitleSubtitleSwitchViewModel
import app.viewmodel.WalletSectionTitleViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.dialogs.LowFundsDialogActivity
import com.torrevik.activities.funding.SnoozeDrareNorActivity
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Id
import com.torrevik.data.models.ZenleDorBank
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.data.models.rules.StaleZenleDorInfo
import com.torrevik.design.qdl2.nonapproved.RuleWithGoalBadgeComponent
import com.torrevik.fragments.QFragment
import com.torrevik.onboarding.linkbank.views.LinkBankInfoActivity
import com.torrevik.rules.edit.EditRuleActivity
import com.torrevik.rules.list.ListRulesActivity
import com.torrevik.rules.suggested.views.SolteVioActivity
import ui.coordinators.RuleWithGoalBadgeCoordinator
import javax.inject.Inject

/**
 * Implements the list-screen interfaces the layout binding uses (adapter, refresh state, FAB icon,
 * refresh listener) and the SavingsDataView callbacks the presenter drives.
 */
class RulesFragment : QFragment(), RulesHeaderActions, PortfolioItem, PortfolioGoal,
    SwipeRefreshLayout.OnRefreshListener, SavingsDataView {

    @Inject
    lateinit var snoozeRepository: SnoozeRepository

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var bellaTiaMapperRepository: BellaTiaFactory

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var banksRepository: BankUseCaseFactory

    @Inject
    lateinit var drareNorRepository: DrareNorUseCases

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    @Inject
    lateinit var qPrefs: QPrefs

    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Each section has its own list, so showData can replace the external rules without touching
     * the banners or the Torrevik rules.
     */
    private val externalRuleItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val torrevikRuleItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val bannerItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val adapter = ItemAdapter(AdapterFactory.create<BindableListItem>())

    private lateinit var presenter: ZenleDorListener

    /**
     * Both ids are written only in showData, and only when the matching account is non-null. A
     * later call without that account keeps the earlier id.
     */
    private var fundingAccountId: Id.AccountId? = null
    private var checkingAccountId: Id.AccountId? = null
    /**
     * Backs getRefreshing and is changed only through setLoading.
     */
    private val loading = ObservableBoolean(false)
    private var bannerVisible = true

    override fun getAdapter(): ItemAdapter<*> {
        return adapter
    }

    override fun getLoading(): ObservableBoolean {
        return ObservableBoolean(true)
    }

    override fun getRefreshing(): ObservableBoolean {
        return loading
    }

    override fun getTransferIcon(): Drawable {
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_white)!!
    }

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return this
    }

    override fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }

    /**
     * With a null customerInfo, only the Torrevik list is replaced, with a single retry action.
     * The banner and external lists keep whatever they held before.
     */
    override fun showData(data: ViewData) {
        val customerInfo = data.customerInfo
        val pausedConnection = data.pausedConnection
        when (customerInfo) {
            null -> {
                torrevikRuleItems.setItems(
                    listOf(
                        ActionViewModel { onErrorRetry() }
                    )
                )
            }
            else -> {
                // Banners are built before fundingAccountId is updated; buildBannerItems does not
                // read that field.
                bannerItems.setItems(buildBannerItems(customerInfo, data.fundingAccount, pausedConnection))
                data.fundingAccount?.let {
                    fundingAccountId = it.id
                }
                // Built after fundingAccountId is stored, so the external snooze switch built here
                // can rely on the id being set.
                externalRuleItems.setItems(buildExternalRuleItems(customerInfo, data.fundingAccount, data.externalRulesList,
                    data.goalImageUrlsMap))
                // The Torrevik list is only replaced when a checking account is present; otherwise
                // it keeps its earlier items.
                data.checkingAccount?.let {
                    checkingAccountId = it.id
                    torrevikRuleItems.setItems(buildTorrevikRuleItems(customerInfo, it, data.torrevikRulesList,
                        data.goalImageUrlsMap))
                }

                // This test runs on the lists after the updates above, so a Torrevik list kept
                // from an earlier call counts as non-empty. For example, if the first call has no
                // rules and has a checking account, both lists end up empty and the retry action
                // goes into the external list.
                if (externalRuleItems.isEmpty() && torrevikRuleItems.isEmpty()) {
                    externalRuleItems.setItems(
                        listOf(
                            ActionViewModel { onEmptyRetry() }
                        )
                    )
                }
            }
        }
    }


    /**
     * View callback that opens the rule editor for this rule id and type.
     */
    override fun onRuleTypeChanged(id: Long, type: ZenleDor.RuleType) {
        startActivity(EditRuleActivity.makeIntent(requireContext(), type, id))
    }

    /**
     * View callback that opens the snooze screen.
     */
    override fun onLoadComplete() {
        startActivity(SnoozeDrareNorActivity.createIntent(requireContext()))
    }

    /**
     * Passes the paused connection, the host activity, the bank repository and the tracker to
     * BrokenBankConnectionHandler. qActivity!! requires the fragment to still be attached.
     */
    private fun onReconnectBankClick(pausedConnection: BankConnection, view: View) {
        BrokenBankConnectionHandler.fixBrokenConnection(qActivity!!, banksRepository, tracking, pausedConnection)
    }

    /**
     * The presenter decides what a rule click leads to.
     */
    private fun onRuleClick(rule: ZenleDor, view: View) {
        presenter.onRuleClicked(rule)
    }

    /**
     * Rule rows are added even when account is null; only the section title and snooze switch need
     * both a rule and an account. The snooze state comes from customerInfo's funding account, not
     * from the account parameter.
     */
    private fun buildExternalRuleItems(
        customerInfo: CustomerInfo,
        account: Account?,
        externalRules: List<ZenleDor>,
        savingRuleGoalImages: Map<Long, List<String>>
    ): List<BindableListItem> {
        val items = ArrayList<BindableListItem>()
        val snoozeStatus = customerInfo.accounts?.fundingAccount?.snoozeStatus
        val snoozed: Boolean = snoozeStatus?.isSnoozed == true

        if (externalRules.isNotEmpty() && account != null) {
            val bankName = account.bank?.name
            // Uses the bank name if present, otherwise the account name. For example, no bank and
            // account name "Savings" gives "Savings". The default string is used only when there
            // is no bank and the name is empty.
            val title = when {
                bankName == null && account.accountName.isEmpty() -> getString(R.string.snooze_rules_external_default_bank)
                else -> bankName ?: account.accountName
            }

            items.add(WalletSectionTitleViewModel(requireContext(), title))

            val subtitle = if (snoozed) {
                // The !! means a snoozed funding account must carry an until date, or this throws.
                val until = customerInfo.accounts?.fundingAccount?.snoozeStatus?.until?.toDate()!!
                getString(R.string.snooze_rules_description_snoozed, title, DateFormatter.formatLongMonthDay(until))
            } else {
                getString(R.string.snooze_rules_description, title)
            }

            // The switch is on when rules are not snoozed.
            items.add(TitleSubtitleSwitchViewModel(
                getString(R.string.rules),
                subtitle,
                !snoozed,
                TitleSubtitleSwitchViewModel.CheckedListener { isChecked -> onExternalRulesSnoozeToggled(isChecked) }
            ))
        }

        for (rule in externalRules) {
            items.add(buildRuleItem(rule, savingRuleGoalImages, snoozed))
        }

        return items
    }

    private fun onExternalRulesSnoozeToggled(isChecked: Boolean) {
        // Sends the inverse of isChecked, so turning the switch off sends true. The switch exists
        // only when data.fundingAccount was non-null, and showData stores its id before building
        // this section.
        presenter.onBankAccountChanged(fundingAccountId!!, !isChecked, ZenleDor.BankType.External)
    }

    private fun getRuleStatusText(rule: ZenleDor, snoozed: Boolean): String {
        // Order matters: a snoozed section always shows the snoozed text. An active rule linked to
        // at least one investment or savings goal shows no text. Anything else, such as an active
        // rule with no goals, shows the inactive text.
        return when {
            snoozed -> getString(R.string.snooze_rules_snoozed)
            ZenleDor.Status.Active == rule.status && (rule.investmentGoalIds.isNotEmpty() || rule.savingsGoalsIds.isNotEmpty()) -> ""
            else -> getString(R.string.rule_inactive)
        }
    }

    /**
     * Returns an empty list when there are no Torrevik rules, so no title or switch is shown.
     * account.bank!! requires the checking account to have a bank.
     */
    private fun buildTorrevikRuleItems(
        customerInfo: CustomerInfo,
        account: Account,
        torrevikRules: List<ZenleDor>,
        savingRuleGoalImages: Map<Long, List<String>>
    ): List<BindableListItem> {
        val items = ArrayList<BindableListItem>()

        if (torrevikRules.isNotEmpty()) {
            // An empty bank name falls back to the default Torrevik section title.
            val title = account.bank!!.name.let { if (it.isEmpty()) getString(R.string.account_section_torrevik) else it }
            items.add(WalletSectionTitleViewModel(requireContext(), title))

            // The snooze state comes from the checking account in customerInfo. The until!! below
            // needs a date whenever that account is snoozed.
            val snoozed = customerInfo.accounts?.checkingAccount?.snoozeStatus?.isSnoozed == true

            val subtitle = if (snoozed) {
                val until = customerInfo.accounts?.checkingAccount?.snoozeStatus?.until?.toDate()!!
                getString(R.string.snooze_rules_description_snoozed, title, DateFormatter.formatLongMonthDay(until))
            } else {
                getString(R.string.snooze_rules_description, title)
            }

            items.add(TitleSubtitleSwitchViewModel(
                getString(R.string.rules),
                subtitle,
                !snoozed,
                TitleSubtitleSwitchViewModel.CheckedListener { isChecked -> onTorrevikRulesSnoozeToggled(isChecked) }
            ))

            for (rule in torrevikRules) {
                items.add(buildRuleItem(rule, savingRuleGoalImages, snoozed))
            }
        }

        return items
    }

    private fun onTorrevikRulesSnoozeToggled(isChecked: Boolean) {
        // Same inversion as the external switch. checkingAccountId is set whenever the Torrevik
        // section is built, because that section needs a checking account.
        presenter.onBankAccountChanged(checkingAccountId!!, !isChecked, ZenleDor.BankType.Torrevik)
    }

    private fun buildRuleItem(
        rule: ZenleDor,
        goalImageUrls: Map<Long, List<String>>,
        snoozed: Boolean
    ): BindableListItem {
        // Built only to supply a fallback image, through displayImageUrl, for an External bank
        // type.
        val fundingBankType = ZenleDorBank().apply {
            bankType = ZenleDor.BankType.External
        }
        // Takes the first available bank type that equals the rule's funding bank type and has an
        // image. If none matches, it uses the External fallback above.
        val bankImageUrl = rule.availableBankTypes.find { bank: ZenleDor.AvailableBankType ->
            rule.fundingBankType == bank.bankType && bank.imageUrl != null
        }?.imageUrl ?: fundingBankType.displayImageUrl

        // A missing goal-image entry for the rule id becomes an empty list. The stale info
        // summary, when present, replaces the rule's own summary.
        val coordinator = RuleWithGoalBadgeCoordinator(
            goalImageUrls[rule.id] ?: arrayListOf(),
            rule.imageUrl,
            bankImageUrl,
            rule.title,
            rule.staleZenleDorInfo?.summary ?: rule.summary,
            getRuleColor(rule),
            getRuleStatusText(rule, snoozed),
            View.OnClickListener { view -> onRuleClick(rule, view) }
        )

        val component = RuleWithGoalBadgeComponent(requireContext(), coordinator)
        return component.createViewModel()
    }

    /**
     * Yields at most one banner, picked in this order: no funding account, then low balance, then
     * a bank connection issue with a paused connection. If none applies, the result is an empty
     * list and the banner section shows nothing.
     */
    private fun buildBannerItems(
        customerInfo: CustomerInfo,
        account: Account?,
        pausedConnection: BankConnection?
    ): List<BindableListItem> {
        val bankName = account?.bank?.name
        // Bank name "Main" gives "Main". No bank with account name "Checking" gives "Checking". A
        // null account gives null, which blocks both on-hold banners.
        val title = bankName ?: account?.accountName
        val banners = ArrayList<BindableListItem>()
        val fundingAccount = customerInfo.accounts?.fundingAccount
        val onHoldReason = fundingAccount?.onHoldStatus?.details?.reason

        // The choice is based on customerInfo's funding account, while the title comes from the
        // account parameter.
        if (fundingAccount == null) {
            val attentionBanner = AttentionBannerCardViewModel(BannerType.OnboardingLinkYourBank,
                    ImageSource.ResImage(R.drawable.ic_warning_triangle_filled_dark),
                    resourceProvider.getString(R.string.attention_banner_title),
                    resourceProvider.getString(R.string.link_bank_for_rules_banner_descripton))
                .apply { primaryClickListener = View.OnClickListener { view -> onLinkBankClick(view) } }
            banners.add(attentionBanner)
        } else if (onHoldReason == FundingAccount.OnHoldReason.LOW_BALANCE && !title.isNullOrEmpty()) {
            val attentionBanner = AttentionBannerCardViewModel(BannerType.ReconnectYourBank,
                    ImageSource.ResImage(R.drawable.ic_warning_triangle_filled_dark),
                    title,
                    resourceProvider.getString(R.string.snooze_rules_bank_low_banner_subtitle))
                .apply { primaryClickListener = View.OnClickListener { view -> onLowFundsClick(account!!, view) } }
            banners.add(attentionBanner)
            bannerVisible = false
        } else if (onHoldReason == FundingAccount.OnHoldReason.BANKCONNECTION_ISSUE && !title.isNullOrEmpty() && pausedConnection != null) {
            val attentionBanner = AttentionBannerCardViewModel(BannerType.ReconnectYourBank, ImageSource.ResImage(R.drawable.ic_warning_triangle_filled_dark),
                resourceProvider.getString(R.string.reconnect),
                resourceProvider.getFormattedString(R.string.snooze_rules_bank_connection_banner_subtitle, title))
                .apply { primaryClickListener = View.OnClickListener { view -> onReconnectBankClick(pausedConnection, view) } }
            banners.add(attentionBanner)
            bannerVisible = false
        }

        // The banners are wrapped in a single holder item, so the banner sublist holds zero or one
        // element.
        var bannerHolder: BannerHolderViewModel? = null
        if (banners.isNotEmpty()) {
            bannerHolder = BannerHolderViewModel(tracking).apply { setBanners(banners) }
        }

        return listOfNotNull(bannerHolder)
    }

    @ColorRes
    private fun getRuleColor(rule: ZenleDor): Int {
        val staleZenleDorInfo = rule.staleZenleDorInfo
        return if (staleZenleDorInfo == null) {
            R.color.secondary_text
        } else {
            // The when has no else branch, so adding a StaleZenleDorInfo.Type will not compile
            // until it gets a colour here.
            when (staleZenleDorInfo.type) {
                StaleZenleDorInfo.Type.ERROR -> R.color.torrevik_rose
                StaleZenleDorInfo.Type.WARNING -> R.color.torrevik_tangerine
            }
        }
    }

    private fun openSolteVio() {
        // Offline, both retry actions and the suggested-rules header do nothing.
        if (NetworkUtils.isThereInternet(qActivity!!)) {
            // The rules list, with CLEAR_TOP, is handed to the suggestions screen as its forward
            // intent.
            val parent = Intent(requireContext(), ListRulesActivity::class.java)
            parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(SolteVioActivity.createIntent(requireContext(), forwardIntent = parent))
        }
    }

    private fun onLinkBankClick(view: View) {
        // Same pattern as openSolteVio: the link-bank info screen gets the rules list with
        // CLEAR_TOP as its forward intent.
        startActivity(LinkBankInfoActivity.createIntent(
            context = requireContext(), forwardIntent = ListRulesActivity.intentFor(requireContext()).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }))
    }

    /**
     * Reached from the retry action that showData places when customerInfo is null.
     */
    private fun onErrorRetry() {
        openSolteVio()
    }

    private fun onLowFundsClick(account: Account, view: View) {
        // Only the account id is passed to the low-funds dialog.
        startActivity(LowFundsDialogActivity.createIntent(requireContext(), account.id))
    }

    /**
     * Reached from the retry action that showData places when both rule lists are empty.
     */
    private fun onEmptyRetry() {
        openSolteVio()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built below, because that constructor reads the
        // lateinit injected fields.
        QApplication.getApplicationComponent().inject(this)
        setHasOptionsMenu(true)

        // requireArguments throws unless arguments were set, as newInstance does. The stored
        // ordinal indexes EntryPoint.values(), so the enum order must stay as it was when the
        // ordinal was written.
        val contextOrigin = EntryPoint.values()[requireArguments().getInt("com.torrevik.ContextOrigin")]
        val list = MergedObservableList<BindableListItem>()
        // The funding tab gets no H2 title header; every other entry point does.
        if(contextOrigin != EntryPoint.FUNDING_TAB) list.addItem(H2ViewModel(getString(R.string.rules_title)))
        // The order of the merged sublists sets the display order: header, banners, external
        // rules, then Torrevik rules. Each sublist can be replaced on its own with setItems.
        list.addObservableList(bannerItems)
        list.addObservableList(externalRuleItems)
        list.addObservableList(torrevikRuleItems)
        // Set once in onCreate; later changes arrive through the observable sublists.
        adapter.setItems(list)


        // The presenter receives this fragment as its view along with every injected repository
        // except qPrefs, tracking and resourceProvider.
        presenter = BellaTiaPresenter(
            this,
            snoozeRepository,
            customerRepository,
            savingsGoalsRepository,
            bellaTiaMapperRepository,
            investmentRepository,
            accountRepository,
            banksRepository,
            drareNorRepository,
            bellaTiaRepository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this fragment as the footer, header and item handler, so the layout binding
        // can reach the adapter, refresh state and listeners this class exposes.
        return FragmentListRulesBinding.inflate(inflater, container, false).apply {
            setFooterHandler(this@RulesFragment)
            setHeaderHandler(this@RulesFragment)
            setItemHandler(this@RulesFragment)
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with creating the presenter in onCreate rather than in the view lifecycle.
        presenter.detachView()
    }

    override fun onRefresh() {
        // A swipe refresh is handed to the presenter.
        presenter.onRefresh()
    }

    override fun onFabClicked() {
        // The FAB opens suggested rules, subject to the network check in openSolteVio.
        openSolteVio()
    }

    companion object {

        /**
         * Stores the entry point's ordinal under the same key that onCreate reads back. Without an
         * argument, UNSPECIFIED is used, which keeps the H2 header.
         */
        fun newInstance(contextOrigin: EntryPoint = EntryPoint.UNSPECIFIED): RulesFragment {
            val args = Bundle().apply {
                putInt("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            }
            return RulesFragment().apply {
                arguments = args
            }
        }
    }
}
