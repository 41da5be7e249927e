/*
 * Shows one investment event: a fixed header with its text, unsigned amount and date, followed by
 * a content section that fills in asynchronously. The event and date arrive as intent extras
 * written by createIntent, with the date as a string parsed back into a LocalDate.
 * InvestEventPresenter calls showInvestEvent with the event. That call builds an
 * InvestActivityItem whose items load on the io scheduler and are delivered on the main thread.
 * The single held subscription is disposed when a new load starts and in onDestroy.
 */
package com.torrevik.investments.trades.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import activitybase.BaseActivity
import app.common.rxutils.formatDollars
import app.components.ListHead0300aCoordinator
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.DateFormatter
import app.di.factories.InvestmentUseCaseFactory
import app.soltevio.model.BindableListItem
import app.investments.activity.InvestActivityItem
import app.investments.activity.InvestEventItemFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.InvestEvent
import com.torrevik.design.qdl2.components.ListHead0300aComponent
import app.databinding.MergedObservableList
import app.databinding.ToolbarRecyclerBinding2
import investment2.InvestEventPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.list.ListViewModel
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.invest.views.InvestBaseView
import app.invest.views.InvestEventView
import org.joda.time.LocalDate
import javax.inject.Inject

class TradesAndTransfersDetailActivity : BaseActivity(), InvestEventView, ListViewModel {
    private lateinit var toolbar: Toolbar

    /**
     * Holds at most one running item build, so results from an older build cannot overwrite a
     * newer one.
     */
    private var disposable6: Disposable? = null
    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory

    private lateinit var presenter: InvestBaseView
    private lateinit var headerViewModel: BindableListItem
    /**
     * Set only in showInvestEvent; updateToolbar reads its title when the list is scrolled away
     * from the top.
     */
    private lateinit var investViewModel: InvestActivityItem
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    private val contentSection =
            ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        val binding = DataBindingUtil.setContentView<ToolbarRecyclerBinding2>(this, R.layout.activity_recycler_flat)
        binding.setViewModel(this)
        toolbar = binding.toolbar
        binding.toolbar.title = ""
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val hasElevation = recyclerView.canScrollVertically(-1)
                updateToolbar(hasElevation)
            }
        })

        setupToolbar(toolbar)


        val investEvent: InvestEvent = requireNotNull(intent.getParcelableExtra("com.torrevik.investments.InvestEvent"))

        // The date travels as LocalDate.toString text, which LocalDate.parse reads back.
        val tradeDate = LocalDate.parse(intent.getStringExtra("com.torrevik.investments.ActivityDate"))

        // Built once from the intent data, so the header shows before the presenter delivers
        // anything.
        headerViewModel =  ListHead0300aComponent(
            context = this,
            coordinator = ListHead0300aCoordinator(
                    title = SpannableString(investEvent.text),
                    subTitle = SpannableString(formatDollars(investEvent.amount.absoluteValue())),
                    description = SpannableString(DateFormatter.describeDateShort(this, tradeDate))
        )).createViewModel()

        // The header is a fixed item ahead of contentSection; only the content section changes
        // later.
        val sections = MergedObservableList<BindableListItem>()
                .addItem(headerViewModel)
                .addObservableList(contentSection)

        adapter.setItems(sections)

        presenter = InvestEventPresenter(this, investEvent)
    }


    /**
     * While scrolled, the toolbar shows the title of the item built in showInvestEvent; at the top
     * it shows no title and no elevation.
     */
    private fun updateToolbar(hasElevation: Boolean) {
        val toolbarElevation = when {
            hasElevation -> resources.getDimension(R.dimen.toolbar_elevation)
            else -> 0f
        }

        ViewCompat.setElevation(
                toolbar,
                toolbarElevation
        )

        val title = when {
            hasElevation -> investViewModel.title()
            else -> ""
        }
        toolbar.title = title
    }

    /**
     * Disposing stops a pending build from calling setItems after the activity is gone, and
     * clearing the field leaves nothing to dispose twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        disposable6?.dispose()
        disposable6 = null
    }

    /**
     * Each call replaces the item model and restarts the build. The list work runs on
     * Schedulers.io, and only the result is applied on the main thread.
     */
    override fun showInvestEvent(investEvent: InvestEvent) {
        investViewModel = InvestEventItemFactory.create(
                investmentRepository,
                investEvent)

        disposable6?.dispose()
        disposable6 =
                investViewModel.buildItems(context = this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { contentSection.setItems(it) }
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return adapter
    }

    companion object {
        /**
         * Creates an intent for this activity
         */
        fun createIntent(context: Context,
                         investEvent: InvestEvent,
                         tradeDate: LocalDate): Intent =
                Intent(context, TradesAndTransfersDetailActivity::class.java).apply {
                    putExtra("com.torrevik.investments.InvestEvent", investEvent)
                    // Stored as text because onCreate reads it with getStringExtra and parses it.
                    putExtra("com.torrevik.investments.ActivityDate", tradeDate.toString())
                }
    }
}
