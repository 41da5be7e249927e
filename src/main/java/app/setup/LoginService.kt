package app.setup

import android.content.Intent
import android.os.Bundle
import com.torrevik.data.api.bodies.requests.GoogleRequest
import io.reactivex.Observable

/**
 * low-level interface to handle GSignIn session.
 */
interface LoginService {

    /**
     * clear previous user session.
     */
    fun clearSession()

    /**
     * Sign-in results come back through the activity, so the host has to forward them here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    fun isSignedIn(): Observable<Boolean>

    fun connect()

    fun getCredentials(): Observable<Pair<String, String>>

    fun disconnect()

    /**
     * perform login with email and password
     */
    fun signInWithEmail(email: String, password: String): Observable<Boolean>

    /**
     * open a GSignIn process and emit the resulting request
     */
    fun getGoogleSignInRequest(): Observable<GoogleRequest>

    /**
     * Follows Activity.onCreate: bundle is null on a fresh start and non-null when restoring.
     */
    fun onCreate(bundle: Bundle?)
}
