/*
 * Wraps a single savings-account creation call: the request body and onboarding type are fixed at
 * construction and forwarded unchanged to the V2 customer repository.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import com.torrevik.data.api.bodies.requests.NewSavingsAccountRequest
import com.torrevik.data.api.bodies.responses.CustomerCreateResponse
import com.torrevik.data.models.OnboardingType

class CreateSavingsAccountBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val newSavingsAccountRequest: NewSavingsAccountRequest,
    private val onboardingType: OnboardingType,
) {

    /**
     * Nothing is written to disk here; the server response goes straight back to the caller.
     */
    suspend fun createSavingsAccount(): CustomerCreateResponse =
        customerApiRepositoryV2.create(
            newSavingsAccountRequest,
            onboardingType,
        )
}
