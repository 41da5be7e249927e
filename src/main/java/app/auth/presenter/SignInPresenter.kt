/*
 * Runs an email sign-in or sign-up form, with isSignUp choosing the mode. The per-field validators
 * set or clear errors on the view, and showDetails decides whether the form may be submitted; it
 * stores that flag in loading, which showEmpty reads before submitting. showDialog (sign-in) and
 * showSummary (sign-up) each chain a device safety check, the account call, a feature fetch,
 * googleAuth.signInWithEmail and a priority download, and then call showMain. In sign-in mode,
 * init also fills the credential fields from googleAuth. detachView disposes every subscription
 * and drops the view, and any later view!! access throws.
 */
package app.auth.presenter

import app.signup.account.AuthTracking
import app.analytics2.AnalyticsTracker
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.goals4.PriorityDownloadAccess
import app.presenter3.AccountsView
import app.presenter3.BaseView
import app.setup.DeviceSafetyChecker
import app.setup.LoginService
import app.user.UserUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.User
import com.torrevik.essentials.exception.QMfaRequiredException
import deeplink.ReferralLinkService
import features.FeatureProviderFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import timber.log.Timber

class SignInPresenter(
    view: AccountsView,
    private val isSignUp: Boolean,
    private val signUpCode: String?,
    private val deviceId: String,
    private val googleAuth: LoginService,
    private val safetyNet: DeviceSafetyChecker,
    private val dataDownloader: PriorityDownloadAccess,
    private val featuresRepository: FeatureProviderFactory,
    private val userRepository: UserUseCases,
    private val qBranch: ReferralLinkService,
    private val authTracking: AuthTracking,
    private val tracking: AnalyticsTracker
) : BaseView {
  /**
   * Nullable so that detachView can release it; callbacks that use view?. then do nothing.
   */
  private var view: AccountsView? = view
  /**
   * Holds the last value passed to setSubmitEnabled. doOnSubscribe sets it to false for the length
   * of each request, so showEmpty ignores a submit while a request is running.
   */
  private var loading: Boolean = false
  private var loginSubscription: Disposable? = null
  private var signUpSubscription: Disposable? = null
  private var googleSubscription: Disposable? = null
  /**
   * Set once credentials are requested; from then on the filter drops later isSignedIn emissions.
   */
  private var googleInProgress = false

  /**
   * Sign-in only: a true from isSignedIn switches to getCredentials, and the resulting pair fills
   * the email and password fields. Errors are replaced by the view's error dialog observable.
   */
  init {
    if (!isSignUp) {
      googleSubscription = googleAuth
          .isSignedIn()
          .filter { it && !googleInProgress }
          .switchMap {
            googleInProgress = true
            googleAuth.getCredentials() }
          .observeOn(view.mainThreadScheduler)
          .onErrorResumeNext(
              Function { error -> view.getErrorDialog(error) }
          )
          .subscribe { s ->
            view.fillCredentials(s.first, s.second)
          }
    }
  }

  /**
   * The features are fetched only as a step in the chain; each item they emit is mapped back to
   * the given user. A failed fetch is logged and replaced by that user, so it does not fail login
   * or sign-up.
   */
  private fun fetchFeaturesAndUser(user: User): Observable<User> {
    return featuresRepository.create()
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .map { user }
        .onErrorResumeNext(Function {
          Timber.d(it, "unable to fetch features on signup")
          Observable.just(user)
        })
  }

  /**
   * A false check records a rooted-device event and throws a SecurityException carrying the view's
   * root dialog text. Inside switchMap the throw becomes onError, and the caller's
   * onErrorResumeNext shows the error dialog.
   */
  private fun checkSafetyNet(username: String): Observable<Boolean> {
    return safetyNet.checkDeviceSafety(username)
        .switchMap {
          if (!it) {
            authTracking.trackRootedDevice()
            throw SecurityException(view?.getRootDialogContent())
          }
          Observable.just(true)
        }
  }

  // Remembers whether the form may be submitted and updates the view accordingly
  private fun setSubmitEnabled(value: Boolean) {
    loading = value
    if (loading)
      view?.enableSignInButton()
    else
      view?.disableSignInButton()
  }

  /**
   * Signs in; disposing loginSubscription first cancels an earlier attempt.
   */
  override fun showDialog(email: String, password: String) {
    loginSubscription?.dispose()
    // The safety check runs before loginWithPassword, so a failed check stops the chain before the
    // password login is requested. Further on, throttleFirst drops any user emitted within 200 ms
    // of the previous one it let through, so the follow-up steps do not run twice for a burst.
    loginSubscription = checkSafetyNet(email).switchMap {
        userRepository
          .loginWithPassword(email, password, deviceId)
          .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
      }
      .filterPresent()
      .observeOn(view!!.mainThreadScheduler)
      .doOnNext { authTracking.trackLogin(it, "email", false) }
      .throttleFirst(200, TimeUnit.MILLISECONDS)
      .switchMap { user -> fetchFeaturesAndUser(user) }
      .switchMap { googleAuth.signInWithEmail(email, password) }
      .switchMap { dataDownloader.getPriorityDownloadObservable(view!!.qRxErrorInterface) }
      .zipWith(view!!.pleaseWaitDialog)
      .onErrorResumeNext(Function<Throwable, Observable<Pair<Boolean, MaterialDialog>>> { throwable ->
        return@Function if (throwable is QMfaRequiredException) {
          // MFA is handed to the view with its token. Completing empty skips both the error dialog
          // and showMain.
          val mfaToken = throwable.mfaToken
          val mfaDescription = throwable.mfaDescription
          view?.showMfaVerification(deviceId, mfaToken, mfaDescription)
          Observable.empty<Pair<Boolean, MaterialDialog>>()
        } else {
          // All other failures, including the SecurityException from checkSafetyNet, are tracked
          // as email errors, and the view's error dialog observable takes over the stream.
          authTracking.trackError("email", true)
          view!!.getErrorDialog(throwable)
        }
      })
      .observeOn(view!!.mainThreadScheduler)
      .doOnSubscribe { setSubmitEnabled(false) }
      .doOnTerminate { setSubmitEnabled(true) }
      .subscribe {
        // While the attempt runs, the sign-in button stays disabled through doOnSubscribe, and
        // doOnTerminate enables it again when the stream completes or fails.
        view?.showMain()
      }
  }

  /**
   * isBlank treats a name made only of spaces as missing.
   */
  override fun showTitle(firstName: String) {
    if (firstName.isBlank())
      view?.showFirstNameRequired()
    else
      view?.clearFirstNameError()
  }

  override fun showMessage(email: String) {
    val p = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(" + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"

    when {
      email.isBlank() -> view?.showEmailRequired()
      !Pattern.matches(p, email) -> view?.showEmailInvalid()
      else -> view?.clearEmailError()
    }
  }

  override fun showLabel(lastName: String) {
    if (lastName.isBlank()) view?.showLastNameRequired() else view?.clearLastNameError()
  }

  override fun hideLoading() {
    view?.showResetPassword()
  }

  /**
   * Logs the screen-viewed event for the current mode.
   */
  override fun setLoading(isLoading: Boolean) {
    if (isSignUp)
      tracking.logEmailSignUpViewed()
    else
      tracking.logEmailSignInViewed()
  }

  /**
   * Sign-in only requires a non-blank password. Sign-up also needs at least 8 characters,
   * including a digit, a lowercase letter and an uppercase letter: "Passw0rd" passes, while
   * "password1" fails for lack of an uppercase letter.
   */
  override fun showWarning(password: String) {
    when {
      password.isBlank() -> view?.showPasswordRequired()
      isSignUp && !Pattern.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$", password) -> view?.showPasswordInvalid()
      else -> view?.clearPasswordError()
    }
  }

  /**
   * The subscriptions are disposed before the view is cleared, so no running stream can call back
   * into a detached view.
   */
  override fun detachView() {
    loginSubscription?.dispose()
    loginSubscription = null

    signUpSubscription?.dispose()
    signUpSubscription = null

    googleSubscription?.dispose()
    googleSubscription = null

    view = null
  }

  /**
   * Sign-in needs a matching email and a non-blank password. Sign-up also needs non-blank names
   * and the stricter password pattern. A blank email fails here because the pattern needs at least
   * one character before the @.
   */
  override fun showDetails(firstName: String, lastName: String, email: String, password: String) {
    val p = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(" + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"

    when {
      !isSignUp
          && Pattern.matches(p, email)
          && password.isNotBlank() -> setSubmitEnabled(true)
      isSignUp
          && firstName.isNotBlank()
          && lastName.isNotBlank()
          && Pattern.matches(p, email)
          && Pattern.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,}$", password) -> setSubmitEnabled(true)
      else -> setSubmitEnabled(false)
    }
  }

  /**
   * Creates the account, with metadata built from the referrer id and signUpCode, and then runs
   * the same feature, email sign-in and download steps as showDialog.
   */
  override fun showSummary(email: String, password: String, firstName: String, lastName: String) {
    signUpSubscription?.dispose()
    // The doOnError further down tracks a failure from any earlier step, including the safety
    // check, before onErrorResumeNext replaces it with the error dialog. The final zipWith keeps
    // only the download Boolean from each pair.
    signUpSubscription = checkSafetyNet(email)
        .switchMap {
          userRepository
              .createAccount(email, password, firstName, lastName, deviceId, authTracking.createMetadata(qBranch.getReferrerId(), signUpCode))
              .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        }
        .filterPresent()
        .doOnNext { authTracking.trackSignUp(it, "email", false) }
        .doOnError { authTracking.trackError("email", true) }
        .throttleFirst(200, TimeUnit.MILLISECONDS)
        .switchMap { user -> fetchFeaturesAndUser(user) }
        .switchMap { googleAuth.signInWithEmail(email, password) }
        .switchMap { dataDownloader.getPriorityDownloadObservable(view!!.qRxErrorInterface) }
        .zipWith(view!!.pleaseWaitDialog, BiFunction { downloaded: Boolean, _: MaterialDialog -> downloaded })
        .onErrorResumeNext(Function { throwable ->
          view?.getErrorDialog(throwable)
        })
        .observeOn(view!!.mainThreadScheduler)
        .doOnSubscribe { setSubmitEnabled(false) }
        .doOnTerminate { setSubmitEnabled(true) }
        .subscribe {
          view?.showMain()
        }
  }

  /**
   * Submits only while loading is true, which needs the last showDetails call to have enabled the
   * form and no request to be running. The mode then chooses submitSignUp or submitSignIn.
   */
  override fun showEmpty() {
    if (loading && isSignUp)
      view?.submitSignUp()

    if (loading && !isSignUp)
      view?.submitSignIn()
  }
}
