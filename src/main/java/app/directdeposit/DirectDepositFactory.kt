/*
 * Creates a new DirectDepositOptionalRequest on each call from the request and its signature
 * bytes, passing along the one repository the factory holds.
 */
package app.directdeposit

import app.repository.DirectDepositRepository
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import directdeposit.DirectDepositOptionalRequest

class DirectDepositFactory(private val apiRepository: DirectDepositRepository) {

    fun newDirectDeposit(
        directDepositRequest: DirectDepositRequest,
        signature: ByteArray
    ) =
            DirectDepositOptionalRequest(apiRepository, directDepositRequest, signature)
}
