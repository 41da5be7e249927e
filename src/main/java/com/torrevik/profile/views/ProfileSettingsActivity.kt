/*
 * Builds a profile settings screen: a fixed list of rows with a heading, passcode, notifications,
 * terms, licenses, reset password, logout and version, created once in onCreate. All injected
 * services are handed to ProfileSettingsPresenter. The activity opens the plain destinations
 * itself and sends reset, logout and version taps to the presenter. The presenter receives this
 * activity as its view, which exposes the dialogs, the snackbar, navigateToStart and
 * openDebugMenu. The rows live in listAdapter, which is wrapped in a MergedObservableList and set
 * on adapter before the layout is bound. Injection must come before the presenter is built, and
 * onDestroy calls presenter.onDetach.
 */
package com.torrevik.profile.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import app.di.activity.ScreenFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import analytics2.AnalyticsTracker
import app.setup.LoginService
import app.awaits.DialogMessage
import biometrics.BiometricAuthenticator
import app.sdk.init.SdkInitializer
import com.torrevik.QApplication
import com.torrevik.activities.licenses.AttributionsActivity
import com.torrevik.activities.start.StartActivity
import com.torrevik.activities.webview.views.WebViewActivity
import com.torrevik.design.qdl2.components.ListCellIconComponent
import com.torrevik.R
import com.torrevik.settings.passcode.views.PasscodeSettingsActivity
import ui.coordinators.SquircleImageCoordinator
import app.databinding.MergedObservableList
import app.destinations.DebugMenuIntents
import app.facebook.FacebookClient
import app.tracking.FraudTracker
import app.listitems.H2ViewModel
import app.navigation.AppNavigator
import app.image2.ImageSource
import app.indexing.IndexCleaner
import javax.inject.Inject
import app.components.ListCellIconCoordinator
import app.soltevio.model.BindableListItem
import app.list.ListViewModel
import app.prefs.QPrefs
import app.profile.binding.ActivityProfileListBinding
import profilecontract.ProfileSettingsPresenterContract
import profilecontract.ProfileSettingsView
import profile.di.ProfileActivityInjector
import profileitems.VersionListItem
import app.notifications.ProfileSettingsPresenter
import app.push.IterableService
import app.data.ToggleState
import app.zendesk.ZendeskFactory
import app.dialog.Dialogs
import app.dialog.showDialog
import app.goals4.NetworkUtils
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.user.usecases.UserUseCaseFactory

@Suppress("UsePropertyAccessSyntax")
class ProfileSettingsActivity :
        BaseActivity(),
        ListViewModel,
        ProfileSettingsView {

    @Inject
    lateinit var qGoogleAuth: LoginService

    @Inject
    lateinit var qFacebook: FacebookClient

    @Inject
    lateinit var prefs: QPrefs

    @Inject
    lateinit var qMixPanel: AnalyticsTracker

    @Inject
    lateinit var qZendesk: AppNavigator

    @Inject
    lateinit var qBranch: SdkInitializer

    @Inject
    lateinit var userRepository: UserUseCaseFactory

    @Inject
    lateinit var qSift: FraudTracker

    @Inject
    lateinit var qAppIndexing: IndexCleaner

    @Inject
    lateinit var zendeskRepository: ZendeskFactory

    @Inject
    lateinit var appSessionState: ToggleState

    @Inject
    lateinit var qIterable: IterableService

    /**
     * The layout reaches this adapter through getAdapter. Its contents come from listAdapter
     * through the merged list set in onCreate.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    /**
     * Holds the actual setting rows; new item lists are compared using the callback from
     * DiffCallbacks.
     */
    private val listAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    private lateinit var presenter: ProfileSettingsPresenterContract

    override fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ProfileActivityInjector.injectProfileSettings(
            QApplication.applicationComponent,
            ScreenFactory(this, savedInstanceState),
            this
        )

        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation, so the view is logged only on first creation.
        if(savedInstanceState == null) {
            tracking.logProfileSettingsViewed()
        }

        // The adapter is filled before binding, so the layout's first read of getAdapter already
        // sees the merged list; the rows arrive later through listAdapter.setItems.
        adapter.setItems(MergedObservableList<BindableListItem>().addObservableList(listAdapter))
        val binding = DataBindingUtil.setContentView<ActivityProfileListBinding>(this, R.layout.activity_profile_settings)
        binding.setListView(this)
        setupToolbar(binding.toolbar)

        // This reads the injected fields, so it must stay after the injector call.
        presenter =
                ProfileSettingsPresenter(
                        this,
                        qMixPanel,
                        qZendesk,
                        qBranch,
                        userRepository,
                        qSift,
                        qAppIndexing,
                        zendeskRepository,
                        appSessionState,
                        qIterable,
                        qGoogleAuth,
                        qFacebook,
                        prefs
                )

        val settings = mutableListOf<BindableListItem>()

        settings += H2ViewModel(getString(R.string.profile_settings))

        // The label depends on biometric support at creation time and is not updated if that
        // support changes while the screen is open.
        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_fingerprint)),
                if (BiometricAuthenticator.canAuthenticate(applicationContext))
                    getString(R.string.profile_passcode_biometrics)
                else
                    getString(R.string.profile_passcode),
                View.OnClickListener { openPasscodeSettings() }
            )
        ).createViewModel()

        // On Android O and later this row leaves the app for the system screen; see
        // openNotificationSettings.
        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_activity)),
                getString(R.string.profile_notifications),
                View.OnClickListener { openNotificationSettings() }
            )
        ).createViewModel()

        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_document)),
                getString(R.string.profile_terms),
                View.OnClickListener { openTerms() }
            )
        ).createViewModel()

        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_document)),
                getString(R.string.profile_oss),
                View.OnClickListener { openOpenSourceLicenses() }
            )
        ).createViewModel()

        // Like logout, reset only reaches the presenter when a connection is present.
        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_refresh)),
                getString(com.torrevik.R.string.reset_password_title),
                View.OnClickListener { resetIfPermitted() }
            )
        ).createViewModel()

        // The logout row goes through logoutIfPermitted, which reaches presenter.onLogoutClick
        // only when connected.
        settings += ListCellIconComponent(
            this,
            ListCellIconCoordinator(
                SquircleImageCoordinator(image = ImageSource.ResImage(com.torrevik.R.drawable.ic_logout)),
                getString(R.string.profile_logout),
                View.OnClickListener { logoutIfPermitted() }
            )
        ).createViewModel()

        // A plain tap goes to presenter.onAppVersionClick(false), while the version click listener
        // copies the string it receives.
        settings +=
                VersionListItem().apply {
                    setOnClickListener { presenter.onAppVersionClick(false) }

                    setOnVersionClickListener {
                        copyToClipboard(it)
                    }
                }

        // The rows are built once per onCreate, so a recreated activity builds them again.
        listAdapter.setItems(settings)
    }

    private fun copyToClipboard(version: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Version code" is only the clip's label; the copied text is version.
        val clipData = ClipData.newPlainText("Version code", version)

        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, com.torrevik.R.string.copied, Toast.LENGTH_SHORT).show()
    }

    private fun openNotificationSettings() {
        // From Android O on, the system's per-app notification page opens with this package
        // preselected. Older versions fall back to the in-app NotificationSettingsActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationContext.packageName)
            startActivity(intent)
        } else {
            startActivity(NotificationSettingsActivity.createIntent(this))
        }
    }

    private fun openPasscodeSettings() {
        // The intent is built from the application context rather than this activity.
        val intent = PasscodeSettingsActivity.createBaseIntent(applicationContext)
        startActivity(intent)
    }

    private fun openTerms() {
        val intent =
                WebViewActivity.createIntent(
                        this,
                        getString(com.torrevik.R.string.terms_and_conditions_title),
                        "https://www.savings.example/terms/",
                        WebViewActivity.WebViewType.TERMS
                )
        startActivity(intent)
    }

    /**
     * When isThereInternet returns false the tap does nothing and shows no message.
     */
    private fun logoutIfPermitted() {
        if (NetworkUtils.isThereInternet(this)) {
            presenter.onLogoutClick()
        }
    }

    /**
     * Same guard as logoutIfPermitted: without a connection the reset request is skipped silently.
     */
    private fun resetIfPermitted() {
        if (NetworkUtils.isThereInternet(this)) {
            presenter.resetPassword()
        }
    }

    /**
     * Implements ProfileSettingsView. Nothing in this activity calls it, so it runs only when
     * called through that interface.
     */
    override fun openDebugMenu() {
        startActivity(DebugMenuIntents.createIntent())
    }

    private fun openOpenSourceLicenses() {
        startActivity(AttributionsActivity.createIntent(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This presenter is released with onDetach, while the notification screen's presenter uses
        // detachView.
        presenter.onDetach()
    }

    override fun showPasswordResetSnackbar() {
        // The snackbar is attached to the window's root content view.
        Dialogs.createSnackbar(findViewById(android.R.id.content), com.torrevik.R.string.reset_password_snackbar_text).show()
    }

    override fun navigateToStart() {
        // StartActivity is started before this screen finishes.
        startActivity(StartActivity.createIntent(applicationContext))
        finishActivity()
    }

    /**
     * Suspends until showDialog returns its Boolean for this confirm message; unlike the logout
     * dialog, it has a title.
     */
    override suspend fun showResetPasswordDialog(): Boolean {
        return DialogMessage.ConfirmMessage(
            title = getString(com.torrevik.R.string.reset_password_title),
            message = getString(com.torrevik.R.string.reset_password_instructions_text),
            positiveText = getString(com.torrevik.R.string.reset),
            negativeText = getString(com.torrevik.R.string.cancel)
        ).showDialog(this)
    }

    /**
     * Suspends for the user's answer; the positive button reuses the logout row's label.
     */
    override suspend fun showLogoutDialog(): Boolean {
        return DialogMessage.ConfirmMessage(
            message = getString(R.string.dialog_logout_content),
            positiveText = getString(R.string.profile_logout),
            negativeText = getString(R.string.cancel)
        ).showDialog(this)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ProfileSettingsActivity::class.java)
    }
}
