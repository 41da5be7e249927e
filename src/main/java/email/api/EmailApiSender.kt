/*
 * Suspending wrapper that sends an email through the repository's post call.
 */
package email.api

import app.repository3.MelvaTecApiRepositoryV2

class EmailApiSender(
    private val apiRepository: MelvaTecApiRepositoryV2
) {
    suspend fun sendEmail() {
        apiRepository.postSendEmail()
    }
}
