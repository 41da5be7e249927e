/*
 * Stores the session token as JSON in preferences under the "token" key and exposes it directly
 * and through RxJava sources. The Observable and Single sources do their work at subscription, so
 * each subscriber rechecks or rewrites the stored value.
 */
package data.session

import app.prefs.QPrefs
import com.google.gson.JsonSyntaxException
import com.torrevik.data.models.preferences.Token
import com.torrevik.essentials.exception.QCanceledException
import com.torrevik.essentials.exception.QNoTokenException
import io.reactivex.Observable
import io.reactivex.Single

class TokenManager(private val prefs: QPrefs) {

    // fails when a token is already stored
    fun checkAuthorized(): Observable<Boolean> {
        // Emits true and completes only while no token is stored. With a token it fails with
        // QCanceledException, so work chained after it does not run.
        return Observable.create { subscriber ->
            if (hasToken()) {
                subscriber.onError(QCanceledException("Can't run this API call"))
            } else {
                subscriber.onNext(true)
                subscriber.onComplete()
            }
        }
    }

    fun getToken(): Token? {
        return if (prefs.prefs.contains("token")) prefs.prefs.getString("token", null)
            .let { prefs.gson.fromJson(it, Token::class.java) } else null
    }


    fun observeToken(): Observable<Token> {
        return Observable.create { subscriber ->
            if (hasToken()) {
                // Emits the token once and completes.
                val token = getToken()!!
                subscriber.onNext(token)
                subscriber.onComplete()
            } else {
                subscriber.onError(QNoTokenException())
            }
        }
    }

    fun hasToken(): Boolean {
        return prefs.contains2("token")
    }

    fun saveToken(token: Token): Single<Token> {
        return Single.create { subscriber ->
            try {
                // Only a JsonSyntaxException from the write becomes onError; on success the same
                // token object is emitted.
                prefs.putObject("token", token)
                subscriber.onSuccess(token)
            } catch (e: JsonSyntaxException) {
                subscriber.onError(e)
            }
        }
    }

    companion object {
        /** The requirement bit of a repository that waits for the stored token (see REQUIRED_FLAGS). */
        const val PREFS_MODE = 2
    }
}
