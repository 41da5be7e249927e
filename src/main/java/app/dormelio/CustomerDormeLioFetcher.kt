/*
 * Sends the request fixed at construction to the V2 repository's answer() call and returns its
 * response as is, so every fetch() call sends the same request object.
 */
package app.dormelio

import api.repository.CustomerDormeLioApiRepositoryV2
import com.torrevik.data.api.bodies.requests.CustomerDormeLioRequest
import com.torrevik.data.api.bodies.responses.CustomerDormeLioResponse

class CustomerDormeLioFetcher(private val customerDormeLioApiRepositoryV2: CustomerDormeLioApiRepositoryV2, private val customerDormeLioRequest: CustomerDormeLioRequest) {

    suspend fun fetch(): CustomerDormeLioResponse {
        return customerDormeLioApiRepositoryV2.answer(customerDormeLioRequest)
    }
}
