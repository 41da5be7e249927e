/*
 * Requests an investment registration from the API repository with the registration token fixed at
 * construction, and returns the response unchanged.
 */
package investment3

import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.RegistrationToken
import api.repository.InvestmentApiRepositoryV2

class InvestmentRegistrar(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val registrationToken: RegistrationToken
) {
    suspend fun register(): InvestmentRegistrationResponse {
        return investmentApiRepository.getRegistration(
            token = registrationToken
        )
    }

}
