/*
 * Shows one portfolio's detail screen: a collapsing header titled and colored from the portfolio,
 * the description and risk-return value exposed through the public getters, and a list of its
 * assets and their securities. onCreate reads the portfolio extra, binds the layout to this
 * activity and wires the header fade to scrolling. It then builds a PortfolioAssetsPresenter,
 * which supplies the assets through showAssets. portfolio has to be assigned before setActivity is
 * called, because the getters read it.
 */
package com.torrevik.investments.onboarding.views

import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import app.databinding.InvestPortfolioDetailBinding
import app.di.factories.InvestmentUseCaseFactory
import app.soltevio.model.BindableListItem
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleLabelViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Asset
import com.torrevik.data.models.InvestPortfolio
import investment.onboarding.PortfolioAssetsPresenter
import dalretor.AssetsView
import dalretor.InvestStepView
import javax.inject.Inject
import kotlin.math.abs
import numberformat.NumberRounding

class InvestPortfolioDetailActivity : BaseActivity(), AssetsView {

    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory

    private lateinit var portfolio: InvestPortfolio

    private lateinit var presenter: InvestStepView

    /**
     * Created together with the activity, before onCreate runs, so it already exists when
     * showAssets hands it rows; unlike the other fields it is public.
     */
    val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    companion object Launcher {
        fun createIntent(context: Context, portfolio: InvestPortfolio): Intent {
            return Intent(context, InvestPortfolioDetailActivity::class.java)
                    .putExtra("com.torrevik.investments.Portfolio", portfolio)
        }
    }

    /**
     * Gives the fraction of the fade reached once the bar has scrolled a third of its height, and
     * height / 3 is integer division. For a height of 300 and an offset of -50, 50 / 100 gives
     * 0.5; at an offset of -100 it reaches 1.
     */
    private fun computeCollapseFraction(verticalOffset: Int, height: Int): Float {
        return abs(verticalOffset).toFloat().div(height / 3)
    }

    /**
     * The weight is rounded and a percent sign appended without scaling, so it is shown as a
     * percentage exactly as given.
     */
    private fun formatWeight(weight: Double): String {
        return NumberRounding.round(weight).plus("%")
    }

    /**
     * With the example above, an offset of -50 on a 300-pixel bar gives alpha 0.5, and an offset
     * of -100 gives 0.
     */
    private fun updateAppBarAlpha(appBarContent: LinearLayout, appBarLayout: AppBarLayout,
                                  verticalOffset: Int) {
        // we collapse equally with the first third of the total appBarLayout
        appBarContent.alpha = 1 - computeCollapseFraction(verticalOffset, appBarLayout.height)
    }

    /*** Public methods for data binding ***/

    fun getPortfolioDescription(): String {
        return portfolio.description
    }

    fun getPortfolioColor(): Int {
        // Color.parseColor throws IllegalArgumentException if the portfolio's color string cannot
        // be parsed; onCreate uses the same color for the status bar.
        return Color.parseColor(portfolio.key.color)
    }

    fun getPortfolioTitle(): String {
        return portfolio.title
    }

    fun getPortfolioRiskReturn(): Int {
        return portfolio.riskReturn
    }

    /**
     * Flattens the assets into rows. Each asset adds a heading with its name and weight, a
     * description row and a divider; each of its securities then adds a row with name, symbol and
     * weight, a description row and a divider. An asset with n securities gives 3 + 3n items, so
     * assets with 2 and 1 securities give 9 + 6 = 15. An empty list hands the adapter no items.
     */
    override fun showAssets(assets: List<Asset>) {
        val items = mutableListOf<BindableListItem>()
        assets.forEach { asset ->

            items.add(TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this)
                    .setEndText(formatWeight(asset.weight))
                    .setEndTextStyle(R.style.QDarkBlueBoldText)
                    .setTitle(asset.name)
                    .setTitleStyle(R.style.QDarkBlueBoldText)
                    .setTrailingStartMargin(0)
                    .setTrailingEndMargin(0)
                    .setStartMargin(R.dimen.default_margin_huge)
                    .setEndMargin(R.dimen.default_margin_small)
                    .build())

            items.add(TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this)
                    .setTitle(asset.description)
                    .setTitleStyle(R.style.QPortfolioAssetDescriptionHeader)
                    .setTextSize(1.2F)
                    .setStartMargin(0)
                    .setTrailingStartMargin(0)
                    .setTrailingEndMargin(R.dimen.default_margin_giant)
                    .build())

            items.add(DividerLineViewModel())

            asset.securities.forEach { security ->
                items.add(TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this)
                        .setEndText(formatWeight(security.weight))
                        .setEndTextStyle(R.style.QSecondaryText)
                        .setTitle(security.security.name)
                        .setTitleStyle(R.style.QPrimaryText)
                        .setSubtitle(security.security.symbol)
                        .setSubtitleStyle(R.style.QSecondaryMediumTextTiny)
                        .setTrailingStartMargin(0)
                        .setTrailingEndMargin(0)
                        .build())

                items.add(TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this)
                        .setTitle(security.security.description)
                        .setTitleStyle(R.style.QSecondaryTextMini)
                        .setTextSize(1.2F)
                        .setStartMargin(0)
                        .setTrailingStartMargin(0)
                        .setTrailingEndMargin(R.dimen.default_margin_giant)
                        .build())

                items.add(DividerLineViewModel())
            }
        }

        // The adapter receives the list in one call, only after every row has been built.
        adapter.setItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // Logged only on first creation, not when the activity is restored after a configuration
        // change.
        if (savedInstanceState == null) {
            tracking.logPortfolioDetailsViewed()
        }

        portfolio = intent.getParcelableExtra<InvestPortfolio>("com.torrevik.investments.Portfolio")
                ?: throw IllegalArgumentException("Required value was null.")

        // Inflates the layout and sets it as content in one step; setActivity exposes the getters
        // above to the layout, which is why portfolio is assigned first.
        val binding: InvestPortfolioDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_invest_portfolio_detail)
        binding.setActivity(this)

        val collapsingToolbarLayout = binding.collapsingToolbar
        collapsingToolbarLayout.title = portfolio.title

        val toolbar = binding.toolbar
        setupToolbar(toolbar)

        val appBarContent = binding.container
        // Runs on each offset change; verticalOffset is 0 when fully expanded and becomes more
        // negative while collapsing, which is why computeCollapseFraction takes its absolute
        // value.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateAppBarAlpha(appBarContent, appBarLayout, verticalOffset)
        }

        setStatusBarColor(Color.parseColor(portfolio.key.color))

        // The safe call leaves the indicator unchanged if no action bar has been set.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_white)

        // Built last, after the layout and adapter are in place, so showAssets has a list to fill.
        presenter = PortfolioAssetsPresenter(this, investmentRepository, portfolio)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

}
