/*
 * Builds a recipient fetcher and a check sender that share the one injected repository. Each call
 * creates a new instance, and the sender also takes the request.
 */
package daltetro

import api.repository.DalteTroApiRepositoryV2
import app.daltetro.CheckSender
import app.daltetro.RecipientsFetcher
import com.torrevik.data.api.bodies.requests.SendCheckRequest

class DalteTroProvider(
    private val repository: DalteTroApiRepositoryV2
) {

    fun providePayments() = RecipientsFetcher(repository)

    fun provideSendCheck(request: SendCheckRequest) =
        CheckSender(repository, request)
}
