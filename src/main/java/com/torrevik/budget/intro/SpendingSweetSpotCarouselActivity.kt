/*
 * Shows a three-page onboarding carousel in a ViewPager with a linked page indicator and a single
 * button whose label switches from "next" to "start" on the last page. The button either advances
 * the pager or, on the last page, calls the presenter's subscribe. Through the LanteLixView
 * callbacks, that leads either straight to budget crunching or to it behind the product selector.
 * currentIndex is the shared state: it mirrors the pager, survives recreation through the saved
 * bundle, and drives the button label and back navigation. The forward intent and context origin
 * extras are only carried through to the next screen.
 */
package com.torrevik.budget.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import activitybase.BaseActivity
import app.databinding.ObservableString
import app.budget.databinding.HeaderBinding as HeaderViewBinding
import app.budget.databinding.SpendingCarouselBinding
import app.lantelix.LanteLixData
import app.lantelix.LanteLixPresenter
import app.lantelix.LanteLixPresenterImpl
import app.lantelix.LanteLixView
import app.goals4.EntryPoint
import budget.injection.injectSpendingSweetSpot
import app.membership.provider.MembershipUseCaseFactory
import com.pixelcan.inkpageindicator.InkPageIndicator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.budget.crunching.BudgetCrunchingActivity
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import javax.inject.Inject

class SpendingSweetSpotCarouselActivity : BaseActivity(), LanteLixView, DynamicEntryPoint {

    @Inject
    lateinit var subscriptionRepository: MembershipUseCaseFactory

    /**
     * Bound from the layout through setActivity(this); recomputed by getButtonText on every page
     * change.
     */
    val buttonTextSubject = ObservableString()

    private lateinit var presenter: LanteLixPresenter
    /**
     * Null when the extra is absent; passed unchanged into the BudgetCrunchingActivity intents.
     */
    private var forwardIntent: Intent? = null
    private lateinit var contextOrigin: EntryPoint

    private lateinit var adapter: CarouselPagerAdapter
    private lateinit var viewPager: ViewPager
    /**
     * Kept in step with the pager by pageChangeListener, and also moved directly by goToNextPage
     * and onBackPressed before they call setCurrentItem.
     */
    private var currentIndex = 0

    /**
     * Lazy because getString needs the activity's resources, which are not ready at construction;
     * first read in onCreate when the adapter is built.
     */
    private val carouselPages: List<LanteLixData> by lazy {
        listOf(
            LanteLixData(getString(R.string.spending_sweet_spot_onboarding_1_title), getString(R.string.spending_sweet_spot_onboarding_1_description), com.torrevik.R.drawable.sss_intro_image_1),
            LanteLixData(getString(R.string.spending_sweet_spot_onboarding_2_title), getString(R.string.spending_sweet_spot_onboarding_2_description), com.torrevik.R.drawable.sss_intro_image_2),
            LanteLixData(getString(R.string.spending_sweet_spot_onboarding_3_title), getString(R.string.spending_sweet_spot_onboarding_3_description), com.torrevik.R.drawable.sss_intro_image_3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is created at the end of onCreate, since it reads the
        // injected subscriptionRepository.
        injectSpendingSweetSpot(QApplication.applicationComponent)
        tracking.logLanteLixStarted()

        if (savedInstanceState != null) {
            // Restores the page stored by onSaveInstanceState, so the pager and button label
            // resume there.
            currentIndex = savedInstanceState.getInt("key_current_index")
        }

        forwardIntent = intent.getParcelableExtra("com.torrevik.ForwardIntent")
        // Falls back to UNSPECIFIED's ordinal when the extra is missing; the int is then used as
        // an index into the enum's ordinal order.
        val contextOriginType = intent.getIntExtra("com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal)
        this.contextOrigin = EntryPoint.values()[contextOriginType]

        this.adapter = CarouselPagerAdapter(this, carouselPages)
        val spendingCarouselBinding = DataBindingUtil.setContentView<SpendingCarouselBinding>(this, R.layout.activity_spending_sweet_spot_carousel)
        spendingCarouselBinding.setActivity(this)

        // Logged only on a fresh start, so recreation after rotation does not log page 0 again.
        if (savedInstanceState == null) {
            tracking.logLanteLixPage(0)
        }

        this.viewPager = spendingCarouselBinding.viewPager
        this.viewPager.setAdapter(adapter)
        this.viewPager.addOnPageChangeListener(pageChangeListener)
        this.viewPager.setCurrentItem(currentIndex)

        val inkPageIndicator: InkPageIndicator = spendingCarouselBinding.pageIndicator
        inkPageIndicator.setViewPager(viewPager)

        val toolbar = spendingCarouselBinding.toolbar
        configureToolbar(toolbar)

        // Example: restored currentIndex 2 with three pages gives the start label.
        buttonTextSubject.set(getButtonText(currentIndex))
        presenter = LanteLixPresenterImpl(this, subscriptionRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the presenter built in onCreate, which was handed this activity as its view.
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_current_index", currentIndex)
    }

    /**
     * A property initializer, so it is set at construction, before onCreate registers it.
     */
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            tracking.logLanteLixPage(position)
            currentIndex = position
            buttonTextSubject.set(getButtonText(position))
        }
    }

    // Transparent, flat toolbar over the carousel
    private fun configureToolbar(toolbar: Toolbar) {
        setupToolbar(toolbar)
        // The transparent, flat styling is applied only when setupToolbar produced an action bar.
        if (supportActionBar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            ViewCompat.setElevation(toolbar, 0f)
        }
    }

    fun goToNextPage() {
        // With three pages the last index is 2; there the button subscribes instead of paging,
        // otherwise it animates to the next page and the listener relabels the button.
        if (currentIndex == adapter.count - 1) {
            presenter.subscribe()
        } else {
            viewPager.setCurrentItem(++currentIndex, true)
        }
    }

    private fun getButtonText(position: Int): String {
        // Same last-page test as goToNextPage, so the start label always matches the subscribe
        // action.
        return when (position == adapter.count - 1) {
            true -> getString(R.string.spending_sweet_spot_carousel_button_start)
            false -> getString(R.string.spending_sweet_spot_carousel_button_next)
        }
    }

    override fun showCheckingAccess() {
        // Forward intent and origin travel on to budget crunching.
        startActivity(BudgetCrunchingActivity.createIntent(this, forwardIntent, contextOrigin))
    }

    override fun showUpgradePrompt() {
        // Wraps the same budget crunching intent that showCheckingAccess starts, handing it to the
        // product selector as its forward intent.
        startActivity(ProductSelectorActivity.createIntent(
                this,
                forwardIntent = BudgetCrunchingActivity.createIntent(this, forwardIntent, contextOrigin)))
    }

    override fun onBackPressed() {
        // Back steps one page left; only on the first page does it leave the activity.
        if (currentIndex > 0) {
            viewPager.setCurrentItem(--currentIndex, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Builds each page on demand by binding one LanteLixData; the page's root view itself serves
     * as the key object.
     */
    private class CarouselPagerAdapter(context: Context, private val carouselData: List<LanteLixData>) : PagerAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return carouselData.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Works because instantiateItem returns the view as the key.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val headerViewBinding = DataBindingUtil.inflate<HeaderViewBinding>(inflater, R.layout.viewmodel_spending_sweet_spot_carousel_page, container, false)
            headerViewBinding.setViewModel(carouselData[position])
            val view = headerViewBinding.root
            // The view is added to the container before it is returned.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object
}
