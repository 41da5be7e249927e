/*
 * Drives the profile settings screen's three actions: tapping the app version, resetting the
 * password and logging out. Each action launches a coroutine on a main-thread scope and keeps its
 * Job, so a repeat tap cancels the run still in progress. The dialog-gated actions wait for the
 * user's answer before handing a work block and a result block to asyncHelper. Logout first does
 * remote teardown, then clears local sign-in state and navigates to the start screen. onDetach
 * drops the view and cancels every stored job.
 */
package app.notifications

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.common.QFeatures
import app.data.ToggleState
import app.indexing.IndexCleaner
import app.navigation.AppNavigator
import app.prefs.QPrefs
import profilecontract.ProfileSettingsPresenterContract
import profilecontract.ProfileSettingsView
import app.push.IterableService
import app.sdk.init.SdkInitializer
import app.setup.LoginService
import app.facebook.FacebookClient
import app.tracking.FraudTracker
import app.user.usecases.UserUseCaseFactory
import app.zendesk.ZendeskFactory
import analytics2.AnalyticsTracker
import com.torrevik.data.models.User
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileSettingsPresenter(
    view: ProfileSettingsView?,
    private val qMixPanel: AnalyticsTracker,
    private val qZendesk: AppNavigator,
    private val qBranch: SdkInitializer,
    private val userRepository: UserUseCaseFactory,
    private val qSift: FraudTracker,
    private val qAppIndexing: IndexCleaner,
    private val zendeskRepository: ZendeskFactory,
    private val appSessionState: ToggleState,
    private val qIterable: IterableService,
    private val qGoogleAuth: LoginService,
    private val qFacebook: FacebookClient,
    private val prefs: QPrefs
) : ProfileSettingsPresenterContract {
    private val disposables = CompositeDisposable()
    /**
     * Kept mutable so onDetach can null it; every callback reaches it through a safe call, so work
     * that finishes after detach touches no view.
     */
    private var view: ProfileSettingsView? = view
    private var logoutJob: Job? = null
    private var resetPasswordJob: Job? = null
    private var appVersionJob: Job? = null
    private var zendeskSessionJob: Job? = null

    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failed action does not
     * cancel the others.
     */
    private val scope = MainScope()


    override fun onAppVersionClick(isDebugBuild: Boolean) {
        // Cancelling first means only the latest tap can open the debug menu.
        appVersionJob?.cancel()
        appVersionJob = scope.launch {
            fun isInternalEmail(username: String): Boolean {
                return username.endsWith("@company.example", true)
            }
            fun isInternalTester(
                isDebugBuild: Boolean,
                user: User
            ): Boolean {
                // For example, a debug build with a verified email and a username ending in the
                // internal domain (case ignored) passes, while a release build never does.
                return isDebugBuild && user.isEmailVerified && isInternalEmail(user.username)
            }
            asyncHelper(
                {
                    userRepository.getUserUseCase().getUserFromDisk()!!
                },
                { user ->
                    if (isInternalTester(isDebugBuild, user)) {
                        view?.openDebugMenu()
                    }
                },
                view = view
            )
        }
    }

    override fun resetPassword() {
        resetPasswordJob?.cancel()
        resetPasswordJob = scope.launch {
            // Proceeds only on an explicit true, so a detached view (null) or a declined dialog
            // skips the reset.
            if (view?.showResetPasswordDialog() == true) {
                asyncHelper(
                    {
                        val user = userRepository.getUserUseCase().getUserFromDisk()!!
                        // The reset request is keyed on the stored user's username.
                        userRepository.resetPasswordUseCase(user.username).resetPassword()
                    },
                    { view?.showPasswordResetSnackbar() },
                    view = view,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
        }
    }

    override fun onLogoutClick() {
        logoutJob?.cancel()
        logoutJob = scope.launch {
            if (view?.showLogoutDialog() == true) {
                asyncHelper(
                    {
                        // coroutineScope returns only after its children finish, so the IO logout
                        // launched below completes before the result block runs.
                        coroutineScope {
                            val zendeskSupport = zendeskRepository.getZendeskSupport()
                            val info = zendeskSupport.fetchZendeskResponse()
                            // The chat push token is unregistered with the identifier fetched from
                            // Zendesk before the server logout.
                            qZendesk.unregisterChatPushToken(info.userIdentifier)
                            zendeskSessionJob = launch(Dispatchers.IO) {
                                userRepository.logoutUseCase().logout()
                            }
                            qBranch.awaitReady()
                            qAppIndexing.clearIndex()
                        }
                    },
                    {
                        // The stored provider picks which session to clear; a missing or other
                        // value clears none. This must run before the key is removed below.
                        when (prefs.getString2("socialSignIn")) {
                            "google" -> qGoogleAuth.clearSession()
                            "facebook" -> qFacebook.clearSession()

                        }
                        qZendesk.clearChatVisitorNotes()
                        appSessionState.reset()
                        prefs.remove2("socialSignIn")
                        qMixPanel.onLogout()
                        qIterable.logout()
                        qSift.clearUserId()
                        // Overwrites saved feature flags with a default QFeatures.
                        prefs.putObject("features", QFeatures())
                        view?.navigateToStart()
                    },
                    view = view,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
        }
    }

    /**
     * Cancels and nulls each job. The scope itself stays active, so later actions can still
     * launch.
     */
    override fun onDetach() {
        view = null

        logoutJob?.cancel()
        logoutJob = null

        resetPasswordJob?.cancel()
        resetPasswordJob = null

        appVersionJob?.cancel()
        appVersionJob = null

        zendeskSessionJob?.cancel()
        zendeskSessionJob = null

        // After disposal, anything later added to this CompositeDisposable is disposed at once.
        disposables.dispose()
    }

    companion object
}
