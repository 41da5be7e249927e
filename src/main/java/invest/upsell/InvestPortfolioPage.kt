/*
 * Upsell page that lets the user swipe through five portfolio risk cards. bind hands the pager a
 * PortfolioPagerAdapter, links the ink indicator, sets the page margin and opens on the third
 * card, then pads the container with stored window insets. The adapter builds each card on demand
 * from a fixed list of data models. It wraps each model in a PortfolioPageViewModel and inflates a
 * data-bound card layout.
 */
package invest.upsell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.PageIndicatorBinding as ViewmodelInvestUpsellPortfolioBinding
import app.databinding.BaseRiskBinding as ViewmodelInvestUpsellPortfolioPageBinding
import com.pixelcan.inkpageindicator.InkPageIndicator
import com.torrevik.R
import com.torrevik.data.models.PortfolioKey

class InvestPortfolioPage(
        context: Context,
        investUnlocked: Boolean,
        startedForResult: Boolean,
        useAsInfo: Boolean,
        val onNextListener: View.OnClickListener,
) : InvestUpsellPage(context, investUnlocked, startedForResult, useAsInfo) {

    /**
     * One adapter lives for the page's lifetime, so every bind reattaches the same instance.
     */
    private val adapter: PortfolioPagerAdapter = PortfolioPagerAdapter(context)
    override val layoutResId = R.layout.viewmodel_invest_upsell_portfolio
    override val bindingVariableId = 11

    /**
     * The indicator is linked after the adapter is set so it can read the page count from the
     * pager.
     */
    private fun setupPager(pager: ViewPager, indicator: InkPageIndicator) {
        pager.adapter = adapter

        indicator.setViewPager(pager)

        // Converts the dimension to whole pixels for the gap between adjacent cards.
        pager.pageMargin = context.resources.getDimensionPixelOffset(R.dimen.default_margin)

        // start on Moderate
        pager.currentItem = 2
    }

    override fun bind(binding: ViewDataBinding) {
        // The base bind runs first; the pager setup and padding here add to whatever it does.
        super.bind(binding)
        with(binding as ViewmodelInvestUpsellPortfolioBinding) {
            // Runs on every bind, so the adapter, margin and starting card are reset each time the
            // page is bound.
            setupPager(pager, indicator)
            insets?.let {
                container.apply {
                    val top = it.systemWindowInsetTop
                    val bottom = it.systemWindowInsetBottom
                    setPadding(paddingLeft, top, paddingRight, bottom)
                }
            }
        }
    }

    class PortfolioPagerAdapter(context: Context) : PagerAdapter() {

        /**
         * The list runs from risk 1 to 5 in order, so index 2 is the MODERATE, balanced entry the
         * pager starts on. Reordering this list changes which card opens first.
         */
        private val pages: List<InvestUpsellPortfolioPageDataModel> = listOf(
                InvestUpsellPortfolioPageDataModel(PortfolioKey.CONSERVATIVE.color, R.string.very_conservative, R.string.very_conservative_portfolio_description, 1),
                InvestUpsellPortfolioPageDataModel(PortfolioKey.MODERATE_C.color, R.string.conservative, R.string.conservative_portfolio_description, 2),
                InvestUpsellPortfolioPageDataModel(PortfolioKey.MODERATE.color, R.string.balanced, R.string.balanced_portfolio_description, 3),
                InvestUpsellPortfolioPageDataModel(PortfolioKey.MODERATE_A.color, R.string.aggressive, R.string.aggressive_portfolio_description, 4),
                InvestUpsellPortfolioPageDataModel(PortfolioKey.AGGRESSIVE.color, R.string.very_aggressive, R.string.very_aggressive_portfolio_description, 5)
        )

        private val inflater = LayoutInflater.from(context)

        /**
         * The object handed back here is the view returned by instantiateItem, so it can be
         * removed directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The container's context is used for string lookups, while the inflater comes from
            // the constructor's context.
            val context = container.context
            val data = pages[position]

            val model = PortfolioPageViewModel(context, data)

            // The layout is inflated with attachToRoot false and added by hand below, because a
            // PagerAdapter must add the view itself and return a key for it.
            val binding = DataBindingUtil.inflate<ViewmodelInvestUpsellPortfolioPageBinding>(inflater, R.layout.viewmodel_invest_upsell_portfolio_page, container, false).also {
                it.setViewModel(model)
            }

            val view = binding.root
            container.addView(view)
            // The view serves as its own key, which isViewFromObject and destroyItem both depend
            // on.
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

}
