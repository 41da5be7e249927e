/*
 * Presenter for a transfer-money screen. On construction it loads the source and target account
 * details from disk caches, pairs them, and pushes the transfer state to the view: the options,
 * the preview, the selected option and whether the fee shows. Confirming branches on the preview's
 * SMS and biometric flags. It either watches the view's validity stream or starts the transfer at
 * once. A transfer sends a request built from the shared TransferMoneyHolder and the selected
 * option's method, reloads goals and accounts, and waits for the please-wait dialog before
 * reporting to the view. detachView disposes the three subscriptions and releases the view.
 */
package app.transfers.amount

import app.account.provider.AccountUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.transfers2.AccountHeader
import app.transfers2.AccountHeader.Default as DefaultAccountHeader
import app.transfers2.AccountHeader.SharedAccount as SharedAccountHeader
import app.transfers2.TransferMetaFrom as TransferMeta
import app.transfers2.TransferOptionView as TransferMoneyContract
import app.transfers2.TransferScreenView
import app.usergroup3.UserGroupAccountFactory
import app.usergroup3.UserGroupFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.TransferPreviewResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.TransferOption
import com.torrevik.data.models.UserGroup
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.transfers.contracts.TransferContract.TransferMoneyHolder
import com.torrevik.transfers.models.TransferredRequest
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import transfer2.TransferUseCaseFactory

/**
 * Takes its option list and requested amount from previewResponse and reads and writes the ids and
 * amount held in transferMoneyHolder. Both fromId and toId must already be set when the presenter
 * is constructed.
 */
class TransferMoneyPresenter(
    view: TransferScreenView,
    private val accountRepository: AccountUseCaseFactory,
    private val savingsGoalsRepository: SavingsGoalUseCaseFactory,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val transferRepository: TransferUseCaseFactory,
    private val userGroupRepository: UserGroupFactory,
    private val userGroupAccountRepository: UserGroupAccountFactory,
    private val transferMoneyHolder: TransferMoneyHolder,
    private val previewResponse: TransferPreviewResponse
) : TransferMoneyContract {
    /**
     * True once an option has been chosen, either automatically in applyMetas or through
     * selectOption. It decides whether the view shows the fee.
     */
    private val hasTransferOption: Boolean get() = selectedOption != null
    private var verificationDisposable: Disposable? = null
    private var transferDisposable: Disposable? = null

    private val options = previewResponse.options
    private var selectedOption: TransferOption? = null
    // true when the transfer target is a shared account
    private var fromSharedAccount = false
    // title of the transfer target, passed to the view after a transfer to a shared account
    private var toMetaName: String? = null
    /**
     * Both lateinit metas are assigned only in applyMetas. If selectOption runs before the metas
     * have arrived, reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var fromTransferMeta: TransferMeta
    private lateinit var toTransferMeta: AccountHeader
    // view is nullable so that it can be released in detachView
    private var view: TransferScreenView? = view.apply {
        // Runs while fields are initialized, before the init block, so the holder's amount equals
        // the preview's requested amount before any metas load.
        transferMoneyHolder.amount = previewResponse.requestedAmount
    }

    private var metaSubscription: Disposable? = null

    init {
        // Each source completes after one item, so combineLatest emits exactly one pair once both
        // have produced a value. An error from either source, or one thrown in applyMetas, goes to
        // the empty handler, and the view then gets no transfer state.
        metaSubscription = Observable.combineLatest(
            transferMoneyHolder.fromId!!.sourceMetaFrom(),
            transferMoneyHolder.toId!!.targetMetaFrom(),
            BiFunction(::zipMetas)
        )
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe(::applyMetas) { _: Throwable -> }
    }

    private fun zipMetas(
        fromTransferMeta: TransferMeta,
        toTransferMeta: AccountHeader
    ) = Pair(fromTransferMeta, toTransferMeta)

    /**
     * Stores the metas and derived flags that selectOption and onTransferCompleted read later,
     * then renders the first transfer state.
     */
    private fun applyMetas(metas: Pair<TransferMeta, AccountHeader>) {
        val (fromMeta, toMeta) = metas
        // An empty option list throws IllegalStateException here. RxJava routes that to the
        // ignoring error handler in the init block.
        check(options.isNotEmpty())

        this.fromTransferMeta = fromMeta
        this.toTransferMeta = toMeta
        // A lone option is picked automatically. With several, none is selected and the fee stays
        // hidden until selectOption is called.
        this.selectedOption = if (options.size == 1) options.single() else null
        // Derived from the target id, not the source: true only when toId is a SharedAccountId.
        // onTransferCompleted uses it.
        this.fromSharedAccount = transferMoneyHolder.toId!! is Id.SharedAccountId
        this.toMetaName = toMeta.title

        view?.showTransferState(
            fromMeta = fromMeta,
            toMeta = toMeta,
            selectedOption = selectedOption,
            options = options,
            preview = previewResponse,
            showTransferFee = hasTransferOption
        )
    }

    /**
     * Each supported id kind reads its cached entity from disk, skips empty optionals and keeps
     * the first present value as a TransferMeta. Any other Id type throws IllegalArgumentException
     * while the init block runs, which fails the constructor.
     */
    private fun Id.sourceMetaFrom(): Observable<TransferMeta> {
        return when (this) {
            is GoalId.SavingsGoalId ->
                savingsGoalsRepository.createSavingsGoalFetch(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map { TransferMeta(this, it.displayTitle, it.displayImageUrl) }
                    .toObservable()
            is GoalId.InvestmentGoalId ->
                investmentRepository.createGoalOverview(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map { TransferMeta(this, it.displayTitle, it.displayImageUrl) }
                    .toObservable()
            is Id.AccountId ->
                accountRepository.createAccount(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map { TransferMeta(this, it.accountName, view!!.getAccountImageUrl(it)) }
                    .toObservable()
            else -> throw IllegalArgumentException("from with type $this is not allowed")
        }
    }


    /**
     * Works like sourceMetaFrom but builds AccountHeader values. A SharedAccountId zips the first
     * shared-account list with the first present user group.
     */
    private fun Id.targetMetaFrom(): Observable<out AccountHeader> {
        return when (this) {

            is GoalId.SavingsGoalId ->

                savingsGoalsRepository.createSavingsGoalFetch(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map { DefaultAccountHeader(this, it.displayTitle, it.displayImageUrl) }
                    .toObservable()

            is GoalId.InvestmentGoalId ->

                investmentRepository.createGoalOverview(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map { DefaultAccountHeader(this, it.displayTitle, it.displayImageUrl) }
                    .toObservable()

            is Id.SharedAccountId ->
                Flowable.zip(
                    userGroupAccountRepository.sharedAccountList().observeDisk().take(1),
                    userGroupRepository.syncUserGroupAccounts().observeDisk().filterPresentFlowable().take(1),
                    BiFunction { t1: List<UserGroupAccount?>, t2: UserGroup? -> t1 to t2 }

                ).map { (userGroupAccounts, group) ->
                    val account = userGroupAccounts.find { it?.id == this }!!
                    // Picks the list entry whose id equals this id and the group member whose
                    // spending account has this id. A missing account, group or member throws
                    // NullPointerException, which ends the stream through the ignored error
                    // handler.
                    val member: UserGroupMember = group!!
                        .groupMembers.find { member ->
                            this == member.spendingAccount?.id
                        }!!

                    // The image falls back to the view's spending image when the account's bank
                    // has no image URL.
                    SharedAccountHeader(
                        id = this,
                        title = account.name,
                        imageUrl = account.bank.imageUrl ?: view!!.getSpendingImageUri(),
                        avatarImageUrl = member.avatarUrl,
                        avatarInitials = member.initials
                    )
                }.toObservable()

            is Id.AccountId ->

                accountRepository.createAccount(this)
                    .observeDisk()
                    .filterPresentFlowable()
                    .take(1)
                    .map {
                        DefaultAccountHeader(
                            this,
                            it.accountName,
                            view!!.getAccountImageUrl(it)
                        )
                    }
                    .toObservable()
        }
    }

    /**
     * The SMS reference code becomes the request's phoneVerificationReference.
     */
    override fun onSmsVerified(referenceCode: String) {
        transfer(referenceCode)
    }

    /**
     * Decision table, with SMS flag and biometric flag in that order. Both set: watch validity
     * when confirm is enabled, otherwise subscribe to loading. SMS only: show no options.
     * Biometric only: watch validity, and a true value starts a transfer. Neither: transfer
     * immediately.
     */
    override fun onConfirmClicked() {
        // dispose any previous verification subscription
        verificationDisposable?.dispose()

        if (previewResponse.requiresSmsVerification()) {
            if (previewResponse.requiresBiometricVerification()) {
                // With both flags set, a valid result leads to onVerified rather than transfer. A
                // stream error is replaced by the view's error-dialog stream.
                verificationDisposable = if (view!!.isConfirmEnabled()) {
                    view!!.observeValid()
                        .filter(::isVerified)
                        .onErrorResumeNext { error: Throwable -> errorDialogFallback(this, error) }
                        .subscribe { onVerified(this, it) }
                } else {
                    view!!.observeLoading().subscribe()
                }
            } else {
                // This branch leaves verificationDisposable disposed but not reassigned.
                view?.showNoOptions()
            }

        } else if (previewResponse.requiresBiometricVerification()) {
            // Only true values pass isBiometricVerified, so each true emission calls transfer()
            // without an SMS reference.
            if (view!!.isConfirmEnabled()) {
                verificationDisposable = view!!.observeValid()
                    .filter(::isBiometricVerified)
                    .onErrorResumeNext { error: Throwable -> biometricErrorFallback(this, error) }
                    .subscribe { onBiometricVerified(this, it) }
            } else {
                verificationDisposable = view!!.observeLoading().subscribe()
            }
        } else {
            // no verification required
            transfer()
        }
    }

    /**
     * Disposes any earlier transfer chain first, so repeated confirmations never run two transfer
     * chains at once.
     */
    private fun transfer(sms: String? = null) {
        transferDisposable?.dispose()

        // Nothing is fetched yet. The three list requests start only when switchMap subscribes
        // after the transfer call emits.
        val combinedObservable =
            Observable
                .combineLatest(
                    savingsGoalsRepository.createSavingsGoalList()
                        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface)),
                    investmentRepository.createGoalCatalog()
                        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface)),
                    accountRepository.createAccountList()
                        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface)),
                    Function3(::combineResults)
                )

        // Throws NullPointerException when no option is selected. Several options with none chosen
        // leave selectedOption null.
        val request = transferMoneyHolder.toTransferMoneyRequest()
            .copy(
                transferMethod = selectedOption!!.transferMethod,
                phoneVerificationReference = sms
            )

        // Each transfer emission switches to the combined reload. Each reload result is then
        // paired one-for-one with a pleaseWaitDialog emission, so completion waits for the dialog.
        // An error anywhere is replaced by the error-dialog stream before the main-thread
        // confirmation and completion callbacks.
        transferDisposable =
            transferRepository
                .createTransferMoney(request)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .switchMap { combinedObservable }
                .zipWith(view!!.pleaseWaitDialog, BiFunction { result: Optional<Any>, _: MaterialDialog -> result })
                .onErrorResumeNext(Function(::transferErrorFallback))
                .observeOn(view!!.mainThreadScheduler)
                .doOnNext { notifyTransferSent(request, it) }
                .subscribe(::onTransferCompleted)
    }

    /**
     * The fee shown falls back to Cents.zero when no option is selected.
     */
    private fun notifyTransferSent(transMoneyRequest: TransferMoneyRequest, result: Optional<Any>) {
        view?.showConfirmation(
            transferMoneyHolder,
            transMoneyRequest.transferMethod,
            selectedOption?.fee ?: Cents.zero
        )
    }


    /**
     * For a shared-account target, the amount text is set to the target's title before the
     * transferred summary is shown.
     */
    private fun onTransferCompleted(result: Optional<Any>) {
        with(view) {
            if (fromSharedAccount) {
                this?.setAmountText(toMetaName!!)
            }

            // The source amount comes from the holder, while the received amount comes from the
            // selected option. For example, 100 sent with a 2 fee could arrive as 98 if the
            // option's amount is net of the fee.
            this?.showTransferred(
                TransferredRequest(
                    amountTransferredFromAccount = transferMoneyHolder.amount!!,
                    amountTransferredToAccount = selectedOption!!.amount,
                    fromId = transferMoneyHolder.fromId!!,
                    toId = transferMoneyHolder.toId!!
                )
            )
        }
    }

    /**
     * Ignores all three inputs and always returns an empty Optional, which is the value transfer
     * passes on.
     */
    private fun combineResults(
        savingsGoals: Optional<*>,
        investmentGoals: Optional<*>,
        accounts: Optional<*>
    ): Optional<Any> {
        return Optional.empty()
    }

    private fun onBiometricVerified(presenter: TransferMoneyPresenter, verified: Boolean) {
        presenter.transfer()
    }

    /**
     * Replaces the failed validity stream with the view's error-dialog stream.
     */
    private fun biometricErrorFallback(presenter: TransferMoneyPresenter, e: Throwable): ObservableSource<Boolean> {
        return presenter.view!!.getErrorDialog(e)
    }

    private fun isBiometricVerified(verified: Boolean) = verified

    /**
     * Shows the no-options state and does not start a transfer.
     */
    private fun onVerified(presenter: TransferMoneyPresenter, verified: Boolean) {
        presenter.view?.showNoOptions()
    }

    private fun errorDialogFallback(presenter: TransferMoneyPresenter, e: Throwable): ObservableSource<Boolean> {
        return presenter.view!!.getErrorDialog(e)
    }

    private fun isVerified(verified: Boolean) = verified

    /**
     * Replaces a failed transfer chain with the error-dialog stream, typed as Optional results.
     */
    private fun transferErrorFallback(e: Throwable): ObservableSource<Optional<Any>> {
        return view!!.getErrorDialog(e)
    }

    /**
     * Re-renders with the chosen option, so hasTransferOption becomes true and the fee shows. It
     * then marks the view as processing.
     */
    override fun selectOption(option: TransferOption) {
        selectedOption = option

        view?.showTransferState(
            fromMeta = fromTransferMeta,
            toMeta = toTransferMeta,
            selectedOption = selectedOption,
            options = options,
            preview = previewResponse,
            showTransferFee = hasTransferOption
        )

        view?.setProcessing(true)
    }

    /**
     * Example: a live metaSubscription yields Unit from dispose(), so also() clears it. A null one
     * yields null, so also() is skipped. The same pattern follows for the other two disposables.
     */
    override fun detachView() {
        // dispose the subscription of the source data meta and target data meta
        metaSubscription?.dispose().takeIf { true }
            ?.also { metaSubscription = null }

        // dispose the transfer subscription
        transferDisposable?.dispose()
            .takeIf { true }
            ?.also { transferDisposable = null }

        // dispose the verification subscription
        verificationDisposable?.dispose()
            .takeIf { true }
            ?.also { verificationDisposable = null }

        // After this, view?. calls do nothing, while view!! calls from late callbacks throw
        // NullPointerException.
        view = null
    }

}
