/*
 * Uploads a direct deposit request together with a signature image in one multipart call,
 * authorized with the current token from TokenManager. The chain uses flatMap, not switchMap, so a
 * later connectivity or token emission starts another upload while earlier ones keep running. Base
 * class transformers handle errors and scheduling, as in the other repositories.
 */
package app.repository

import app.network.ConnectivityManager2 as ConnectivityManager
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.DirectDepositRequest
import com.torrevik.data.api.services.DirectDepositService
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class DirectDepositRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val service: DirectDepositService
) : BaseApiRepository(gson) {

  fun directDeposit(directDepositRequest: DirectDepositRequest, signature: ByteArray): Observable<Any> {
    return connectivityManager.observeConnectivity()
        .flatMap { isConnected ->
          tokenForDirectDeposit(isConnected)
        }
        .flatMap { token ->
          postDirectDeposit(signature, directDepositRequest, token)
        }
        .compose(handleErrors())
        .compose(applySchedulers())
  }

  private fun postDirectDeposit(signature: ByteArray, directDepositRequest: DirectDepositRequest, token: Token): Observable<Any> {
    val authHeader = token.authorization

    // Multipart upload: the signature image plus the request serialized as JSON
    val body = MultipartBody.Part.createFormData("signature", "signature.png", signature.toRequestBody("image/png".toMediaType(), 0, signature.size))
    // The request part has no file name; its body is the JSON that the base class's gson produces
    // from directDepositRequest, so field names follow that Gson's configuration.
    val dd = MultipartBody.Part.createFormData("request", null, gson.toJson(directDepositRequest).toRequestBody("application/json".toMediaType()))

    // Once the upload completes, one placeholder Any is emitted as the success signal; an upload
    // error skips it.
    return service.directDeposit(authHeader, body, dd).andThen(Observable.just<Any>(Any()))
  }

  private fun tokenForDirectDeposit(isConnected: Boolean): Observable<Token> {
    return when {
      else -> tokenManager.observeToken()
    }
  }
}
