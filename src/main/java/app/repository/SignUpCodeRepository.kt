/*
 * Validates a sign-up code against the referral service without an access token each time
 * connectivity emits, using the shared error and scheduler transformers.
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.ValidateSignUpCodeRequest
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import com.torrevik.data.api.services.ReferralService
import io.reactivex.Observable
import app.network.ConnectivityManager2

class SignUpCodeRepository(
    gson: Gson,
    private val connectivityManager: ConnectivityManager2,
    private val service: ReferralService
) : BaseApiRepository(gson) {

    fun validateSignUpCode(code: String): Observable<ValidateSignUpCodeResponse> {
        // There is no token step, so the code is sent unauthenticated, and flatMap starts a new
        // validation for each connectivity value.
        return connectivityManager.observeConnectivity()
            .flatMap { service.validateSignUpCode(ValidateSignUpCodeRequest(code)) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

}
