/*
 * Shows the details page for one period as a list of three sections: header, insights and upsell.
 * onViewCreated merges the three observable sections into the adapter in that order, which fixes
 * their on-screen order, and then asks the presenter to load. The showHeader, showInsights and
 * showUpsellIfFbo callbacks each replace the items of their own section only. Period values come
 * from the arguments written by newInstance and are read in onCreate, which also builds the
 * presenter, so onCreate must run before loading. Header previous and next clicks go to the host
 * activity, if it is an ElveVioDetailsActivity.
 */
package elvevio.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import app.customer.CustomerUseCases
import app.databinding.MergedObservableList
import app.databinding.RecyclerViewBinding2
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.list.ListViewModel
import app.soltevio.model.BindableListItem
import app.viewmodel.DividerViewModel
import app.elvevio.ElveVioUseCases
import app.elvevio.contract.ElveVioDetailsPresenter
import app.elvevio.contract.ElveVioDetailsView
import app.elvevio.presenter.ElveVioDetailsPresenterImpl
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.InsightsNg
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.fragments.QFragment
import com.torrevik.upsell.spending.views.SpendingUpsellActivity
import com.torrevik.elvevio.views.WeeklyInsightComponent
import com.torrevik.elvevio.views.ElveVioDetailsActivity
import com.torrevik.elvevio.views.ElveVioDetailsHeaderComponent
import javax.inject.Inject

class ElveVioDetailsFragment: QFragment(), ListViewModel, ElveVioDetailsView{

    /**
     * This is built in onCreate from the injected use cases and the argument period; using it
     * before onCreate throws, because it is lateinit.
     */
    private lateinit var presenter: ElveVioDetailsPresenter
    /**
     * This is set in onAttach and cleared in onDetach, and it is used for page navigation and as
     * the divider's context.
     */
    private var activity: ElveVioDetailsActivity? = null

    @Inject
    lateinit var elveVioRepository : ElveVioUseCases

    @Inject
    lateinit var customerRepository : CustomerUseCases

    @Inject
    lateinit var tracking: AnalyticsTracker

    /**
     * One adapter serves the fragment; its items are set to the merged sections in onViewCreated,
     * and the layout reads it through getAdapter.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())

    override fun getAdapter(): ItemAdapter<*> = adapter
    /**
     * These are fields, so their contents live on the fragment and are merged again each time the
     * view is created.
     */
    private val headerSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val insightsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val upsellSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * The default of 1 is overwritten in onCreate, where Bundle.getInt yields 0 if a key is
     * missing.
     */
    private var period = 1
    private var totalPeriods = 1

    /**
     * This builds a single header view model from the current period and totalPeriods, with the
     * arrow listeners routed to onPreviousClicked and onNextClicked.
     */
    override fun showHeader(weeklyInsightNg: WeeklyInsight) {
        val sidePaddingItems = mutableListOf<BindableListItem>()
        sidePaddingItems.add(ElveVioDetailsHeaderComponent(
                requireContext(),
                ElveVioDetailsHeaderCoordinator(
                        period,
                        totalPeriods,
                        weeklyInsightNg.topLine,
                        weeklyInsightNg.title,
                        weeklyInsightNg.period,
                        View.OnClickListener { onPreviousClicked(it) },
                        View.OnClickListener { onNextClicked(it)}
                        )
        ).createViewModel())

        headerSection.setItems(sidePaddingItems)
    }

    override fun showUpsellIfFbo(customerInfo: CustomerInfo) {
        // If the customer is not FBO, nothing is cleared, so an upsell set by an earlier call
        // stays visible.
        if(customerInfo.isFBO) {
            upsellSection.setItems(listOf(
                    ElveVioUpsellComponent {
                        tracking.logWinGetCardClicked()
                        tracking.logGetSpendingClicked()
                        startActivity(SpendingUpsellActivity.createIntent(requireContext()))
                        requireActivity().finish()


                    }
            ))
        }
    }

    override fun showInsights(insights: List<InsightsNg>) {

        // This starts the intent from the host and logs a press event only when the insight
        // carries a trackingEvent.
        fun onLinkClicked(intent: Intent, insight:InsightsNg) {
            requireActivity().startActivity(intent)
            insight.trackingEvent?.let {
                tracking.logPaywallEventPressed(it)
            }
        }

        // This local function shadows the enclosing method, so the call below runs this one and
        // does not recurse.
        fun showInsights(insights: List<InsightsNg>) {

            // A viewed event is logged during mapping, so every call logs again; for example, 3
            // insights with 2 trackingEvents give 2 logs and 3 cards.
            val items = insights.map { insight ->
                insight.trackingEvent?.let {
                    tracking.logPaywallEventViewed(it)
                }
                WeeklyInsightComponent(
                        requireContext(),
                        WeeklyInsightCoordinator(
                                insight.topLine,
                                insight.title,
                                insight.description ?: "",
                                imageUrl = insight.imageUrls?.getOrNull(0),
                                onLinkClicked = {
                                    onLinkClicked(it, insight)
                                })
                ).createViewModel()
            }.toMutableList<BindableListItem>()

            // The divider is added only when there are insights; for example, 2 insights become 3
            // items with the divider at index 0, and an empty list clears the section.
            if(items.isNotEmpty()) {
                items.add(0, DividerViewModel(activity, R.dimen.default_margin, android.R.color.white))
            }

            insightsSection.setItems(items)
        }

        showInsights(insights )

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not ElveVioDetailsActivity this stays null, and the previous and
        // next clicks then do nothing.
        this.activity = context as? ElveVioDetailsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the presenter is built, because the repositories are passed
        // into it.
        QApplication.applicationComponent.inject(this)
        // These keys must match the ones written in newInstance.
        period = requireArguments().getInt("com.torrevik.elvevio.Period")
        totalPeriods = requireArguments().getInt("com.torrevik.elvevio.allPeriods")
        presenter = ElveVioDetailsPresenterImpl(
                this,
                period,
                elveVioRepository,
                customerRepository)

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The view is inflated without attaching, and the fragment is bound as the list model.
        val binding = DataBindingUtil.inflate<RecyclerViewBinding2>(inflater,R.layout.fragment_weekly_insights_details, container, false)
        binding.setListModel(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached along with the view, because loading is started in
        // onViewCreated.
        presenter.detachView()

    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addObservableList(headerSection)
                .addObservableList(insightsSection)
                .addObservableList(upsellSection))
        // Loading starts only after the adapter holds the merged sections.
        presenter.loadInsights()
    }

    companion object {
        const val DEFAULT_SPAN = 8

        /**
         * Both values go into the arguments, which onCreate reads back, and the framework keeps
         * the arguments when it recreates the fragment.
         */
        fun newInstance(period: Int, totalPeriods: Int): ElveVioDetailsFragment {
            val fragment = ElveVioDetailsFragment()
            val args = Bundle().apply {
                putInt("com.torrevik.elvevio.Period", period)
                putInt("com.torrevik.elvevio.allPeriods", totalPeriods)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun onPreviousClicked(v: View) {
        // This does nothing when the host is not an ElveVioDetailsActivity.
        activity?.showPreviousPage()
    }

    private fun onNextClicked(v: View) {
        activity?.showNextPage()
    }

}
