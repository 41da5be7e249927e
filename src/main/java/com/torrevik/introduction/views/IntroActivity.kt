/*
 * Runs the intro screen shown before sign-in: it inflates the layout, wires the two visible
 * buttons to the presenter, and resolves referral link parameters from the launching intent each
 * time the activity starts. The presenter calls back through onBack and onNext, which open the
 * sign-up or sign-in bottom sheet under one shared fragment tag. Results arriving at the activity
 * are forwarded to that sheet. Referral results either rewrite the intent data with an app
 * deeplink or store an invite value in preferences.
 */
package com.torrevik.introduction.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import activitybase.BaseActivity
import app.auth.view.AuthBottomSheetFragment
import app.databinding.IntroBinding
import app.introduction.IntroductionNavigator
import app.introduction.IntroductionView
import app.prefs.QPrefs
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.integrations.branch.ReferringParams
import deeplink.ReferralLinkService
import deeplink.ReferralParamsCallback
import javax.inject.Inject
import setup.ScreenPresenter

class IntroActivity : BaseActivity(), IntroductionNavigator {

    lateinit var presenter: IntroductionView

    @Inject
    lateinit var branch: ReferralLinkService

    @Inject
    lateinit var prefs: QPrefs

    /**
     * Fills the uri_deeplink format string with the app's scheme, authority and the given path, in
     * that order, then parses the result.
     */
    private fun buildDeeplinkUri(uri: String): Uri = Uri.parse(getString(R.string.uri_deeplink,
            getString(R.string.uri_schema),
            getString(R.string.uri_authority),
            uri))

    private fun initBranchDeeplink() {
        branch.resolveDeepLink(object : ReferralParamsCallback {
            override fun onParamsReady(referringParams: ReferringParams) {
                with(referringParams.extras) {
                    // Only the first matching key is handled, so a link carrying both a deeplink
                    // and an invite code stores no invite code.
                    when {
                        containsKey(BRANCH_KEY_DEEPLINK) -> {
                            // The deeplink is kept as the intent data, which sign-up passes on
                            // to the main screen.
                            intent.data = openDeeplink(this@IntroActivity, get(BRANCH_KEY_DEEPLINK)!!)
                        }
                        // The stored preference key has the same text as the incoming extras key.
                        containsKey(BRANCH_KEY_INVITE_CODE) ->
                            prefs.putString2(INVITE_CODE, get(BRANCH_KEY_INVITE_CODE))
                        containsKey(BRANCH_KEY_USER_GROUP_INVITE_METADATA) ->
                            get(BRANCH_KEY_USER_GROUP_INVITE_METADATA)!!.let {
                                prefs.putString2(USER_GROUP_INVITE_META, it)
                            }
                    }
                }
            }
        }, intent.data, this)
    }

    companion object {
        /**
         * Sign-up and sign-in sheets share this tag, so whichever one is showing is the one found
         * in onActivityResult.
         */
        private const val AUTH_DIALOG_FRAGMENT_TAG = "authDialogFragment"
        private const val BRANCH_KEY_DEEPLINK = "deeplink"
        private const val BRANCH_KEY_INVITE_CODE = "inviteCode"
        private const val BRANCH_KEY_USER_GROUP_INVITE_METADATA = "userGroupInviteCode"
        private const val INVITE_CODE = "inviteCode"
        private const val USER_GROUP_INVITE_META = "userGroupInviteMetaData"

        @JvmStatic
        private fun onFirstButtonClicked(activity: IntroActivity, view: View) {
            activity.presenter.showSetupError()
        }

        @JvmStatic
        private fun onSecondButtonClicked(activity: IntroActivity, view: View) {
            activity.presenter.showWelcome()
        }

        @JvmStatic
        private fun onThirdButtonClicked(activity: IntroActivity, view: View) {
        }

        @JvmStatic
        fun openDeeplink(activity: IntroActivity, uri: String): Uri = activity.buildDeeplinkUri(uri)
    }

    override fun onBack() {
        tracking.logAppIntroSignUpPressed(0)
        AuthBottomSheetFragment.newSignUpInstance().show(supportFragmentManager, AUTH_DIALOG_FRAGMENT_TAG)
    }

    override fun onNext() {
        tracking.logAppIntroLoginPressed(0)
        AuthBottomSheetFragment.newSignInInstance().show(supportFragmentManager, AUTH_DIALOG_FRAGMENT_TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handed to the auth sheet found by tag; when no sheet is attached, the null
        // check skips forwarding.
        supportFragmentManager.findFragmentByTag(AUTH_DIALOG_FRAGMENT_TAG)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because branch and prefs are used later in onStart.
        QApplication.applicationComponent.inject(this)
        IntroBinding.inflate(layoutInflater).run {
            actionApply.setOnClickListener { view -> onFirstButtonClicked(this@IntroActivity, view) }
            actionLogIn.setOnClickListener { view -> onSecondButtonClicked(this@IntroActivity, view) }

            debugButton.apply {
                setVisible(false)
                setOnClickListener { view -> onThirdButtonClicked(this@IntroActivity, view) }
            }

            setContentView(root)
        }
        // Logged only on first creation, not when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            tracking.logAppIntroViewed()
        }
        presenter = ScreenPresenter(this)
        hideSystemUi()
        setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color_dark_transparent))
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, not only on create, so returning to the screen resolves the link
        // parameters again against the current intent data.
        initBranchDeeplink()
    }
}
