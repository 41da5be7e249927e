/*
 * Renders a user group as one list made of five sections (header, goals, accounts, funding,
 * actions), merged in that fixed order under one adapter. Each presenter callback replaces the
 * items of a single section, so the parts update independently of one another. The last header
 * data and any picked photo are cached, so a photo that arrives later re-renders the header.
 * Yes/no confirmations are suspend functions that return the dialog's answer to the presenter.
 * Going back starts the optional next intent passed in at launch.
 */
package com.torrevik.melnofen.details.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.awaits.DialogMessage
import app.components.ListCellIconCoordinator
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.dialog.showDialog
import app.goals4.DiffCallbacks
import app.goals4.InitialsExtractor
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import app.list.ListViewModel
import app.melnofen.injection.MelnoFenInjector
import app.soltevio.model.BindableListItem
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupMember
import com.torrevik.design.qdl2.components.ListCellIconComponent
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.melnofen.details.components.ApproveInvitationHeaderComponent
import com.torrevik.melnofen.details.components.DetailsHeaderComponent
import com.torrevik.melnofen.details.components.DetailsHeaderInvitePartnerComponent
import com.torrevik.melnofen.details.components.DetailsHeaderSelectComponent
import details.ApproveInvitationHeaderCoordinator
import details.DetailsHeaderCoordinator
import details.DetailsHeaderInvitePartnerCoordinator
import details.DetailsHeaderSelectCoordinator
import details.presenter.DetailsPresenter
import savingsgoals.factory.SavingsGoalUseCaseFactory
import ui.coordinators.SquircleImageCoordinator
import usergroup.ExternalAccountData
import usergroup.FundingAccountData
import usergroup.HeaderData
import usergroup.UserGroupScreen
import usergroup.UserGroupView
import usergroup.ViewData
import javax.inject.Inject

/**
 * The user group's screen: its members (or the pending request, or the invite), the goals that can
 * still be shared, the accounts the user shares, and leaving the group or removing the partner.
 * Leaving the screen starts the intent it was opened with, if any.
 */
class DetailsActivity : BaseActivity(), UserGroupView, ListViewModel, DynamicEntryPoint {

    /**
     * All injected factories are filled by MelnoFenInjector.injectDetails in onCreate and are only
     * handed to the presenter.
     */
    @Inject
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var investmentRepository: InvestmentsFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var userRepository: UserUseCaseFactory

    /**
     * Assigned at the end of onCreate. Row click lambdas read it later, once the user taps.
     */
    private lateinit var presenter: UserGroupScreen
    private lateinit var binding: RecyclerToolbarBinding2

    /**
     * Created with the activity; its items are set in onCreate to the merged sections.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Each section keeps its own list, and one callback replaces that list whole without touching
     * the other sections.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val goalsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val accountsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val fundingSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val actionsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * The header last given to showInvitation. While it is null, showPhoto only stores the uri.
     */
    private var header: HeaderData? = null
    /**
     * Once set, this uri replaces the user's own image in every header variant that shows the
     * user.
     */
    private var photo: Uri? = null

    override fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the presenter construction, which reads the injected lateinit fields.
        MelnoFenInjector.injectDetails(QApplication.applicationComponent, this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_toolbar_mvp)
        // The layout takes this as its ListViewModel and gets the adapter through getAdapter.
        binding.setViewModel(this)
        setupToolbar(binding.toolbarBinding.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            // The close icon goes through onBackPressed so that the next intent is still started.
            setNavigationOnClickListener { onBackPressed() }
        }
        // Placeholder title, replaced by the group name in showData.
        setToolbarTitle(getString(R.string.dream_team_details_title))

        // The order of addObservableList calls fixes the on-screen order of the sections.
        adapter.setItems(MergedObservableList<BindableListItem>()
            .addObservableList(headerSection)
            .addObservableList(goalsSection)
            .addObservableList(accountsSection)
            .addObservableList(fundingSection)
            .addObservableList(actionsSection))

        // tracking comes from BaseActivity. The close-main flag defaults to false when the extra
        // is absent.
        presenter = DetailsPresenter(
            this,
            userGroupRepository,
            userRepository,
            savingsGoalsRepository,
            investmentRepository,
            accountRepository,
            tracking,
            intent.getBooleanExtra(EXTRA_SHOULD_CLOSE_MAIN, false)
        )
    }

    override fun onBackPressed() {
        // The screen that opened this one may hand on where to go next, e.g. the main screen's
        // profile tab after a setup or an accepted invitation.
        intent.getParcelableExtra<Intent>(EXTRA_NEXT_INTENT)?.let { startActivity(it) }
        // The next screen is started before super.onBackPressed handles the back press.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A null or empty avatarUrl gives the member's initials on black; otherwise the URL image is
     * used.
     */
    private fun memberImage(member: UserGroupMember) = SquircleImageCoordinator(
        image = if (member.avatarUrl.isNullOrEmpty()) {
            ImageSource.InitialsImage(member.initials, R.color.torrevik_black)
        } else {
            ImageSource.UrlImage(member.avatarUrl)
        }
    )

    /**
     * A picked photo takes precedence over the user's avatar or initials.
     */
    private fun userImage(member: UserGroupMember) =
        photo?.let { SquircleImageCoordinator(image = ImageSource.UrlImage(it.toString())) } ?: memberImage(member)

    private fun renderHeader(data: HeaderData) {
        val invitation = data.invitation
        // The branches are checked in order. For example, an invitation for a non-admin with no
        // member yet gives the invite header, and the same invitation with a member present gives
        // the two-member header.
        val item = when {
            invitation != null && data.isAdmin -> ApproveInvitationHeaderComponent(this, ApproveInvitationHeaderCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(
                    image = if (invitation.avatarUrl.isNullOrEmpty()) {
                        // Initials come from "first last", joined with one space.
                        ImageSource.InitialsImage(InitialsExtractor.getInitials("${invitation.firstName} ${invitation.lastName}"), R.color.torrevik_black)
                    } else {
                        ImageSource.UrlImage(invitation.avatarUrl)
                    }
                ),
                title = invitation.title,
                caption = invitation.subtitle,
                primaryButtonText = getString(R.string.dream_team_details_approve),
                onPrimaryClickListener = View.OnClickListener { presenter.approvePendingInvitation() },
                secondaryButtonText = getString(R.string.dream_team_details_decline),
                onSecondaryClickListener = View.OnClickListener { presenter.declinePendingInvitation() }
            )).createViewModel()
            // In the else branch the compiler smart-casts data.member to non-null, since this
            // branch has already taken the null case.
            data.member == null -> DetailsHeaderInvitePartnerComponent(this, DetailsHeaderInvitePartnerCoordinator(
                startSquircleCoordinator = userImage(data.user),
                title = getString(R.string.dream_team_details_invite_title),
                caption = getString(R.string.dream_team_details_invite_caption),
                onClickListener = View.OnClickListener { presenter.shareInviteLink() }
            )).createViewModel()
            else -> DetailsHeaderComponent(this, DetailsHeaderCoordinator(
                startSquircleCoordinator = userImage(data.user),
                endSquircleCoordinator = memberImage(data.member),
                title = getString(R.string.dream_team_details_members, data.user.firstName, data.member.firstName),
                caption = getString(R.string.dream_team_details_since, data.createdDate.toString("MMMM d, yyyy"))
            )).createViewModel()
        }
        // The header section always holds exactly one item.
        headerSection.setItems(listOf(item))

        // Removing the partner is offered once there is one; leaving always is.
        actionsSection.setItems(listOfNotNull(
            data.member?.let {
                ListCellIconComponent(this, ListCellIconCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_remove)),
                    title = getString(R.string.dream_team_details_remove, it.firstName),
                    clickListener = View.OnClickListener { presenter.removeMember() }
                )).createViewModel()
            },
            ListCellIconComponent(this, ListCellIconCoordinator(
                squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(R.drawable.ic_exit)),
                title = getString(R.string.dream_team_details_leave),
                clickListener = View.OnClickListener { presenter.leaveGroup() }
            )).createViewModel()
        ))
    }

    /**
     * Row builder shared by the goals, accounts and funding sections. The click wraps the given
     * lambda.
     */
    private fun selectRow(image: SquircleImageCoordinator, title: String, caption: String, onClick: () -> Unit) =
        DetailsHeaderSelectComponent(this, DetailsHeaderSelectCoordinator(
            squircleImageComponent = image,
            title = title,
            caption = caption,
            onClickListener = View.OnClickListener { onClick() }
        )).createViewModel()

    /**
     * A null or empty URL shows the user group icon.
     */
    private fun urlImage(url: String?) =
        SquircleImageCoordinator(image = if (url.isNullOrEmpty()) ImageSource.ResImage(R.drawable.ic_user_group) else ImageSource.UrlImage(url))

    override fun showData(data: ViewData) {
        // Replaces the placeholder title set in onCreate.
        setToolbarTitle(data.userGroup.name)
        // The goals listed are the ones not shared yet; a click shares one.
        goalsSection.setItems(data.sharableGoals.map { goal ->
            selectRow(urlImage(goal.displayImageUrl), goal.displayTitle, getString(R.string.dream_team_details_share_goal)) {
                // Sends true only. The goal leaves the list when a later showData no longer
                // includes it.
                presenter.setGoalShared(goal.goalId, true)
            }
        })
    }

    override fun showCount(count: Int) {
        // The plural form is chosen by count, and count also fills the number in the text.
        supportActionBar?.subtitle = resources.getQuantityString(R.plurals.dream_team_details_goals_to_share, count, count)
    }

    override fun showAccounts(accounts: Map<Id.AccountId, ExternalAccountData>) {
        // A click turns sharing the account's transactions on or off.
        accountsSection.setItems(accounts.map { (accountId, account) ->
            val shared = account.settings.viewTransactions
            selectRow(urlImage(account.bankIconUrl), account.accountName,
                getString(if (shared) R.string.dream_team_details_transactions_shared else R.string.dream_team_details_balance_shared)) {
                presenter.setAccountTransactionsShared(accountId, !shared)
            }
        })
    }

    override fun showFundingAccount(account: FundingAccountData) {
        // Null settings count as not shared, so the first click turns balance sharing on.
        val shared = account.settings?.viewBalance ?: false
        fundingSection.setItems(listOf(
            selectRow(urlImage(account.bankIconUrl), account.bankName.orEmpty(),
                getString(if (shared) R.string.dream_team_details_balance_shared else R.string.dream_team_details_not_shared)) {
                presenter.setFundingBalanceShared(!shared)
            }
        ))
    }

    override fun showInvitation(invitation: HeaderData) {
        // Cached so that a later showPhoto can rebuild this header.
        header = invitation
        renderHeader(invitation)
    }

    override fun showPhoto(uri: Uri) {
        photo = uri
        // Re-renders only when a header has already been shown.
        header?.let { renderHeader(it) }
    }

    override fun showMessage(message: String) {
        // The invite copy goes out through the share sheet.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }, null))
    }

    /**
     * Suspends until the dialog is answered and returns that answer. Every confirmation uses the
     * screen title and a cancel button.
     */
    private suspend fun confirm(message: String, positive: Int) = DialogMessage.ConfirmMessage(
        title = getString(R.string.dream_team_details_title),
        message = message,
        positiveText = getString(positive),
        negativeText = getString(R.string.cancel)
    ).showDialog(this)

    /**
     * isAdmin only chooses the message wording. The positive button reads "leave" either way.
     */
    override suspend fun checkAdminStatus(isAdmin: Boolean): Boolean = confirm(
        getString(if (isAdmin) R.string.dream_team_details_leave_admin_confirm else R.string.dream_team_details_leave_confirm),
        R.string.dream_team_details_leave
    )

    /**
     * The member's name is put into the message, and the positive button reads "yes".
     */
    override suspend fun removeMember(memberName: String): Boolean =
        confirm(getString(R.string.dream_team_details_remove_confirm, memberName), R.string.yes)

    override suspend fun createGroup(name: String, imageUrl: String?): Boolean =
        confirm(getString(R.string.dream_team_details_share_goal_confirm, name), R.string.yes)

    override fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Disables the whole list, so its rows take no input while this is false.
        binding.recyclerView.isEnabled = enabled
    }

    /**
     * Takes a string resource id and shows a short toast.
     */
    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun showSaving() = toast(R.string.dream_team_details_saving)

    override fun showCompleted() = toast(R.string.dream_team_details_saved)

    override fun showLoadingDialog() = toast(R.string.dream_team_details_loading)

    override fun showRetryPrompt() = toast(R.string.dream_team_details_retry)

    override fun showNoNetwork() = toast(R.string.dream_team_details_add_photo)

    // The first load starts (showUnlinkDialog) and ends (showSnackbar2) with these two; a refresh with
    // setSaveEnabled. Neither is news to the user.
    override fun showUnlinkDialog() = Unit

    override fun showSnackbar() = toast(R.string.dream_team_details_saved)

    override fun showSnackbar2() = Unit

    /**
     * Clears only the goals section; the header, accounts, funding and actions stay.
     */
    override fun showEmptyView() {
        goalsSection.setItems(emptyList())
    }

    companion object Launcher {
        /**
         * Extra keys read by onCreate and onBackPressed.
         */
        private const val EXTRA_SHOULD_CLOSE_MAIN = "com.torrevik.melnofen.details.ShouldCloseMain"
        private const val EXTRA_NEXT_INTENT = "com.torrevik.melnofen.details.NextIntent"

        /**
         * shouldCloseMain is set after a setup or a joined group: the screen then offers the group
         * photo. intent is started when the user leaves this screen.
         */
        fun createIntent(context: Context, shouldCloseMain: Boolean = false, intent: Intent? = null): Intent =
            Intent(context, DetailsActivity::class.java)
                .putExtra(EXTRA_SHOULD_CLOSE_MAIN, shouldCloseMain)
                .putExtra(EXTRA_NEXT_INTENT, intent)
    }
}
