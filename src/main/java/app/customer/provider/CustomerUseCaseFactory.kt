/*
 * Hands out builders for customer operations, each built fresh from the shared collaborators plus
 * its own arguments. Builders for debit card locks, PIN changes, spending accounts, savings
 * deletion and customer info get the API repository, the disk repository and the mapper.
 * Addresses, support bot settings, manual review status, savings creation and document upload get
 * only the API repository and their inputs. None of these methods checks the ids, PINs or bytes it
 * forwards, so any validation has to happen in the builders or in their callers.
 */
package app.customer.provider

import api.repository.CustomerApiRepositoryV2
import app.customer.builder.CreateSavingsAccountBuilderV2
import app.customer.builder.CreateSpendingAccountBuilderV2
import app.customer.builder.CustomerAddressesBuilderV2
import app.customer.builder.DeleteSavingsAccountBuilderV2
import app.customer.builder.GetCustomerBuilderV2
import app.customer.builder.LockDebitCardBuilderV2
import app.customer.builder.ManualReviewStatusBuilderV2
import app.customer.builder.ResetCardPinBuilderV2
import app.customer.builder.SetCardPinBuilderV2
import app.customer.builder.SupportBotConfigurationBuilder
import app.customer.builder.UnlockDebitCardBuilder
import app.customer.builder.UploadDocumentBuilder
import app.mapper.CustomerInfoMapper
import app.prefs.QPrefs
import app.storage.CustomerInfoRepository
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.requests.SetCardPinRequest
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerDocument

/**
 * Provider of layered data source for customer related operations
 */
class CustomerUseCaseFactory(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val customerDiskRepositoryV2: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val prefs: QPrefs
) {
    /**
     * No account id is taken here, and the builder gets only the shared trio of collaborators.
     */
    fun createDeleteSavingsAccount(): DeleteSavingsAccountBuilderV2 {
        return DeleteSavingsAccountBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper
        )
    }

    fun createNewSpendingAccount(): CreateSpendingAccountBuilderV2 {
        return CreateSpendingAccountBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper
        )
    }

    /**
     * Unlike the other account builders, this one gets no disk repository or mapper, only the
     * request and the onboarding type as they are given.
     */
    fun createSavingsAccount(
        request: NewSavingsAccountRequest,
        type: OnboardingType
    ): CreateSavingsAccountBuilderV2 {
        return CreateSavingsAccountBuilderV2(
            customerApiRepositoryV2,
            request,
            type
        )
    }

    /**
     * This is an API-only builder with no per-call input, the same shape as
     * createSupportBotConfiguration and createManualReviewStatus.
     */
    fun createCustomerAddresses(): CustomerAddressesBuilderV2 {
        return CustomerAddressesBuilderV2(customerApiRepositoryV2)
    }

    fun createCustomerInfo(): GetCustomerBuilderV2 {
        return GetCustomerBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper
        )
    }

    fun createSupportBotConfiguration(): SupportBotConfigurationBuilder {
        return SupportBotConfigurationBuilder(customerApiRepositoryV2)
    }

    /**
     * cardId is forwarded unchecked, in the same four-argument pattern that createUnlockDebitCard
     * uses.
     */
    fun createLockDebitCard(cardId: Long): LockDebitCardBuilderV2 {
        return LockDebitCardBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper,
            cardId
        )
    }

    fun createManualReviewStatus(): ManualReviewStatusBuilderV2 {
        return ManualReviewStatusBuilderV2(customerApiRepositoryV2)
    }

    /**
     * Set pin for a user debit card
     */
    fun createResetCardPin(cardId: Long, cardPin: String): ResetCardPinBuilderV2 {
        // Wraps cardPin in a SetCardPinRequest for a ResetCardPinBuilderV2. createSetCardPin
        // takes the same arguments but builds a SetCardPinBuilderV2.
        return ResetCardPinBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper,
            cardId, SetCardPinRequest(cardPin)
        )
    }

    /**
     * Change pin for a user debit card
     */
    fun createSetCardPin(cardId: Long, cardPin: String): SetCardPinBuilderV2 {
        // A new SetCardPinRequest is made on each call from the raw PIN string, with no format or
        // length check in this method.
        return SetCardPinBuilderV2(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper,
            cardId, SetCardPinRequest(cardPin)
        )
    }

    /**
     * Takes the same four inputs as createLockDebitCard, so a change to the card arguments in one
     * should be matched in the other.
     */
    fun createUnlockDebitCard(cardId: Long): UnlockDebitCardBuilder {
        return UnlockDebitCardBuilder(
            customerApiRepositoryV2,
            customerDiskRepositoryV2,
            customerInfoMapper,
            cardId
        )
    }

    /**
     * Upload user document
     */
    fun createCustomerDocumentUpload(
        name: String,
        mimeType: String,
        documentType: CustomerDocument.Type,
        data: ByteArray
    ): UploadDocumentBuilder {
        // Upload needs no disk repository or mapper, and the name, MIME type, document type and
        // bytes go to the builder with no checks here.
        return UploadDocumentBuilder(
            customerApiRepositoryV2,
            name,
            mimeType,
            documentType,
            data
        )
    }
}
