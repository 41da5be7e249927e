/*
 * Shows passcode and biometric settings as a list in a shared recycler layout that is bound to
 * this activity, while a lock presenter decides what the list contains. onCreate injects prefs,
 * binds the layout and builds the presenter with whether the device is secure. onResume hands
 * control to the presenter, which calls back into setState to rebuild the rows. setLocked and
 * clearPasscode open the passcode screen under one shared request code, and a cancelled result
 * goes back to the presenter.
 */
package com.torrevik.settings.passcode.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.signup.views.PasscodeActivity
import app.databinding.ActivityRecyclerBinding
import app.passcode.PasscodeView
import app.passcode.PasscodeStateSource
import app.list.ListViewModel
import app.lock.LockPresenter
import app.viewmodel.SwitchViewModel
import app.viewmodel.ButtonViewModel
import app.prefs.QPrefs
import app.listitems.CaptionAViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import activitybase.BaseActivity
import app.soltevio.model.BindableListItem
import biometrics.BiometricAuthenticator
import io.reactivex.Observable
import javax.inject.Inject

class PasscodeSettingsActivity : BaseActivity(), ListViewModel, PasscodeStateSource {

    private lateinit var presenter: PasscodeView
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    /**
     * The bound layout reads the adapter through this, because the activity itself is set as the
     * view model.
     */
    override fun getAdapter() = adapter

    @Inject
    lateinit var prefs: QPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built, since the presenter is given prefs.
        QApplication.applicationComponent.inject(this)
        val binding: ActivityRecyclerBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_recycler)
        binding.setLifecycleOwner(this)
        binding.setViewModel(this)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        presenter = LockPresenter(
            this,
            BiometricAuthenticator().isDeviceSecure2(this),
            this.prefs
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Creates a new authenticator on every call and returns its authenticate stream directly.
     */
    override fun observeEnabled(): Observable<Boolean> {
        val biometricAuthenticator = BiometricAuthenticator()
        return biometricAuthenticator.authenticate(this, false)
    }

    override fun setState(
        isPasscodeEnabled: Boolean,
        isBiometricVisible: Boolean,
        isBiometricsEnabled: Boolean
    ) {
        // Rows are rebuilt from scratch each time: 3 rows without biometrics, or 5 when the
        // biometric switch and its notice are visible.
        val items = mutableListOf<BindableListItem>()
        items.add(
            SwitchViewModel(getString(R.string.settings_passcode_enabled), isPasscodeEnabled) { _, isChecked ->
                presenter.onPasscodeToggled(isChecked)
            }
        )
        items.add(
            ButtonViewModel(getString(R.string.settings_passcode_change),
            {
                presenter.onChangePasscode()
            }
        ))
        items.add(
            CaptionAViewModel(
                titleLeft = getString(R.string.passcode_notice),
                styleRes = R.style.DefaultH2TitleSubtitle
            )
        )
        if (isBiometricVisible) {
            items.add(
                SwitchViewModel(getString(R.string.settings_biometrics_enabled), isBiometricsEnabled) { _, isChecked ->
                    presenter.onBiometricsToggled(isChecked)
                }
            )
            items.add(
                CaptionAViewModel(
                    titleLeft = getString(R.string.biometrics_notice),
                    styleRes = R.style.DefaultH2TitleSubtitle
                )
            )
        }
        // Replaces the whole list, so earlier switch rows and their listeners are dropped.
        adapter.setItems(items)
    }

    override fun setLocked(isLocked: Boolean) {
        // activateFingerprint follows isLocked, and the forward intent brings the user back to
        // this screen.
        startActivityForResult(
            PasscodeActivity.createIntent(
                context = this,
                deactivatePasscode = false,
                activateFingerprint = isLocked,
                forwardIntent = createIntentWithFlags(this)
            ),
            PASSCODE_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // setLocked and clearPasscode share this request code, so a cancel from either one sends
        // onPasscodeToggled(false, true).
        if (requestCode == PASSCODE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            presenter.onPasscodeToggled(false, true)
        }
    }

    /**
     * Opens the passcode screen in deactivate mode, with fingerprint activation off.
     */
    override fun clearPasscode() {
        startActivityForResult(
            PasscodeActivity.createIntent(
                context = this,
                deactivatePasscode = true,
                activateFingerprint = false,
                forwardIntent = createIntentWithFlags(this)
            ),
            PASSCODE_REQUEST_CODE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so that it no longer calls into a destroyed activity.
        presenter.detachView()
    }

    companion object {
        private const val PASSCODE_REQUEST_CODE = 27

        fun createBaseIntent(context: Context): Intent {
            return Intent(context, PasscodeSettingsActivity::class.java)
        }

        /**
         * With CLEAR_TOP, if this screen is already in the task, the activities above it are
         * cleared when the forward intent is used.
         */
        private fun createIntentWithFlags(context: Context) =
            createBaseIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
