/*
 * Shows a transfer preview and hands confirmation of the transfer to a TransferMoneyPresenter.
 * onCreate reads the money holder and preview response from the launch intent, then builds the
 * presenter with this activity as its view. The overridden view methods let the presenter redraw
 * the list, toggle loading, ask for biometrics, start SMS verification, log tracking and return
 * the result. The adapter, loading flag and button text are observables bound through data
 * binding, and showTransferState rewrites all three. Injection must finish before the presenter is
 * built, and the presenter is detached in onDestroy.
 */
package com.torrevik.transfers.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import ui.coordinators.format
import app.databinding.FundingOptionsBinding
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.list.FundingOption
import app.image2.ImageSource
import app.model.AccountMilestone
import com.facebook.common.util.UriUtil.getUriForResourceId
import app.soltevio.model.BindableListItem
import app.transfers.amount.TransferMoneyPresenter
import choice.ChoiceViewModel
import app.transfers2.AccountHeader
import app.transfers2.TransferMetaFrom as TransferMeta
import app.transfers2.TransferOptionView
import app.transfers2.TransferScreenView
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleViewModel
import biometrics.BiometricAuthenticator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.TransferOption
import com.torrevik.design.qdl2.nonapproved.TransferFlowImagesComponent
import com.torrevik.smsverification.views.SmsVerificationActivity
import com.torrevik.success.SuccessActivity
import com.torrevik.transfers.contracts.TransferContract
import com.torrevik.transfers.models.TransferredRequest
import io.reactivex.Observable
import javax.inject.Inject
import transfer2.TransferUseCaseFactory
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.TransferFlowImagesCoordinator

class TransferPreviewActivity :
    BaseActivity(),
    TransferScreenView,
    app.list.ListViewModel,
    FundingOption {

    companion object {
        /**
         * Builds the launch intent; the two extra keys must match the keys onCreate reads, or
         * onCreate's requireNotNull throws.
         */
        fun createIntent(
            context: Context,
            transferMoneyHolder: TransferContract.TransferMoneyHolder,
            previewResponse: TransferPreviewResponse
        ) = Intent(context, TransferPreviewActivity::class.java).apply {
            putExtra("com.torrevik.transfer.MoneyHolder", transferMoneyHolder)
            putExtra("com.torrevik.transfer.PreviewResponse", previewResponse)
        }
    }

    /**
     * Filled by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var userGroupAccountRepository: UserGroupAccountFactory

    /**
     * Assigned at the end of onCreate; the click, result and destroy handlers all assume it is
     * already set.
     */
    private lateinit var presenter: TransferOptionView

    @Inject lateinit var accountRepository: AccountUseCaseFactory
    @Inject lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var transferRepository: TransferUseCaseFactory
    @Inject lateinit var userGroupRepository: UserGroupFactory

    /**
     * Exposed through getAdapter for binding; showTransferState replaces its whole item list on
     * each call.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    override fun getAdapter() = adapter
    /**
     * Returned from getEnabled and written by both setProcessing and showTransferState, so the
     * last of those calls decides its value.
     */
    private val loading = ObservableBoolean()
    /**
     * Holds the confirm button text, taken from previewResponse.confirmButton.
     */
    private val buttonState = ObservableString()

    override fun getEnabled() = loading

    override fun getButtonModel() = buttonState

    // A ⚡ in an option title is shown as an icon instead of as text
    private fun containsBoltMarker(title: String): Boolean = title.contains("⚡")

    /**
     * For example, "⚡ Instant" becomes "Instant", because trim removes the space left by the
     * marker; titles without the marker come back unchanged and untrimmed.
     */
    private fun stripBoltMarker(title: String): String =
        if (containsBoltMarker(title)) title.replace("⚡", "").trim() else title

    /**
     * A zero fee shows the "free" string; any other fee is formatted into the fee template.
     */
    private fun feeLabel(fee: Cents): String =
        if (fee.isZero()) {
            getString(R.string.transfer_preview_free)
        } else {
            getString(R.string.transfer_preview_x_fee, fee.format())
        }

    /**
     * Forwards the tapped option to the presenter, which decides the new selection and redraws.
     */
    private fun onOptionClicked(
        activity: TransferPreviewActivity,
        it: TransferOption,
        view: View
    ) {
        activity.presenter.selectOption(it)
    }

    override fun getSpendingImageUri(): String {
        return getUriForResourceId(R.drawable.ic_torrevik_spending).toString()
    }

    /**
     * Opens the success screen with a subtext naming the account; this activity is not finished
     * here.
     */
    override fun setAmountText(accountName: String) {
        val subtext = getString(R.string.activity_success_transfer_subtext, accountName)
        startActivity(
            SuccessActivity.createIntentWithText(
                this,
                AccountMilestone.TRANSFER_SUCCESS,
                subtext,
                null
            )
        )
    }

    /**
     * Biometric check without falling back to the device credential; cancel and negative actions
     * end the prompt without a result.
     */
    override fun observeValid(): Observable<Boolean> {
        return BiometricAuthenticator().authenticate(
            activity = this,
            enablePasscodeAuthorization = false,
            allowDeviceCredentialsFallback = false
        )
    }

    override fun isConfirmEnabled(): Boolean {
        // Confirmation is offered only when the authenticator reports the device as secure.
        return BiometricAuthenticator().isDeviceSecure2(this)
    }

    override fun showConfirmation(
        holder: TransferContract.TransferMoneyHolder,
        reference: String?,
        feeAmount: Cents
    ) {
        // Requires holder.amount to be non-null; the !! throws NullPointerException otherwise.
        val amount = holder.amount!!.dollarValue().toString()
        val isSavingsFrom = holder.fromId is GoalId.SavingsGoalId
        // SavingsGoalId is tested first. An AccountId is split by fromTorrevikBank into "spending"
        // or "funding". Any other source type, such as SharedAccountId, logs null.
        val fromType = when {
            isSavingsFrom -> "goal"
            holder.fromId is Id.AccountId && holder.fromTorrevikBank -> "spending"
            holder.fromId is Id.AccountId && holder.fromTorrevikBank.not() -> "funding"
            holder.fromId is GoalId.InvestmentGoalId -> "investment"
            else -> null
        }
        val isSavingsTo = holder.toId is GoalId.SavingsGoalId
        // Unlike fromType, a SharedAccountId destination maps to "sharedAccount"; a
        // SharedAccountId source falls to else and logs null.
        val toType = when {
            isSavingsTo -> "goal"
            holder.toId is Id.AccountId && holder.toTorrevikBank -> "spending"
            holder.toId is Id.AccountId && holder.toTorrevikBank.not() -> "funding"
            holder.toId is GoalId.InvestmentGoalId -> "investment"
            holder.toId is Id.SharedAccountId -> "sharedAccount"
            else -> null
        }
        // Sends the source and destination types, amount string, optional reference and fee as one
        // manual-transfer event.
        tracking.logManualTransferMade(
            fromType,
            toType,
            amount,
            reference,
            feeAmount
        )
    }

    override fun observeLoading(): Observable<Boolean> {
        // Shows a confirm dialog explaining that biometrics are needed and returns the dialog's
        // observable of the user's choice.
        return Dialogs.ConfirmDialogBuilder(this)
            .setTitleRes(R.string.transfer_preview_biometrics_needed_title)
            .setMessageRes(R.string.transfer_preview_biometrics_needed_description)
            .show
    }

    override fun setProcessing(processing: Boolean) {
        loading.set(processing)
    }

    override fun showTransferred(transferredRequest: TransferredRequest) {
        // Hands the TransferredRequest back to the caller under this key, then finishes with
        // RESULT_OK.
        val intent = Intent().apply {
            putExtra("com.torrevik.transfer.TransferredRequest", transferredRequest)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onButtonPressed() {
        presenter.onConfirmClicked()
    }

    override fun showNoOptions() {
        // Request code 21 must match the branch in onActivityResult that reads the verification
        // reference.
        startActivityForResult(SmsVerificationActivity.createIntent(this), 21)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 21 is handled; a cancelled result or null data is ignored and the presenter
        // is not told.
        when (requestCode) {
            // SMS verification result
            21 -> if (resultCode == RESULT_OK && data != null) {
                // A successful result without the reference code extra makes requireNotNull throw
                // IllegalArgumentException.
                presenter.onSmsVerified(
                    requireNotNull(data.getStringExtra("com.torrevik.smsverification.ReferenceCode"))
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, because the lateinit repositories are passed
        // into its constructor.
        QApplication.applicationComponent.inject(this)

        // Launching without createIntent's extras crashes here instead of showing an empty
        // preview.
        val holder = requireNotNull(intent.getParcelableExtra<TransferContract.TransferMoneyHolder>(
            "com.torrevik.transfer.MoneyHolder"
        ))
        val response = requireNotNull(intent.getParcelableExtra<TransferPreviewResponse>(
            "com.torrevik.transfer.PreviewResponse"
        ))

        val binding =
            DataBindingUtil.setContentView<FundingOptionsBinding>(
                this,
                R.layout.activity_recycler_button_mvp
            ).apply {
                // The activity implements both FundingOption and ListViewModel, so the same
                // instance backs both bound view models.
                setSelectedOptionViewModel(this@TransferPreviewActivity)
                setHeaderViewModel(this@TransferPreviewActivity)
            }

        setupToolbar(binding.toolbarBinding.toolbar)

        // Logs the preview view only on first creation, not after recreation. The two arrays are
        // parallel: index i holds option i's method and fee.
        if (savedInstanceState == null) {
            tracking.logTransferPreviewViewed(
                response.options.map { it.transferMethod }.toTypedArray(),
                response.options.map { it.fee.dollarValue().toString() }.toTypedArray()
            )
        }

        // A new presenter is built on every creation, including recreation, from the original
        // intent's holder and response.
        presenter = TransferMoneyPresenter(
            this,
            accountRepository,
            savingsGoalsRepository,
            investmentRepository,
            transferRepository,
            userGroupRepository,
            userGroupAccountRepository,
            holder,
            response
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after super.onDestroy so the presenter stops calling back into a destroyed
        // view.
        presenter.detachView()
    }

    override fun showTransferState(
        fromTransferMeta: TransferMeta,
        toTransferMeta: AccountHeader,
        option: TransferOption?,
        options: List<TransferOption>,
        previewResponse: TransferPreviewResponse,
        isLoading: Boolean
    ) {
        // The list is rebuilt from scratch on each state update instead of being patched.
        val items = mutableListOf<BindableListItem>()

        // when has no else branch here, so it must cover every subtype of the id type: accounts
        // get a circle and goals a squircle.
        val fromSquircleCoordinator = SquircleImageCoordinator(
            id = "fromSquircle",
            image = ImageSource.UrlImage(fromTransferMeta.imageUrl),
            shape = when (fromTransferMeta.id) {
                is Id.AccountId, is Id.SharedAccountId -> {
                    ImageShape.Circle()
                }
                is GoalId.SavingsGoalId, is GoalId.InvestmentGoalId -> {
                    ImageShape.Squircle()
                }
            }
        )

        val toSquircleCoordinator = SquircleImageCoordinator(
            id = "toSquircle",
            image = ImageSource.UrlImage(toTransferMeta.imageUrl),
            shape = when (toTransferMeta.id) {
                is Id.AccountId, is Id.SharedAccountId -> {
                    ImageShape.Circle()
                }
                is GoalId.SavingsGoalId, is GoalId.InvestmentGoalId -> {
                    ImageShape.Squircle()
                }
            }
        )

        // Only a shared-account destination gets a small bordered avatar. It uses the avatar URL
        // when present and otherwise cobalt initials; any other destination gets a default
        // coordinator.
        val toSquircleSmallCoordinator = when (toTransferMeta) {
            is AccountHeader.SharedAccount -> SquircleImageCoordinator(
                id = "toSquircleSmall",
                image = toTransferMeta.avatarImageUrl?.let { ImageSource.UrlImage(it) }
                    ?: ImageSource.InitialsImage(
                        initials = toTransferMeta.avatarInitials,
                        colorRes = R.color.torrevik_cobalt,
                        textSize = R.dimen.overline_title_size
                    ),
                shape = ImageShape.Circle(borderWidthRes = R.dimen.default_margin_micro, borderColorRes = R.color.torrevik_white)
            )
            else -> SquircleImageCoordinator()
        }

        val flowImagesComponent = TransferFlowImagesComponent(
            context = this,
            coordinator = TransferFlowImagesCoordinator(
                fromSquircleCoordinator = fromSquircleCoordinator,
                toSquircleCoordinator = toSquircleCoordinator,
                toSquircleSmallCoordinator = toSquircleSmallCoordinator
            )
        )

        // Item order is fixed: flow images, title, subtitle, optional grace disclaimer, body and
        // verification text, then the option section.
        items.add(flowImagesComponent.createViewModel())

        val title = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitleStyle(R.style.LightTitle)
            .setTitle(previewResponse.title)
            .setStartMargin(0)
            .setEndMargin(R.dimen.default_margin)
            .build()
        items.add(title)

        val subtitle = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitleStyle(R.style.DarkSubtitle)
            .setTitle(previewResponse.subtitle)
            .setStartMargin(0)
            .setEndMargin(R.dimen.default_margin)
            .build()
        items.add(subtitle)

        // Each optional text is added only when non-null, so absent fields leave no empty row.
        previewResponse.gracePeriodDisclaimer?.let { disclaimerText ->
            val disclaimer = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitleStyle(R.style.QSecondaryText)
                .setTitle(disclaimerText)
                .setStartMargin(0)
                .setEndMargin(R.dimen.default_margin)
                .build()
            items.add(disclaimer)
        }

        previewResponse.body?.let { bodyText ->
            val body = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitleStyle(R.style.QSecondaryText)
                .setTitle(bodyText)
                .setStartMargin(0)
                .setEndMargin(R.dimen.default_margin)
                .build()
            items.add(body)
        }

        // A verification with a null description adds nothing.
        previewResponse.verification?.let { verification ->
            verification.description?.let { disclaimerText ->
                val verificationModel = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitleStyle(R.style.QSecondaryText)
                    .setTitle(disclaimerText)
                    .setStartMargin(0)
                    .setEndMargin(R.dimen.default_margin)
                    .build()
                items.add(verificationModel)
            }
        }

        // With exactly one option, only its long description is shown: no choice rows, dividers or
        // option disclaimer. With zero options the else branch runs and adds a single divider.
        if (options.size == 1) {
            val model = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitleStyle(R.style.QSecondaryText)
                .setTitle(options.first().longDescription)
                .setStartMargin(0)
                .build()
            items.add(model)
        } else {
            items.add(DividerLineViewModel())

            options.forEach { transferOption ->
                val optionTitle = stripBoltMarker(transferOption.title)
                val optionDescription = transferOption.description
                val optionFeeLabel = feeLabel(transferOption.fee)
                // Selection uses equality with the presenter's current option; a null option
                // leaves every row unselected.
                val selected = option == transferOption
                // Checked on the raw title, before stripBoltMarker removes the marker from the
                // displayed text.
                val showLightning = containsBoltMarker(transferOption.title)

                items.add(
                    ChoiceViewModel(
                        context = this,
                        title = optionTitle,
                        description = optionDescription,
                        fee = optionFeeLabel,
                        isSelected = selected,
                        showLightning = showLightning,
                        listener = View.OnClickListener { onOptionClicked(this, transferOption, it) }
                    )
                )
                // A divider follows every row, plus the leading one, so 3 options produce 4
                // dividers.
                items.add(DividerLineViewModel())
            }

            // Only the selected option's disclaimer is appended below the choices, and only in the
            // multi-option branch.
            option?.let { selectedOption ->
                selectedOption.disclaimer?.let { disclaimer ->
                    val disclaimerItem = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                        .setTitleStyle(R.style.TransferOptionDisclaimer)
                        .setTitleColor(R.color.torrevik_lumin_70)
                        .setTitle(disclaimer)
                        .setStartMargin(R.dimen.default_margin_medium)
                        .build()
                    items.add(disclaimerItem)
                }
            }
        }

        adapter.setItems(items)
        // Button text and loading are set after the items, so all three bound values reflect the
        // same state call.
        buttonState.set(previewResponse.confirmButton)
        loading.set(isLoading)
    }

    override fun getAccountImageUrl(account: Account): String {
        // Uses the account's display image URL as given, with no fallback here.
        return account.displayImageUrl
    }
}
