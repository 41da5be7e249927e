/*
 * Drives the sign-up and login screen for Facebook and Google accounts, and redeems a stored
 * sign-up code. Each of the four auth flows runs the same chain: a device check, the provider
 * request, the server call (skipped for a Facebook sign-up with no email), a best-effort feature
 * fetch, the priority data download, and a wait on the view's please-wait observable. Results are
 * then routed to the view on the main scheduler. The isSignUp flag picks the sign-up or login
 * variant whenever the view triggers a flow, and navigateToPasswordScreen can switch it to sign-up
 * later. All flows share authSubscription, so starting one cancels any running one; detachView
 * drops both subscriptions and the view reference.
 */
package app.signup

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer as QErrorHandler
import app.common.rxutils.filterPresent
import deeplink.ReferralLinkService
import app.goals4.PriorityDownloadAccess
import app.prefs.QPrefs
import app.referral3.ReferralFactory
import app.setup.DeviceSafetyChecker
import app.setup.LoginService
import app.user.UserUseCases
import app.signup.account.AuthTracking
import com.torrevik.data.api.bodies.requests.FacebookRequest
import com.torrevik.data.api.bodies.requests.GoogleRequest
import com.torrevik.data.api.bodies.responses.ValidateSignUpCodeResponse
import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.Token
import com.torrevik.essentials.exception.QApiException
import com.torrevik.essentials.exception.QMfaRequiredException
import features.FeatureProviderFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import signup.AccountStatus
import signup.EmailCheckResult
import signup.FacebookSignUpView
import signup.SignUpCodeView

/**
 * Implements the SignUpCodeView callbacks, several of which only start a flow or change mode. The
 * view is kept in a nullable field, so calls made through ?. after detachView do nothing.
 */
internal class SignUpPresenter(
    view: FacebookSignUpView,
    private var isSignUp: Boolean,
    private val safetyNet: DeviceSafetyChecker,
    private val google: LoginService,
    private val authTracking: AuthTracking,
    branch: ReferralLinkService,
    private val essentialDataDownloader: PriorityDownloadAccess,
    private val userRepository: UserUseCases,
    private val featuresRepository: FeatureProviderFactory,
    private val tracking: AnalyticsTracker,
    private val referralRepository: ReferralFactory,
    private val prefs: QPrefs,
    private val features: QFeatures
) : SignUpCodeView {
    /**
     * Holds whichever of the four auth chains is running. Each flow disposes the previous chain
     * before replacing it, so a second attempt cancels the first instead of both running.
     */
    private var authSubscription: Disposable? = null
    private var signUpCodeSubscription: Disposable? = null
    /**
     * Set by onCodeValidated and put into the metadata of Facebook and Google sign-up requests.
     * Login requests do not carry it.
     */
    private var code: String? = null
    /**
     * Read once at construction; every later request uses this stored value.
     */
    private val branchToken: String? = branch.getReferrerId()
    private var view: FacebookSignUpView? = view

    /**
     * Carries the outcome of a Facebook sign-up together with its request, because
     * handleFacebookResult needs the request token in the no-email case.
     */
    private data class FacebookSignUpPair(val authScenario: EmailCheckResult, val facebookRequest: FacebookRequest)

    init {
        /**
         * The loading indicator is hidden only when sign-up mode and the Facebook-disabled flag
         * are both on. For example, isSignUp true with the flag true gives false, and any other
         * combination gives true.
         */
        this.view?.setLoadingVisible(!(isSignUp and features.facebookLoginDisabledAndroid))
        when {
            isSignUp -> this.view?.showFacebookButton()
            else -> this.view?.onFacebookCancelled()
        }
        /**
         * Called from init, so a stored code is redeemed as soon as the presenter is created in
         * sign-up mode.
         */
        validateSignUpCode()
        trackSignUpMode(isSignUp)
    }

    private fun signUpWithFacebook() {
        // Returns without starting anything once detached. The local non-null copy is captured by
        // the lambdas below.
        val view = this.view ?: return
        // Captured from the raw Facebook request, before metadata is added, so the MFA branch can
        // pass its token on to the email path.
        var facebookRequest: FacebookRequest? = null

        authSubscription?.dispose()
        // Nothing emits until the device check passes, the server step emits, and the priority
        // download emits. zipWith then pairs each result one-for-one with an emission of the
        // view's please-wait observable, so every result waits for a matching emission before it
        // is delivered.
        authSubscription = verifyDeviceSafety()
            .switchMap {
                return@switchMap view.observeFacebookRequest()
                    .doOnNext { facebookRequest = it }
                    .map { it.copy(metadata = authTracking.createMetadata(branchToken, code)) }
                    .switchMap<FacebookSignUpPair> { facebookRequest ->
                        return@switchMap when {
                            // An empty or missing email skips the server call and feature fetch
                            // and reports NO_EMAIL. handleFacebookResult turns this into a
                            // Facebook error carrying the request token.
                            facebookRequest.email.isNullOrEmpty() -> Observable.just(
                                FacebookSignUpPair(EmailCheckResult.NO_EMAIL, facebookRequest)
                            )
                            else -> {
                                userRepository.signUpWithFacebook(facebookRequest)
                                    .observeApi(QErrorHandler.create(view.qRxErrorInterface))
                                    .filterPresent()
                                    .switchMap { fetchFeatures(it) }
                                    .switchMap {
                                        val (token, user) = it as Pair<Token, User>
                                        when {
                                            // The server's token separates new accounts from
                                            // returning ones. A new user is tracked as a sign-up
                                            // and reported as NEW_USER; an existing one is tracked
                                            // as a login.
                                            token.isNewUser -> {
                                                authTracking.trackSignUp(user, "facebook", true)
                                                Observable.just(FacebookSignUpPair(EmailCheckResult.NEW_USER, facebookRequest))
                                            }
                                            else -> {
                                                authTracking.trackLogin(user, "facebook", true)
                                                Observable.just(FacebookSignUpPair(EmailCheckResult.EXISTING_USER, facebookRequest))
                                            }
                                        }
                                    }
                            }
                        }
                    }
            }
            .switchMap { authScenario ->
                essentialDataDownloader.getPriorityDownloadObservable(view.qRxErrorInterface)
                    .map { authScenario }
            }
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { authScenario, _ -> authScenario }
            .onErrorResumeNext { error: Throwable ->
                if (error is QMfaRequiredException) {
                    // An MFA error ends the flow without an error dialog. The view is sent to the
                    // email sign-up path with the Facebook token and MFA details, and the stream
                    // completes empty.
                    this.view?.signUpWithEmail(facebookRequest?.token, error.mfaToken, error.mfaDescription)
                    Observable.empty()
                } else {
                    // Any other error, including the exception thrown by verifyDeviceSafety, is
                    // tracked and replaced by the view's error-dialog observable, whose emissions
                    // continue down to subscribe.
                    authTracking.trackError("facebook", true)
                    view.getErrorDialog(error)
                }
            }
            .subscribe {
                // Runs on the main scheduler because of the observeOn above.
                handleFacebookResult(it)
            }
    }

    private fun signUpWithGoogle() {
        val view = this.view ?: return
        var signUpWithGoogleRequest: GoogleRequest? = null

        authSubscription?.dispose()
        // Same shape as the Facebook sign-up chain, except that every Google request reaches the
        // server and the result is an AccountStatus rather than a pair.
        authSubscription = verifyDeviceSafety()
            .switchMap {
                google.getGoogleSignInRequest()
                    .map { it.copy(metadata = authTracking.createMetadata(branchToken, code)) }
                    .switchMap { googleRequest ->
                        signUpWithGoogleRequest = googleRequest
                        // The request, with sign-up metadata added, is stored before the server
                        // call so the MFA branch can reuse its token when that call fails.
                        return@switchMap userRepository.signUpWithGoogle(googleRequest)
                            .observeApi(QErrorHandler.create(view.qRxErrorInterface))
                            .filterPresent()
                            .switchMap { fetchFeatures(it) }
                            .switchMap {
                                val (token, user) = it as Pair<Token, User>
                                return@switchMap when {
                                    token.isNewUser -> {
                                        authTracking.trackSignUp(user, "google", true)
                                        Observable.just(AccountStatus.NEW_USER)
                                    }
                                    else -> {
                                        authTracking.trackLogin(user, "google", true)
                                        Observable.just(AccountStatus.EXISTING_USER)
                                    }
                                }
                            }
                    }
            }
            .switchMap { authScenario ->
                essentialDataDownloader.getPriorityDownloadObservable(view.qRxErrorInterface)
                    .map { authScenario }
            }
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { authScenario, _ -> authScenario }
            .onErrorResumeNext { error: Throwable ->
                if (error is QMfaRequiredException) {
                    // Unlike the Facebook sign-up, a Google MFA error opens the email login path
                    // rather than email sign-up.
                    this.view?.loginWithEmail(signUpWithGoogleRequest?.token, error.mfaToken, error.mfaDescription)
                    Observable.empty()
                } else {
                    authTracking.trackError("google", true)
                    view.getErrorDialog(error)
                }
            }
            .subscribe {
                routeAuthScenario(it)
            }
    }

    /**
     * Emits true when the checker emits true. A false value is tracked as a rooted device and then
     * thrown inside switchMap, which RxJava turns into an error signal handled by the calling
     * flow's onErrorResumeNext.
     */
    private fun verifyDeviceSafety(): Observable<Boolean> {
        return safetyNet.checkDeviceSafety()
            .switchMap { isSafeDevice ->
                return@switchMap when {
                    isSafeDevice -> Observable.just(true)
                    else -> {
                        authTracking.trackRootedDevice()
                        throw SecurityException(view?.getFacebookToken())
                    }
                }
            }
    }

    /**
     * Subscribes to the feature provider, discards what it emits, and re-emits the caller's input,
     * so the auth chain keeps its own value type. On error it logs and emits the input anyway,
     * which makes the feature fetch best-effort.
     */
    private fun <T> fetchFeatures(input: T): Observable<T> {
        val featureProvider = featuresRepository.create()
        val view = this.view!!
        return featureProvider.observeApi(QErrorHandler.create(view.qRxErrorInterface))
            .filterPresent()
            .map { input }
            .onErrorResumeNext { e: Throwable ->
                Timber.e(e, "Unable to fetch features on sign up")
                Observable.just(input)
            }
    }

    private fun trackSignUpMode(isSignUp: Boolean) {
        when {
            // Called once from init with the starting mode. A later switch made by
            // navigateToPasswordScreen is not tracked again.
            isSignUp -> tracking.logSignUpViewed()
            else -> tracking.logSignInViewed()
        }
    }

    /**
     * Login counterpart of signUpWithFacebook, with no metadata and no email check. Every server
     * result becomes EXISTING_USER, and the priority-download step wraps it in Optional, the type
     * the subscriber tests for emptiness.
     */
    private fun logInWithFacebook() {
        val view = this.view ?: return
        var facebookRequest: FacebookRequest? = null

        authSubscription?.dispose()
        authSubscription = verifyDeviceSafety()
            .switchMap {
                return@switchMap view.observeFacebookRequest()
                    .doOnNext { facebookRequest = it }
                    .switchMap { facebookRequest ->
                        userRepository.loginWithFacebook(facebookRequest)
                            .observeApi(QErrorHandler.create(view.qRxErrorInterface))
                            .filterPresent()
                            .switchMap { fetchFeatures(it) }
                            .switchMap {
                                val user = it as User
                                authTracking.trackLogin(user, "facebook", true)
                                Observable.just(EmailCheckResult.EXISTING_USER)
                            }
                    }
            }
            .switchMap { authScenario ->
                essentialDataDownloader.getPriorityDownloadObservable(view.qRxErrorInterface)
                    .map { Optional.of(authScenario) }
            }
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { authScenario, _ -> authScenario }
            .onErrorResumeNext { error: Throwable ->
                when {
                    error is QMfaRequiredException -> {
                        this.view?.signUpWithEmail(facebookRequest?.token, error.mfaToken, error.mfaDescription)
                        Observable.empty()
                    }
                    // A 401 from the API is tracked as a failed login. The chain then continues
                    // with the view's email-check observable instead of showing an error dialog.
                    error is QApiException && error.errorCode == 401 -> {
                        authTracking.trackError("facebook", false)
                        view.observeEmailCheck()
                    }
                    else -> {
                        authTracking.trackError("facebook", false)
                        view.getErrorDialog(error)
                    }
                }
            }
            .subscribe {
                // Only a present value opens the password field; an empty Optional leaves the
                // screen unchanged.
                if (!it.isEmpty) {
                    this.view?.showPasswordField()
                }
            }
    }

    /**
     * Mirrors logInWithFacebook for Google, except that on a 401 it continues with the view's
     * user-status observable instead of the email check.
     */
    private fun logInWithGoogle() {
        val view = this.view ?: return
        var logInWithGoogleRequest: GoogleRequest? = null

        authSubscription?.dispose()
        authSubscription = verifyDeviceSafety()
            .switchMap {
                google.getGoogleSignInRequest()
                    .switchMap { googleRequest ->
                        logInWithGoogleRequest = googleRequest
                        return@switchMap userRepository.loginWithGoogle(googleRequest)
                            .observeApi(QErrorHandler.create(view.qRxErrorInterface))
                            .filterPresent()
                            .switchMap { fetchFeatures(it) }
                            .switchMap {
                                val user = it as User
                                authTracking.trackLogin(user, "google", true)
                                Observable.just(AccountStatus.EXISTING_USER)
                            }
                    }
            }
            .switchMap { authScenario ->
                essentialDataDownloader.getPriorityDownloadObservable(view.qRxErrorInterface)
                    .map { Optional.of(authScenario) }
            }
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog) { authScenario, _ -> authScenario }
            .onErrorResumeNext { error: Throwable ->
                when {
                    error is QMfaRequiredException -> {
                        // As in the Google sign-up, an MFA error goes to the email login path with
                        // the Google token.
                        this.view?.loginWithEmail(logInWithGoogleRequest?.token, error.mfaToken, error.mfaDescription)
                        Observable.empty()
                    }
                    error is QApiException && error.errorCode == 401 -> {
                        authTracking.trackError("google", false)
                        view.observeUserStatus()
                    }
                    else -> {
                        authTracking.trackError("google", false)
                        view.getErrorDialog(error)
                    }
                }
            }
            .subscribe {
                if (!it.isEmpty) {
                    this.view?.showPasswordField()
                }
            }
    }

    /**
     * NO_EMAIL requires a request token, and requireNotNull throws IllegalArgumentException if
     * there is none. NEW_USER hides loading, EXISTING_USER shows the password field, and any other
     * value does nothing.
     */
    private fun handleFacebookResult(facebookPair: FacebookSignUpPair) {
        val facebookRequest = facebookPair.facebookRequest
        when (facebookPair.authScenario) {
            EmailCheckResult.NO_EMAIL -> view?.showFacebookError(requireNotNull(facebookRequest.token))
            EmailCheckResult.NEW_USER -> view?.hideLoading()
            EmailCheckResult.EXISTING_USER -> view?.showPasswordField()
            else -> Unit
        }
    }

    /**
     * Google counterpart of handleFacebookResult. Values other than the two handled here are
     * ignored.
     */
    private fun routeAuthScenario(authScenario: AccountStatus) {
        when (authScenario) {
            AccountStatus.NEW_USER -> view?.hideLoading()
            AccountStatus.EXISTING_USER -> view?.showPasswordField()
            else -> Unit
        }
    }

    /**
     * Stores the code first, so any later sign-up request carries it in its metadata. A
     * MEMBERSHIP_GIFT response must have both title and subtitle, since they are asserted
     * non-null; every other type passes its display text on.
     */
    override fun onCodeValidated(validateSignUpCodeResponse: ValidateSignUpCodeResponse) {
        this.code = validateSignUpCodeResponse.code
        when (validateSignUpCodeResponse.type) {
            ValidateSignUpCodeResponse.Type.MEMBERSHIP_GIFT -> view?.showUserNotFound(
                validateSignUpCodeResponse.title!!,
                validateSignUpCodeResponse.subtitle!!
            )
            else -> view?.onEmailEntered(validateSignUpCodeResponse.displayText)
        }
    }

    /**
     * Starts the Facebook flow for the current mode. Calling it again disposes the running attempt
     * through authSubscription.
     */
    override fun showEmailError() {
        when {
            isSignUp -> signUpWithFacebook()
            else -> logInWithFacebook()
        }
    }

    /**
     * Switches to sign-up mode for all later calls and recomputes loading visibility. With
     * isSignUp now true, the result depends only on the Facebook-disabled flag.
     */
    override fun navigateToPasswordScreen() {
        isSignUp = true
        view?.showFacebookButton()
        view?.setLoadingVisible(!(isSignUp and features.facebookLoginDisabledAndroid))
    }

    override fun showLoading() {
        view!!.showNameField()
    }

    override fun hideKeyboard() {
        when {
            // In sign-up mode, passes the stored sign-up code, which may still be null, to the
            // view.
            isSignUp -> view?.showEmailInUse(code)
            else -> view?.showSignUpSuccess()
        }
    }

    override fun showSignUpError() {
        // Disconnects the Google service; goBack reconnects it.
        google.disconnect()
    }

    /**
     * Disposes both chains and drops the view. Any flow started afterwards returns at its null
     * check.
     */
    override fun detachView() {
        authSubscription?.dispose()
        authSubscription = null
        signUpCodeSubscription?.dispose()
        signUpCodeSubscription = null
        view = null
    }

    override fun goBack() {
        google.connect()
    }

    /**
     * Starts the Google flow for the current mode, replacing any running auth chain.
     */
    override fun showTermsScreen() {
        when {
            isSignUp -> signUpWithGoogle()
            else -> logInWithGoogle()
        }
    }

    /**
     * Redeems the stored code only in sign-up mode. The network work runs on the view's IO
     * scheduler, and the result is handled on the main scheduler.
     */
    private fun validateSignUpCode() {
        val signUpCode = prefs.getString2("signUpCode", null)

        when {
            isSignUp && signUpCode != null -> {
                signUpCodeSubscription?.dispose()
                signUpCodeSubscription =
                    referralRepository.newReferralRedemption(signUpCode)
                        .observeApi(QErrorHandler.createPassthrough<ValidateSignUpCodeResponse>())
                        .subscribeOn(view!!.ioScheduler)
                        .observeOn(view!!.mainThreadScheduler)
                        .filterPresent()
                        .subscribe {
                            // The stored code is removed only after a response reaches this point,
                            // so a redemption that does not get here leaves the code for the next
                            // presenter created in sign-up mode.
                            prefs.remove2("signUpCode")
                            onCodeValidated(it)
                        }
            }
        }
    }
}
