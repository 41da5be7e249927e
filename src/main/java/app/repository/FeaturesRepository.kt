/*
 * Loads the feature list. Each connectivity emission triggers a features request, and the
 * response's features field is emitted after the inherited error and scheduler transformers.
 * switchMap drops a request still in flight when connectivity emits again.
 */
package app.repository

import app.network.ConnectivityManager2
import data.session.TokenManager
import com.google.gson.Gson

import com.torrevik.data.api.services.FeaturesService

class FeaturesRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val featuresService: FeaturesService
) : BaseApiRepository(gson) {

    fun getFeatures() =
        connectivityManager.observeConnectivity()
            .switchMap { featuresRequest(it) }
            .map { it.features }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Reads the current token once instead of observing it; when there is no token, an empty
     * authorization string is sent rather than waiting for one.
     */
    private fun featuresRequest(connected: Boolean) =
        featuresService.features(tokenManager.getToken()?.authorization ?: "")

    companion object {
        /** The requirement bits of this repository: it waits for the network (see REQUIRED_FLAGS). */
        const val FLAGS = ConnectivityManager2.CONNECTIVITY_FLAGS
    }
}
