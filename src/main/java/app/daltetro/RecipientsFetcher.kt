package app.daltetro

import com.torrevik.data.models.Recipient
import api.repository.DalteTroApiRepositoryV2

class RecipientsFetcher(
    private val dalteTroApiRepository: DalteTroApiRepositoryV2
) {
    /**
     * Nothing is caught here, so failures reach the calling coroutine.
     */
    suspend fun getRecipients(): List<Recipient> = dalteTroApiRepository.getRecipients()
}
