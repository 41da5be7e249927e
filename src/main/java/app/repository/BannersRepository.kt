/*
 * Fetches the priority banner for the current token and wraps it in an Optional. It requests again
 * whenever connectivity or the token emits, and because of switchMap any older request still in
 * flight is dropped.
 */
package app.repository

import app.common.Optional
import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.PriorityBannerResponse
import com.torrevik.data.api.services.BannersService
import com.torrevik.data.models.banners.PriorityBanner
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable

class BannersRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val bannersService: BannersService
) : BaseApiRepository(gson) {

    fun getPriorityBanner() : Observable<Optional<PriorityBanner>> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenForBanner() }
                    .switchMap { fetchPriorityBanner(it) }
                    .map { extractPriorityBanner(it) }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    private fun tokenForBanner() = tokenManager.observeToken()

    private fun fetchPriorityBanner(token: Token): Observable<PriorityBannerResponse>
        = bannersService.getPriorityBanner(token.authorization, CacheManager.CacheKey.PRIORITY_BANNER.key)

    /**
     * This mapping runs before handleErrors is composed, so anything thrown while wrapping the
     * banner also passes through that transformer.
     */
    private fun extractPriorityBanner(priorityBannerResponse: PriorityBannerResponse)
        = Optional.factory.of(priorityBannerResponse.priorityBanner)

}
