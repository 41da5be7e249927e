/*
 * Runs the email step of a Facebook sign-up. Each email edit is checked against the injected
 * pattern, and the view is told whether it is empty, valid or invalid. A valid submitted email
 * starts a sign-up with the stored Facebook token. Returning users are sent to main. For a new
 * user the chain fetches an update request from the Facebook client, updates the user, fetches
 * features and waits on the view's please-wait dialog, then tracks the sign-up and refreshes the
 * view. One disposable holds the running chain, and detachView disposes it and clears the view,
 * which the view!! steps need to be set.
 */
package app.facebook.login

import app.signup.account.AuthTracking
import app.callbacks.EmailMissingPresenter
import app.callbacks.EmailMissingView
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.UpdateUserRequest
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import features.FeatureProviderFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.regex.Pattern
import timber.log.Timber
import app.facebook.FacebookClient

class FacebookLoginPresenter(
        view: EmailMissingView,
        private val featuresRepository: FeatureProviderFactory,
        private val userRepository: UserUseCases,
        private val qFacebook: FacebookClient,
        private val authTracking: AuthTracking,
        private val facebookToken: String,
        private val emailPattern: Pattern
) : EmailMissingPresenter {

    private var view: EmailMissingView? = view

    /**
     * Holds the single running sign-up chain; each new attempt replaces it and detachView clears
     * it.
     */
    private var subscription: Disposable? = null

    override fun onNameChanged(email: String?) {
        validateEmail(email)
    }

    /**
     * Only an email that passes validateEmail starts a login, so the view has already been shown
     * the valid state.
     */
    override fun onValueChanged(email: String, androidId: String) {
        if (validateEmail(email)) {
            loginWithFacebook(email, androidId)
        }
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    private fun loginWithFacebook(email: String, androidId: String) {
        // Disposing first keeps at most one sign-up alive, so a quick second submission cancels
        // the first.
        subscription?.dispose()

        subscription = userRepository
                .signUpWithFacebook(FacebookRequest(email, facebookToken, null, androidId))
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .doOnNext { openMainForExistingUser(it) }
                .filter { isNewUser(it) }
                .switchMap { fetchUpdateUserRequest(it) }
                .switchMap { updateUser(it) }
                .switchMap { fetchFeaturesForUser(it) }
                .zipWith(view!!.pleaseWaitDialog, UserDialogZipper())
                .doOnError { onLoginError(it) }
                .doOnNext { onLoginSuccess(it) }
                .subscribe({ onLoginComplete(it) }, { Timber.e(it, "facebook sign-up failed") })
    }

    private fun openMainForExistingUser(it: Pair<Token, User>) {
        val (token, user) = it
        if (!token.isNewUser) {
            authTracking.trackLogin(user, "facebook", true)
            view?.openMain()
        }
    }

    private fun fetchFeaturesForUser(user: User): Observable<User> {
        val features = featuresRepository.create()

        return features.observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .map { f -> keepUser(user, f) }
                .onErrorResumeNext(Function { fallbackToUser(user, it) })
    }

    private fun fallbackToUser(user: User, e: Throwable): ObservableSource<out User> {
        Timber.e(e, "unable to fetch features on signup")

        return Observable.just(user)
    }

    /**
     * The fetched features are ignored, so the fetch only has to emit for the user to move on.
     */
    private fun keepUser(user: User, f: QFeatures): User {
        return user
    }

    private fun isNewUser(it: Pair<Token, User>): Boolean {
        val (token, _) = it
        return token.isNewUser
    }

    /**
     * The pair is not used; the update request comes only from the Facebook client.
     */
    private fun fetchUpdateUserRequest(it: Pair<Token, User>) =
            qFacebook.fetchUpdateUserRequest()

    private fun updateUser(it: UpdateUserRequest) =
            userRepository
                    .updateUser(it)
                    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                    .filterPresent()

    private fun onLoginError(e: Throwable) {
        authTracking.trackError("facebook", true)
    }

    private fun onLoginSuccess(user: User) {
        authTracking.trackSignUp(user, "facebook", true)
    }

    private fun onLoginComplete(user: User) {
        view?.onRefresh()
    }

    private fun validateEmail(email: String?): Boolean {
        // Null or empty emails report empty, a non-matching email calls showInvalidEmailError, and only a match
        // returns true.
        if (email == null || email.isEmpty()) {
            view?.onEmailEmpty()
        } else {
            // matches() needs the whole email to fit the pattern, not just part of it.
            if (emailPattern.matcher(email).matches()) {
                view?.onEmailValid()
                return true
            }

            view?.showInvalidEmailError()
        }
        return false
    }

    private class UserDialogZipper : BiFunction<User, MaterialDialog, User> {
        override fun apply(user: User, materialDialog: MaterialDialog): User {
            return user
        }
    }
}
