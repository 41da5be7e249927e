/*
 * Shows a five-page swipeable upsell pager whose pages are built only after the cached membership
 * has been read once from disk. onCreate sets up the window flags, binds the layout, starts
 * recording window insets and then subscribes to the membership. The subscription result flows
 * into setupPager. setupPager fills cards, hands them to the adapter, registers a page listener
 * and replays the last insets. The listener keeps currentPage, the page-view tracking and the
 * per-page system UI flags in step. The two boolean intent extras select result or info mode and
 * are passed unchanged to every page. onDestroy disposes the subscription.
 */
package com.torrevik.investments.upsell.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.databinding.InvestUpsellBinding
import app.membership.provider.MembershipUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.membership.ActiveMembership
import invest.upsell.InvestCalculatorPage
import invest.upsell.InvestDisclaimerPage
import invest.upsell.InvestGetStartedPage
import invest.upsell.InvestPortfolioPage
import invest.upsell.InvestReasonsPage
import invest.upsell.InvestUpsellPage
import io.reactivex.disposables.Disposable
import adapters.AdapterFactory
import adapters.ItemAdapter
import javax.inject.Inject

class InvestUpsellActivity : BaseActivity() {
    /**
     * Index into both cards and buildUiFlagsPerPage. onCreate reads it before any page exists, so
     * the first tracking call and the first flags always use page 0.
     */
    private var currentPage = 0
    private lateinit var viewPager: ViewPager2
    private var membershipSubscription: Disposable? = null
    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory
    /**
     * Insets can arrive before the membership load has filled cards, so the latest value is kept
     * for setupPager to replay.
     */
    private var lastInsets: WindowInsetsCompat? = null
    private val baseUiFlags: Int get() = fullscreenUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Every read of the per-page flag list is
     * guarded by this check.
     */
    private val supportsUiFlags: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    val adapter = ItemAdapter<InvestUpsellPage>(AdapterFactory.create())
    private val cards = mutableListOf<InvestUpsellPage>()

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InvestUpsellActivity::class.java)

        fun newInfoIntent(context: Context): Intent {
            val intent = Intent(context, InvestUpsellActivity::class.java)
            intent.putExtra("com.torrevik.UpsellAsInfo", true)
            return intent
        }

        // Built on createIntent, so it differs from the plain intent only by the startedForResult
        // extra.
        fun newResultIntent(context: Context): Intent {
            val intent = createIntent(context)
            intent.putExtra("com.torrevik.startedForResult", true)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        makeStatusBarTransparent()
        hideSystemUi()

        // Logged only on first creation, so a recreation with saved state does not count as a new
        // view.
        if (savedInstanceState == null) {
            tracking.logGettingStartedViewed()
            tracking.logGettingStartedPageViewed(currentPage)
        }

        // Below API 23 buildUiFlagsPerPage returns an empty list, and indexing it would throw, so
        // this guard is required.
        if (supportsUiFlags) {
            window.decorView.systemUiVisibility = buildUiFlagsPerPage()[currentPage]
        }

        val binding = DataBindingUtil.setContentView<InvestUpsellBinding>(this, R.layout.activity_invest_upsell)
        binding.setActivity(this)
        viewPager = binding.viewPager
        // The insets are returned unconsumed. Until setupPager runs, cards is empty and
        // applyInsets does nothing, which is why the value is also stored.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { _, insets ->
            lastInsets = insets
            applyInsets(insets)
            insets
        }

        // A missing extra reads as false, giving the plain upsell mode.
        subscribeMembership(
            intent.getBooleanExtra("com.torrevik.startedForResult", false),
            intent.getBooleanExtra("com.torrevik.UpsellAsInfo", false)
        )
    }

    /**
     * cards is appended to, not replaced, so this must run once. The take(1) in
     * subscribeMembership gives one call per subscription.
     */
    private fun setupPager(investUnlocked: Boolean, useForResult: Boolean, useForInfo: Boolean) {
        cards.addAll(createCards(investUnlocked, useForResult, useForInfo))
        submitCards()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position runs 0 to 4, matching the card order in createCards and the five
                // entries of buildUiFlagsPerPage.
                if (currentPage != position) currentPage = position
                tracking.logGettingStartedPageViewed(currentPage)
                if (supportsUiFlags) {
                    window.decorView.systemUiVisibility = buildUiFlagsPerPage()[currentPage]
                }
            }
        })
        // Replays insets that arrived before the pages existed.
        lastInsets?.also(::applyInsets)
    }

    /**
     * List order fixes the pager indices 0 to 4. Each of the first four pages gets a callback that
     * moves to the next index, and the disclaimer at index 4 gets none.
     */
    private fun createCards(investUnlocked: Boolean, useForResult: Boolean, useForInfo: Boolean) = buildList {
        add(InvestReasonsPage(this@InvestUpsellActivity, investUnlocked, useForResult, useForInfo) { openPage1(this@InvestUpsellActivity, it) })
        add(InvestCalculatorPage(this@InvestUpsellActivity, investUnlocked, useForResult, useForInfo) { openPage2(this@InvestUpsellActivity, it) })
        add(InvestGetStartedPage(this@InvestUpsellActivity, investUnlocked, useForResult, useForInfo) { openPage3(this@InvestUpsellActivity, it) })
        add(InvestPortfolioPage(this@InvestUpsellActivity, investUnlocked, useForResult, useForInfo) { openPage4(this@InvestUpsellActivity, it) })
        add(InvestDisclaimerPage(this@InvestUpsellActivity, investUnlocked, useForResult, useForInfo))
    }.toList()

    /**
     * Only the target index matters. The true flag makes the pager scroll smoothly to it.
     */
    private fun openPage1(@Suppress("UNUSED_PARAMETER") activity: InvestUpsellActivity, view: View) {
        viewPager.setCurrentItem(1, true)
    }

    private fun openPage2(@Suppress("UNUSED_PARAMETER") activity: InvestUpsellActivity, view: View) {
        viewPager.setCurrentItem(2, true)
    }

    private fun openPage3(@Suppress("UNUSED_PARAMETER") activity: InvestUpsellActivity, view: View) {
        viewPager.setCurrentItem(3, true)
    }

    private fun openPage4(@Suppress("UNUSED_PARAMETER") activity: InvestUpsellActivity, view: View) {
        viewPager.setCurrentItem(4, true)
    }

    // One system UI flag set per page, in page order
    private fun buildUiFlagsPerPage(): List<Int> = buildList {
        // Five entries, one per card. Pages 0, 2 and 3 add the light-status-bar flag, and pages 1
        // and 4 use baseUiFlags alone. For example, selecting page 2 sets baseUiFlags or
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (supportsUiFlags) {
            add(baseUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            add(baseUiFlags)
            add(baseUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            add(baseUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            add(baseUiFlags)
        }
    }

    /**
     * Any earlier subscription is disposed first so that two loads cannot both build pages.
     * take(1) uses only the first disk value, so later membership changes do not rebuild the
     * pager. The read runs on ioScheduler and is delivered on the main thread because setupPager
     * touches views.
     */
    private fun subscribeMembership(useForResult: Boolean, useForInfo: Boolean) {
        membershipSubscription?.dispose()
        membershipSubscription = membershipRepository
            .createMembershipCache()
            .observeDisk().take(1)
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe { onMembershipLoaded(this@InvestUpsellActivity, useForResult, useForInfo, it) }
    }

    /**
     * hasAccessToInvest becomes the investUnlocked flag passed to every page.
     */
    private fun onMembershipLoaded(activity: InvestUpsellActivity, useForResult: Boolean, useForInfo: Boolean, membership: ActiveMembership) {
        activity.setupPager(membership.hasAccessToInvest(), useForResult, useForInfo)
    }

    private fun applyInsets(insets: WindowInsetsCompat) {
        for (page in cards) {
            page.updateInsets(insets)
        }
    }

    private fun submitCards() {
        adapter.setItems(cards)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing and clearing the subscription stops a load that finishes after destroy from
        // building pages.
        membershipSubscription?.also {
            it.dispose()
            membershipSubscription = null
        }
    }
}
