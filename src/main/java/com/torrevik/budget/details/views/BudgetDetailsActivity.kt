/*
 * Shows budget periods in a ViewPager2, one BudgetDetailsFragment per string period id, under a
 * shared bottom bar of arrows, text and a rating button. Page changes go to the presenter through
 * pageChangeListener, and the presenter answers through showPageIndex, which updates the menu and
 * redraws the bar. Fragments push BudgetPeriodData through onResult into a cache keyed by period
 * id, so the bar can be drawn once that period is current. Rating goes through the presenter to
 * showRatingSheet, and closing the sheet reloads the matching fragment.
 */
package com.torrevik.budget.details.views

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.budget.BudgetRatingSheet
import app.budget.data.BudgetPeriodData
import app.budget.databinding.ActivityBudgetDetailsBinding
import app.budget2.BudgetEditView
import app.budget2.BudgetPagerView
import app.ui.binding.ResultListener
import app.ui.view.setVisible
import budget.PeriodTabsPresenter
import budget.details.BudgetDetailsFragment
import budget.injection.injectBudgetDetails
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.budget.edit.EditBudgetActivity
import com.torrevik.budget.purchase.views.AddPurchaseActivity
import com.torrevik.data.models.Budget
import com.torrevik.dynamic.DynamicEntryPoint

/**
 * Activity to show budget details: a pager with different periods
 */
class BudgetDetailsActivity : BaseActivity(), BudgetEditView, ResultListener, DynamicEntryPoint {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        /**
         * Private extensions inside the companion can reach the activity's private binding,
         * periodIds and presenter. Example: with ids [a, b, c], a click on b moves the pager to
         * page 0.
         */
        private fun BudgetDetailsActivity.onPreviousClicked(periodId: String, view: View) {
            this.binding.viewPager.currentItem = this.periodIds.indexOf(periodId) - 1
        }

        /**
         * Moves one page later; with ids [a, b, c], a click on b selects page 2.
         */
        private fun BudgetDetailsActivity.onNextClicked(periodId: String, view: View) {
            this.binding.viewPager.currentItem = this.periodIds.indexOf(periodId) + 1
        }

        private fun BudgetDetailsActivity.onRatingClicked(periodId: String, data: BudgetPeriodData, view: View) {
            this.presenter.openRatingSheet(periodId, data.text)
        }

        /**
         * Reloads the fragment showing the given period
         */
        private fun BudgetDetailsActivity.reloadPeriod(periodId: String) {
            // Matches on the id formatted with Budget.DATE_FORMATTER, the same format the adapter
            // parses; with no match or several, singleOrNull gives null and nothing reloads.
            supportFragmentManager
                .fragments
                .singleOrNull { (it as BudgetDetailsFragment).periodId.toString(Budget.DATE_FORMATTER) == periodId }
                .let { it as? BudgetDetailsFragment }
                ?.resumePresenter()
        }
    }

    /**
     * Filled by onResult and kept across page switches, so showPeriod can redraw a period already
     * reported without waiting for its fragment.
     */
    private val periodDataById = mutableMapOf<String, BudgetPeriodData>()
    /**
     * The rating sheet currently open, or null.
     */
    private var periodDialog: BudgetRatingSheet? = null

    private lateinit var binding: ActivityBudgetDetailsBinding

    @Suppress("MemberVisibilityCanBePrivate")
    private lateinit var presenter: BudgetPagerView
    @Suppress("MemberVisibilityCanBePrivate")
    private var periodIds: List<String> = emptyList()
    private var selectedPeriodId: String? = null
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            presenter.onPageSelected(position)
        }
    }

    private var optionsMenu: Menu? = null
    /**
     * Period the bottom bar shows; onResult only redraws when incoming data matches it.
     */
    private var currentPeriodId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectBudgetDetails(QApplication.getApplicationComponent())

        if (savedInstanceState == null) {
            tracking.logBudgetDetailsViewed()
        }

        // The list must be non-empty, or periodIds.last() below throws NoSuchElementException.
        periodIds = requireNotNull(intent.getStringArrayListExtra("com.torrevik.budget.PeriodIds"))
        selectedPeriodId = intent.getStringExtra("com.torrevik.budget.SelectedPeriodId")
        // Set to the last id before any page is shown; showPeriod replaces it.
        currentPeriodId = periodIds.last()

        binding = ActivityBudgetDetailsBinding.inflate(layoutInflater)
        setupToolbar(binding.toolbar)
        setupPager(binding.viewPager)
        // Arrows stay disabled until showPeriod has data for the current period.
        disableArrows(binding)
        setContentView(binding.root)

        presenter = PeriodTabsPresenter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_budget_detail, menu)
        // Kept for updateMenu, which does nothing before this has run.
        optionsMenu = menu
        return true
    }

    @SuppressLint("WrongConstant")
    private fun setupPager(pager: ViewPager2) {
        // Keeps two pages on each side of the visible one created.
        pager.offscreenPageLimit = 2
        val adapter = PeriodPagerAdapter(periodIds)
        pager.adapter = adapter
        // Show the page of the selected period, or the last page when none is selected
        pager.setCurrentItem(
            selectedPeriodId?.let {
                val index = periodIds.indexOf(it)
                // Example: a selected id at index 3 opens page 3. An id not in the
                // list (-1) opens page 0.
                if (index >= 0) index else 0
            } ?: (periodIds.size - 1),
            false
        )

        pager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun disableArrows(binding: ActivityBudgetDetailsBinding) {
        binding.chevronLeft.isEnabled = false
        binding.chevronRight.isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // A rating sheet still open lets go of its presenter when the activity is destroyed.
        periodDialog?.submit()
        periodDialog = null
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_current -> {
                // Setting currentItem fires onPageSelected, so the presenter and bar follow as if
                // the user had swiped.
                binding.viewPager.currentItem = periodIds.size - 1
                true
            }
            R.id.action_edit -> {
                startActivity(EditBudgetActivity.createIntent(this))
                true
            }
            R.id.action_add -> {
                // Uses the id of the page currently shown.
                startActivity(
                    AddPurchaseActivity
                        .createNewIntent(
                            this,
                            periodIds[binding.viewPager.currentItem]
                        )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * FragmentStateAdapter(this) ties the page fragments to this activity's lifecycle.
     */
    private inner class PeriodPagerAdapter(private val pages: List<String>) : FragmentStateAdapter(this@BudgetDetailsActivity) {
        override fun getItemCount() = pages.size

        override fun createFragment(position: Int): Fragment {
            val date = Budget.DATE_FORMATTER.parseLocalDate(pages[position])
            // The flags tell whether an earlier and a later page exist: with three pages, position
            // 0 gets false, true and position 2 gets true, false.
            return BudgetDetailsFragment.newInstance(
                date, position > 0, position < pages.size -1
            )
        }
    }

    override fun onResult(data: BudgetPeriodData) {
        periodDataById[data.periodId] = data
        // Results for any other period are only cached here and drawn later by showPeriod.
        if (currentPeriodId == data.periodId) {
            showPeriod(data.periodId)
        }
    }

    private fun showPeriod(periodId: String) {
        // With nothing cached the bar is left as it is, but currentPeriodId is still updated so a
        // later onResult draws it.
        periodDataById[periodId]?.let { data ->
            binding.bottomText.text = data.text

            // Left arrow
            binding.chevronLeft.also {
                it.isEnabled = data.hasPrevious
                if (data.hasPrevious) {
                    it.setOnClickListener { onPreviousClicked(periodId, it) }
                }
            }

            // Rating button
            binding.ratingButton.also { button ->
                button.setVisible(data.hasNext)
                // The button is visible only when data.hasNext; the pair supplies the icon
                // drawable first and the background tint colour second.
                if (data.hasNext) {
                    button.scaleType = ImageView.ScaleType.CENTER
                    button.setImageDrawable(
                        ContextCompat.getDrawable(this, data.drawableColorPair.first)
                    )
                    button.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this, data.drawableColorPair.second)
                    )
                    button.setOnClickListener { onRatingClicked(periodId, data, it) }
                }
            }

            binding.chevronRight.also {
                it.isEnabled = data.hasNext
                if (data.hasNext) {
                    it.setOnClickListener { onNextClicked(periodId, it) }
                }
            }
        }
        this.currentPeriodId = periodId
    }

    private fun updateMenu(showAdd: Boolean) {
        optionsMenu?.let {
            // Items are addressed by position in menu_budget_detail: showAdd hides item 0 and
            // shows item 2.
            it.getItem(0).isVisible = !showAdd
            it.getItem(2).isVisible = showAdd
        }
    }

    override fun showRatingSheet(periodId: String, topText: String) {
        // Any sheet already open lets go of its presenter before the new one replaces it.
        this.periodDialog?.submit()
        val periodDialog = BudgetRatingSheet(this, periodId, topText) {
            // Closing the sheet reloads the fragment for the rated period.
            this.reloadPeriod(periodId)
        }
        this.periodDialog = periodDialog
        periodDialog.show()
    }

    override fun showPageIndex(position: Int) {
        // showAdd is true only on the last page: with four ids, position 3 gives true.
        updateMenu(periodIds.size - 1 == position)
        showPeriod(periodIds[position])
    }
}
