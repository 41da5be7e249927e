package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AnalyticsTracker
import app.components.H1Coordinator
import app.databinding.FundingTabBinding
import app.destinations.JalvotorRouterFragmentFactory
import app.goals4.EntryPoint
import app.presenter2.ViewPresenter
import app.rules.overview.RulesFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.fragments.QFragment
import com.torrevik.fragments.ScrollableToTop
import jalvotor.contract.JalvotorPresenter
import jalvotor.contract.JalvotorView
import javax.inject.Inject

class PaycheckRulesTabsFragment : QFragment(), JalvotorView, ScrollableToTop {
    @Inject
    lateinit var tracking: AnalyticsTracker
    private lateinit var presenter: JalvotorPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent stays false because the fragment manager attaches the returned root
        // itself.
        FundingTabBinding.inflate(inflater, container, false).let { binding ->
            binding.headerComponent.coordinator = H1Coordinator(getString(R.string.funding))
            binding.viewPager.adapter = TabsPagerAdapter()
            // Page positions map as follows everywhere: 0 is the paycheck tab, any other position
            // is the rules tab. trackTab, getTabTitle and createFragment must stay in step.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    trackTab(position)
                }
            })
            // TabLayoutMediator reads the pager's adapter when attached, so the adapter has to be
            // set first.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) {
                    tab, position -> bindTabTitle(tab, position)
            }
                .attach()
            return binding.root
        }
    }

    private fun trackTab(position: Int) {
        when (position) {
            0 -> tracking.logPaydayJalvotorTabViewed()
            else -> tracking.logRulesTabViewed()
        }
    }

    /**
     * presenter is assigned only in onViewCreated, so it is detached only if the view was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created each time the view is created.
        presenter = ViewPresenter(this)
    }

    /**
     * Intentionally a no-op for this screen.
     */
    override fun scrollToTop() {}

    private fun getTabTitle(position: Int): String =
        when (position) {
            0 -> requireContext().getString(R.string.tab_paycheck)
            else -> requireContext().getString(R.string.tab_rules)
        }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitle(position)
    }

    /**
     * Passing the fragment ties the page fragments to this fragment's child fragment manager and
     * lifecycle.
     */
    private inner class TabsPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            // Must match the two cases handled in createFragment and getTabTitle.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> JalvotorRouterFragmentFactory.createFragment()
                else -> RulesFragment.newInstance(EntryPoint.FUNDING_TAB)
            }
        }
    }

    companion object {
        fun create(): PaycheckRulesTabsFragment {
            return PaycheckRulesTabsFragment()
        }
    }
}
