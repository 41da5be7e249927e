/*
 * Sends a rating for a period with an optional note as an authorized request, resent for each
 * connectivity or token item. Because flatMap lets these requests overlap, their results can
 * arrive out of order.
 */
package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.services.SyriTiaService
import com.torrevik.data.models.Rating
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class SyriTiaRepository(
        gson: Gson,
        private val tokenManager: TokenManager,
        private val connectivityManager: ConnectivityManager2,
        private val syriTiaService: SyriTiaService) : BaseApiRepository(gson) {

    /**
     * A new Rating is built per request from rating and note, and a null note is passed through
     * unchanged. The appended Any item is the only sign that the call completed.
     */
    fun setRating(periodId: String, rating: Long, note: String?): Observable<Any> {
        return connectivityManager.observeConnectivity()
                .flatMap { tokenManager.observeToken() }
                .flatMap {
                    // Follow the call with a single item
                    syriTiaService.setRating(
                            it.authorization,
                            periodId,
                            Rating(rating, note)
                    ).andThen(Observable.just(Any()))
                }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}
