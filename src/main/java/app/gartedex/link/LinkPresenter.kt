/*
 * Presents the bank-linking screen: it reacts to Link SDK callbacks, records the connection on the
 * backend, then routes or closes the view. On construction it loads a display name and logs a
 * start event. The name comes from bankPackageUseCase when bankConnectionId is set, and from
 * institutionUseCase otherwise. On success it either updates the existing connection with the
 * public token or registers a new one. It then reloads accounts and the customer profile before
 * closing or routing by funding status. Link events and exits are tracked and reported, and
 * onDestroy disposes the four running chains and drops the view.
 */
package app.gartedex.link

import app.account.provider.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.bank.usecases.BankUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import plaidlink.LinkEventListener
import plaidlink.LinkView
import com.afollestad.materialdialogs.MaterialDialog
import com.plaid.link.event.LinkEvent
import com.plaid.link.event.LinkEventMetadata
import com.plaid.link.event.LinkEventName
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.plaid.EventMetaData
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.Locale

internal class LinkPresenter(
  view: LinkView,
  institutionId: String?,
  private val bankConnectionId: Long?,
  private val customerRepository: CustomerUseCases,
  private val accountRepository: AccountUseCaseFactory,
  private val banksRepository: BankUseCaseFactory,
  private val tracking: AnalyticsTracker,
  private val packageName: String
) : LinkEventListener {
  /**
   * Each field holds the running chain of its kind. linkSubscription, errorSubscription and
   * eventSubscription are disposed before being replaced, and onDestroy disposes all four.
   */
  private var initSubscription: Disposable? = null
  private var linkSubscription: Disposable? = null
  private var errorSubscription: Disposable? = null
  private var eventSubscription: Disposable? = null

  /**
   * Starts from the constructor value and is overwritten by open and select events, so later
   * tracking and the token update see the latest institution.
   */
  private var institutionId: String? = institutionId
  /**
   * Nullable so onDestroy can drop it; most callbacks read it through ?. or an early return and do
   * nothing once it is null.
   */
  private var view: LinkView? = view

  init {
    // With a connection id the name comes from bankPackageUseCase; otherwise the field stays null
    // so the fallback below runs. The name is paired with an emission of pleaseWaitDialog, so
    // showName runs only after both have emitted.
    initSubscription = if (bankConnectionId != null) {
      banksRepository.bankPackageUseCase(bankConnectionId, packageName)
        .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
        .filterPresent()
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .zipWith(view.pleaseWaitDialog, BiFunction { name: String, _: MaterialDialog ->
          name
        })
        .subscribe({
          this.view?.showName(it)
        }, {
          showError(it)
        })
    } else {
      null
    }

    // The elvis builds this chain only when the branch above left initSubscription null; .let
    // binds to the subscribe result, so the new Disposable is stored only in that case.
    initSubscription ?: banksRepository.institutionUseCase(packageName)
      .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
      .filterPresent()
      .subscribeOn(view.ioScheduler)
      .observeOn(view.mainThreadScheduler)
      .zipWith(view.pleaseWaitDialog, BiFunction { name: String, _: MaterialDialog ->
        name
      })
      .subscribe({
        this.view?.showName(it)
      }, {
        showError(it)
      }).let {
        initSubscription = it
      }

    // Uses the constructor arguments, not the fields, so the start event reflects how the screen
    // was opened.
    trackStartEvent(institutionId, bankConnectionId)
  }

  private fun buildErrorRequest(eventName: String, metadata: LinkEventMetadata): PlaidErrorRequestModel {
    // Copies the event's metadata into the request body, with the event name used both as
    // eventType and inside the metadata; viewName is passed as its string form.
    val data = EventMetaData(
      errorCode = metadata.errorCode,
      errorMessage = metadata.errorMessage,
      errorType = metadata.errorType,
      exitStatus = metadata.exitStatus,
      eventName = eventName,
      institutionId = metadata.institutionId,
      institutionName = metadata.institutionName,
      institutionSearchQuery = metadata.institutionSearchQuery,
      requestId = metadata.requestId,
      linkSessionId = metadata.linkSessionId,
      mfaType = metadata.mfaType,
      viewName = metadata.viewName?.toString(),
      timestamp = metadata.timestamp
    )
    return PlaidErrorRequestModel(
      eventType = eventName,
      metaData = data
    )
  }

  private fun hasBankConnection(): Boolean {
    return bankConnectionId != null
  }

  private fun updateConnectionWithToken(
    success: LinkSuccess,
    connectionId: Long
  ) {
    // Throws NullPointerException if the presenter was already destroyed.
    val linkView = view!!
    val publicToken = success.publicToken
    // Throws IllegalArgumentException before any request starts when no institution id was ever
    // set.
    requireNotNull(institutionId)

    linkSubscription?.dispose()
      // Sends the token for the existing connection, logs the reconnect, then reloads accounts and
      // then the customer profile. switchMap cancels an earlier inner fetch if upstream emits
      // again. The profile waits for pleaseWaitDialog before the screen closes, and any error goes
      // to showError.
      linkSubscription = banksRepository.bankTokenUseCase(connectionId, publicToken)
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
        .doOnNext {
          onConnectionUpdated(it)
        }.switchMap { connection ->
          fetchAccountsAfterUpdate(linkView, connection)
        }.switchMap { accounts ->
          fetchCustomerInfoAfterUpdate(linkView, accounts)
        }
        .zipWith(linkView.pleaseWaitDialog, BiFunction { customerInfo: CustomerInfo, _: MaterialDialog ->
          customerInfo
        })
        .observeOn(linkView.mainThreadScheduler)
        .subscribe({ customerInfo ->
          finishAfterUpdate(customerInfo)
        }, {
          onUpdateError(it)
        })
  }

  private fun onConnectionUpdated(connection: BankConnection) {
    // Logs with the current institutionId field and a false flag; the registration path logs the
    // same event with true.
    tracking.logPlaidBankReconnected(institutionId, false)
  }

  private fun fetchAccountsAfterUpdate(linkView: LinkView, connection: BankConnection): Observable<out List<*>> {
    // Accounts are reloaded after the connection changes; the list only feeds the next switchMap.
    return accountRepository.createAccountList()
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
  }

  private fun fetchCustomerInfoAfterUpdate(
    linkView: LinkView,
    accounts: List<*>
  ): Observable<CustomerInfo> {
    return customerRepository.customerProfile()
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
  }

  /**
   * The profile is not inspected: a successful update ends by closing the screen, while
   * registration routes by funding status instead.
   */
  private fun finishAfterUpdate(customerInfo: CustomerInfo) {
    view?.finishActivity()
  }

  private fun onUpdateError(throwable: Throwable) {
    showError(throwable)
  }

  private fun showError(throwable: Throwable) {
    // Returns early once detached. The previous error chain is disposed so only one is tracked,
    // and the screen closes when the dialog stream completes.
    val linkView = view ?: return
    errorSubscription?.dispose()

    val errorDialog = linkView.getErrorDialog<Any>(throwable)
    errorSubscription = errorDialog
      .doOnComplete {
        finishView(linkView)
      }
      .observeOn(linkView.mainThreadScheduler)
      .subscribe()
  }

  private fun finishView(linkView: LinkView) {
    linkView.finishActivity()
  }

  private fun registerConnectionFromSuccess(success: LinkSuccess) {
    val linkView = view ?: return
    // Throws IllegalArgumentException when the success metadata carries no institution id.
    val selectedInstitutionId = requireNotNull(success.metadata.institution?.id)
    val publicToken = success.publicToken

    linkSubscription?.dispose()
      // Registers the connection, logs it, then reloads accounts and the profile. Network work is
      // subscribed on ioScheduler and observed on the main thread. The profile is paired with
      // pleaseWaitDialog before routeAfterRegister picks the next screen.
      linkSubscription = banksRepository.linkBankUseCase(selectedInstitutionId, publicToken, bankConnectionId)
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
        .doOnNext {
          trackRegistered(selectedInstitutionId, it)
        }.switchMap { connection ->
          fetchAccountsAfterRegister(linkView, connection)
        }.switchMap { accounts ->
          fetchCustomerInfoAfterRegister(linkView, accounts)
        }
        .subscribeOn(linkView.ioScheduler)
        .observeOn(linkView.mainThreadScheduler)
        .zipWith(linkView.pleaseWaitDialog, BiFunction { customerInfo: CustomerInfo, _: MaterialDialog ->
          customerInfo
        }).subscribe({ customerInfo ->
          routeAfterRegister(customerInfo)
        }, {
          onRegisterError(it)
        })
  }

  private fun fetchAccountsAfterRegister(linkView: LinkView, connection: BankConnection): Observable<out List<*>> {
    return accountRepository.createAccountList()
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
  }

  private fun fetchCustomerInfoAfterRegister(linkView: LinkView, accounts: List<*>): Observable<CustomerInfo> {
    return customerRepository.customerProfile()
        .observeApi(ErrorHandlingTransformer.create(linkView.qRxErrorInterface))
        .filterPresent()
  }

  private fun routeAfterRegister(customerInfo: CustomerInfo) {
    if (customerInfo.hasActiveFundingAccount()) {
      view?.showActiveFunding()
    } else {
      view?.showNoFunding()
    }
  }

  private fun onRegisterError(throwable: Throwable) {
    showError(throwable)
  }

  private fun trackRegistered(selectedInstitutionId: String, connection: BankConnection) {
    // Chooses the reconnect event when the presenter was opened with a connection id, and the
    // new-connection event otherwise.
    if (hasBankConnection()) {
      tracking.logPlaidBankReconnected(selectedInstitutionId, true)
    } else {
      tracking.logPlaidConnectBank(selectedInstitutionId)
    }
  }

  override fun onLinkEvent(linkEvent: LinkEvent) {
    val eventName = linkEvent.eventName
    val metadata = linkEvent.metadata
    // The step comes from the event name first and falls back to the view name, so
    // IS_MATCHED_USER, which fromEventName never returns, is reachable only through the view name.
    val step = LinkStep.fromEventName(eventName)
      ?: LinkStep.fromViewName(metadata.viewName)

    // Any event with a non-empty error code, and every exit step, is reported; a newer report
    // disposes a pending one.
    if (metadata.hasErrorCode() || step == LinkStep.EXIT) {
        eventSubscription?.dispose()
        eventSubscription = sendErrorEvent(buildErrorRequest(eventName.json, metadata)).subscribe()
    }

    when (step) {
      LinkStep.OPEN -> updateInstitutionWithOpen(metadata)
      LinkStep.SEARCH_INSTITUTION -> tracking.logPlaidLinkSearchViewed()
      LinkStep.SELECT_INSTITUTION -> updateInstitutionWithSearch(metadata)
      LinkStep.IS_MATCHED_USER -> tracking.logPlaidReturningUser()
      else -> Unit
    }
  }

  /**
   * Each constant's eventName is the lowercase token that fromViewName compares against;
   * onLinkExit reuses EXIT's value as the report's event type.
   */
  private enum class LinkStep(val eventName: String) {
    EXIT("exit"),
    OPEN("open"),
    SEARCH_INSTITUTION("search_institution"),
    IS_MATCHED_USER("is_matched_user"),
    SELECT_INSTITUTION("select_institution");

    companion object StepResolver {
      fun fromEventName(eventName: LinkEventName): LinkStep? {
        return when (eventName) {
          LinkEventName.EXIT -> EXIT
          LinkEventName.OPEN -> OPEN
          LinkEventName.SEARCH_INSTITUTION -> SEARCH_INSTITUTION
          LinkEventName.SELECT_INSTITUTION -> SELECT_INSTITUTION
          else -> null
        }
      }

      fun fromViewName(viewName: LinkEventViewName?): LinkStep? {
        return viewName
          ?.let { name ->
            values().firstOrNull {
              // Lowercasing with Locale.US keeps matching independent of the device locale. For
              // example, a jsonValue of SELECT_INSTITUTION becomes select_institution and resolves
              // to SELECT_INSTITUTION; no match yields null.
              return@firstOrNull it.eventName == name.jsonValue.lowercase(Locale.US)
            }
          }
      }
    }
  }

  private fun LinkEventMetadata.hasErrorCode(): Boolean {
    // Null and empty codes both count as no error.
    return !errorCode.isNullOrEmpty()
  }

  private fun updateInstitutionWithOpen(metadata: LinkEventMetadata) {
    // Only an event carrying an institution id updates the field and is tracked.
    metadata.institutionId?.let {
      institutionId = it
      tracking.logPlaidCredentialsViewed(it)
    }
  }

  private fun updateInstitutionWithSearch(metadata: LinkEventMetadata) {
    metadata.institutionId?.let {
      institutionId = it
    }
    // Unlike the open step, this tracks even when the event has no id, using the previously stored
    // institutionId, which may be null.
    tracking.logPlaidCredentialsViewed(institutionId)
  }

  // Emits an empty result when the view is already detached.
  private fun sendErrorEvent(event: PlaidErrorRequestModel): Observable<Optional<Any>> {
    // The report runs on the view's ioScheduler. Callers subscribe without handlers and ignore the
    // result.
    return view
      ?.let { viewLocal ->
        banksRepository.plaidErrorUseCase(event)
          .observeApi(ErrorHandlingTransformer.factory.createPassthrough())
          .subscribeOn(viewLocal.ioScheduler)
      }
      ?: Observable.just(Optional.factory.empty())
  }

  private fun finishActivityIfAttached() {
    view?.finishActivity()
  }

  private fun trackStartEvent(institutionId: String?, bankConnectionId: Long?) {
    // Order matters: with both values set, the institution branch wins and logs logPlaidReconnect.
    // Only a lone connection id logs logPlaidReconnectViewed, and neither value logs the
    // popular-banks event.
    when {
      institutionId == null && bankConnectionId == null -> tracking.logPlaidPopularBanksViewed()
      institutionId != null -> tracking.logPlaidReconnect(institutionId)
      bankConnectionId != null -> tracking.logPlaidReconnectViewed()
      else -> Unit
    }
  }

  override fun onLinkSuccess(linkSuccess: LinkSuccess) {
    if (hasBankConnection()) {
      // requireNotNull cannot fail here because hasBankConnection just checked the same val.
      updateConnectionWithToken(linkSuccess, requireNotNull(bankConnectionId))
    } else {
      registerConnectionFromSuccess(linkSuccess)
    }
  }

  /**
   * Disposes every running chain and clears the view, so late results and Link callbacks no longer
   * reach the UI through the ?. guards.
   */
  override fun onDestroy() {
    initSubscription?.dispose()
    initSubscription = null
    eventSubscription?.dispose()
    eventSubscription = null
    linkSubscription?.dispose()
    linkSubscription = null
    errorSubscription?.dispose()
    errorSubscription = null
    view = null
  }

  override fun onLinkExit(linkExit: LinkExit) {
    val eventName = LinkStep.EXIT.eventName
    val errorCode = linkExit.error?.errorCode?.json
    val errorMessage = linkExit.error?.errorMessage
    val errorType = linkExit.error?.errorCode?.errorType?.json
    val exitStatus = linkExit.metadata.status?.jsonValue
    val institutionId = linkExit.metadata.institution?.id
    val institutionName = linkExit.metadata.institution?.name
    val linkSessionId = linkExit.metadata.linkSessionId
    val requestId = linkExit.metadata.requestId

    // Built from the exit result rather than LinkEventMetadata, so only error, status, institution
    // and session fields are set; the error type is read from the error code.
    val data = EventMetaData(
      errorCode = errorCode,
      errorMessage = errorMessage,
      errorType = errorType,
      status = exitStatus,
      institutionId = institutionId,
      institutionName = institutionName,
      linkSessionId = linkSessionId,
      requestId = requestId
    )
    val plaidErrorRequestModel = PlaidErrorRequestModel(
      eventType = eventName,
      metaData = data
    )

    // Replaces any pending event report. doOnTerminate closes the screen after the report
    // completes or fails. When detached, the empty fallback completes at once and
    // finishActivityIfAttached does nothing.
    eventSubscription?.dispose()
    eventSubscription = sendErrorEvent(plaidErrorRequestModel)
      .doOnTerminate {
        finishActivityIfAttached()
      }
      .subscribe()
  }
}
