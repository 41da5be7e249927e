package app.dormelio

import api.repository.CustomerDormeLioApiRepositoryV2
import com.torrevik.data.api.bodies.requests.CustomerDormeLioRequest

/**
 * Provider of the customer due-diligence fetchers: the questions, and the answer to one question.
 */
class CustomerDormeLioRepository(private val customerDormeLioApiRepositoryV2: CustomerDormeLioApiRepositoryV2) {

    fun createFetcher() = CustomerDormeLioDefaultFetcher(customerDormeLioApiRepositoryV2)

    fun createDormeLioFetcher(customerDormeLioRequest: CustomerDormeLioRequest) =
        CustomerDormeLioFetcher(customerDormeLioApiRepositoryV2, customerDormeLioRequest)
}
