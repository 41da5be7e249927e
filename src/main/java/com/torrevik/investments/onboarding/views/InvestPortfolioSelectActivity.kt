/*
 * Shows a swipeable pager of investment portfolios that opens on the recommended one, and passes
 * the user's choice to an InvestmentGoalPresenter, which calls back through the PortfolioGoalView
 * methods here to navigate. onCreate reads the portfolio list, the recommended key, and either
 * onboarding data or a goal id from the extras that the two companion factories write. Which
 * factory built the intent decides which presenter constructor runs. Page callbacks reach the
 * presenter through selectPortfolio and openPortfolioDetail. Back, toolbar home and onDestroy are
 * also forwarded to the presenter, so it must be assigned before any of them can run.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import activitybase.BaseActivity
import app.databinding.InvestPortfolioSelectBinding
import app.databinding.InvestRiskBinding2
import app.databinding.ObservableString
import app.dialog.Dialogs
import app.di.factories.InvestmentUseCaseFactory
import app.invest.InvestPortfolioItem
import com.pixelcan.inkpageindicator.InkPageIndicator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.goals.details.views.GoalDetailsActivity
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import com.torrevik.retirement.views.RetirementFundingIntroActivity
import investment.onboarding.InvestmentGoalPresenter
import dalretor.PortfolioGoalView
import dalretor.PortfolioView
import io.reactivex.Observable
import javax.inject.Inject

class InvestPortfolioSelectActivity : BaseActivity(), PortfolioGoalView {

    /**
     * Assigned only at the end of onCreate; any earlier use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PortfolioView
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicator: InkPageIndicator
    private lateinit var adapter: PortfolioPagerAdapter

    val headerState: ObservableString = ObservableString()

    /**
     * Filled by applicationComponent.inject in onCreate, which must run before either presenter
     * constructor receives it.
     */
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory

    private fun configurePageMargin(pager: ViewPager) {
        pager.pageMargin = resources.getDimensionPixelOffset(R.dimen.investment_portfolio_page_margin)
    }

    /**
     * indexOfFirst gives -1 when no key matches, and then the pager stays on page 0; with keys [A,
     * B, C] and B recommended, it opens on page 1.
     */
    private fun scrollToPortfolio(portfolios: List<InvestPortfolio>, recommendedPortfolio: InvestPortfolio) {
        val selectedPosition = portfolios.indexOfFirst { it.key == recommendedPortfolio.key }
        if (selectedPosition != -1) {
            viewPager.currentItem = selectedPosition
        }
    }

    /**
     * With CLEAR_TOP, any OnboardingProgressActivity already in the task has the activities above
     * it removed, and finish drops this screen as well.
     */
    private fun openOnboardingProgress(data: DalreTorData) {
        val intent = OnboardingProgressActivity.createInvestmentIntent(this, data)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    fun selectPortfolio(portfolio: InvestPortfolio) {
        presenter.onPortfolioSelected(portfolio)
    }

    fun openPortfolioDetail(portfolio: InvestPortfolio) {
        startActivity(InvestPortfolioDetailActivity.createIntent(this, portfolio))
    }

    /**
     * Both confirmation paths build the follow-up screen as an intent first and hand it to
     * ConfirmPortfolioSelectionActivity; this activity stays open underneath.
     */
    override fun showPortfolioGoal(portfolio: InvestPortfolio, investmentId: GoalId.InvestmentGoalId) {
        val intermediateIntent = GoalDetailsActivity.makeIntent(this, investmentId)
        val intent = ConfirmPortfolioSelectionActivity.createIntent(this, investmentId, portfolio, intermediateIntent)
        startActivity(intent)
    }

    override fun openPortfolioOnboarding(portfolio: InvestPortfolio, dalreTorData: DalreTorData) {
        val intermediateIntent = OnboardingProgressActivity.createInvestmentIntent(this, dalreTorData)
        val intent = ConfirmPortfolioSelectionActivity.createIntent(this, dalreTorData.investmentGoalId, portfolio, intermediateIntent)
        startActivity(intent)
    }

    /**
     * Goal types other than INDIVIDUAL and RETIREMENT fall through and do nothing; the retirement
     * path does not navigate here but asks the presenter to load the goal.
     */
    override fun openNextStep(dalreTorData: DalreTorData) {
        when (dalreTorData.type) {
            InvestmentGoal.Type.INDIVIDUAL -> openOnboardingProgress(dalreTorData)
            InvestmentGoal.Type.RETIREMENT -> presenter.loadRetirementGoal()
            else -> {
            }
        }
    }

    override fun openRetirementFunding(dalreTorData: DalreTorData, investmentGoal: InvestmentGoal) {
        startActivity(RetirementFundingIntroActivity.proceedIntent(this, dalreTorData, investmentGoal))
    }

    /**
     * The default back handling is never called, so whether this screen closes is left entirely to
     * the presenter.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)

        // Logged only on first creation, so a recreation with saved state, such as after a
        // rotation, does not count as a new view.
        if (savedInstanceState == null) {
            tracking.logPortfolioSelectorViewed()
        }

        // A missing extra makes requireNotNull throw IllegalArgumentException. The recommended key
        // arrives as its string form and is turned back by PortfolioKey.getByKey. If no portfolio
        // in the list has that key, the !! throws.
        val portfolios = requireNotNull(intent.getParcelableArrayListExtra<InvestPortfolio>(EXTRA_PORTFOLIOS))
        val recommendedPortfolioKey: PortfolioKey = PortfolioKey.getByKey(requireNotNull(intent.getStringExtra(EXTRA_RECOMMENDED_PORTFOLIO)))
        val recommendedPortfolio = portfolios.firstOrNull { it.key == recommendedPortfolioKey }!!

        headerState.set(getString(R.string.investment_portfolio_description))
        // Each page receives this device-size flag and uses it to pick its layout.
        val useMobileLayout = resources.getBoolean(R.bool.is_small_device)

        adapter = PortfolioPagerAdapter(portfolios, useMobileLayout, recommendedPortfolio, layoutInflater)

        // binding.setActivity exposes this activity, including headerState, to the bound layout.
        val binding = DataBindingUtil.setContentView<InvestPortfolioSelectBinding>(this, R.layout.activity_invest_portfolio_select)
        binding.setActivity(this)

        viewPager = binding.viewPager
        viewPager.adapter = adapter
        pageIndicator = binding.pageIndicator
        pageIndicator.setViewPager(viewPager)
        configurePageMargin(viewPager)
        // Runs after the adapter is attached, because the pager needs its pages before it can move
        // to the recommended one.
        scrollToPortfolio(portfolios, recommendedPortfolio)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // The presence of the onboarding data extra marks an intent from createOnboardingIntent;
        // otherwise the goal-id extra from createGoalIntent is required.
        when {
            intent.hasExtra(EXTRA_INVESTMENT_DATA) -> {
                val data: DalreTorData = requireNotNull(intent.getParcelableExtra<DalreTorData>(EXTRA_INVESTMENT_DATA))
                presenter = InvestmentGoalPresenter(this, investmentRepository, recommendedPortfolioKey, data)
            }
            else -> {
                val goalId = requireNotNull(intent.getParcelableExtra<GoalId.InvestmentGoalId>(EXTRA_INVESTMENT_GOAL_ID))
                presenter = InvestmentGoalPresenter(this, investmentRepository, recommendedPortfolioKey, investmentGoalId = goalId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The toolbar home button follows the same presenter path as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.onBack()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the Observable that the yes/no confirmation dialog's show yields, so the caller
     * reacts to the user's answer.
     */
    override fun observeRebalance(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.portfolio)
                .setMessageRes(R.string.investment_recommended_portfolio_message)
                .setPositiveButton(R.string.yes_continue)
                .setNegativeButton(R.string.no)
                .show
    }

    /**
     * An inner class so that each page's callbacks can call this activity's selectPortfolio and
     * openPortfolioDetail.
     */
    private inner class PortfolioPagerAdapter(
            private val portfolios: List<InvestPortfolio>,
            private val useMobileLayout: Boolean,
            private val recommendedPortfolio: InvestPortfolio,
            private val layoutInflater: LayoutInflater
    ) : PagerAdapter() {

        override fun getCount(): Int = portfolios.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView((obj as View))
        }

        /**
         * Each page's root view is added to the container and returned as the page's key object.
         * isViewFromObject matches on that identity, and destroyItem removes the same view. Only
         * the page whose key equals the recommended key is flagged as recommended.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val portfolio = portfolios[position]
            val viewModel = InvestPortfolioItem(
                    portfolio = portfolio,
                    isSmallDevice = useMobileLayout,
                    recommendedPortfolio = (portfolio.key == recommendedPortfolio.key),
                    selectCallback = { selectPortfolio(it) },
                    detailsCallback = { openPortfolioDetail(it) })
            // attachToParent is false because the root is added to the container explicitly just
            // below.
            val binding = DataBindingUtil.inflate<InvestRiskBinding2>(layoutInflater,
                    R.layout.viewmodel_invest_portfolio_page, container, false)
            binding.setViewModel(viewModel)
            container.addView(binding.root)
            return binding.root
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    companion object {

        /**
         * The cast requires callers to pass an actual ArrayList; any other List implementation
         * throws ClassCastException.
         */
        fun createGoalIntent(context: Context,
                             goalId: GoalId.InvestmentGoalId,
                             portfolios: List<InvestPortfolio>,
                             recommendedPortfolioKey: PortfolioKey): Intent {

            return Intent(context, InvestPortfolioSelectActivity::class.java)
                    .putExtra(EXTRA_INVESTMENT_GOAL_ID, goalId)
                    .putParcelableArrayListExtra(EXTRA_PORTFOLIOS, portfolios as ArrayList<InvestPortfolio>)
                    .putExtra(EXTRA_RECOMMENDED_PORTFOLIO, recommendedPortfolioKey.key)
        }

        /**
         * Carries no goal id; the investment-data extra alone sends onCreate down the onboarding
         * presenter path.
         */
        fun createOnboardingIntent(context: Context,
                                   dalreTorData: DalreTorData,
                                   portfolios: List<InvestPortfolio>,
                                   recommendedPortfolioKey: PortfolioKey): Intent {
            return Intent(context, InvestPortfolioSelectActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_PORTFOLIOS, portfolios as ArrayList<InvestPortfolio>)
                    .putExtra(EXTRA_RECOMMENDED_PORTFOLIO, recommendedPortfolioKey.key)
                    .putExtra(EXTRA_INVESTMENT_DATA, dalreTorData)
        }

        /**
         * Private extra keys shared by the factories and onCreate, so intents for this screen
         * should only be built through the factories.
         */
        private const val EXTRA_INVESTMENT_GOAL_ID =
                "com.torrevik.investments.InvestmentGoalId"

        private const val EXTRA_PORTFOLIOS = "com.torrevik.investments.Portfolios"

        private const val EXTRA_INVESTMENT_DATA =
                "com.torrevik.investments.InvestmentOnboardingData"

        private const val EXTRA_RECOMMENDED_PORTFOLIO =
                "com.torrevik.investments.RecommendedPortfolio"
    }
}
