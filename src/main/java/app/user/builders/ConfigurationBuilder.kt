/*
 * Fetches the configuration response straight from the user API repository, without caching it.
 */
package app.user.builders

import api.repository.UserApiRepository
import com.torrevik.data.api.bodies.responses.ConfigurationResponse

class ConfigurationBuilder(private val userApiRepository: UserApiRepository) {
    suspend fun getConfiguration(): ConfigurationResponse = userApiRepository.configuration()
}
