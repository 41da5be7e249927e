/*
 * Shows an investment goal's portfolio performance: balance, net deposits, gains, a Spark line
 * chart with three date labels, and a background coloured from the goal image. onCreate reads the
 * goal id from the launch intent and inflates the data-binding layout. It then builds an
 * InvestGoalPerformancePresenter that calls back into the InvestChartView methods here, and those
 * methods write into the public Observable fields that the layout binds to. Scrubbing the chart
 * sends the touched index back to the presenter, and period clicks send an
 * InvestGoalPerformancePeriod. The start, stop and destroy callbacks are forwarded to the
 * presenter.
 */
package com.torrevik.goals.details.views

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.palette.graphics.Palette
import activitybase.BaseActivity
import app.databinding.ObservableString
import app.databinding.PortfolioDetailsBinding
import app.di.factories.InvestmentUseCaseFactory
import app.goals4.DateFormatter
import app.common.rxutils.formatDollars
import app.evvaFen.PopupManager
import app.prefs.QPrefs
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.ChartTimeSeriesItem
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalImage
import com.torrevik.data.models.InvestGoalPerformancePeriod
import com.torrevik.data.models.InvestmentGoal
import goals.details.presenter.InvestGoalPerformancePresenter
import com.torrevik.investments.views.GoalPositionsActivity
import com.robinhood.spark.SparkAdapter
import com.robinhood.spark.SparkView
import goals.indexing.GoalIndexer
import goals.menu.InvestChartView
import goals.menu.InvestPerformanceView
import imageshare.TextImageSource
import org.joda.time.LocalDate
import kotlin.math.abs

class PortfolioDetailsActivity : BaseActivity(), InvestChartView {

    /**
     * These dependencies are not assigned in this class. onCreate passes them to the presenter
     * right after the inject call, so they must be set by then or a lateinit access error is
     * thrown.
     */
    lateinit var investmentRepository: InvestmentUseCaseFactory
    lateinit var goalRepository: QPrefs
    lateinit var popupManager: PopupManager
    lateinit var appIndexing: GoalIndexer
    lateinit var socialImageShareCreator: TextImageSource

    private lateinit var binding: PortfolioDetailsBinding
    private lateinit var sparkChartView: SparkView
    private lateinit var periodButtons: Array<View>
    private lateinit var scrubbedDateTextView: TextView
    private lateinit var presenter: InvestPerformanceView
    private lateinit var sparkAdapter: ChartAdapter
    /**
     * Holds the Fresco fetch used to derive the background colour. It is kept so that a new load
     * or onDestroy can close the previous one.
     */
    private var imageDataSource: DataSource<*>? = null

    private val defaultDisplay : Display
        get() = displayLazy.value
    /**
     * Lazy, so windowManager is only read on first use, after the activity is attached.
     */
    private val displayLazy = lazy { windowManager.defaultDisplay }

    private val marginSmall: Float
        get() = marginSmallLazy.value
    private val marginSmallLazy = lazy {
        resources.getDimensionPixelOffset(R.dimen.default_margin_small).toFloat()
    }

    /**
     * Marks only the button whose id matches as selected. An id that matches no button deselects
     * all of them.
     */
    private fun selectPeriodButton(id: Int) {
        for (button in periodButtons) {
            button.isSelected = (id == button.id)
        }
    }

    /**
     * Centres the date label on the scrub x position, clamped to the screen width. For example,
     * with a label width of 100 and a screen width of 1080, x=30 gives -20, which is clamped to
     * marginSmall. x=1050 gives 1000, and since 1000+100 ≥ 1080 the label moves to
     * 1080-100-marginSmall.
     */
    private fun positionScrubbedDate(xPosition: Float) {
        val size = Point()
        defaultDisplay.getSize(size)

        var x = xPosition - scrubbedDateTextView.width / 2
        if (x <= 0) {
            x = marginSmall
        } else if (x + scrubbedDateTextView.width >= size.x) {
            x = size.x - scrubbedDateTextView.width - marginSmall
        }

        scrubbedDateTextView.x = x
    }

    /**
     * The controller shows the image in goalImage. A separate decoded-bitmap fetch of the same
     * request is used only to pick the background and status-bar colour.
     */
    private fun loadBackgroundImage(image: GoalImage) {
        val request = ImageRequestBuilder
                .newBuilderWithSource(image.url?.let(Uri::parse))
                .build()

        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(binding.goalImage.controller)
                .build()

        // Closes the previous fetch before replacing the reference, so it is not left open.
        imageDataSource?.close()
        imageDataSource = Fresco.getImagePipeline().fetchDecodedImage(request, applicationContext).also {
            // The subscriber runs on the UI-thread executor passed below, so it can set the
            // background and status bar directly.
            it.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        // With no custom colour, the colour comes from the palette's dominant
                        // swatch. Otherwise the given string is parsed, and Color.parseColor
                        // throws IllegalArgumentException for a string it does not recognise.
                        if (image.backgroundColor == null) {
                            // Generate a background palette based on the image
                            Palette.from(bitmap)
                                    .maximumColorCount(24)
                                    .generate { applyPalette(this@PortfolioDetailsActivity, it) }
                        } else {
                            // We have a custom color assigned
                            val color = Color.parseColor(image.backgroundColor)
                            binding.root.background = ColorDrawable(color)
                            this@PortfolioDetailsActivity.setStatusBarColor(color)
                        }
                    }
                }

                // Failures are ignored, and the background keeps its previous colour.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                }

                // A null palette leaves the background unchanged. A palette with no dominant
                // swatch falls back to torrevik_lumin_70.
                private fun applyPalette(activity: PortfolioDetailsActivity, palette: Palette?) {
                    if (palette != null) {
                        val paletteColor = palette.dominantSwatch
                        val color = paletteColor?.rgb
                                ?: ContextCompat.getColor(activity, R.color.torrevik_lumin_70)
                        binding.root.background = ColorDrawable(color)
                        activity.setStatusBarColor(color)
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance())
        }
        // The controller is attached after the colour fetch has been started. setOldController
        // above lets it reuse the existing controller.
        binding.goalImage.controller = controller
    }

    override fun showChartError() {
        loading.set(true)
    }

    override fun showChartSkeleton() {
        scrubActive.set(false)
        selectedDate.set(null)
    }

    override fun showChartForGoal(investmentGoal: InvestmentGoal) {
        startActivity(
                GoalPositionsActivity.newIntent(
                        this,
                        investmentGoal
                )
        )
    }

    override fun showChartData(
            items: List<ChartTimeSeriesItem>,
            max: Cents?,
            min: Cents?
    ) {

        // isEmpty and hasData are always opposite here, so the layout shows either the empty state
        // or the chart.
        isEmpty.set(items.isEmpty())
        hasData.set(!items.isEmpty())

        // A null max or min becomes 0f in the adapter's vertical bounds.
        sparkAdapter.setItems(items, max?.value()?.toFloat() ?: 0f, min?.value()?.toFloat() ?: 0f)
        sparkChartView.isScrubEnabled = items.isNotEmpty()

        // The date labels depend on the item count. With 0 items no labels are shown. With 1 item
        // only the end label ("today") is shown. With 2 items the first item's date and "today"
        // are shown. With 3 or more items the first date, the date at index size/2 and "today" are
        // shown; for example, 7 items use index 3 for the middle label.
        if (items.isEmpty()) {
            startDate.set("")
            middleDate.set("")
            endDate.set("")
        } else if (items.size == 1) {
            startDate.set("")
            middleDate.set("")
            endDate.set(getString(R.string.transaction_date_today))
        } else if (items.size == 2) {
            startDate.set(DateFormatter.formatMonthDayYear(items.first().x.toLocalDate()))
            middleDate.set("")
            endDate.set(getString(R.string.transaction_date_today))
        } else {
            // We only show 3 dates.
            startDate.set(DateFormatter.formatMonthDayYear(items.first().x.toLocalDate()))
            middleDate.set(DateFormatter.formatMonthDayYear(items[items.size / 2].x.toLocalDate()))
            endDate.set(getString(R.string.transaction_date_today))
        }
    }

    /**
     * While scrubbing, balance shows the amount at the touched point. showCurrentValue writes the
     * total back into the same field.
     */
    override fun showChartPoint(localDate: LocalDate, amount: Cents) {
        selectedDate.set(DateFormatter.formatMonthDayYear(localDate))
        scrubActive.set(true)
        balance.set(amount.formatDollars())
    }

    override fun showCurrentValue(total: Cents) {
        balance.set(total.formatDollars())
    }

    /**
     * Clears the chart and all date labels and turns scrubbing off. It sets isEmpty to false but
     * leaves hasData as it was.
     */
    override fun showChartUnavailable() {
        sparkChartView.isScrubEnabled = false
        sparkAdapter.setItems(emptyList(), 0f, 0f)
        startDate.set("")
        middleDate.set("")
        endDate.set("")
        selectedDate.set("")
        isEmpty.set(false)
    }

    override fun showChartRefreshing() {
        loading.set(false)
    }

    /**
     * The sign is computed apart from the magnitude, and the magnitude is shown as an absolute
     * value. For example, a totalGainsPercentage of -3.5 gives "- 3.5%".
     */
    override fun showGoalChart(investmentGoal: InvestmentGoal) {
        val totalChange = when {
            investmentGoal.totalGainsPercentage > 0 -> "+"
            investmentGoal.totalGainsPercentage < 0 -> "-"
            else -> ""
        }
        val currentGains = when {
            investmentGoal.currentGains.isGreaterThanZero() -> "+"
            investmentGoal.currentGains.isLessThanZero() -> "-"
            else -> ""
        }

        // Net deposits are total deposits minus total withdrawals.
        val deposits = investmentGoal.totalDepositsAmount.subtract(investmentGoal.totalWithdrawalsAmount)

        // Throws if the goal has no portfolio.
        portfolioTitle.set(investmentGoal.portfolio!!.title)
        balance.set(investmentGoal.currentBalance.formatDollars())
        this.deposits.set(deposits.formatDollars())
        gains.set("$currentGains ${investmentGoal.currentGains.absoluteValue().formatDollars()}")
        gainsPercentage.set("$totalChange ${abs(investmentGoal.totalGainsPercentage)}%")

        // The background image is loaded only when the goal has an image with a non-null url.
        investmentGoal.goalImage?.takeIf { it.url != null }?.let(::loadBackgroundImage)
    }

    fun loadData() {
        presenter.showChartEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.getApplicationComponent().inject(this)

        // A launch intent without the extra, such as one not built by createIntent, makes this
        // throw IllegalArgumentException.
        val investmentGoalId = requireNotNull(
                intent.getParcelableExtra<GoalId.InvestmentGoalId>(EXTRA_KEY_INVESTMENT_GOAL_ID)
        )

        val binding = PortfolioDetailsBinding.inflate(layoutInflater)
        // Exposes this activity to the layout's binding expressions, so the Observable fields
        // below drive the views.
        binding.setPortfolioDetails(this)
        sparkChartView = binding.sparkChart
        periodButtons = arrayOf(
                binding.depositButton,
                binding.withdrawButton,
                binding.editButton,
                binding.optionsButton,
                binding.shareButton
        )
        scrubbedDateTextView = binding.dateText
        setContentView(binding.getRoot())
        // The field is assigned only here, so loadBackgroundImage must not run before onCreate
        // reaches this point.
        this.binding = binding

        // The presenter is built only after the injected fields and the views are ready, and it
        // receives this activity as its view.
        presenter = InvestGoalPerformancePresenter(
                this,
                investmentGoalId,
                investmentRepository,
                popupManager,
                appIndexing,
                socialImageShareCreator
        )

        sparkAdapter = ChartAdapter()
        sparkChartView.adapter = sparkAdapter
        sparkChartView.setScrubListener(object : SparkView.OnScrubListener {
            override fun onScrubbed(value: Any?) {
                // The scrub value is what ChartAdapter.getItem returns, which is the index. A null
                // value is passed to the presenter as -1.
                presenter.showPeriodSelected((value as Int?) ?: -1)
            }

            override fun onScrubbedPosition(x: Float, y: Float) {
                positionScrubbedDate(x)
            }

        })
        // The first button starts out selected.
        selectPeriodButton(periodButtons.first().id)
    }

    /**
     * Cancels the pending colour fetch and detaches the presenter so that it no longer calls back
     * into this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        imageDataSource?.close()
        imageDataSource = null
        presenter.detachView()
    }

    /**
     * Maps the clicked view's id to a period. Any id not listed falls through to ALL.
     */
    fun onPeriodClick(view: View) {

        val period = when (view.id) {
            R.id.button_month1 -> InvestGoalPerformancePeriod.MONTH_1
            R.id.button_month3 -> InvestGoalPerformancePeriod.MONTH_3
            R.id.button_month6 -> InvestGoalPerformancePeriod.MONTH_6
            R.id.button_year1 -> InvestGoalPerformancePeriod.YEAR_1
            else -> InvestGoalPerformancePeriod.ALL
        }

        selectPeriodButton(view.id)
        presenter.showPerformancePeriod(period)
    }

    override fun onStart() {
        super.onStart()

        presenter.hideChart()
    }

    override fun onStop() {
        super.onStop()

        presenter.showChartLoading()
    }

    /**
     * These fields are read by the layout through setPortfolioDetails, and setting one updates its
     * bound view.
     */
    val portfolioTitle = ObservableString()
    val balance = ObservableString()
    val deposits = ObservableString()
    val gains = ObservableString()
    val gainsPercentage = ObservableString()
    val scrubActive = ObservableBoolean()
    val selectedDate = ObservableString()

    val startDate = ObservableString()
    val middleDate = ObservableString()
    val endDate = ObservableString()
    val hasData = ObservableBoolean()
    val isEmpty = ObservableBoolean()
    val loading = ObservableBoolean()

    /**
     * Feeds chart points to SparkView. getItem returns the index, so scrub callbacks report
     * positions, and each y value is the item's cents value as a float.
     */
    private class ChartAdapter : SparkAdapter() {

        override fun hasBaseLine(): Boolean = false

        private val items = ArrayList<ChartTimeSeriesItem>()
        private var maxY = 0f
        private var minY = 0f

        override fun getCount(): Int = items.size

        override fun getItem(index: Int): Any = index

        override fun getY(index: Int): Float =
                items[index].y.value().toFloat()

        // The horizontal bounds come from the base class, and the vertical ones are replaced with
        // the values given to setItems: bottom is set to maxY and top to minY.
        override fun getDataBounds(): RectF {
            return super.getDataBounds().apply {
                bottom = maxY
                top = minY
            }
        }
        // Copies the list into the adapter's own list, then notifyDataSetChanged makes the chart
        // redraw with the new points and bounds.
        fun setItems(
                items: List<ChartTimeSeriesItem>,
                maxValue: Float,
                minValue: Float
        ) {
            maxY = maxValue
            minY = minValue
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
    }

    companion object Launcher {
        /**
         * This key is shared by createIntent and onCreate, which reads the goal id back from it.
         */
        private const val EXTRA_KEY_INVESTMENT_GOAL_ID = "com.torrevik.investments.InvestmentGoalId"

        /**
         * Builds the launch intent, putting the goal id under the key that onCreate requires.
         */
        fun createIntent(context: Context, investmentGoalId: GoalId.InvestmentGoalId): Intent {
            return Intent(context, PortfolioDetailsActivity::class.java).apply {
                putExtra(EXTRA_KEY_INVESTMENT_GOAL_ID, investmentGoalId)
            }
        }
    }
}
