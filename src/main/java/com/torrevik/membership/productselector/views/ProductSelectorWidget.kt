/*
 * Shows up to three membership tiers as tabs above a ViewPager of plan pages, and keeps the
 * selected tab, the visible page and the selected plan in step. bindMemberships builds a
 * MembershipPagerAdapter from the selectable plans, fills the tabs with updateTabs, and picks a
 * starting tab from the active membership. Both tab clicks and page swipes go through selectTab,
 * which stores currentSelectedPlan and notifies onProductSelectionChanged. The binding is created
 * in onFinishInflate and the adapter in bindMemberships, so bindMemberships must run after
 * inflation and before any tab click.
 */
package com.torrevik.membership.productselector.views

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.common.rxutils.exhaustive
import app.common.rxutils.formatDollarsOption
import app.ui.view.setVisible

import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.UpcomingMembership
import app.databinding.RecyclerBinding4 as ViewmodelProductSelectorPageBinding
import app.databinding.ProductSelectorBinding2 as WidgetProductSelectorBinding

import productselector.ProductSelectorViewModel

class ProductSelectorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called with the tab index (0, 1 or 2) and its plan after each successful selectTab,
     * including the initial one made by bindMemberships.
     */
    var onProductSelectionChanged: ((Int, AvailableMembership) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(context)
    private lateinit var binding: WidgetProductSelectorBinding
    private lateinit var adapter: MembershipPagerAdapter

    /**
     * Stays null until selectTab finds a plan for the requested tab.
     */
    var currentSelectedPlan: AvailableMembership? = null
        private set

    /**
     * Read only inside bindMemberships, so it must be set before that call to hide or show the
     * current-tier badge.
     */
    var showCurrentBadge: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with attachToRoot true adds the layout as this frame's child, so nothing else
        // has to add it.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, R.layout.widget_product_selector, this, true
        ) as WidgetProductSelectorBinding
        binding.setProductSelector(this)
        binding.viewPager.pageMargin = resources.getDimensionPixelOffset(R.dimen.product_page_margin)

        // Each button selects a fixed tab index and scrolls the pager smoothly.
        binding.leftButton.setOnClickListener { onLeftTabClicked(it) }
        binding.midButton.setOnClickListener { onMidTabClicked(it) }
        binding.rightButton.setOnClickListener { onRightTabClicked(it) }
    }

    /**
     * Formats both prices into one string, then strikes through its trailing characters, as many
     * as the formatted discountFrom price has.
     */
    private fun formatDiscountedPrice(discountFrom: Cents, discountTo: Cents): SpannableString {
        val original = formatDollarsOption(discountTo, false)
        val discounted = formatDollarsOption(discountFrom, false)
        val text =
            context.getString(R.string.cost_per_month_short_discount, original, discounted)
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(
            StrikethroughSpan(),
            spannable.length - formatDollarsOption(discountFrom, false).length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableString.valueOf(spannable)
    }

    /**
     * Uses the discounted form only when discountedFrom is set, and then amount must be non-null
     * or the !! throws. Otherwise the plain monthly string gets the formatted amount, or null when
     * the membership or its amount is null.
     */
    private fun formatPriceText(membership: AvailableMembership?): SpannableString {
        val priceFrom = membership?.discountedFrom
        val discountedPrice = if (membership != null && priceFrom != null) {
            formatDiscountedPrice(priceFrom, membership.amount!!)
        } else null
        return discountedPrice ?: SpannableString.valueOf(
            context.getString(
                R.string.cost_per_month_short,
                membership?.amount?.let { formatDollarsOption(it, false) })
        )
    }

    // The discount tag belongs to the tier 3 tab and shows only while that tab is selected
    private fun updateDiscountBadge(tier: Int, discountTextView: TextView) {
        // Does nothing when there is no tier 3 plan, so the tag keeps whatever visibility it had.
        val membership = adapter.getMembership(2)
        membership?.run {
            discountTextView.setVisible(tier == 2 && membership.discountLabel != null)
        }
    }

    /**
     * Plans awaiting selection are removed in bindMemberships before the adapter sees them, so
     * they never get a tab or a page.
     */
    private fun isSelectable(membership: AvailableMembership): Boolean =
        membership.type.value != MembershipType.Value.AWAITING_SELECTION

    private fun onLeftTabClicked(view: View) {
        selectTab(0, true)
    }

    private fun onMidTabClicked(view: View) {
        selectTab(1, true)
    }

    private fun onRightTabClicked(view: View) {
        selectTab(2, true)
    }

    /**
     * Does nothing for an index with no plan, such as -1 from getTabPosition or a tier missing
     * from the list. Tab flags, the discount tag and the pager are all updated before the listener
     * runs.
     */
    private fun selectTab(tabPosition: Int, smoothScroll: Boolean = false) {
        val selectedMembership = adapter.getMembership(tabPosition)
        if (selectedMembership != null) {
            currentSelectedPlan = selectedMembership
            binding.leftTab.isSelected = tabPosition == 0
            binding.midTab.isSelected = tabPosition == 1
            binding.rightTab.isSelected = tabPosition == 2
            val discount_tag: TextView = binding.rightTabPrice
            updateDiscountBadge(tabPosition, discount_tag)
            // getPagePosition differs from the tab index when tiers are missing: with pages
            // [TIER_1, TIER_3], tab 2 maps to page 1.
            binding.viewPager.setCurrentItem(adapter.getPagePosition(selectedMembership), smoothScroll)

            onProductSelectionChanged?.invoke(
                tabPosition,
                selectedMembership
            )
        }
    }

    /**
     * Tabs with no plan are hidden, but their text is still set, and the price text for a missing
     * plan is built with a null amount. The right tab's discount label is written into
     * rightTabPrice, the view updateDiscountBadge toggles.
     */
    private fun updateTabs() {
        val membership = adapter.getMembership(0)

        binding.leftTab.setVisible(membership != null)
        binding.leftTabSubtitle.text = membership?.type?.name
        val price1 = formatPriceText(membership)
        binding.leftTabPrice.text = price1
        binding.leftTabPrice.setVisible(true)


        val membership1 = adapter.getMembership(1)

        binding.midTab.setVisible(membership1 != null)
        binding.midTabDiscount.text = membership1?.type?.name
        val price2 = formatPriceText(membership1)
        binding.midTabSubtitle.text = price2
        binding.midTabSubtitle.setVisible(true)

        val membership2 = adapter.getMembership(2)

        binding.rightTab.setVisible(membership2 != null)
        binding.rightTabDiscount.text = membership2?.type?.name
        val price3 = formatPriceText(membership2)
        binding.rightTabSubtitle.text = price3
        binding.rightTabSubtitle.setVisible(true)

        // Without a discount label the view keeps its previous text.
        membership2?.discountLabel?.let {
            binding.rightTabPrice.text =
                it
        }
    }

    fun bindMemberships(
        availableMemberships: List<AvailableMembership>,
        activeMembership: ActiveMembership,
        upcomingMembership: UpcomingMembership?
    ) {

        // The filter runs before the adapter is built, so page positions count only selectable
        // plans.
        val selectableMemberships = availableMemberships.filter { isSelectable(it) }
        adapter = MembershipPagerAdapter(selectableMemberships, layoutInflater)
        // The adapter must exist before updateTabs and selectTab below, since both read it.
        binding.viewPager.adapter = adapter
        // A new listener is added on every call to bindMemberships.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The page position is mapped to the tab index of its tier. Selecting a tab calls
            // setCurrentItem, which can land back here; that call is skipped because the plan
            // is already selected.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabPosition = adapter.getTabPosition(position)
                if (adapter.getMembership(tabPosition) !== currentSelectedPlan) {
                    selectTab(tabPosition)
                }
            }
        })
        // Tabs are filled before a tab is selected so the discount tag's text is already set when
        // selectTab toggles it.
        updateTabs()
        when (activeMembership.type.value) {
            MembershipType.Value.TIER_1 -> {
                binding.leftTabTitle.setVisible(showCurrentBadge)
                binding.midTabPrice.setVisible(true)
                // Selection happens without smooth scrolling, so the pager jumps straight to the
                // page.
                selectTab(0)
            }
            MembershipType.Value.TIER_2 -> {
                binding.midTabTitle.setVisible(showCurrentBadge)
                binding.midTabPrice.setVisible(false)
                selectTab(1)
            }
            MembershipType.Value.TIER_3 -> {
                binding.rightTabTitle.setVisible(showCurrentBadge)
                binding.midTabPrice.setVisible(false)
                selectTab(2)
            }
            else -> {
                binding.midTabPrice.setVisible(true)
                // With no active tier, tier 2 is preferred; if it is missing, tab 2 is tried, and
                // selectTab ignores it when tier 3 is missing too.
                val selectedTab = if (adapter.getMembership(1) == null) 2 else 1
                selectTab(selectedTab)
            }

        }.exhaustive

        // Update visibility of upcoming membership before setting text
        upcomingMembership?.run {
            val upcomingLabel = context.getString(R.string.membership_selector_upcoming)
            when (type.value) {
                MembershipType.Value.AWAITING_SELECTION, MembershipType.Value.TIER_0 -> {
                    // error throws IllegalStateException, which ends bindMemberships after the
                    // tabs and selection above are already applied.
                    error("Upcoming membership can never be ${type.value.name}")
                }
                MembershipType.Value.TIER_1 -> {
                    binding.leftTabTitle.setVisible(true)
                    binding.leftTabTitle.text = upcomingLabel
                }
                MembershipType.Value.TIER_2 -> {
                    binding.midTabTitle.setVisible(true)
                    binding.midTabTitle.text = upcomingLabel
                }
                MembershipType.Value.TIER_3 -> {
                    binding.rightTabTitle.setVisible(true)
                    binding.rightTabTitle.text = upcomingLabel
                }
            }.exhaustive
        }


    }

    private inner class MembershipPagerAdapter(

        private val products: List<AvailableMembership>,
        private val layoutInflater: LayoutInflater
    ) : PagerAdapter() {

        /**
         * Only the first plan of each tier is kept for the tabs, though every plan in products
         * still gets a page.
         */
        private val tier1Membership = products.firstOrNull { it.type.value == MembershipType.Value.TIER_1 }
        private val tier2Membership = products.firstOrNull { it.type.value == MembershipType.Value.TIER_2 }
        private val tier3Membership = products.firstOrNull { it.type.value == MembershipType.Value.TIER_3 }

        override fun getCount() = products.size
        /**
         * instantiateItem returns the page's root view as its key object, so comparing the view
         * with that object is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun getPageTitle(position: Int) = products[position].type.name

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val plan = products[position]
            // Each page gets its own view model built from the widget's context and that page's
            // plan.
            val viewModel = ProductSelectorViewModel(this@ProductSelectorWidget.context, plan)
            val binding = (DataBindingUtil.inflate<ViewmodelProductSelectorPageBinding>(layoutInflater,
                    R.layout.viewmodel_product_selector_page, container, false)).apply {
                setViewModel(viewModel)
            }.root
            container.addView(binding)
            return binding
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Matches by identity, so only a plan taken from this adapter's list is found; any other
         * gives -1.
         */
        fun getPagePosition(membership: AvailableMembership): Int =
            products.indexOfFirst { it === membership }

        /**
         * Returns -1 for any type other than the three tiers, and getMembership turns -1 into
         * null.
         */
        fun getTabPosition(pagePosition: Int): Int = when (products[pagePosition].type.value) {
            MembershipType.Value.TIER_1 -> 0
            MembershipType.Value.TIER_2 -> 1
            MembershipType.Value.TIER_3 -> 2
            else -> -1
        }

        fun getMembership(tabPosition: Int): AvailableMembership? {
            return when (tabPosition) {
                0 -> tier1Membership
                1 -> tier2Membership
                2 -> tier3Membership
                else -> null
            }
        }
    }
}
