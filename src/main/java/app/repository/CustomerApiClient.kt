/*
 * Wraps the customer and card REST calls as RxJava streams that re-run whenever connectivity or
 * the session token emits. Every public method follows one path:
 * connectivityManager.observeConnectivity() is switched to tokenManager.observeToken(), each token
 * is switched to one service call carrying token.authorization, an optional map unwraps one field
 * of the response, and then handleErrors() and applySchedulers() from BaseApiRepository are
 * composed onto the whole chain in that order. Because both steps use switchMap, a newer
 * connectivity or token emission disposes the call still in flight. Subscribers therefore only see
 * the response for the latest token, and the request arguments are captured once and resent
 * unchanged on every re-issue.
 */
package app.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2 as ConnectivityManager
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.api.bodies.requests.FundingSourceRequest
import com.torrevik.data.api.bodies.requests.PennyDepositInitiateRequest
import com.torrevik.data.api.bodies.requests.PennyDepositVerifyRequest
import com.torrevik.data.api.bodies.requests.VerifySavingsAccountRequest
import com.torrevik.data.api.bodies.responses.ConnectFundingResponse
import com.torrevik.data.api.bodies.responses.CustomerAddressValidationResponse
import com.torrevik.data.api.bodies.responses.CustomerAddressesResponse
import com.torrevik.data.api.bodies.responses.CustomerInfoResponse
import com.torrevik.data.api.bodies.responses.ManualReviewStatusResponse
import com.torrevik.data.api.bodies.responses.PrerequisiteAmountResponse
import com.torrevik.data.api.services.CardService
import com.torrevik.data.api.services.CustomerService
import com.torrevik.data.models.Address
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CustomerAddressType
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.Token
import com.torrevik.data.models.preferences.customer.CustomerInfo
import data.session.TokenManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Locale
import com.google.gson.Gson

/**
 * gson is only handed to BaseApiRepository. tokenManager supplies the authorization for every
 * request. customerService and cardService carry the calls, and cardService is used only for the
 * prerequisite amount and for card activation.
 */
class CustomerApiClient(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val customerService: CustomerService,
    private val cardService: CardService
) : BaseApiRepository(gson) {

    /**
     * Example of the switching: connectivity emits true, token T1 arrives and get(T1) starts. If
     * token T2 arrives before that response, the T1 call is disposed and only the CustomerInfo
     * from T2 is emitted. A later connectivity emission restarts the token subscription in the
     * same way, so one subscription can emit CustomerInfo many times.
     */
    fun loadCustomerInfo(): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForCustomerInfo(it) }
            .switchMap { requestCustomerInfo(it) }
            .map { extractCustomerInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    // The connectivity value is not inspected; each emission switches to the token.
    private fun tokenForCustomerInfo(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    /**
     * Sends the key of the CUSTOMER entry from CacheManager.CacheKey along with the authorization.
     * The response is not emitted as is; extractCustomerInfo reduces it first.
     */
    private fun requestCustomerInfo(it: Token): ObservableSource<CustomerInfoResponse> = customerService.get(
        it.authorization,
        CacheManager.CacheKey.CUSTOMER.key
    )

    /**
     * Only the customerInfo field of the response reaches subscribers.
     */
    private fun extractCustomerInfo(it: CustomerInfoResponse) = it.customerInfo

    /**
     * Unlike loadCustomerInfo, no map step follows, so the whole CustomerAddressesResponse reaches
     * the subscriber.
     */
    fun loadAddresses(): Observable<CustomerAddressesResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForAddresses(it) }
            .switchMap { requestAddresses(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForAddresses(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestAddresses(it: Token): ObservableSource<CustomerAddressesResponse> =
        customerService.addresses(
            it.authorization
        )

    /**
     * Emits the prerequisiteAmount field as Cents. A fresh token re-queries cardService and emits
     * the amount again.
     */
    fun loadPrerequisiteAmount(): Observable<Cents> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForPrerequisiteAmount(it) }
            .switchMap { requestPrerequisiteAmount(it) }
            .map { extractPrerequisiteAmount(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForPrerequisiteAmount(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestPrerequisiteAmount(it: Token): ObservableSource<PrerequisiteAmountResponse> =
        cardService.getPrerequisiteAmount(
            it.authorization
        )

    private fun extractPrerequisiteAmount(it: PrerequisiteAmountResponse) =
        it.prerequisiteAmount

    /**
     * Emits the full ManualReviewStatusResponse without mapping. A new token asks for the status
     * again and replaces any pending request.
     */
    fun loadManualReviewStatus(): Observable<ManualReviewStatusResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForManualReview(it) }
            .switchMap { requestManualReviewStatus(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForManualReview(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestManualReviewStatus(it: Token): ObservableSource<ManualReviewStatusResponse> =
        customerService.manualReviewStatus(
            it.authorization
        )

    /**
     * routingNumber and accountNumber are captured by the lambda, so each re-issue after a
     * connectivity or token emission posts the same PennyDepositInitiateRequest again. Callers
     * receive the customerInfo from the response.
     */
    fun initiatePennyDeposit(routingNumber: String, accountNumber: String): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForPennyDeposit(it) }
            .switchMap { requestPennyDeposit(routingNumber, accountNumber, it) }
            .map { extractPennyDepositInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForPennyDeposit(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestPennyDeposit(
        routingNumber: String,
        accountNumber: String,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        customerService.pennyDepositInitiate(
            it.authorization,
            PennyDepositInitiateRequest(
                routingNumber,
                accountNumber
            )
        )

    private fun extractPennyDepositInfo(it: CustomerInfoResponse) =
        it.customerInfo

    /**
     * amount1 and amount2 go into PennyDepositVerifyRequest in that order, so swapping the
     * arguments swaps the fields sent. Like the other customer-info calls, the reply is unwrapped
     * to CustomerInfo.
     */
    fun verifyPennyDeposit(amount1: Cents, amount2: Cents): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForPennyVerify(it) }
            .switchMap { requestPennyVerify(amount1, amount2, it) }
            .map { extractPennyVerifyInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForPennyVerify(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestPennyVerify(
        amount1: Cents,
        amount2: Cents,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        customerService.pennyDepositVerify(
            it.authorization,
            PennyDepositVerifyRequest(
                amount1,
                amount2
            )
        )

    private fun extractPennyVerifyInfo(it: CustomerInfoResponse) =
        it.customerInfo

    /**
     * Returns the validation response as is. customerAddress is passed through unchanged next to
     * the lowercased type.
     */
    fun validateAddress(
        customerAddressType: CustomerAddressType,
        customerAddress: Address
    ): Observable<CustomerAddressValidationResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForAddressValidation(it) }
            .switchMap { requestAddressValidation(customerAddressType, customerAddress, it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForAddressValidation(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestAddressValidation(
        customerAddressType: CustomerAddressType,
        customerAddress: Address,
        it: Token
    ): ObservableSource<CustomerAddressValidationResponse> =
        customerService.validateAddress(
            it.authorization,
            customerAddressType.name.lowercase(Locale.US),
            customerAddress
        )

    /**
     * customerQuestions is wrapped whole in VerifySavingsAccountRequest, and the reply is reduced
     * to its customerInfo.
     */
    fun verifySavingsAccount(customerQuestions: CustomerQuestions): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForSavingsVerify(it) }
            .switchMap { requestSavingsVerify(customerQuestions, it) }
            .map { extractSavingsVerifyInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForSavingsVerify(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestSavingsVerify(
        customerQuestions: CustomerQuestions,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        customerService.verify(it.authorization, VerifySavingsAccountRequest(customerQuestions))

    private fun extractSavingsVerifyInfo(it: CustomerInfoResponse) =
        it.customerInfo

    /**
     * cardId and activateCardRequest are forwarded together with the authorization to
     * cardService.activate. The reply is unwrapped to CustomerInfo.
     */
    fun activateCard(cardId: Long, activateCardRequest: ActivateCardRequest): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForCardActivation(it) }
            .switchMap { requestCardActivation(cardId, activateCardRequest, it) }
            .map { extractCardActivationInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForCardActivation(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestCardActivation(
        cardId: Long,
        activateCardRequest: ActivateCardRequest,
        it: Token
    ): ObservableSource<CustomerInfoResponse> =
        cardService.activate(it.authorization, cardId, activateCardRequest)

    private fun extractCardActivationInfo(it: CustomerInfoResponse) =
        it.customerInfo

    /**
     * The typed accountId is placed whole in FundingSourceRequest, unlike the snooze calls, which
     * unwrap .value. The ConnectFundingResponse is emitted without mapping.
     */
    fun connectFundingAccount(accountId: Id.AccountId): Observable<ConnectFundingResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForFundingConnect(it) }
            .switchMap { requestFundingConnect(accountId, it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForFundingConnect(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestFundingConnect(
        accountId: Id.AccountId,
        it: Token
    ): ObservableSource<ConnectFundingResponse> =
        customerService.fundingAccountConnect(
            it.authorization,
            FundingSourceRequest(
                accountId
            )
        )

    /**
     * Takes no input. Every token emission posts a new create call, and each reply is reduced to
     * its customerInfo.
     */
    fun createSpendingAccount(): Observable<CustomerInfo> {
        return connectivityManager.observeConnectivity()
            .switchMap { tokenForSpendingAccount(it) }
            .switchMap { requestSpendingAccount(it) }
            .map { extractSpendingAccountInfo(it) }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    private fun tokenForSpendingAccount(hasInternet: Boolean): ObservableSource<Token> {
        return tokenManager.observeToken()
    }

    private fun requestSpendingAccount(it: Token): ObservableSource<CustomerInfoResponse> =
        customerService.createSpendingAccount(it.authorization)

    private fun extractSpendingAccountInfo(it: CustomerInfoResponse) =
        it.customerInfo
}
