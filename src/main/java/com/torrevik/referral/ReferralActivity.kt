/*
 * Shows the referral screen and acts as the view for a referral presenter that it creates,
 * injecting its dependencies and reading a required origin extra in onCreate. The presenter calls
 * back into showReferralDetails, showReferrals, showMoreInfoDialog, openTerms and shareLink, while
 * taps and menu choices log analytics and then delegate to the presenter. Shared state is the
 * binding, the origin (which picks the toolbar icon and back-press tracking) and a bottom sheet
 * rebuilt from each set of details. Sharing opens a chooser whose pick is reported to the nested
 * receiver for tracking.
 */
package com.torrevik.referral

import activitybase.BaseActivity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsTracker
import app.awaits.DialogMessage
import app.common.rxutils.formatDollarsOption
import app.databinding.ReferralBinding
import app.dialog.showDialog
import app.prefs.QPrefs
import app.referral2.ReferralBottomSheet
import app.referral2.ReferralDetailView
import app.referral2.ReferralPresenter
import app.referral2.ReferralShareView
import app.user.usecases.UserUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.webview.views.WebViewActivity
import com.torrevik.data.models.Copy
import com.torrevik.data.models.Referral
import com.torrevik.data.models.User
import deeplink.ReferralLinkService
import javax.inject.Inject

class ReferralActivity : BaseActivity(), ReferralShareView {

    companion object {
        /**
         * The origin extra is mandatory, because onCreate fails with requireNotNull if it is
         * absent; passing "onboarding" switches to the close icon and logs "maybe later" on back.
         */
        fun createIntent(context: Context, origin: String): Intent {
            val intent = Intent(context, ReferralActivity::class.java)
            intent.putExtra("com.torrevik.tracking.ORIGIN", origin)
            return intent
        }
    }

    /**
     * These three are filled by the application component in onCreate and must not be read before
     * that call.
     */
    @Inject lateinit var userRepository: UserUseCaseFactory
    @Inject lateinit var branch: ReferralLinkService
    @Inject lateinit var config: QPrefs

    /**
     * Built at the end of onCreate and detached in onDestroy, so callbacks from it are only
     * expected between those two points.
     */
    private lateinit var presenter: ReferralDetailView
    private lateinit var origin: String
    private lateinit var binding: ReferralBinding
    /**
     * Stays null until showReferralDetails runs, and it is replaced with a new sheet on every
     * later call.
     */
    private var dialog: ReferralBottomSheet? = null

    /**
     * The referral count both selects the plural form and fills the first placeholder. For
     * example, three referrals pick the plural form for 3, and the earned amount, formatted by
     * formatDollarsOption with false, fills the second.
     */
    private fun buildFooterText(viewData: ReferralPresenter.ViewData): String =
            resources.getQuantityString(
                    R.plurals.referral_footer_text,
                    viewData.referrals.size,
                    viewData.referrals.size,
                    formatDollarsOption(viewData.amountEarned, false))

    private fun onFooterClicked() {
        presenter.showReferralList()
    }

    private fun onTermsSelected() {
        tracking.logReferralHowItWorksClicked()
        presenter.showMoreInfo()
    }

    private fun onShareClicked() {
        tracking.logReferralInviteFriendsClicked()
        presenter.shareReferralLink()
    }

    override fun createReferralLink(user: User): String {
        return branch.createReferralLink(user)
    }

    /**
     * Suspends until the confirm dialog is answered and returns its result, where the positive
     * button is the read-terms choice and the negative one is the acknowledgement.
     */
    override suspend fun showMoreInfoDialog(moreInfo: String): Boolean {
        val title = getString(R.string.referral_info_dialog_title)
        val read = getString(R.string.read_terms)
        val ok = getString(R.string.got_it)
        return DialogMessage.ConfirmMessage(
                        title = title,
                        message = moreInfo,
                        positiveText = read,
                        negativeText = ok
                ).showDialog(this)
    }

    /**
     * The passed list is ignored, and the sheet built from the last details is shown instead;
     * before any details arrive, this does nothing.
     */
    override fun showReferrals(referrals: List<Referral>) {
        dialog?.show()
    }

    /**
     * The View-taking wrappers match the click-listener signature so they can be passed as method
     * references.
     */
    private fun onReferralCodeClick(v: View) {
        onShareClicked()
    }

    private fun onShareButtonClick(v: View) {
        onShareClicked()
    }

    private fun onFooterClick(v: View) {
        onFooterClicked()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // This is logged after super has handled the back press, and only for the onboarding entry
        // point.
        if (origin == "onboarding") {
            tracking.logReferralMaybeLaterClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        // Throws if the launching intent lacks the origin extra, for instance if it was not built
        // with createIntent.
        origin = requireNotNull(intent.getStringExtra("com.torrevik.tracking.ORIGIN"))
        // The view is logged only on first creation, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            tracking.logReferralsViewed(origin)
        }

        binding = ReferralBinding.inflate(layoutInflater)

        val toolbar = binding.toolbarBinding.toolbar
        val currentToolbar = setupToolbar(toolbar)
        setToolbarBackIcon(true)
        // This overrides the icon set by setToolbarBackIcon. Onboarding gets an untinted close
        // icon, and any other origin gets an arrow tinted black; if the drawable lookup returns
        // null, the tint is skipped.
        currentToolbar.navigationIcon = when (origin) {
            "onboarding" ->
                ContextCompat.getDrawable(currentToolbar.context, R.drawable.ic_close)
            else ->
                ContextCompat.getDrawable(currentToolbar.context, R.drawable.ic_arrow_white)?.apply {
                    setTint(ContextCompat.getColor(currentToolbar.context, R.color.torrevik_black))
                }
        }

        setContentView(binding.root)
        // Created after the binding is inflated and set, so a view callback from the presenter can
        // already write to the binding.
        presenter = ReferralPresenter(this, userRepository)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_referral, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    /**
     * The terms item consumes the event, and all other items fall through to the base handler.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.terms -> {
            onTermsSelected()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun openTerms(termsUrl: String?) {
        val title = getString(R.string.referral_info_dialog_title)
        // A null terms URL falls back to a fixed referral-terms page.
        val url = termsUrl ?: "https://www.savings.example/terms/referral-program/"

        startActivity(WebViewActivity.createIntent(
                this,
                title,
                url,
                WebViewActivity.WebViewType.TERMS,
                "referral"))
    }

    override fun showReferralDetails(viewData: ReferralPresenter.ViewData) {
        binding.bodyText.text = viewData.copy.description

        binding.titleText.text = viewData.copy.title
        // The referral code fills the placeholder of the share-button label.
        binding.inviteButton.text = getString(R.string.referral_share_referral_code, viewData.copy.referralCode)
        binding.inviteButton.setOnClickListener(this::onReferralCodeClick)
        binding.tapToShareText.setOnClickListener(this::onShareButtonClick)
        binding.rewardsText.text = buildFooterText(viewData)
        binding.rewardsText.setOnClickListener(this::onFooterClick)

        // The sheet captures the earnings and list of this call, which is what showReferrals later
        // displays.
        dialog = ReferralBottomSheet(this, viewData.amountEarned, viewData.referrals)
    }

    override fun shareLink(link: String, copy: Copy) {
        // The result is the share message followed by a single space and the link.
        val shareText = String.format("%s %s", copy.shareMessage, link)

        val share = ShareCompat.IntentBuilder.from(this)
                .setChooserTitle(copy.shareTitle)
                .setText(shareText)
                .setType("text/plain")
                .intent

        // Using this receiver allows us to listen to which app the user selects.
        val receiverIntent = Intent(this, ShareReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast for every share,
        // and the chooser delivers the picked target to ShareReceiver through its intent sender.
        val receiverPendingIntent = PendingIntent.getBroadcast(this, 0, receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        startActivity(Intent.createChooser(share, getString(R.string.referral_share_chooser_title), receiverPendingIntent.intentSender))
    }

    /**
     * Declared as a nested, non-inner class so the system can construct it without an activity. It
     * receives its tracker by injection at the start of onReceive.
     */
    class ShareReceiver : BroadcastReceiver() {

        @Inject lateinit var tracking: AnalyticsTracker

        override fun onReceive(context: Context, intent: Intent) {
            QApplication.getApplicationComponent().inject(this)
            val chosenComponent = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
            // If the chooser sent no component, "Unknown App" is reported, and the second tracking
            // argument is always "Unknown".
            val packageName = chosenComponent?.packageName ?: "Unknown App"
            tracking.logReferralSent(mapPackageToAppName(packageName), "Unknown")
        }

        /**
         * A handful of known package names map to display labels, and any other package is
         * reported as its raw package name.
         */
        private fun mapPackageToAppName(packageName: String): String = when (packageName) {
            "com.instagram.android" -> "Instagram"
            "com.google.android.apps.messaging" -> "SMS"
            "com.google.android.gm" -> "Gmail"
            "com.facebook.katana" -> "Facebook"
            "com.facebook.orca" -> "Messenger"
            else -> packageName
        }
    }

}
