/*
 * Hosts feed pages in a ViewPager2 with a TabLayout. A FeedTabHolderPresenter, created in
 * onViewCreated from the injected feed factory and features, reports which tabs to show through
 * onTabsChanged. Each report hides the progress bar, shows the tab strip only when there are
 * several tabs, installs a new pager adapter and re-attaches the tab mediator. The tab order is
 * You, then Friends when showShared is true, then Comments. scrollToTop is forwarded to every
 * child page that supports it.
 */
package account.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.QFeatures
import app.components.H1Coordinator
import app.databinding.FragmentFeedTabHolderBinding
import app.di.activity.ScreenFactory
import app.feed.usecases.FeedUseCaseFactory
import app.feed2.FeedScope
import app.feed2.FeedTabsView
import app.feed2.ShownTabs
import app.feed2.ShownTabsView
import app.ui.view.setVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import feed.presenters.FeedTabHolderPresenter
import javax.inject.Inject

class FeedTabsFragment : QFragment(), ShownTabsView, ScrollableToTop {

    private var presenter: FeedTabsView? = null
    private var tabMediator: TabLayoutMediator? = null
    private lateinit var binding: FragmentFeedTabHolderBinding

    @Inject
    lateinit var feedRepository: FeedUseCaseFactory
    @Inject
    lateinit var features: QFeatures

    companion object {
        fun newInstance(displayBackArrow: Boolean = false): FeedTabsFragment {
            val fragment = FeedTabsFragment()

            val args = Bundle()
            // The flag is stored in the fragment arguments under this key.
            args.putBoolean("com.torrevik.DisplayBackArrow", displayBackArrow)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * The position mapping here must stay in step with getTabTitle. When showShared is false,
     * position 1 already holds comments, and position 2 is reached only when tabCount is greater
     * than 2.
     */
    private inner class FeedTabsAdapter(private val shownTabs: ShownTabs)
            : FragmentStateAdapter(this@FeedTabsFragment) {

        override fun getItemCount(): Int {
            return shownTabs.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FeedFragment.newInstance(FeedScope.YOU)
                1 ->
                    if (shownTabs.showShared) {
                        FeedFragment.newInstance(FeedScope.FRIENDS)
                    } else {
                        CommentsFragment.newInstance()
                    }
                2 -> CommentsFragment.newInstance()
                else -> throw IllegalStateException() // Invalid position
            }
        }
    }

    private fun getTabTitle(position: Int, shownTabs: ShownTabs): String {
        return when (position) {
            0 -> getString(R.string.you_feed_tab_title)
            1 -> if (shownTabs.showShared) {
                getString(R.string.friends_feed_tag_title)
            } else {
                getString(R.string.comments_feed_tag_title)
            }
            2 -> getString(R.string.comments_feed_tag_title)
            else -> throw IllegalStateException()
        }
    }

    private fun attachTabMediator(tabs: TabLayout, pager: ViewPager2, shownTabs: ShownTabs) {
        // The old mediator is detached first so that it stops writing tabs for the previous
        // adapter.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = getTabTitle(position, shownTabs)
        }.also { it.attach() }
    }

    override fun onTabsChanged(shownTabs: ShownTabs) {
        binding.progressBar.setVisible(false)
        binding.tabs.setVisible(shownTabs.hasMultipleTabs())
        // A new adapter is created on every call, so the pager's pages are created again from
        // scratch.
        binding.pager.adapter = FeedTabsAdapter(shownTabs)
        attachTabMediator(binding.tabs, binding.pager, shownTabs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent()
                .smartLockComponent(ScreenFactory(qActivity!!, savedInstanceState))
                .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_tab_holder, container, false)
        binding.setViewModel(this)
        qActivity?.initToolbar(
            "",
            binding.toolbar,
            false,
        )

        // Setup the title
        binding.header.coordinator =
            H1Coordinator(getString(R.string.activity_title))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created whenever the view is created, and this fragment is passed to
        // it as the view.
        presenter = FeedTabHolderPresenter(this, feedRepository, features)
    }

    override fun scrollToTop() {
        // FragmentStateAdapter adds its pages to childFragmentManager, so this loop reaches the
        // pages the pager currently holds.
        childFragmentManager.fragments.forEach { child ->
            if (child is ScrollableToTop) {
                child.scrollToTop()
            }
        }
    }
}
