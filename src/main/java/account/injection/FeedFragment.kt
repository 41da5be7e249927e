/*
 * Shows a feed screen as one scrolling list built from four observable lists merged in a fixed
 * order: header, banner, activity and loading. Injection happens in onCreate, onCreateView binds
 * the layout and shows a single loading row, and onViewCreated builds the presenter from the scope
 * stored in the arguments. The presenter answers through setLoading, showFeed, showFeedItems and
 * showEmptyState, each of which replaces one section. onResume and pull-to-refresh ask it to load
 * the feed, and onDestroy detaches it.
 */
package account.injection

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.ScrollListener
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.app.LoadingItem
import app.components.ListHead0100aCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.SwipeListBinding as ActivityRecyclerRefreshMvpBinding
import app.databinding.MergedObservableList
import app.di.activity.ScreenFactory
import app.feed.usecases.FeedUseCaseFactory
import app.feed2.FeedListView
import app.feed2.FeedScope
import app.feed2.FeedView
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.soltevio.model.BindableListItem
import app.user.usecases.UserUseCaseFactory
import app.zerostate.ZeroStateCoordinator
import banks.BanksFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import feed.presenters.FeedTabFragmentPresenter
import feed.viewmodels.FeedItemViewModelFactory
import feed.viewmodels.FeedPromptFactory
import javax.inject.Inject
import app.list.DecorationModel
import app.list.ItemActions
import app.list.ListViewModel
import ui.coordinators.SquircleImageCoordinator

class FeedFragment : QFragment(), FeedListView, ItemActions, ListViewModel,
    DecorationModel, SwipeRefreshLayout.OnRefreshListener, ScrollableToTop {
    @Inject
    lateinit var feedRepository: FeedUseCaseFactory
    @Inject
    lateinit var userRepository: UserUseCaseFactory
    @Inject
    lateinit var bannerFactory: FeedPromptFactory
    @Inject
    lateinit var bankRepository: BanksFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory
    @Inject
    lateinit var feedItemViewModelFactory: FeedItemViewModelFactory
    /**
     * Each list is one section of the adapter's merged list, and the order they are merged in
     * onCreateView sets their order on screen; the diff callback lets setItems replace a section
     * while the adapter is notified only of the rows that changed.
     */
    private val headerItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val bannerItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val activityItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val loadingItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    /**
     * Assigned in onViewCreated, so onResume, onRefresh and onDestroy depend on the view having
     * been created first.
     */
    private lateinit var presenter: FeedView
    private lateinit var scrollListener: ScrollListener
    private lateinit var recyclerView: RecyclerView
    /**
     * Reads the same flag that setLoading writes, so it reports the presenter's last loading
     * state.
     */
    fun isRefreshing() = refreshing.get()

    override fun getRefreshing(): ObservableBoolean = refreshing

    /**
     * Bound through getRefreshing. setLoading from the presenter is the only place that
     * changes it.
     */
    private val refreshing = ObservableBoolean()
    override fun setLoading(isLoading: Boolean) {
        refreshing.set(isLoading)
    }

    override fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish here, before onViewCreated passes the injected factories to the
        // presenter; qActivity must be non-null at this point or the !! throws.
        QApplication.getApplicationComponent().smartLockComponent(ScreenFactory(qActivity!!, savedInstanceState)).inject(this)
        scrollListener = ScrollListener(this)
    }

    override fun getScrollListener(): RecyclerView.OnScrollListener = scrollListener

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener = this


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ActivityRecyclerRefreshMvpBinding>(inflater, R.layout.activity_recycler_refresh_mvp, container, false)
        binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_background))

        // The fragment acts as the list, header and footer model at once, so the layout reads its
        // adapter, listeners and refreshing flag from this object.
        binding.setListModel(this)
        binding.setHeaderModel(this)
        binding.setFooterModel(this)
        recyclerView = binding.recyclerView

        // set items for the adapter
        val mergedItems = MergedObservableList<BindableListItem>()
            .addObservableList(headerItems)
                .addObservableList(bannerItems)
                .addObservableList(activityItems)
                .addObservableList(loadingItems)

        adapter.setItems(mergedItems)
        // The loading row stays at the bottom until showFeed or showEmptyState empties this
        // section.
        loadingItems.setItems(listOf(LoadingItem()))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showEmptyState() {
        // The loading row is removed and the activity section is replaced by a single zero-state
        // item with the bell image and the empty-state title.
        loadingItems.setItems(listOf())
        activityItems.setItems(listOf(ZeroStateComponent(requireContext(),
                ZeroStateCoordinator(squircleImageCoordinator = SquircleImageCoordinator(image = ImageSource.ResImage(
                        R.drawable.ic_bell_dark_64)),
                                     title = getString(R.string.feed_empty_state_title))).createViewModel()))
    }

    fun clearFeed() {
        presenter.loadMoreFeed()
    }

    /**
     * Pull-to-refresh passes true, while onResume calls loadFeed with no argument, so the two
     * differ only in that flag.
     */
    override fun onRefresh() {
        presenter.loadFeed(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.loadFeed()
    }

    /**
     * The activity section becomes a "recent activity" heading followed by one item per
     * FeedActivity; for example, three activities give four rows, and an empty list leaves only
     * the heading. The cast to BaseActivity throws if the host activity is of another type.
     */
    override fun showFeed(user: User, items: List<FeedActivity>) {
        loadingItems.setItems(listOf<BindableListItem>())
        val promptItems = items.map { each -> this.feedItemViewModelFactory.createItem(requireActivity() as BaseActivity, each, user) }
        val newItems = mutableListOf<BindableListItem>()
        newItems += ListHead0100aComponent(context = requireContext(), coordinator = ListHead0100aCoordinator(
                SpannableString(getString(R.string.feed_recent_activity)))).createViewModel()
        newItems += promptItems
        activityItems.setItems(newItems)
    }

    /**
     * The whole banner section is swapped for the given list, and the diff callback works out
     * which rows changed.
     */
    override fun showFeedItems(banner: List<BindableListItem>) {
        bannerItems.setItems(banner)
    }


    override fun scrollToTop() {
        // Position 0 is the first row of the merged list, so this jumps to the header section.
        recyclerView.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.tag = "feed"
        // The scope comes back from the ordinal stored by newInstance; without that argument the
        // -1 default makes the array lookup throw.
        val feedScope = FeedScope.values()[requireArguments().getInt("com.torrevik.mode", -1)]
        // When the view is created again, the earlier presenter is detached before it is replaced,
        // so only one presenter is attached at a time.
        if (::presenter.isInitialized) presenter.detachView()
        presenter = FeedTabFragmentPresenter(this, feedScope, feedRepository, userRepository,
                bannerFactory, bankRepository, accountRepository, customerRepository)
    }

    companion object {
        fun newInstance(feedTabType: FeedScope): FeedFragment {
            val fragment = FeedFragment()
            val args = Bundle()
            // Only the ordinal is stored, so reordering FeedScope's constants changes which scope
            // an existing argument maps back to.
            args.putInt("com.torrevik.mode", feedTabType.ordinal)
            fragment.arguments = args
            return fragment
        }
    }
}
