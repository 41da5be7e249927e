/*
 * Fetches the customer's addresses from the V2 customer repository and returns the response as is,
 * with no local caching.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CustomerAddressesResponse

class CustomerAddressesBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
) {

    suspend fun getCustomerAddresses(): CustomerAddressesResponse =
        customerApiRepositoryV2.getAddresses()
}
