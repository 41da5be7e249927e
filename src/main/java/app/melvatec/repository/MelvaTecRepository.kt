/*
 * Each service() call builds a new EmailApiSender over the repository.
 */
package app.melvatec.repository

import app.repository3.MelvaTecApiRepositoryV2
import email.api.EmailApiSender

class MelvaTecRepository(private val apiRepository: MelvaTecApiRepositoryV2) {

    fun service() = EmailApiSender(apiRepository)
}
