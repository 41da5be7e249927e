/*
 * Sends one document's name, MIME type, document type and bytes to the customer API. Any error
 * from the call reaches the caller.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2
import com.torrevik.data.models.preferences.customer.CustomerDocument

class UploadDocumentBuilder(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2,
    private val name: String,
    private val mimeType: String,
    private val documentType: CustomerDocument.Type,
    private val data: ByteArray,
) {

    suspend fun upload() {
        // The arguments are passed as type, MIME type, name and data, which is not the constructor
        // order.
        customerApiRepositoryV2.uploadDocument(documentType, mimeType, name, data)
    }
}
