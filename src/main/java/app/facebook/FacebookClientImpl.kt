/*
 * Wraps the Facebook SDK's callback-style login and Graph calls in Observables. loginWithFacebook
 * registers a callback on the shared callbackManager and starts the login. The calling activity
 * must pass its results to onActivityResult, which forwards them to callbackManager so that the
 * callback runs. After a successful login, requestMe asks for the named profile fields and maps
 * the JSON into a request, emitting it once and then completing.
 */
package app.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONObject

/**
 * FacebookClient over the Facebook SDK's LoginManager; the profile fields come from the Graph "me"
 * request of the signed-in user.
 */
class FacebookClientImpl(private val context: Context) : FacebookClient {

    /**
     * One manager for the client's whole life; each login registers on it, and onActivityResult
     * feeds it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun loginWithFacebook(activity: Activity): Observable<FacebookRequest> {
        return Observable.create { emitter ->
            val loginManager = LoginManager.getInstance()
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The email is asked for; a user may withhold it, and the request then goes
                    // without one.
                    requestMe(result.accessToken, "email", emitter) { me ->
                        FacebookRequest(email = me?.optString("email")?.ifEmpty { null }, token = result.accessToken.token)
                    }
                }

                // A cancelled login completes without emitting, so subscribers see neither a
                // request nor an error.
                override fun onCancel() = emitter.onComplete()

                // tryOnError does not raise an undeliverable error if the subscriber has already
                // disposed; the trailing let makes the body return Unit.
                override fun onError(error: FacebookException) = emitter.tryOnError(error).let { }
            })
            // Disposing the subscription unregisters the callback, so a later login result doesn't
            // reach this emitter.
            emitter.setCancellable { loginManager.unregisterCallback(callbackManager) }
            loginManager.logInWithReadPermissions(activity, listOf("email", "public_profile"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun fetchUpdateUserRequest(): Observable<UpdateUserRequest> {
        // Without a Facebook session (the SDK not started, or nobody signed in to it) there is no profile to read: the
        // request names nobody, so sign-up goes on.
        if (!FacebookSdk.isInitialized()) return Observable.just(UpdateUserRequest())
        val token = AccessToken.getCurrentAccessToken() ?: return Observable.just(UpdateUserRequest())
        return Observable.create { emitter ->
            requestMe(token, "first_name,last_name", emitter) { me ->
                UpdateUserRequest(firstName = me?.optString("first_name"), lastName = me?.optString("last_name"))
            }
        }
    }

    override fun clearSession() {
        LoginManager.getInstance().logOut()
    }

    private fun <T : Any> requestMe(token: AccessToken, fields: String, emitter: ObservableEmitter<T>, map: (JSONObject?) -> T) {
        val request = GraphRequest.newMeRequest(token) { me, response ->
            val error = response?.error
            if (error != null) {
                // A Graph error without an exception is wrapped in a FacebookException that
                // carries its message.
                emitter.tryOnError(error.exception ?: FacebookException(error.errorMessage))
            } else {
                // me can be null; both map functions then fill every field with null.
                emitter.onNext(map(me))
                emitter.onComplete()
            }
        }
        // Only the named fields are asked for, for example "email" at login and
        // "first_name,last_name" for the profile.
        request.parameters = Bundle().apply { putString("fields", fields) }
        request.executeAsync()
    }
}
