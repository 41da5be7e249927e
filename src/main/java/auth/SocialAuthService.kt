package auth

import app.adtracking.AdTrackingLoader
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.repository.AdTrackingRepository
import com.torrevik.data.models.AdTracking
import io.reactivex.Observable

/**
 * Links the install's ad tracking (campaign and network) to the account that has just signed up,
 * by registering it with the backend.
 */
class SocialAuthService(private val adTrackingRepository: AdTrackingRepository) {

    fun authenticate(adTracking: AdTracking): Observable<Optional<Any>> =
        AdTrackingLoader(adTrackingRepository, adTracking).observeApi(ErrorHandlingTransformer.createPassthrough())
}
