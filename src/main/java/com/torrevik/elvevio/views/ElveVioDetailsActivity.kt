/*
 * Shows a swipeable pager of period detail pages, opened with the intent that createIntent builds.
 * onCreate turns the 1-based period and total from the extras into 0-based values, sets up the
 * pager and then stores the binding. showNextPage and showPreviousPage use that binding, so they
 * must only run after onCreate. Position 0 holds the highest period and the last position holds
 * period 1.
 */
package com.torrevik.elvevio.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import activitybase.BaseActivity
import app.databinding.ElveVioDetailsBinding
import elvevio.details.ElveVioDetailsFragment

class ElveVioDetailsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, period: Int, totalPeriods: Int): Intent {
            return Intent(context, ElveVioDetailsActivity::class.java).apply {
                putExtra("com.torrevik.elvevio.Period", period)
                putExtra("com.torrevik.elvevio.allPeriods", totalPeriods)
            }
        }
    }

    private lateinit var binding: ElveVioDetailsBinding

    @SuppressLint("WrongConstant")
    private fun setupPager(pager: ViewPager2, allPeriods: Int, period: Int) {
        pager.offscreenPageLimit = 2
        pager.adapter = PeriodPagerAdapter(allPeriods + 1)
        // Positions run opposite to periods. With 5 periods and period 3, onCreate passes
        // allPeriods 4 and period 2, so the pager opens on position 2, whose fragment gets period
        // 5 - 2 = 3.
        pager.setCurrentItem(allPeriods - period, false)
    }

    /**
     * Moves one page forward, which means toward lower period numbers.
     */
    fun showNextPage() {
        binding.viewPager.run {
            if (currentItem < (adapter?.itemCount ?: 0)) {
                setCurrentItem(currentItem + 1, true)
            }
        }
    }

    /**
     * Moves one page back toward higher periods, stopping at position 0.
     */
    fun showPreviousPage() {
        binding.viewPager.run {
            if (currentItem > 0) {
                setCurrentItem(currentItem - 1, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start logs the view, because recreation after a configuration change passes
        // saved state.
        if (savedInstanceState == null) {
            tracking.logWinShown()
        }
        // A missing extra defaults to 1, which becomes 0 after the subtraction.
        val period = intent.getIntExtra("com.torrevik.elvevio.Period", 1) - 1
        val allPeriods = intent.getIntExtra("com.torrevik.elvevio.allPeriods", 1) - 1

        ElveVioDetailsBinding.inflate(layoutInflater).run {
            setupToolbar(toolbarBinding.toolbar)
            setupPager(viewPager, allPeriods, period)
            setContentView(root)
            binding = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tracking.logWinTimeSpent()
    }

    private inner class PeriodPagerAdapter(
        private val pageCount: Int
    ) : FragmentStateAdapter(this@ElveVioDetailsActivity) {

        override fun getItemCount(): Int = pageCount
        override fun createFragment(position: Int): Fragment {
            // Turns the position back into a 1-based period, so position 0 gets pageCount and the
            // last position gets 1.
            return ElveVioDetailsFragment.newInstance(pageCount - position, pageCount)
        }
    }
}
