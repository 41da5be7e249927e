/*
 * Shows a coach-mark overlay for the weekly budget, built from a BudgetOverviewData taken from the
 * launching intent. onCreate must store that data before binding the layout, because every getter
 * reads overviewData. The getters turn it into formatted strings and whole amounts, and both back
 * and dismiss close the screen with the same fade.
 */
package com.torrevik.budget.bottomsheet

import activitybase.BaseActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.budget.databinding.CoachMarksBinding
import app.common.rxutils.formatDollars
import app.common.rxutils.formatDollarsOption
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.dynamic.DynamicEntryPoint
import com.torrevik.viewmodels.budget.BudgetOverviewData

class BudgetCoachMarksActivity : BaseActivity(), DynamicEntryPoint {
    private lateinit var overviewData: BudgetOverviewData

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when the extra is missing, so every caller must supply
        // the parcelable.
        overviewData = requireNotNull(intent.getParcelableExtra<BudgetOverviewData>("com.torrevik.BudgetOverviewData"))

        val binding = DataBindingUtil.setContentView<CoachMarksBinding>(
            this,
            com.torrevik.R.layout.activity_budget_coach_marks
        )
        // Hands this activity to the binding; the getters below have no Kotlin caller here, hence
        // their unused suppressions.
        binding.setCoachMarksActivity(this)
    }

    override fun onBackPressed() {
        finishWithFade()
    }

    fun onClickDismiss() = finishWithFade()

    private fun finishWithFade() {
        finish()
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    @Suppress("unused")
    fun getTitleText(): String = resources.getQuantityString(
        com.torrevik.R.plurals.budget_coach_marks_title,
        overviewData.daysPast,
        overviewData.daysPast,
        overviewData.spentThisWeek.formatDollars()
    )

    @Suppress("unused")
    fun getSpentText(): String {
        // Clamped at zero: a budget of 50000 cents with 62000 spent gives -12000, shown as 0.
        val leftToSpend = Math.max(0L, overviewData.weeklyBudget.subtract(overviewData.spentThisWeek).value())
        return getString(
            com.torrevik.R.string.budget_overview_spent,
            Cents(leftToSpend).formatDollarsOption(false)
        )
    }

    @Suppress("unused")
    fun getSpentAmount(): Int = overviewData.weeklyBudget.value().toInt()

    @Suppress("unused")
    fun getRemainingAmount(): Int = overviewData.weeklyBudget.subtract(overviewData.spentThisWeek).value().toInt()

    @Suppress("unused")
    fun getPeriodText(): String = overviewData.remainingDays

    @Suppress("unused")
    fun getTargetProgressText(): String = getString(
        R.string.budget_overview_target_progress,
        overviewData.spentThisWeek.formatDollarsOption(false),
        overviewData.weeklyBudget.formatDollarsOption(false)
    )
}
