/*
 * Lists the user's accounts as radio rows so one can be chosen as the funding source, and then
 * lets a bottom button act on that choice. onCreate injects its dependencies, merges four sections
 * (header, accounts, add-bank, footer) into one adapter list, and builds a FundingAccountPresenter
 * that is held as an AccountDetailView. The presenter drives the screen through the
 * FundingSourceView callbacks. These include showFundingSources or showBankConnections to fill the
 * sections, the title and enabled-state setters, and the navigation methods. Tapping a usable row
 * clears every other selection, marks that row and reports its account to the presenter, and the
 * button then calls linkSelectedAccount.
 */
package com.torrevik.accounts.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.bank.usecases.BankUseCaseFactory
import app.common.QFeatures
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.databinding.FundingOptionsBinding
import app.databinding.MergedObservableList
import app.databinding.ObservableString
import app.destinations.MelnoFenUpsellIntents
import app.destinations.GoalIntro4Intent
import app.funding2.FundingAccountPresenter
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DiffCallbacks
import app.goals4.EntryPoint
import app.goals4.ObservableDiffList
import app.membership.MembershipCapabilities
import app.navigation.AppNavigator
import app.soltevio.model.BindableListItem
import app.list.FundingOption
import app.list.ListViewModel
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleImageViewModel
import app.viewmodel.TitleSubtitleRadioViewModel
import app.viewmodel.TitleSubtitleViewModel
import app.views.dashboard.AccountDetailView
import app.funding2.FundingSourceView
import activitybase.ForwardIntentActivity
import analytics2.AnalyticsTracker
import app.prefs.QPrefs
import app.model.AccountMilestone
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.main.views.MainActivity
import com.torrevik.referral.ReferralActivity
import com.torrevik.success.SuccessActivity
import money.MoneyFormatter
import javax.inject.Inject

class FundingSourceActivity
    :
    ForwardIntentActivity(),
    ListViewModel,
    FundingOption,
    FundingSourceView {

    companion object {

        /**
         * Launch intent for this screen; forwardIntent may be null and is handed to
         * ForwardIntentActivity.newIntent together with this class.
         */
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(
                context,
                FundingSourceActivity::class.java,
                forwardIntent
            )
        }
    }

    private val adapter = ItemAdapter<BindableListItem>(
        AdapterFactory.create()
    )

    @Inject
    lateinit var qZendesk: AppNavigator

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var bankRepository: BankUseCaseFactory

    @Inject
    lateinit var capabilityManager: MembershipCapabilities

    @Inject
    lateinit var features: QFeatures

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var appSessionState: ToggleState

    // Assigned in onCreate, then used for selectAccount, linkSelectedAccount and detachView.
    private lateinit var presenter: AccountDetailView

    // onCreate merges the four sections in the order they are declared, so the header, account
    // rows, add-bank row and footer always render from top to bottom. Each render method replaces
    // a whole section with setItems.
    private val headerSection: ObservableDiffList<BindableListItem> =
        ObservableDiffList(DiffCallbacks.createDiffCallback())

    private val accountsSection: ObservableDiffList<BindableListItem> =
        ObservableDiffList(DiffCallbacks.createDiffCallback())

    private val addBankSection: ObservableDiffList<BindableListItem> =
        ObservableDiffList(DiffCallbacks.createDiffCallback())

    private val footerSection: ObservableDiffList<BindableListItem> =
        ObservableDiffList(DiffCallbacks.createDiffCallback())

    // Text of the bottom button, which the layout reads through getButtonModel; the two title
    // methods and showBankConnections write it.
    private val titleModel = ObservableString()

    // getEnabled returns this as the button's enabled state; setRefreshing writes it and
    // showBankConnections sets it to true.
    private val refreshing = ObservableBoolean()

    // The account section's working list is kept as a field so that clearSelection can reach the
    // same radio models later; showFundingSources clears and refills it on every call.
    private val items: MutableList<BindableListItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the presenter is built, because its constructor takes the
        // injected fields.
        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<FundingOptionsBinding>(
            this,
            R.layout.activity_recycler_button_mvp
        )
        binding.setSelectedOptionViewModel(this)
        binding.setHeaderViewModel(this)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // This local merged list shadows the items field: only the merged list goes to the
        // adapter, while the field holds the account section's own rows.
        val items: MergedObservableList<BindableListItem> = MergedObservableList<BindableListItem>()
            .addObservableList(headerSection)
            .addObservableList(accountsSection)
            .addObservableList(addBankSection)
            .addObservableList(footerSection)

        adapter.setItems(items)

        presenter = FundingAccountPresenter(
            this,
            customerRepository,
            accountRepository,
            bankRepository,
            capabilityManager,
            appSessionState,
            tracking,
            features
        )

        tracking.logFundingSourceSelected()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getButtonModel(): ObservableString {
        return titleModel
    }

    override fun getEnabled(): ObservableBoolean {
        return refreshing
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return adapter
    }

    override fun openHome() {
        startActivity(GoalIntro4Intent.createIntent())
        finishActivity()
    }

    // articleId may be null and is passed unchanged to the injected AppNavigator.
    override fun openArticle(articleId: Long?) {
        qZendesk.openArticle(this, articleId)
    }

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing.set(refreshing)
    }

    // The presenter already knows the current choice, because onFundingSourceSelected passed it
    // through selectAccount.
    override fun onButtonPressed() {
        presenter.linkSelectedAccount()
    }

    // Opens help from the footer that showBankConnections builds; openSupportFromFooter does the
    // same for the footer of showFundingSources.
    private fun openSupport(activity: FundingSourceActivity, view: View) {
        activity.qZendesk.openHelp(activity)
    }

    // Deselects every radio row in the items field; the type check skips the dividers. Rows from
    // an earlier render are gone once showFundingSources has cleared the field.
    private fun clearSelection() {
        for (item in items) {
            if (item is TitleSubtitleRadioViewModel) {
                item.setSelected(false)
            }
        }
    }

    // Keeps the selection to one row: it clears all radio rows first, then selects the tapped one,
    // and only then tells the presenter which account it is.
    private fun onFundingSourceSelected(
        activity: FundingSourceActivity,
        viewModel: TitleSubtitleRadioViewModel,
        account: Account,
        view: View
    ) {
        activity.clearSelection()
        viewModel.setSelected(true)
        activity.presenter.selectAccount(account)
    }

    // The add-bank row reuses the return path, so tapping it runs returnToAccounts, which also
    // finishes this screen.
    private fun onBackClicked(activity: FundingSourceActivity, view: View) {
        activity.returnToAccounts()
    }

    private fun openSupportFromFooter(activity: FundingSourceActivity, view: View) {
        activity.qZendesk.openHelp(activity)
    }

    // Writes the same text to both the button model and the toolbar, and showChangeTitle does the
    // same with its own string.
    override fun showSelectTitle() {
        titleModel.set(getString(R.string.funding_source_select))
        setToolbarTitle(getString(R.string.funding_source_select))
    }

    override fun showChangeTitle() {
        titleModel.set(getString(R.string.funding_source_change))
        setToolbarTitle(getString(R.string.funding_source_change))
    }

    override fun showReferralOnboarding() {
        // Without the stored invite metadata, two activities start as one stack: ReferralActivity,
        // as the last intent, is on top and the upsell lies beneath it, so backing out of the
        // referral lands on the upsell. With the metadata, only the referral screen opens. In both
        // cases this screen finishes.
        if (!prefs.contains2("userGroupInviteMetaData")) {
            startActivities(
                arrayOf<Intent>(
                    MelnoFenUpsellIntents.createIntentWithOrigin(
                        EntryPoint.ONBOARDING,
                        "onboarding"
                    ),
                    ReferralActivity.createIntent(
                        this,
                        "onboarding"
                    )
                )
            )
        } else {
            startActivity(
                ReferralActivity.createIntent(
                    this,
                    "onboarding"
                )
            )
        }
        finishActivity()
    }

    override fun returnToAccounts() {
        // Uses the forward intent when there is one, otherwise a CLEAR_TOP intent back to this
        // screen. It hands that intent to BrokenBankConnectionHandler.openPlaid and then finishes.
        val intent = forwardIntent ?: Intent(this, FundingSourceActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        BrokenBankConnectionHandler.openPlaid(
            this,
            intent
        )

        finish()
    }

    override fun openVerifyAccount() {
        // Stacks the verify screen, which carries the same forward intent, under the referral
        // screen, so referral shows first and going back leads to verification.
        startActivities(
            arrayOf<Intent>(
                VerifyAccountActivity.createIntent(this, forwardIntent),
                ReferralActivity.createIntent(
                    this,
                    "onboarding"
                )
            )
        )
        finishActivity()
    }

    // The list must not be empty, because first() throws NoSuchElementException on an empty list,
    // and only the first connection's bank name reaches the header. The account and add-bank
    // sections are not touched here, so whatever an earlier showFundingSources put in them stays.
    override fun showBankConnections(bankConnections: List<BankConnection>) {
        val headerModel =
            TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(
                    getString(
                        R.string.funding_source_no_account_title,
                        bankConnections.first().bank.name
                    )
                )
                .setTitleStyle(R.style.QRegularHeaderText)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setEndMargin(R.dimen.default_margin_huge)
                .setStartMargin(R.dimen.default_margin_huge)
                .build()

        headerSection.setItems(listOf(headerModel))

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.funding_source_no_account_subtitle))

        // The leading space separates the link from the sentence and falls inside the coloured
        // span.
        val linkText = " ${getString(R.string.learn_more)}"
        spannableStringBuilder.append(linkText)

        // The span starts at the length minus linkText.length, so only the appended link is
        // coloured; a 40-character sentence with an 11-character link gives the range 40 to 51.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.accent
                )
            ),
            spannableStringBuilder.length - linkText.length, spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val footerModel =
            TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(SpannableString.valueOf(spannableStringBuilder))
                .setTitleStyle(R.style.QSecondaryTextSmall)
                .setTitleColor(R.color.secondary_text)
                .setClickListener {
                    openSupport(this, it)
                }
                .setEndMargin(R.dimen.default_margin)
                .setStartMargin(R.dimen.default_margin)
                .build()

        footerSection.setItems(listOf(footerModel))

        setToolbarTitle(getString(R.string.funding_source_connect_another_bank))
        titleModel.set(getString(R.string.funding_source_connect_another_bank))
        // Turns on the enabled flag that getEnabled gives to the button.
        refreshing.set(true)
    }

    override fun showFundingSources(fundingSources: List<Account>) {
        val headerModel =
            TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.funding_source_title)
                .setTitleStyle(R.style.QRegularHeaderText)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setEndMargin(R.dimen.default_margin_huge)
                .setStartMargin(R.dimen.default_margin_huge)
                .build()

        headerSection.setItems(listOf(headerModel))

        // The list opens with a divider, and each source adds a row plus a divider. Two sources
        // give 5 items. A later call (the presenter re-renders on each change) starts afresh.
        items.clear()
        items.add(DividerLineViewModel())

        for (fundingSource in fundingSources) {

            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(fundingSource.accountName)

            // The current marker is appended straight after the account name and greyed out using
            // the same length arithmetic as the footer link.
            if (fundingSource.isSelected) {
                val current: String = getString(R.string.funding_source_current)

                spannableStringBuilder.append(current)

                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.secondary_text
                        )
                    ),
                    spannableStringBuilder.length - current.length,
                    spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The subtitle is the account number when there is no balance and the formatted cents
            // otherwise; a null result becomes empty text. An unusable account overrides it below.
            var subtitle = (if (fundingSource.availableBalance == null) {
                fundingSource.accountNumber
            } else {
                MoneyFormatter.formatCents(fundingSource.availableBalance)
            }) ?: ""

            // The defaults fit an unusable row; usable rows switch to primary text and keep
            // checked as true.
            var primaryTextColor = R.color.secondary_text
            var checked = true

            // An unusable account shows the invalid message in grey with checked set to false, and
            // it gets no click listener below, so it cannot be selected. Every other FundingSource
            // value counts as usable.
            if (fundingSource.usableAsFundingSource == Account.FundingSource.UNUSABLE) {
                subtitle = getString(R.string.funding_source_invalid)
                checked = false
            } else {
                primaryTextColor = R.color.primary_text
            }

            val fundingSourceModel =
                TitleSubtitleRadioViewModel.Builder(this)
                    .setStyledTitle(SpannableString.valueOf(spannableStringBuilder))
                    .setPrimaryTextStyle(R.style.QPrimaryText)
                    .setPrimaryTextColor(primaryTextColor)
                    .setSubtitle(subtitle)
                    .setText(fundingSource.displayImageUrl)
                    .setSelected(fundingSource.isSelected)
                    .setChecked(checked)
                    .setMarginStart(R.dimen.default_margin)
                    .setMarginTop(R.dimen.default_margin)
                    .build()

            // The listener is set after build because the lambda needs the built model in order to
            // mark it selected.
            if (checked) {
                fundingSourceModel.setClickListener {
                    this.onFundingSourceSelected(
                        this,
                        fundingSourceModel,
                        fundingSource,
                        it
                    )
                }
            }

            items.add(fundingSourceModel)
            items.add(DividerLineViewModel())
        }

        // The section is given the items field itself, which this method clears again on its next
        // call.
        accountsSection.setItems(items)

        val addBankItem = TitleSubtitleImageViewModel.Builder(this)
            .setImageRes(R.drawable.ic_add_circle)
            .setTitleRes(R.string.account_list_item_add_bank)
            .setPrimaryTextColor(R.color.torrevik_sky)
            .setClickListener {
                onBackClicked(this, it)
            }
            .build()

        addBankSection.setItems(listOf(addBankItem))

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(getString(R.string.funding_source_subtitle))

        val linkText = " ${getString(R.string.learn_more)}"
        spannableStringBuilder.append(linkText)

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.accent
                )
            ),
            spannableStringBuilder.length - linkText.length, spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val footerModel =
            TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(SpannableString.valueOf(spannableStringBuilder))
                .setTitleStyle(R.style.QSecondaryTextSmall)
                .setTitleColor(R.color.secondary_text)
                .setClickListener {
                    openSupportFromFooter(this, it)
                }
                .setEndMargin(R.dimen.default_margin)
                .setStartMargin(R.dimen.default_margin)
                .build()

        footerSection.setItems(listOf(footerModel))
    }

    override fun finishWithResult() {
        // Copying the property into a local lets the null check smart-cast; with no forward intent
        // the screen just finishes.
        val forwardIntent = forwardIntent
        if (forwardIntent == null) {
            finish()
        } else {
            // Starts the forward intent and finishes this activity.
            startActivity(forwardIntent)
            finish()
        }
    }

    // The success screen gets the milestone and a MainActivity intent built for a new task, and
    // then this screen finishes.
    override fun openSuccess() {
        val intent = SuccessActivity.createIntent(
            this, AccountMilestone.LINKED_FUNDING_SOURCE, MainActivity.createIntentInNewTask(this, true)
        )

        startActivity(intent)
        finishActivity()
    }
}
