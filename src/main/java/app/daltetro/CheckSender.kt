package app.daltetro

import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.models.Check
import api.repository.DalteTroApiRepositoryV2

/**
 * The request is fixed at construction, so every call resends the same request.
 */
class CheckSender(
    private val dalteTroApiRepository: DalteTroApiRepositoryV2,
    private val request: SendCheckRequest
) {
    suspend fun sendCheck(): Check = dalteTroApiRepository.sendCheck(request)
}
