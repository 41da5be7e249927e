/*
 * Shows the activity feed of a single goal as a swipe-to-refresh list with a fixed heading above
 * it. onCreate injects dependencies, binds the layout with this activity as both bound items,
 * creates the presenter and joins the heading and the diff list into the list the adapter shows.
 * onResume and a swipe each ask the presenter to load the feed for goalId, passing false and true
 * respectively. The FeedView callback showFeed replaces the diff list's contents, and
 * getRefreshing/setRefreshing share one loading flag.
 */
package com.torrevik.goals.transfers.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.databinding.MergedObservableList
import app.databinding.RefreshableListBinding
import app.feed3.FeedPresenter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.image2.ImageSource
import app.listitems.H2ViewModel
import app.list.ItemActions as PortfolioGoal
import app.list.ListViewModel as PortfolioItem
import app.soltevio.model.BindableListItem
import app.user.UserUseCases
import app.zerostate.ZeroStateCoordinator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.User
import com.torrevik.data.models.feed.FeedActivity
import com.torrevik.design.qdl2.zerostate.ZeroStateComponent
import feed.FeedFactory
import feed.viewmodels.FeedItemViewModelFactory
import goal.feed.FeedView
import goal.feed.GoalListener
import ui.coordinators.SquircleImageCoordinator
import javax.inject.Inject

class GoalTransfersActivity : BaseActivity(), PortfolioGoal, PortfolioItem, FeedView {
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    override fun getAdapter() = adapter
    private val items: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())

    /**
     * Read lazily on first use, which is the first onResume, so a missing extra throws
     * IllegalArgumentException there rather than at launch.
     */
    private val goalId: GoalId by lazy {
        intent.getParcelableExtra<GoalId>("com.torrevik.GoalId")
                ?: throw IllegalArgumentException("Required value was null.")
    }

    @Inject
    lateinit var feedItemViewModelFactory: FeedItemViewModelFactory
    @Inject
    lateinit var feedRepository: FeedFactory
    @Inject
    lateinit var userRepository: UserUseCases
    private lateinit var presenter: GoalListener
    /**
     * Single flag behind both getRefreshing and setRefreshing, so whatever calls setRefreshing
     * drives the value returned to the list binding.
     */
    private val loading = ObservableBoolean(false)
    override fun getRefreshing() = loading

    override fun setRefreshing(show: Boolean) {
        loading.set(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Inject all dagger items
        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<RefreshableListBinding>(this, R.layout.activity_refresh_recycler)
        // The same activity serves as both bound items because it implements both interfaces the
        // binding takes.
        binding.setFirstItem(this)
        binding.setSecondItem(this)

        setupCollapsingToolbar(getString(R.string.`activity`), binding.toolbar.toolbar, binding.list, true)
        presenter = FeedPresenter(this, feedRepository, userRepository)

        // The heading is a fixed first entry, while this.items is linked as an observable list, so
        // later setItems calls on it show up below the heading without rebuilding this merged
        // list.
        val items = MergedObservableList<BindableListItem>()
                .addItem(H2ViewModel(getString(R.string.`activity`)))
                .addObservableList(this.items)

        adapter.setItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's reference to this activity once it is destroyed.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the feed is reloaded each time and not only
        // at creation.
        presenter.onGoalSelected(goalId, false)
    }

    override fun getOnRefreshListener() = SwipeRefreshLayout.OnRefreshListener { presenter.onGoalSelected(goalId, true) }

    override fun showFeed(user: User, activities: List<FeedActivity>) {
        // An empty feed is replaced by one zero-state item, a bell image with the empty-state
        // title, so the list never shows only the heading.
        if (activities.isEmpty()) {
            val squircleImage = SquircleImageCoordinator(
                    image = ImageSource.ResImage(R.drawable.ic_bell_dark_64))
            val zeroStateModel = ZeroStateCoordinator(
                    squircleImageCoordinator = squircleImage,
                    title = getString(R.string.feed_empty_state_title))
            val viewModel = ZeroStateComponent(this, zeroStateModel).createViewModel()
            items.setItems(listOf(viewModel))
        } else {
            // One view model per activity, in the same order, each built with the user passed to
            // showFeed.
            val feedItems = activities.mapTo(ArrayList<BindableListItem>(), { item ->
                feedItemViewModelFactory.createItem(this, item, user)
            })
            items.setItems(feedItems)
        }
    }

    companion object {
        fun createIntent(context: Context, goalId: GoalId): Intent {
            val intent = Intent(context, GoalTransfersActivity::class.java)
            // The key must match the one goalId reads, or the lazy read throws.
            intent.putExtra("com.torrevik.GoalId", goalId)
            return intent
        }
    }
}
