package app.facebook

import android.app.Activity
import android.content.Intent
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import io.reactivex.Observable

/**
 * Facebook sign-in as the sign-up and profile screens use it.
 */
interface FacebookClient {
    /** Starts the Facebook login from [activity]; emits the request to sign in with once it succeeds. */
    fun loginWithFacebook(activity: Activity): Observable<FacebookRequest>

    /** Hands the login screen's result back to the client; results of other requests are ignored. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /** The signed-in Facebook user's name, as an update of the app's user. */
    fun fetchUpdateUserRequest(): Observable<UpdateUserRequest>

    fun clearSession()
}
