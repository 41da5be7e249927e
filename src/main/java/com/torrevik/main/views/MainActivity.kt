/*
 * Hosts the signed-in home screen: a bottom navigation bar whose menu comes from the presenter,
 * one retained fragment per tab, and the routing of incoming deep links and referral links.
 * onCreate injects the fields, builds a ReferralPresenter with this activity as its ReferralView,
 * restores the requested tab and inflates the layout; the tabs only appear once the presenter
 * calls renderTabState. Tab changes flow from the navigation listener or selectTab through
 * showTabFragment, which hides the current fragment and shows or adds the next one by tag. Link
 * payloads arrive through the intent and through branch.resolveDeepLink, and are either navigated
 * to here or handed to the presenter, which calls back through the ReferralView overrides.
 */
package com.torrevik.main.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import account.injection.FeedTabsFragment
import analytics2.AnalyticsTracker
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.databinding.ActivityMainBinding
import app.deeplink.Navigation
import app.deeplink.DeepLinkRouter
import app.destinations.AcceptInviteIntents
import app.destinations.MelnoFenAcceptInviteIntents
import app.destinations.ProfileTabFragmentFactory
import app.di.activity.ScreenFactory
import app.gifting.MembershipGiftingDialog
import app.repository.MembershipGiftingRepository
import app.goals4.NotificationChannels
import app.goals4.PushTokenUpdater
import app.injection.PaycheckRulesTabsFragment
import timber.log.Timber
import app.membership.MembershipCapabilities
import app.membership.provider.MembershipUseCaseFactory
import app.navigation.AppNavigator
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import app.push.IterableService
import contracts.ReferralContract
import contracts.ReferralView
import app.referral3.ReferralFactory
import app.referral4.ReferralPresenter
import app.reporting.ErrorReporter
import app.setup.LoginService
import app.facebook.FacebookClient
import app.tracking.FraudTracker
import app.ui.view.setVisible
import app.user.UserUseCases
import app.wallet2.WalletFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.bundle.BundleIntroActivity
import com.torrevik.data.models.bundle.QBundle
import com.torrevik.fragments.ScrollableToTop
import com.torrevik.goals.shared.views.AcceptGoalInvitationActivity
import com.torrevik.integrations.branch.ReferringParams
import com.torrevik.investments.upsell.views.InvestUpsellActivity
import com.torrevik.widgets.BottomBarBehavior
import deeplink.ReferralLinkService
import deeplink.ReferralParamsCallback
import dynamicmodule.DynamicModuleManager
import io.reactivex.disposables.Disposable
import eldador.TelreTixFragment
import support.factory.ZendeskUseCaseFactory
import tabs.TabState
import tabs.TabType
import data.session.TokenManager
import app.usergroup3.UserGroupFactory

class MainActivity : BaseActivity(), ReferralView {

    /**
     * Deep linking helper
     */
    lateinit var deepLinkingHelper: DeepLinkRouter

    /**
     * Firebase FCM token management
     */
    lateinit var firebaseTokenHelper: PushTokenUpdater

    /**
     * Zendesk factory
     */
    lateinit var zendeskRepository: ZendeskUseCaseFactory

    /**
     * User factory
     */
    lateinit var userRepository: UserUseCases

    /**
     * Membership factory
     */
    lateinit var membershipRepository: MembershipUseCaseFactory

    /**
     * Customer factory
     */
    lateinit var customerRepository: CustomerUseCases

    /**
     * Payment factory
     */
    lateinit var paymentRepository: UserGroupFactory

    /**
     * Passed to MembershipGiftingDialog when a sign-up code is reported valid.
     */
    lateinit var membershipGiftingRepository: MembershipGiftingRepository

    /**
     * Told about app start in onCreate, before the layout is set.
     */
    lateinit var popupManager: PopupManager

    /**
     * Current displayed tab
     */
    private var currentTabId = R.id.tab_wallet

    /** Currently displayed tab fragment  */
    private var currentFragment: Fragment? = null

    /**
     * Menu item id of the tab whose fragment is on screen; -1 means none is shown yet, which
     * forces showTabFragment to attach a fragment instead of scrolling to top.
     */
    private var currentTabItemId = -1

    /**
     * Created in onCreate and disposed in onDestroy; calls to it use ?. and onNewIntent checks it
     * for null.
     */
    private var presenter: ReferralContract? = null

    /**
     * At most one deep-link resolution is in flight; a new one disposes the previous one and
     * onStop disposes whatever is pending.
     */
    private var deepLinkDisposable: Disposable? = null

    lateinit var gson: Gson

    private lateinit var bottomNavigationView: BottomNavigationView

    private lateinit var binding: ActivityMainBinding

    lateinit var branch: ReferralLinkService

    lateinit var zendesk: AppNavigator

    lateinit var qGoogleAuth: LoginService

    lateinit var facebook: FacebookClient

    lateinit var qCrashlytics: ErrorReporter

    lateinit var qMixpanel: AnalyticsTracker

    lateinit var qSift: FraudTracker

    lateinit var appSessionState: ToggleState

    lateinit var iterable: IterableService

    lateinit var prefs: QPrefs

    lateinit var tokenManager: TokenManager

    lateinit var capabilityManager: MembershipCapabilities

    lateinit var dynamicFeatureLoader: DynamicModuleManager

    lateinit var referralRepository: ReferralFactory

    /**
     * When opening [MainActivity] a [TabType] can be preselected.
     */
    companion object Launcher {

        /**
         * Create an Intent which will open the given [tab] of [MainActivity].
         */
        fun createIntentForTab(context: Context, tab: TabType): Intent {
            // onCreate reads this extra only when there is no saved state, so a restored tab wins
            // over the launch intent.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(OPEN_TAB_MENU_ITEM_ID, tab.menuItemId)
            return intent
        }

        /**
         * Create an Intent which will open [MainActivity].
         */
        fun createIntent(context: Context): Intent {
            // Same as createIntentInNewTask with false, i.e. only FLAG_ACTIVITY_CLEAR_TOP is
            // added.
            return createIntentInNewTask(context, false)
        }

        fun createIntentInNewTask(context: Context, startInNewTask: Boolean): Intent {
            // With startInNewTask true the activity starts in a fresh task and the existing task
            // is cleared; otherwise activities above an existing MainActivity in the task are
            // cleared.
            val intent = Intent(context, MainActivity::class.java)
            if (startInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            return intent
        }

        private const val OPEN_TAB_MENU_ITEM_ID = "com.torrevik.main.OpenTabId"

        private const val KEY_CURRENT_TAB = "com.torrevik.main.CurrentTabItemId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the presenter is built, because the
        // presenter constructor reads many lateinit fields that would throw if still unassigned.
        QApplication.applicationComponent
            .smartLockComponent(
                ScreenFactory(
                    this,
                    savedInstanceState
                )
            )
            .inject(this)

        presenter = ReferralPresenter(
            this,
            branch,
            zendesk,
            qCrashlytics,
            qMixpanel,
            qSift,
            firebaseTokenHelper,
            zendeskRepository,
            userRepository,
            membershipRepository,
            customerRepository,
            iterable,
            capabilityManager,
            dynamicFeatureLoader,
            prefs,
            referralRepository
        )

        // Runs once per activity creation, including recreation after a configuration change.
        popupManager.trigger(PopupManager.AppEvent.APP_START_SIGNED_IN)

        // Notification channels exist only from Android O (API 26) onward, so older versions skip
        // this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.createNotificationChannels(this)
        }

        // The theme is applied before super.onCreate and before the content view is inflated.
        this.setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // When a saved bundle exists, getInt with a default never yields null, so the intent extra
        // is used only on a fresh start; both fall back to the wallet tab.
        currentTabId = savedInstanceState?.getInt(KEY_CURRENT_TAB, R.id.tab_wallet)
            ?: intent.getIntExtra(OPEN_TAB_MENU_ITEM_ID, R.id.tab_wallet)

        val generatedBinding =
            DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        // Kept so tab setup and selectTab can reach the bar without going through the binding.
        this.bottomNavigationView = generatedBinding.bottomNavigation
        generatedBinding.actionButton.setVisible(false)
        generatedBinding.actionButton.setOnClickListener { }
        this.binding = generatedBinding
        // Does nothing unless the token manager reports a token.
        handleDeepLink() // arrive via Deep Link, e.g. click on link, push notification
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after super.onDestroy; the deep-link subscription is disposed separately in
        // onStop.
        presenter?.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one that handleDeepLink and the next onStart's branch
        // lookup read.
        setIntent(intent)
        handleDeepLink()
        if (tokenManager.hasToken() && presenter == null) {
            // Starts a new, cleared task for MainActivity when a token exists but no presenter has
            // been built for this instance.
            startActivity(Launcher.createIntentInNewTask(this, true))
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the session toggle to disabled on every resume.
        appSessionState.setEnabled(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores the tab actually shown, or the requested tab if none has been shown yet,
        // which onCreate restores into currentTabId.
        outState.putInt(KEY_CURRENT_TAB, if (currentTabItemId != -1) currentTabItemId else currentTabId)
        // The saved bundle is also handed to the login service.
        qGoogleAuth.onCreate(outState)
    }

    override fun onStart() {
        super.onStart()
        qGoogleAuth.connect()
        // Runs on every start, so returning to the foreground resolves the current intent's data
        // again.
        handleBranchLink()
        qMixpanel.showInAppNotification(this)
    }

    private fun handleBranchLink() {
        // The callback acts on at most one key, checked in the order deeplink, inviteCode,
        // userGroupInviteCode, bundle_v2, signUpCode; a payload with both inviteCode and
        // signUpCode only opens the goal invitation.
        branch.resolveDeepLink(object : ReferralParamsCallback {
            override fun onParamsReady(referringParams: ReferringParams) {
                val customProperties = referringParams.extras

                Timber.d("""customProperties $customProperties""")

                if (customProperties.containsKey("deeplink")) {
                    // handle an internal deeplink opened from an external source
                    intent = intent.apply { data = buildDeepLinkUri(customProperties["deeplink"]!!) }
                    handleDeepLink()
                } else if (customProperties.containsKey("inviteCode")) {
                    openGoalInvitation(customProperties["inviteCode"]!!)
                } else if (customProperties.containsKey("userGroupInviteCode")) {
                    presenter?.checkInviteCode(customProperties["userGroupInviteCode"]!!)
                } else if (customProperties.containsKey("bundle_v2")) {
                    // The bundle_v2 value is a JSON string parsed with Gson into a QBundle before
                    // the presenter checks it.
                    val bundle = gson.fromJson(customProperties["bundle_v2"], QBundle::class.java)
                    presenter?.processBundle(bundle)
                } else if (customProperties.containsKey("signUpCode")) {
                    presenter?.validateSignUpCode(customProperties["signUpCode"]!!)
                }
            }
        }, intent.data, this)
    }

    private fun openGoalInvitation(inviteCode: String) {
        // Opens the goal invitation screen directly, without going through the presenter.
        startActivity(AcceptGoalInvitationActivity.createIntent(this, inviteCode))
    }

    override fun onStop() {
        super.onStop()
        qGoogleAuth.disconnect()
        // Clearing the reference lets the next handleDeepLink start without disposing an already
        // disposed subscription.
        deepLinkDisposable?.dispose()
        deepLinkDisposable = null
    }

    /**
     * Attach the next Fragment from a FragmentTransaction to display
     *
     * @param fragmentTransaction the current FragmentTransaction
     * @param fragmentAlreadyExists if the fragment already exists or not
     * @param nextFragmentToDisplay the next fragment to display
     * @param fragmentTag the tag of the next fragment
     * @return the modified FragmentTransaction
     */
    private fun attachFragment(
        fragmentTransaction: FragmentTransaction,
        fragmentAlreadyExists: Boolean,
        nextFragmentToDisplay: Fragment,
        fragmentTag: String
    ): FragmentTransaction {
        // An existing fragment is only shown; a new one is added into fragment_holder under
        // fragmentTag so a later findFragmentByTag, including after recreation, finds it instead
        // of creating a duplicate.
        if (fragmentAlreadyExists) {
            fragmentTransaction.show(nextFragmentToDisplay)
        } else {
            fragmentTransaction.add(R.id.fragment_holder, nextFragmentToDisplay, fragmentTag)
        }
        return fragmentTransaction
    }

    /**
     * Reset all tabs to initial state and display the tab with [itemId] in bottom
     * navigation bar.
     */
    private fun resetTabs(@MenuRes menuResId: Int, @IdRes itemId: Int) {
        // Resetting to -1 makes the following showTabFragment attach the fragment even if itemId
        // matches the tab shown before the reset.
        currentTabItemId = -1
        setupBottomNavigation(menuResId, itemId)
        showTabFragment(itemId)
    }

    private fun createFragmentForTab(@IdRes itemId: Int): Fragment {
        // Each tab id maps to one fragment type; any id not listed, including tab_profile, gets
        // the profile fragment.
        return when (itemId) {
            R.id.tab_feed -> {
                FeedTabsFragment.newInstance()
            }
            R.id.tab_funding -> {
                PaycheckRulesTabsFragment.create()
            }
            R.id.tab_transfer -> {
                TelreTixFragment.FACTORY.create()
            }
            R.id.tab_wallet -> {
                WalletFragment.newInstance()
            }
            else -> {
                ProfileTabFragmentFactory.createFragment()
            }
        }
    }

    private fun buildDeepLinkUri(deeplink: String): Uri {
        // The uri_deeplink format string is filled with the app's schema, its authority and the
        // given path, in that order.
        return Uri.parse(
            getString(
                R.string.uri_deeplink,
                getString(R.string.uri_schema),
                getString(R.string.uri_authority),
                deeplink
            )
        )
    }

    /**
     * On a cold start we can arrive in the app via a Deep Link, e.g. a click on a link, or a push notification.
     * The handling of Deep Link is not done by this class, only the detection and delegation of the Deep Link handling.
     * Handle the Deep Link when sign in is complete, this will make sure that the Deep link will not be ignored
     * because user is not signed in.
     */
    private fun handleDeepLink() {
        // Links that arrive before a token exists are left on the intent unhandled by this call.
        if(tokenManager.hasToken()) {
            val deepLinkRouter = deepLinkingHelper
            val intent = intent

            // Router-recognised links win; an Iterable link is only handled when the router does
            // not claim the intent.
            if(deepLinkRouter.isDeepLink(this, intent)) {
                deepLinkDisposable?.dispose()
                // Resolution is subscribed on ioScheduler and its result observed on
                // mainThreadScheduler, so runDeepLinkAction and onDeepLinkError run on the main
                // thread.
                deepLinkDisposable = deepLinkRouter.resolveIntent(this, intent)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainThreadScheduler)
                    .subscribe(
                        { action -> runDeepLinkAction(action) },
                        { error -> onDeepLinkError(error) }
                    )
            } else if (iterable.isIterableLink(intent)) {
                iterable.handleDeepLink(intent)
            }
        }
    }

    private fun runDeepLinkAction(action: Navigation) {
        // The resolved Navigation performs its own navigation.
        action.navigate()
    }

    private fun onDeepLinkError(error: Throwable) {
        // Only the authority and path are logged, and only when the intent still carries a URI;
        // the error is reported in every case.
        val uri = intent.data
        if (uri != null) {
            Timber.e(
                error, "Unable to handle deep link %s %s",
                uri.authority, uri.path
            )
        }
        qCrashlytics.recordError(error)
    }

    private fun hideCurrentFragment(transaction: FragmentTransaction) {
        // No-op when no tab fragment has been shown yet.
        currentFragment?.let { transaction.hide(it) }
    }

    private fun setupBottomNavigation(@MenuRes menuResId: Int, @IdRes selectedItemId: Int) {
        bottomNavigationView.let {
            // The old menu is cleared before inflating so that re-rendering the tab state replaces
            // the items rather than appending to them.
            it.menu.clear()
            it.inflateMenu(menuResId)
            it.selectedItemId = selectedItemId
            // Assumes the bar sits directly in a CoordinatorLayout; the cast throws otherwise.
            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = BottomBarBehavior()
            // One color state list drives both icon tint and label color, so both follow the
            // item's checked state.
            val bottomTabItemColor = ContextCompat.getColorStateList(this, R.color.bottom_tab_item_color)
            it.itemIconTintList = bottomTabItemColor
            it.itemTextColor = bottomTabItemColor

            // The listener is attached after selectedItemId is set; resetTabs shows the initial
            // fragment itself.
            it.setOnNavigationItemSelectedListener {
                onNavigationItemSelected(it)
            }
        }
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // Reselecting the tab already on screen is not tracked, but still reaches showTabFragment
        // so it can scroll to top.
        if (itemId != currentTabItemId) {
            trackTabSelection(itemId)
        }

        showTabFragment(itemId)
        // Returning true lets the bar mark the item as selected.
        return true
    }


    /**
     * Track the selected tab with tracking actions
     *
     * @param tabItem the selected Tab
     */
    private fun trackTabSelection(@IdRes tabItem: Int) {
        // Ids without a branch here are not tracked.
        when (tabItem) {
            R.id.tab_feed -> tracking.logFeedTabViewed()
            R.id.tab_funding -> tracking.logFundingTabViewed()
            R.id.tab_profile -> tracking.logViewYouTabShown()
            R.id.tab_transfer -> tracking.logTelreTixViewed()
            R.id.tab_wallet -> tracking.logWalletTabViewed()
        }
    }

    /**
     * Checks if the given tab item is already active and refresh its fragment
     *
     * @param tabItemId The id of the clicked tab
     */
    private fun showTabFragment(@IdRes tabItemId: Int) {
        // if menu item is already active scroll to top
        if (tabItemId == currentTabItemId) {
            // if we need the double click to refresh a fragment we should add the function handleDoubleClick to the implementations
            currentFragment?.let { if (it.isVisible) (it as ScrollableToTop).scrollToTop() }
        } else {
            currentTabItemId = tabItemId

            // The tag is derived from the menu item id, e.g. the wallet tab always uses
            // "fragment-" followed by R.id.tab_wallet, so the same fragment is reused on each
            // return to that tab.
            val fragmentTag = "fragment-" + tabItemId
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(fragmentTag)
            val fragmentAlreadyExists = (fragment != null)
            if (fragment == null) {
                fragment = createFragmentForTab(tabItemId)
            }

            // The old fragment is hidden and the new one shown or added in one transaction with a
            // fade, so tab fragments keep their state instead of being destroyed.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

            hideCurrentFragment(fragmentTransaction)
            attachFragment(fragmentTransaction, fragmentAlreadyExists, fragment, fragmentTag).commit()

            // Recorded right after commit, so a quick second selection compares against this tab.
            currentFragment = fragment
        }
    }

    fun selectTab(tab: TabType) {
        // Only acts if the current menu contains the tab; setting selectedItemId then goes through
        // the selection listener, which tracks it and shows its fragment.
        if (bottomNavigationView.menu.findItem(tab.menuItemId) != null) {
            bottomNavigationView.selectedItemId = tab.menuItemId
        }
    }

    override fun onBundleUnavailable() {
        startActivity(InvestUpsellActivity.createIntent(this))
    }

    override fun renderTabState(tabState: TabState) {
        // Rebuilds the bar from the presenter's menu and selects currentTabId, the tab requested
        // at launch or restored from saved state.
        resetTabs(tabState.menuResId, currentTabId)
    }

    override fun openBundle(bundle: QBundle) {
        startActivity(BundleIntroActivity.createIntent(this, bundle))
    }

    override fun onSignUpCodeValid(signUpCode: String) {
        // Offers membership gifting for the sign-up code the presenter accepted.
        MembershipGiftingDialog(this, membershipGiftingRepository, signUpCode).show()
    }

    override fun showOnboardingInvite(inviteCode: String) {
        startActivity(AcceptInviteIntents.createIntentWithInviteCode(inviteCode))
    }

    override fun showMelnoFenInvite(inviteCode: String) {
        startActivity(MelnoFenAcceptInviteIntents.createIntentWithInviteCode(inviteCode))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is forwarded to both the Google login service and the Facebook client.
        qGoogleAuth.onActivityResult(requestCode, resultCode, data)
        facebook.onActivityResult(requestCode, resultCode, data)
    }
}
