/*
 * Asks the API for manual review status and keeps only its customer documents, which may be null.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import com.torrevik.data.models.preferences.customer.CustomerDocuments

class ManualReviewStatusBuilderV2(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
) {

    suspend fun manualReviewStatus(): CustomerDocuments? =
        customerApiRepositoryV2.manualReviewStatus().customerDocuments
}
