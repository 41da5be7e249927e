/*
 * Shows an investment goal's portfolio summary and its positions grouped by asset class, driven by
 * a GoalInvestmentPresenter through the GoalPositionsView callbacks. A single adapter shows a
 * MergedObservableList of three ObservableDiffLists in fixed order: summary, positions, then
 * state. Each callback replaces only its own section. showPortfolio fills public observable fields
 * that sit alongside the activity passed as the binding variable. The positions section can be
 * redrawn in percent, dollars or shares through a selector row whose callback stores the new
 * format and rebuilds from the same data. An app bar listener fades the header and toggles the
 * toolbar title as the bar collapses.
 */
package com.torrevik.investments.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import app.common.rxutils.formatDecimals
import app.common.rxutils.formatDollars
import app.databinding.GoalPositionsBinding
import app.databinding.MergedObservableList
import app.databinding.ObservableString
import app.di.factories.InvestmentUseCaseFactory
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.investment.GoalInvestmentPresenter
import app.soltevio.model.BindableListItem
import app.viewmodel.DividerLineViewModel as ListViewModel
import app.app.LoadingItem
import app.viewmodel.TextViewModel
import app.viewmodel.TitleSubtitleLabelViewModel
import app.viewmodels.title.HoldingSelectTypeViewModel
import app.viewmodels.title.HoldingSelectTypeViewModel.HoldingType
import app.viewmodels.title.PortfolioCurrentValueViewModel
import app.viewmodels.title.PortfolioPositionsEmptyStateViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.AssetClassPositions
import com.torrevik.data.api.bodies.responses.Position
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import goalpositions.GoalPresenter
import goalpositions.GoalPositionsView
import adapters.AdapterFactory
import adapters.ItemAdapter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import kotlin.math.abs
import javax.inject.Inject

class GoalPositionsActivity : BaseActivity(), GoalPositionsView {
    private lateinit var presenter: GoalPresenter
    /**
     * Holds the last title state so setToolbarTitle runs only on a transition, not on every offset
     * event.
     */
    private var isCollapsed: Boolean = false

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    companion object {
        /**
         * The goal is stored under the key onCreate reads back with getParcelableExtra.
         */
        fun newIntent(context: Context, investmentGoal: InvestmentGoal): Intent {
            val intent = Intent(context, GoalPositionsActivity::class.java)
            intent.putExtra("com.torrevik.investments.InvestmentGoal", investmentGoal)
            return intent
        }
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses. For
     * example, an offset of -150 with a height of 600 gives 0.25.
     */
    private fun getCollapseFraction(verticalOffset: Int, height: Int) = abs(verticalOffset) / height.toFloat()

    private fun setupAppBar(collapsingToolbarLayout: CollapsingToolbarLayout, appBar: AppBarLayout, appBarContent: ViewGroup) {
        // The bar counts as collapsed once its visible height, height plus the negative offset,
        // drops below the scrim trigger. For example, a height of 400 and an offset of -300 leave
        // 100 visible.
        appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (collapsingToolbarLayout.height + verticalOffset <
                collapsingToolbarLayout.scrimVisibleHeightTrigger
            ) {
                if (!isCollapsed) {
                    isCollapsed = true
                    setToolbarTitle(getString(R.string.invest_portfolio_positions_title))
                }
            } else {
                if (isCollapsed) {
                    isCollapsed = false
                    setToolbarTitle("")
                }
            }
            // A fraction of 0.25 gives an alpha of 0.75, so the header fades out as the bar
            // collapses.
            appBarContent.alpha = 1 - getCollapseFraction(verticalOffset, appBarLayout.height)
        }
    }

    val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Each section has its own list so that one presenter callback can replace it without touching
     * the others.
     */
    private val summaryItems = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val positionItems = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val stateItems = ObservableDiffList(DiffCallbacks.createDiffCallback())

    /**
     * Percent uses 2 decimals plus a "%" suffix, dollars use formatDollars and shares use 5
     * decimals. With no else branch the compiler requires every HoldingType to be listed here.
     */
    private fun formatPosition(formatType: HoldingType, position: Position): String = when (formatType) {
        HoldingType.PERCENT -> "${position.weight.formatDecimals(2)}%"
        HoldingType.DOLLARS -> formatDollars(position.amount)
        HoldingType.SHARES -> position.shares.formatDecimals(5)
    }

    /**
     * Sorts by the same measure that formatPosition displays, largest first. sortedWith is stable,
     * so equal values keep their input order.
     */
    private fun sortPositions(formatType: HoldingType, positions: List<Position>): List<Position> = when (formatType) {
        HoldingType.PERCENT -> positions.sortedWith(WeightComparator())
        HoldingType.DOLLARS -> positions.sortedWith(AmountComparator())
        HoldingType.SHARES -> positions.sortedWith(SharesComparator())
    }

    /**
     * The summary section is always replaced by exactly one item. Color.parseColor throws
     * IllegalArgumentException on an unparseable color string.
     */
    override fun showSummary(portfolio: InvestPortfolio, totalAmount: Cents, investedCash: Cents, cashBalance: Cents) {
        summaryItems.setItems(buildList {
            val parsedColor = Color.parseColor(portfolio.key.color)
            val parsedDarkColor = Color.parseColor(portfolio.key.colorDark)

            this += PortfolioCurrentValueViewModel(
                portfolioColor = parsedColor, portfolioColorDark = parsedDarkColor,
                totalInvested = formatDollars(investedCash),
                totalCash = formatDollars(cashBalance),
                totalValue = formatDollars(totalAmount)
            )
        })
    }

    /**
     * Empties only the state section and leaves the summary and positions in place.
     */
    override fun clearItems() {
        stateItems.setItems(listOf())
    }

    /**
     * The state section comes after positions, so the loading item shows below any rows already
     * present.
     */
    override fun showPlaceholder() {
        stateItems.setItems(listOf(LoadingItem()))
    }

    override fun showPortfolio(portfolio: InvestPortfolio) {
        setStatusBarColor(Color.parseColor(portfolio.key.colorDark))
        riskReturn.set(portfolio.riskReturn)
        description.set(portfolio.description)
        titleText.set(portfolio.title)
        primaryColor.set(Color.parseColor(portfolio.key.color))
        darkColor.set(Color.parseColor(portfolio.key.colorDark))
    }

    /**
     * Starts at PERCENT and persists across selector-driven rebuilds for the life of the activity.
     */
    private var formatType: HoldingType = HoldingType.PERCENT
    /**
     * Formats as abbreviated month, two-digit day and four-digit year for the footer text.
     */
    private val lastUpdatedFormat = DateTimeFormat.forPattern("MMM dd yyyy")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)
        makeStatusBarTransparent()

        val binding = DataBindingUtil.setContentView<GoalPositionsBinding>(this, R.layout.activity_invest_goal_holdings)
        binding.setActivity(this)

        val toolbar = binding.toolbar
        setupToolbar(toolbar)

        setupAppBar(binding.collapsingToolbar, binding.appBar, binding.contentLayout)

        // The order of addObservableList calls sets the on-screen order of the sections.
        adapter.setItems(
            MergedObservableList<BindableListItem>()
                .addObservableList(summaryItems)
                .addObservableList(positionItems)
                .addObservableList(stateItems)
        )

        // Starting the activity without the goal extra fails here with IllegalArgumentException.
        val goal = intent.getParcelableExtra<InvestmentGoal>("com.torrevik.investments.InvestmentGoal")
            ?: throw IllegalArgumentException("Required value was null.")
        // The presenter receives this activity as its view and is detached in onDestroy.
        presenter = GoalInvestmentPresenter(
            this,
            investmentRepository,
            goal
        )

        // The non-null assertion relies on setupToolbar having installed an action bar.
        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_white))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    val riskReturn = ObservableInt()
    val description = ObservableString()
    val titleText = ObservableString()
    val primaryColor = ObservableInt()
    val darkColor = ObservableInt()

    override fun showPositions(lastUpdated: LocalDate, assetClasses: List<AssetClassPositions>) {
        // With no asset classes the whole positions section becomes one empty-state item, with no
        // selector and no footer.
        if (assetClasses.isEmpty()) {
            positionItems.setItems(listOf(PortfolioPositionsEmptyStateViewModel()))
            return
        }

        val viewModels = buildList<BindableListItem> {

            // The callback captures lastUpdated and assetClasses, so switching format re-runs
            // showPositions on the same data and replaces the section.
            this += HoldingSelectTypeViewModel(
                formatType,
                { format ->
                    this@GoalPositionsActivity.formatType = format
                    this@GoalPositionsActivity.showPositions(lastUpdated, assetClasses)
                }
            )

            for (assetClass in assetClasses) {
                // Each asset class gets a header row followed by a divider.
                this += TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this@GoalPositionsActivity)
                    .setEndTextStyle(R.style.QPrimaryMediumText)
                    .setTitle(assetClass.name)
                    .setTitleStyle(R.style.QPrimaryMediumText)
                    .setTrailingStartMargin(R.dimen.default_margin)
                    .setTrailingEndMargin(R.dimen.default_margin)
                    .setStartMargin(R.dimen.default_margin_huge)
                    .build()

                this += ListViewModel()

                // Each position row is followed by a divider.
                for (position in sortPositions(formatType, assetClass.positions)) {
                    this += TitleSubtitleLabelViewModel.TitleSubtitleLabelBuilder(this@GoalPositionsActivity)
                        .setEndText(formatPosition(formatType, position))
                        .setEndTextStyle(R.style.QSecondaryText)
                        .setTitle(position.security.name)
                        .setTitleStyle(R.style.QPrimaryText)
                        .setSubtitle(position.security.symbol)
                        .setSubtitleStyle(R.style.QSecondaryMediumTextTiny)
                        .setTrailingStartMargin(R.dimen.default_margin)
                        .setTrailingEndMargin(R.dimen.default_margin)
                        .build()
                    this += ListViewModel()
                }
                // Drop the separator after the last position of the asset class
                if (assetClass.positions.isNotEmpty()) {
                    // With two positions the section reads header, divider, row, divider, row.
                    // When an asset class has no positions, the divider after its header stays.
                    removeAt(lastIndex)
                }
            }

            // Separates the last asset class from the footer.
            this += ListViewModel()

            // The footer embeds lastUpdated formatted with lastUpdatedFormat.
            val disclaimer = TextViewModel.TextViewModelBuilder(this@GoalPositionsActivity)
                .setText(getString(R.string.invest_portfolio_positions_footer, lastUpdated.toString(lastUpdatedFormat)))
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .setMarginStart(R.dimen.default_margin_huge)
                .build()

            this += disclaimer
        }

        // The whole section is set in one call, so the diff runs once per rebuild.
        positionItems.setItems(viewModels)
    }

    // Comparators below sort from the largest value to the smallest
    private class WeightComparator: Comparator<Position> {
        /**
         * Passing b before a reverses the natural order. For example, weights 10 and 30 sort as
         * 30, then 10.
         */
        override fun compare(a: Position, b: Position) = compareValues(b.weight, a.weight)
    }

    private class AmountComparator: Comparator<Position> {
        /**
         * Compares the raw value() of each Cents amount, largest first.
         */
        override fun compare(a: Position, b: Position) = compareValues(b.amount.value(), a.amount.value())
    }

    private class SharesComparator: Comparator<Position> {
        /**
         * Compares share counts, largest first.
         */
        override fun compare(a: Position, b: Position) = compareValues(b.shares, a.shares)
    }
}
