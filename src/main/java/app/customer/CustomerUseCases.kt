/*
 * Builds customer workflow objects on demand from four dependencies injected once at construction.
 * Each method calls a constructor, so every call returns a new instance, while the API client,
 * disk repository, mapper and prefs objects are shared by all of them. The class keeps no state of
 * its own and needs no particular call order; callers run whatever the returned object exposes.
 */
package app.customer

import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.prefs.QPrefs
import app.repository.CustomerApiClient
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.Address
import com.torrevik.data.models.Cents
import com.torrevik.data.models.CustomerAddressType
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.Id
import customer.workflows.ActivateCardUseCase
import customer.workflows.CardPrerequisiteAmountUseCase
import customer.workflows.ConnectFundingUseCase
import customer.workflows.CustomerAddressValidationUseCase
import customer.workflows.CustomerAddressesUseCase
import customer.workflows.CustomerInfoUseCase
import customer.workflows.CustomerInfoWithCacheUseCase
import customer.workflows.CustomerQuestionsUseCase
import customer.workflows.LinkBankAccountUseCase
import customer.workflows.ManualReviewDocumentsUseCase
import customer.workflows.MicroDepositsUseCase

/**
 * Coordinator for all the customer related use cases
 */
class CustomerUseCases(
    private val customerApiRepository: CustomerApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val prefs: QPrefs
) {
    fun manualReviewDocuments() = ManualReviewDocumentsUseCase(
        customerApiRepository
    )

    /**
     * The request and cardId are forwarded last, after the three shared dependencies, in the
     * positions the ActivateCardUseCase constructor expects.
     */
    fun activateCard(request: ActivateCardRequest, cardId: Long) = ActivateCardUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper,
        request,
        cardId
    )

    fun connectFunding(accountId: Id.AccountId) = ConnectFundingUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper,
        accountId
    )

    fun customerInfo() = CustomerInfoUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper
    )

    /**
     * Unlike most factories here, this passes the address type and value with the API client
     * alone, without the disk repository or mapper.
     */
    fun customerAddress(type: CustomerAddressType, customerAddress: Address) =
        CustomerAddressValidationUseCase(
            customerApiRepository,
            type,
            customerAddress
    )

    fun customerAddresses() = CustomerAddressesUseCase(
        customerApiRepository
    )

    /**
     * Receives exactly the same three dependencies as customerInfo but builds
     * CustomerInfoWithCacheUseCase, so the two methods differ only in the class they create.
     */
    fun customerProfile() = CustomerInfoWithCacheUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper
    )

    fun linkBankAccount(accountNumber: String, routingNumber: String) = LinkBankAccountUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper,
        accountNumber,
        routingNumber
    )

    /**
     * Both amounts share the Cents type, so the compiler would not catch them being swapped;
     * amount1 stays first and amount2 second as passed.
     */
    fun verifyMicroDeposits(amount1: Cents, amount2: Cents) = MicroDepositsUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper,
        amount1,
        amount2
    )

    /**
     * The only method here that hands prefs to the object it builds.
     */
    fun prerequisiteAmountUseCase() = CardPrerequisiteAmountUseCase(
        customerApiRepository,
        prefs
    )

    fun customerQuestionnaire(customerQuestions: CustomerQuestions) = CustomerQuestionsUseCase(
        customerApiRepository,
        customerDiskRepository,
        customerInfoMapper,
        customerQuestions
    )
}
