/*
 * Suspends until the V2 repository's questions() call returns and hands that response back
 * unchanged, with no request body and no caching.
 */
package app.dormelio

import api.repository.CustomerDormeLioApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CustomerDormeLioResponse

class CustomerDormeLioDefaultFetcher(private val customerDormeLioApiRepositoryV2: CustomerDormeLioApiRepositoryV2) {

    suspend fun fetch(): CustomerDormeLioResponse {
        return customerDormeLioApiRepositoryV2.questions()
    }
}
