/*
 * Shows a swipeable spending-account upsell and, on continue, either opens the next onboarding
 * screen or just closes. Page content arrives through showUpsell, which fills the shared adapter,
 * points the back and next actions at the pager and wires the continue button. Each page selection
 * looks up the system UI flags for that page and applies them to the window. An info-only launch,
 * made by createInfoOnlyIntent, changes the button label and makes continue only finish this
 * screen.
 */
package com.torrevik.upsell.spending.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.awaits.BasePresenter
import app.awaits.SpendingUpsellView
import app.customer.CustomerUseCases
import app.databinding.ActivitySpendingUpsellBinding
import app.membership.provider.MembershipUseCaseFactory
import app.soltevio.model.BindableListItem
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.customer.views.CustomerReviewActivity
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.onboarding.views.OnboardingProgressActivity
import guideline.GuidelineViewModel
import javax.inject.Inject
import presenters.SpendingUpsellPresenterImpl
import app.toolbar.ToolbarTextViewModel

class SpendingUpsellActivity : BaseActivity(), SpendingUpsellView {

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory
    @Inject
    lateinit var customerRepository: CustomerUseCases

    /**
     * Position of the page that was last logged and styled; it starts at 0, the pager's first
     * page.
     */
    private var pageIndex = 0
    /**
     * Read from the launch intent in onCreate; when true, continue does not start any onboarding
     * screen.
     */
    private var infoOnly = false

    private lateinit var binding: ActivitySpendingUpsellBinding
    private lateinit var presenter: BasePresenter

    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private val pageChangeCallback = PageChangeListener()

    // System UI visibility flags for each page, indexed by page position
    private val uiVisibilityFlags = ArrayList<Int>()

    /**
     * Adds layout-hide-navigation to the base fullscreen flags, so content is laid out behind the
     * navigation bar.
     */
    private fun getSystemUiFlags() =
        fullscreenUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Logs only when the position changes, so reselecting the current page (such as page 0
            // at startup) is not logged twice.
            if (pageIndex != position) {
                pageIndex = position
                tracking.logSpendingUpsellPageViewed(pageIndex)
            }

            // Applied on every selection, even an unchanged one, so the window always shows the
            // current page's flags.
            window.decorView.systemUiVisibility = uiVisibilityFlags[pageIndex]
        }
    }

    private fun setupPager(pager: ViewPager2) {
        with(pager) {
            adapter = this@SpendingUpsellActivity.adapter
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Because content is laid out under the navigation bar, the bottom inset is turned into bottom
     * padding to keep the buttons above it. The insets are returned unchanged.
     */
    private fun applyBottomInset(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(
            view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom
        )
        return insets
    }

    private fun handleBackClick(v: View) {
        tracking.logSendingUpsellExited()
        onBackPressed()
    }

    private fun handleNextClick(v: View) {
        tracking.logSpendingElevatorPressed()
        // Jumps straight to the second page, the first guideline card.
        binding.pager.currentItem = 1
    }

    /**
     * With showReview true the customer review screen opens, otherwise onboarding progress. In
     * info-only mode neither opens, but finish always runs.
     */
    private fun handleContinueClick(showReview: Boolean, view: View) {
        tracking.logGetSpendingClicked()
        if (!infoOnly) {
            if (showReview) {
                startActivity(
                    CustomerReviewActivity.createIntent(
                        this, true, OnboardingType.SPENDING_ACCOUNT
                    )
                )
            } else {
                startActivity(
                    OnboardingProgressActivity.createIntent(this, OnboardingType.SPENDING_ACCOUNT)
                )
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // Logs the first page view only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) tracking.logSpendingUpsellPageViewed(pageIndex)

        makeStatusBarTransparent()
        hideSystemUi()

        binding = ActivitySpendingUpsellBinding.inflate(layoutInflater)
        setupPager(binding.pager)

        setContentView(binding.root)

        infoOnly = intent.getBooleanExtra(EXTRA_INFO_ONLY_OVERRIDE, false)

        // The order matches the items in showUpsell. Positions 2 and 4 add a light status bar; the
        // others keep the plain flags.
        uiVisibilityFlags.add(getSystemUiFlags())
        uiVisibilityFlags.add(getSystemUiFlags())
        uiVisibilityFlags.add(getSystemUiFlags() or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        uiVisibilityFlags.add(getSystemUiFlags())
        uiVisibilityFlags.add(getSystemUiFlags() or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Sets the starting page's flags before any page callback has fired.
        window.decorView.systemUiVisibility =
            uiVisibilityFlags[pageIndex]

        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer) { view, insets ->
            applyBottomInset(view, insets)
        }

        presenter = SpendingUpsellPresenterImpl(this, membershipRepository, customerRepository)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the callback that setupPager registered, so the pager stops calling back
        // into this activity.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)

        presenter.detachView()
    }

    override fun showUpsell(membership: ActiveMembership, showChecking: Boolean) {
        val header = getString(R.string.spending_upsell_checking_title)
        val info = getString(R.string.spending_upsell_checking_subtitle)

        // Info-only mode shows an acknowledgement label instead of the sign-up label.
        binding.button.text = getString(if (infoOnly) R.string.got_it else R.string.upsell_button_text)

        val data = listOf(
            ToolbarTextViewModel(header, info, this::handleBackClick, this::handleNextClick
            ),
            GuidelineViewModel(R.layout.viewmodel_card_upsell),
            GuidelineViewModel(R.layout.viewmodel_weekly_target_upsell),
            GuidelineViewModel(R.layout.viewmodel_banking_basics_upsell),
            GuidelineViewModel(R.layout.viewmodel_new_way_upsell)
        )

        // Replaces any earlier listener, so only the showChecking value from the latest call is
        // used.
        binding.button.setOnClickListener { view ->
            handleContinueClick(showChecking, view)
        }

        adapter.setItems(data)
    }

    companion object {
        /**
         * Absent from intents built by createIntent, so infoOnly falls back to false.
         */
        const val EXTRA_INFO_ONLY_OVERRIDE = "com.torrevik.upsell.InfoOnly"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SpendingUpsellActivity::class.java)

        fun createInfoOnlyIntent(context: Context): Intent {
            val intent = Intent(context, SpendingUpsellActivity::class.java)
            intent.putExtra(EXTRA_INFO_ONLY_OVERRIDE, true)

            return intent
        }
    }
}
