/*
 * Runs a money-transfer screen: the user picks both ends of a transfer from dialog lists and types
 * an amount, and a confirmed preview is handed back to the caller. onCreate injects the
 * repositories, inflates the layout, and wires the amount field and buttons to a
 * TransferMoneyPresenter2. It then blanks both panels, and from then on the presenter drives the
 * UI through the TransferView callbacks implemented here. One panel (amountLabel,
 * destinationLabel, fromSubtitleExtra, fromSquircle) and the other (footerText, toSubtitle,
 * toSubtitleExtra, toSquircle, toSquircleSmall) are each filled by their own group of show
 * methods, which share the label builders for balance text. The dialog field holds at most one
 * picker: each picker replaces it and onStop dismisses it. A preview result comes back in
 * onActivityResult and is returned as a TransferredRequest before proceedOrExit moves on.
 */
package com.torrevik.transfers.views

import app.account.provider.AccountUseCaseFactory
import activitybase.ForwardIntentActivity
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.design.qdl2.nonapproved.ListCellImageIconSubRadioComponent
import com.torrevik.design.qdl2.nonapproved.ListCellImageSubRadioComponent
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import com.torrevik.transfers.models.TransferredRequest
import ui.coordinators.ImageShape
import ui.coordinators.ListCellImageIconSubRadioCoordinator
import ui.coordinators.ListCellImageSubRadioCoordinator
import ui.coordinators.SquircleImageCoordinator
import app.customer.CustomerUseCases
import app.databinding.DialogRecyclerViewBinding
import app.databinding.TransferBinding
import app.image2.ImageSource
import app.inputfilter.DecimalFilter
import app.di.factories.InvestmentUseCaseFactory
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import java.math.RoundingMode
import app.soltevio.model.BindableListItem
import app.membership.MembershipCapabilities
import ui.coordinators.format
import app.di.providers.SavingsGoalUseCaseFactory
import textwatcher.AmountTextWatcher
import timber.log.Timber
import app.transfers2.GoalsView
import app.transfers2.TransferView
import transfer2.TransferUseCaseFactory
import app.transfers.amount.TransferMoneyPresenter2
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.ui.view.setVisible
import app.viewmodel.TitleSubtitleViewModel
import app.viewmodel.ViewModelList

class TransferActivity : ForwardIntentActivity(), TransferView {

    /**
     * Filled by QApplication.applicationComponent.inject at the start of onCreate and passed
     * straight into the presenter constructor; reading any of these before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerRepository: CustomerUseCases
    lateinit var accountRepository: AccountUseCaseFactory
    lateinit var investmentRepository: InvestmentUseCaseFactory
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    lateinit var transferRepository: TransferUseCaseFactory
    lateinit var userGroupRepository: UserGroupFactory
    lateinit var userGroupAccountRepository: UserGroupAccountFactory
    lateinit var capabilityManager: MembershipCapabilities

    /**
     * Built at the end of onCreate, after the layout exists. The amount text watcher checks
     * isInitialized before using it because it can fire during setup; the click listeners and
     * lifecycle callbacks use it directly since they run after onCreate.
     */
    private lateinit var presenter: GoalsView
    /**
     * Set from the skip extra in onCreate and read in onCreateOptionsMenu, which runs after
     * onCreate, to decide whether the skip item is inflated.
     */
    private var showSkip = false

    /**
     * Assigned only after setContentView in onCreate; every show method reads it, so none of them
     * may run before that point.
     */
    lateinit var binding: TransferBinding
    /**
     * Used only by the continue button, to hide the keyboard before the presenter is told to
     * continue.
     */
    private lateinit var imm: InputMethodManager

    /**
     * Disposed and cleared in onDestroy if set.
     */
    private var disposable10: Disposable? = null
    /**
     * The current picker dialog. Assigned while showAccounts or showAllOptions builds it, read by
     * each row's click listener to close it, and dismissed through dismissDialog.
     */
    private var dialog: AlertDialog? = null

    /**
     * Called before a picker builds its replacement and from onStop, so an open picker is closed
     * rather than left behind a new one or after the activity stops. The field is cleared only
     * when the dialog was showing; a hidden dialog keeps its reference until the next picker
     * overwrites it.
     */
    private fun dismissDialog() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
                dialog = null
            }
        }
    }

    /**
     * Penny-auth accounts get an empty subtitle, not a zero balance. A null balance is shown as a
     * formatted zero. Only Torrevik bank accounts wrap the amount in the "available balance" text.
     */
    private fun buildAccountLabel(account: Account): SpannableString {

        if (account.isPennyAuthAccount) {
            return SpannableString.valueOf("")
        }

        val balanceBuilder = SpannableStringBuilder()
        val formattedBalance = account.availableBalance?.format()
            ?: Cents.zero.format()

        val balanceString = if (account.isTorrevikBank) {
            getString(R.string.transfer_available_balance, formattedBalance)
        } else {
            formattedBalance
        }

        balanceBuilder.append(balanceString)
        // The color span covers the whole built text, from 0 to its length. Callers that turn the
        // result into a String with toString() lose the span, which is why they also set the text
        // color on the view itself.
        balanceBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.torrevik_sky
                )
            ), 0, balanceBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val subTitle = SpannableString.valueOf(balanceBuilder)

        return subTitle
    }

    /**
     * Shared by finishWithResult and the skip menu item. Without a forward intent the activity
     * acts as if Back was pressed; with one, that intent is started and this method does not call
     * finish.
     */
    private fun proceedOrExit() {
        val forward = forwardIntent
        if (forward == null) {
            onBackPressed()
        } else {
            startActivity(forward)
        }
    }

    /**
     * Always wraps currentBalance in the available-balance text and colors all of it; unlike
     * buildAccountLabel there is no empty or null case.
     */
    private fun buildInvestmentGoalLabel(view: InvestmentGoal): SpannableString {
        val subTitleBuilder = SpannableStringBuilder()

        val balance = view.currentBalance.format()

        subTitleBuilder.append(
            getString(
                R.string.transfer_available_balance,
                balance
            )
        )
        subTitleBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.torrevik_sky
                )
            ), 0, subTitleBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString.valueOf(subTitleBuilder)
    }

    private fun buildSavingsGoalLabel(view: SavingsGoal): SpannableString {
        // Read once and reused for both the positive check and the formatting below.
        val upcomingDeposits = view.getUpcomingDeposits()
        val subTitleBuilder = SpannableStringBuilder()

        val balance = view.availableBalance.format()

        subTitleBuilder.append(
            getString(
                R.string.transfer_available_balance,
                balance
            )
        )
        // The span is set before the upcoming line is appended, so only the balance text is
        // colored. With a positive upcoming amount the label has two lines: the first in sky, the
        // second in the view's own color.
        subTitleBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.torrevik_sky
                )
            ), 0, subTitleBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only a positive upcoming amount adds the second line; zero or a negative value leaves a
        // single-line label.
        if (upcomingDeposits.isGreaterThanZero()) {
            subTitleBuilder.append(System.lineSeparator())
            subTitleBuilder.append(
                getString(
                    R.string.transfer_upcoming_balance,
                    upcomingDeposits.format()
                )
            )
        }

        return SpannableString.valueOf(subTitleBuilder)
    }

    /**
     * Shows the bare balance, without the available-balance wrapper and without a null fallback,
     * then colors it like the other labels.
     */
    private fun buildSharedAccountLabel(account: UserGroupAccount): SpannableString {

        val balanceBuilder = SpannableStringBuilder()

        val formattedBalance = account.availableBalance.format()
        val balanceString = formattedBalance
        balanceBuilder.append(balanceString)
        balanceBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.torrevik_sky
                )
            ), 0, balanceBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return SpannableString.valueOf(balanceBuilder)
    }

    private fun finishWithResult(
        transferredRequest: TransferredRequest
    ) {
        // The extra key matches the one onActivityResult reads, so the request from the preview
        // screen is passed on unchanged to whoever started this activity.
        val result = Intent()
        result.putExtra(
            "com.torrevik.transfer.TransferredRequest",
            transferredRequest
        )

        // The result is set before proceedOrExit so it is in place whichever branch that method
        // takes.
        setResult(Activity.RESULT_OK, result)
        proceedOrExit()
    }

    /**
     * Resets the to-side panel: the footer shows the empty label and every subtitle and image in
     * that panel is hidden. onCreate calls it so the panel starts blank.
     */
    override fun showEmptyTransfers() = with(binding) {
        toSquircleContainer.setVisible(false)
        footerText.text = getString(R.string.transfer_empty_label)
        toSubtitle.setVisible(false)
        toSubtitleExtra.setVisible(false)
        toSquircle.setVisible(false)
        toSquircleSmall.setVisible(false)
    }

    /**
     * Fills the to-side panel for a shared account. The footer takes the account name, the
     * subtitle its balance, the large image the bank, and the small overlaid image the group
     * member.
     */
    override fun showGroupTransfer(to: UserGroupAccount, userGroupMember: UserGroupMember) {
        with(binding) {
            toSquircleContainer.setVisible(true)
            footerText.text = to.name

            with(toSubtitle) {
                setVisible(true)
                setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
                // toString() drops the span built by the label helper, so the sky color comes from
                // setTextColor above.
                text = buildSharedAccountLabel(to).toString()
            }

            toSubtitleExtra.setVisible(false)

            with(toSquircle) {
                setVisible(true)

                // A bank without an image URL falls back to the bundled spending drawable.
                coordinator =
                    SquircleImageCoordinator(
                        image =
                        to.bank.imageUrl?.let {
                            ImageSource.UrlImage(it)
                        } ?: ImageSource.ResImage(R.drawable.ic_torrevik_spending)
                    )
            }

            with(toSquircleSmall) {
                setVisible(true)
                val border = ImageShape.Circle(R.dimen.default_margin_micro, R.color.torrevik_white)
                // The member's avatar is used when it has a URL; otherwise an initials image is
                // drawn in cobalt, framed by the white circle border above.
                val image =
                    userGroupMember.avatarUrl?.let { ImageSource.UrlImage(it) }
                        ?: ImageSource.InitialsImage(
                            userGroupMember.initials,
                            R.color.torrevik_cobalt,
                            R.dimen.overline_title_size
                        )
                coordinator =
                    SquircleImageCoordinator(
                        id = "melnoFenSaverSquircle",
                        image = image,
                        shape = border
                    )
            }
        }
    }

    /**
     * Builds the picker with a from header followed by one row per account, savings goal and
     * investment goal, in that order. Each row's click passes its item to its own presenter method
     * and then closes the dialog. Only account rows carry a checked state, taken from isSelected.
     * Empty lists add no rows, so the dialog may show only the header.
     */
    @Suppress("LongMethod")
    override fun showAccounts(
        accounts: List<Account>,
        savingsGoals: List<SavingsGoal>,
        investmentGoals: List<InvestmentGoal>
    ) {
        dismissDialog()

        // The dialog binding is inflated first so its root can be the dialog's view; apply stores
        // the new dialog in the field and returns the binding, whose run block then fills and
        // shows the list.
        DialogRecyclerViewBinding.inflate(layoutInflater).apply {
            dialog = AlertDialog.Builder(this@TransferActivity)
                .setView(root)
                .setCancelable(true)
                .create()
        }.run {
            val viewList = mutableListOf<BindableListItem>()
            val tsb = TitleSubtitleViewModel.TitleSubtitleBuilder(this@TransferActivity)
            viewList.add(
                tsb.setTitle(R.string.transfer_from)
                    .setTitleStyle(R.style.QPrimaryMediumTextHuge)
                    .setEndMargin(R.dimen.default_margin)
                    .setStartMargin(R.dimen.default_margin)
                    .build()
            )

            accounts.forEach { account ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(account.displayImageUrl)
                    ),
                    title = account.accountName,
                    subtitle = buildAccountLabel(account),
                    clickListener = View.OnClickListener {
                        presenter.showAccountDetail(account)
                        dialog?.dismiss()
                    },
                    isChecked = account.isSelected
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            savingsGoals.forEach { _savingsGoal ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(_savingsGoal.displayImageUrl),
                        shape = ImageShape.Squircle()
                    ),
                    title = _savingsGoal.displayTitle,
                    subtitle = buildSavingsGoalLabel(_savingsGoal),
                    clickListener = View.OnClickListener {
                        presenter.showSavingsGoal(_savingsGoal)
                        dialog?.dismiss()
                    }
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            investmentGoals.forEach { _investment ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(_investment.displayImageUrl),
                        shape = ImageShape.Squircle()
                    ),
                    title = _investment.name,
                    subtitle = buildInvestmentGoalLabel(_investment),
                    clickListener = View.OnClickListener {
                        presenter.showInvestmentDetail(_investment)
                        dialog?.dismiss()
                    }
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            setViewModel(ViewModelList(viewList))

            // dialog was assigned in the apply block just above and nothing runs in between to
            // clear it, so the non-null assertion holds here.
            dialog!!.show()
        }
    }

    /**
     * Fills the from-side panel for a savings goal. fromSubtitleExtra shows upcoming deposits only
     * when they are positive and is hidden otherwise, so a line left over from an earlier
     * selection does not stay on screen.
     */
    override fun showSavingsTarget(from: SavingsGoal) = with(binding) {
        amountLabel.text = from.displayTitle
        with(destinationLabel) {
            setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
            text = getString(
                R.string.transfer_available_balance,
                from.availableBalance.format()
            )
            setVisible(true)
        }

        if (from.getUpcomingDeposits().isGreaterThanZero()) {
            fromSubtitleExtra.apply {
                text = getString(
                    R.string.transfer_upcoming_balance,
                    from.getUpcomingDeposits().format()
                )
                setVisible(true)
            }
        } else {
            fromSubtitleExtra.setVisible(false)
        }

        with(fromSquircle) {
            coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.UrlImage(from.displayImageUrl),
                    shape = ImageShape.Squircle()
                )
            setVisible(true)
        }
    }

    /**
     * Replaces whatever is already in the field. A null amount clears it.
     */
    override fun showAmountToMove(cents: Cents?) {
        // setText fires the text watchers added in onCreate, so the new amount reaches the
        // presenter through showAvailable exactly as typed input would.
        with(binding) {
            // Commas are removed because the amount watcher parses the text as a plain number,
            // which does not accept grouping separators.
            amountInput.setText(cents?.format()?.replace(",", "") ?: "")
        }
    }

    /**
     * Fills the to-side panel for a bank account with a bordered image, and hides the extra
     * subtitle and the small overlay image, which only the savings-goal and shared-account
     * versions fill.
     */
    override fun showSourceAccount(to: Account) = with(binding) {
        with(toSquircleContainer) {
            setVisible(true)
        }

        footerText.text = to.accountName

        with(toSubtitle) {
            setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
            text = buildAccountLabel(to).toString()
            setVisible(true)
        }

        with(toSubtitleExtra) {
            setVisible(false)
        }

        with(toSquircle) {
            coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.UrlImage(to.displayImageUrl),
                    shape = ImageShape.Border()
                )
            setVisible(true)
        }
        toSquircleSmall.setVisible(false)
    }

    /**
     * Opens the preview screen for a result; its answer comes back through onActivityResult.
     */
    override fun showPreview(
        transferMoneyHolder: TransferMoneyHolder,
        previewResponse: TransferPreviewResponse
    ) {

        Timber.d("showTransferPreview, transferMoneyHolder=$transferMoneyHolder; transferPreviewResponse=$previewResponse")
        startActivityForResult(
            TransferPreviewActivity.createIntent(
                this, transferMoneyHolder,
                previewResponse
            ),
            9
        )
    }

    /**
     * Builds the to picker. Rows come in this order: accounts, shared accounts, savings goals,
     * investment goals. Each row is wired to its own presenter method and closes the dialog on
     * click. No row is marked checked here. Shared-account rows use the icon cell variant so the
     * member's avatar or initials sit over the bank image.
     */
    @Suppress("LongMethod")
    override fun showAllOptions(
        accounts: List<Account>,
        savingsGoals: List<SavingsGoal>,
        investmentGoals: List<InvestmentGoal>,
        sharedAccounts: List<Pair<UserGroupMember, UserGroupAccount>>
    ) {
        dismissDialog()

        DialogRecyclerViewBinding.inflate(layoutInflater).apply {
            dialog =
                AlertDialog.Builder(this@TransferActivity)
                    .setView(root)
                    .setCancelable(true)
                    .create()
        }.run {
            val viewList = mutableListOf<BindableListItem>()
            val tsb = TitleSubtitleViewModel.TitleSubtitleBuilder(this@TransferActivity)
            viewList.add(
                tsb.setTitle(R.string.transfer_to)
                    .setTitleStyle(R.style.QPrimaryMediumTextHuge)
                    .setEndMargin(R.dimen.default_margin)
                    .setStartMargin(R.dimen.default_margin)
                    .build()
            )

            accounts.forEach { account ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(account.displayImageUrl)
                    ),
                    title = account.accountName,
                    subtitle = buildAccountLabel(account),
                    clickListener = View.OnClickListener {
                        presenter.showAccount(account)
                        dialog?.dismiss()
                    }
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            // Each pair destructures into member and account; the row title is built from the
            // member's first name.
            sharedAccounts.forEach { (groupMember, groupAccount) ->
                val sharedAccountTitle =
                    getString(R.string.shared_account_title, groupMember.firstName)
                ListCellImageIconSubRadioCoordinator(
                    title = sharedAccountTitle,
                    subtitle = buildSharedAccountLabel(groupAccount),
                    onClickListener = View.OnClickListener {
                        presenter.showGroupMember(groupAccount, groupMember)
                        dialog?.dismiss()
                    },
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = groupAccount.bank.imageUrl?.let { ImageSource.UrlImage(it) }
                            ?: ImageSource.ResImage(R.drawable.ic_torrevik_spending)
                    ),
                    iconSquircleCoordinator = SquircleImageCoordinator(
                        id = "melnoFenSaverSquircle",
                        image = groupMember.avatarUrl?.let { ImageSource.UrlImage(it) }
                            ?: ImageSource.InitialsImage(
                                groupMember.initials,
                                R.color.torrevik_cobalt,
                                R.dimen.overline_title_size
                            ),
                        shape = ImageShape.Circle(R.dimen.default_margin_micro, R.color.torrevik_white)
                    )
                ).run {
                    viewList.add(
                        ListCellImageIconSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            savingsGoals.forEach { _savingsGoal ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(_savingsGoal.displayImageUrl),
                        shape = ImageShape.Squircle()
                    ),
                    title = _savingsGoal.displayTitle,
                    subtitle = buildSavingsGoalLabel(_savingsGoal),
                    clickListener = View.OnClickListener {
                        presenter.showSavingsDetail(_savingsGoal)
                        dialog?.dismiss()
                    }
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            investmentGoals.forEach { _investmentGoal ->
                ListCellImageSubRadioCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.UrlImage(_investmentGoal.displayImageUrl),
                        shape = ImageShape.Squircle()
                    ),
                    title = _investmentGoal.displayTitle,
                    subtitle = buildInvestmentGoalLabel(_investmentGoal),
                    clickListener = View.OnClickListener {
                        presenter.showInvestmentGoal(_investmentGoal)
                        dialog?.dismiss()
                    }
                ).run {
                    viewList.add(
                        ListCellImageSubRadioComponent(
                            this@TransferActivity,
                            this
                        ).createViewModel()
                    )
                }
            }

            setViewModel(ViewModelList(viewList))

            // As in showAccounts, dialog was assigned in the apply block above, so the assertion
            // holds.
            dialog!!.show()
        }
    }

    /**
     * Resets the from-side panel: the label shows the empty text and the balance line, extra line
     * and image are hidden. The balance color goes back to primary_text, so each later show method
     * sets its own color again.
     */
    override fun showTransferDone() =
        with(binding) {
            amountLabel.text = getString(R.string.transfer_empty_label)
            with(destinationLabel) {
                setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
                setVisible(false)
            }
            fromSubtitleExtra.setVisible(false)
            fromSquircle.setVisible(false)
        }

    /**
     * The button starts disabled in onCreate and is switched through this method.
     */
    override fun setTransferEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    /**
     * Fills the to-side panel for an investment goal with a squircle image. The extra subtitle and
     * small overlay are hidden so nothing from an earlier selection stays visible.
     */
    override fun showInvestmentTarget(to: InvestmentGoal) = with(binding) {
        with(toSquircleContainer) {
            setVisible(true)
        }

        footerText.text = to.name

        with(toSubtitle) {
            setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
            text = getString(
                R.string.transfer_available_balance,
                to.currentBalance.format()
            )
            setVisible(true)
        }

        with(toSubtitleExtra) {
            setVisible(false)
        }
        toSquircleSmall.setVisible(false)

        with(toSquircle) {
            coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.UrlImage(to.displayImageUrl),
                    shape = ImageShape.Squircle()
                )
            setVisible(true)
        }
    }

    /**
     * Fills the from-side panel for a bank account. For a penny-auth account the label helper
     * returns empty text, so destinationLabel is made visible but shows nothing.
     */
    override fun showAccountOption(from: Account) =
        with(binding) {
            amountLabel.text = from.accountName
            with(destinationLabel) {
                setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
                text = buildAccountLabel(from).toString()
                setVisible(true)
            }
            fromSubtitleExtra.setVisible(false)
            with(fromSquircle) {
                coordinator =
                    SquircleImageCoordinator(
                        image = ImageSource.UrlImage(from.displayImageUrl),
                        shape = ImageShape.Border()
                    )
                setVisible(true)
            }
        }

    /**
     * Same layout as showSavingsTarget but for an investment goal, with no upcoming-deposit line.
     */
    override fun showInvestmentSource(from: InvestmentGoal) = with(binding) {
        amountLabel.text = from.name
        with(destinationLabel) {
            setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
            text = getString(
                R.string.transfer_available_balance,
                from.currentBalance.format()
            )
            setVisible(true)
        }
        fromSubtitleExtra.setVisible(false)
        with(fromSquircle) {
            coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.UrlImage(from.displayImageUrl),
                    shape = ImageShape.Squircle()
                )
            setVisible(true)
        }
    }

    /**
     * The to-side counterpart of showSavingsTarget: balance in toSubtitle, positive upcoming
     * deposits in toSubtitleExtra, and that line hidden otherwise.
     */
    override fun showSavingsSource(to: SavingsGoal) = with(binding) {
        with(toSquircleContainer) {
            setVisible(true)
        }

        footerText.text = to.displayTitle

        with(toSubtitle) {

            setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.torrevik_sky))
            text = getString(
                R.string.transfer_available_balance,
                to.availableBalance.format()
            )
            setVisible(true)
        }

        toSquircleSmall.setVisible(false)
        with(toSubtitleExtra) {
            if (to.getUpcomingDeposits().isGreaterThanZero()) {
                text = getString(
                    R.string.transfer_upcoming_balance,
                    to.getUpcomingDeposits().format()
                )
                setVisible(true)
            } else {
                setVisible(false)
            }
        }

        with(toSquircle) {
            coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.UrlImage(to.displayImageUrl),
                    shape = ImageShape.Squircle()
                )
            setVisible(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is handled the same way: an OK result with data finishes the flow.
        // requireNotNull throws IllegalArgumentException if that data lacks the TransferredRequest
        // extra. Canceled results, or OK without data, leave the screen as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            finishWithResult(
                requireNotNull(
                    data.getParcelableExtra<TransferredRequest>("com.torrevik.transfer.TransferredRequest")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter is built below, since every repository field is
        // passed into it.
        QApplication.applicationComponent.inject(this)
        tracking.logTransferViewed()
        imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // All view setup runs on the fresh binding before it is stored in the binding field, so
        // the show methods only see it once the layout is complete and set as content.
        with(TransferBinding.inflate(layoutInflater)) {
            initToolbar(getString(R.string.transfer_title), toolbar, true)

            // Every text view starts in primary_text; show methods switch the balance lines to sky
            // when they fill them.
            amountLabel.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
            destinationLabel.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
            fromSubtitleExtra.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
            footerText.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
            toSubtitle.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))
            toSubtitleExtra.setTextColor(ContextCompat.getColor(this@TransferActivity, R.color.primary_text))

            amountInput.filters =
                arrayOf<InputFilter>(DecimalFilter(2))
            // Listeners run in the order they were added, so AmountTextWatcher handles each change
            // before the cents watcher below.
            amountInput.addTextChangedListener(AmountTextWatcher())
            // Converts the typed amount to cents for the presenter. For example, "$12.34" becomes
            // "12.34", which is parsed as a decimal and shifted two places to 1234 cents. Text
            // that is not a plain number once "$" is removed, such as a lone ".", counts as zero.
            amountInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val userAmount = s.toString()
                    // The presenter is created after the views are set up, so early edits are skipped
                    if (userAmount.isBlank()) {
                        if (this@TransferActivity::presenter.isInitialized) {
                            presenter.showAvailable(Cents.zero)
                        }
                    } else if (this@TransferActivity::presenter.isInitialized) {
                        // Rounding is HALF_UP after the shift. If "1.005" reaches here it becomes
                        // 100.5 and then 101 cents. A blank field skips parsing and sends zero
                        // directly.
                        presenter.showAvailable(
                            Cents(
                                userAmount
                                    .replace("$", "")
                                    .toBigDecimalOrNull()
                                    ?.movePointRight(2)
                                    ?.setScale(0, RoundingMode.HALF_UP)
                                    ?.toLong() ?: 0L
                            )
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Each layout click only forwards to a presenter method; what appears next, such as a
            // picker, is up to the presenter.
            sourceLayout.setOnClickListener {
                presenter.showNoGoals()
            }

            detailsLayout.setOnClickListener {
                presenter.showLoadingGoals()
            }

            // Starts disabled and is turned on later through setTransferEnabled.
            with(continueButton) {
                isEnabled = false
                setOnClickListener {
                    imm.hideSoftInputFromWindow(
                        it.windowToken, 0
                    )
                    presenter.hideGoals()
                }
            }

            maxButton.setOnClickListener {
                presenter.showEmpty()
            }

            setContentView(root)
            binding = this
        }

        // from and to are null when the caller passed no ids; createIntent stores such nulls under
        // the same keys.
        val from = intent?.getParcelableExtra<Id>("com.torrevik.Transfer.FromId")
        val to = intent?.getParcelableExtra<Id>("com.torrevik.Transfer.ToId")
        // A zero amount is treated as no amount, so the presenter gets null rather than a zero
        // Cents value.
        val amount = intent.getParcelableExtra<Cents>("com.torrevik.Transfer.Amount")
            ?.takeIf { !it.isZero() }

        // The presenter gets this activity as its view together with every injected repository. It
        // is created only after binding is set.
        presenter = TransferMoneyPresenter2(
            this@TransferActivity,
            from,
            to,
            amount,
            investmentRepository,
            customerRepository,
            savingsGoalsRepository,
            transferRepository,
            accountRepository,
            userGroupRepository,
            userGroupAccountRepository,
            capabilityManager
        )

        // Read here, before the options menu is created, so onCreateOptionsMenu sees the right
        // value.
        showSkip = intent.getBooleanExtra("com.torrevik.menu.Skip", false)
        // Both panels are blanked last so the screen starts empty until the presenter fills them.
        showTransferDone()
        showEmptyTransfers()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true after inflating makes the skip item show; otherwise the base class
        // decides.
        return if (showSkip) {
            menuInflater.inflate(R.menu.menu_skip, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any subscription held here is disposed before the presenter lets go of this view.
        disposable10?.dispose()
        disposable10 = null
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Skip calls proceedOrExit without setting a result, so no TransferredRequest is returned
        // on this path.
        return if (item.itemId == R.id.action_skip) {
            proceedOrExit()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, including the first one right after onCreate.
        presenter.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Closing the picker on stop keeps a dialog from outliving the visible activity.
        dismissDialog()
    }

    companion object {

        /**
         * Builds the start intent through ForwardIntentActivity.newIntent, which receives the
         * optional forward intent. The extra keys match those read in onCreate; every argument is
         * optional, and a zero amount is ignored once the activity starts.
         */
        fun createIntent(
            context: Context,
            fromId: Id? = null,
            toId: Id? = null,
            amountToTransfer: Cents? = null,
            forwardIntent: Intent? = null,
            skip: Boolean = false
        ): Intent =
            ForwardIntentActivity.newIntent(context, TransferActivity::class.java, forwardIntent)
                .apply {
                    putExtra("com.torrevik.Transfer.FromId", fromId)
                    putExtra("com.torrevik.Transfer.ToId", toId)
                    putExtra("com.torrevik.Transfer.Amount", amountToTransfer)
                    putExtra("com.torrevik.menu.Skip", skip)
                }
    }
}
