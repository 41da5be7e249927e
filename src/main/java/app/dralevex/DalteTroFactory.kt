/*
 * Builds recipient and check use cases over one shared DalteTroRepository; each call returns a new
 * object.
 */
package app.dralevex

import app.repository.DalteTroRepository
import dralevex.CheckRecipientUseCase
import dralevex.FetchChecksUseCase
import dralevex.FetchRecipientUseCase
import dralevex.FetchRecipientsUseCase
import com.torrevik.data.models.Recipient

class DalteTroFactory (
    private val dalteTroApiRepository: DalteTroRepository
){

    fun getChecks() = FetchChecksUseCase(dalteTroApiRepository)
    /**
     * Builds a CheckRecipientUseCase carrying the given id.
     */
    fun deleteRecipient(recipientId: Long) = CheckRecipientUseCase(dalteTroApiRepository, recipientId)
    fun getRecipients() = FetchRecipientsUseCase(dalteTroApiRepository)
    /**
     * The recipient goes to a FetchRecipientUseCase as given.
     */
    fun storeRecipient(recipient: Recipient) = FetchRecipientUseCase(
        dalteTroApiRepository,
        recipient
    )
}
