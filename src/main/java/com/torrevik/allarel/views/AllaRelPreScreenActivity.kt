/*
 * Introduces a planning flow. onCreate takes the required incomes list from the intent, and
 * openYourExpenses sums those incomes, opens the expenses screen with the total, and finishes.
 * openYourExpenses reads the lateinit incomes, so it may only be called after onCreate has set
 * that list.
 */
package com.torrevik.allarel.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import activitybase.BaseActivity
import app.databinding.AllaRelPreScreenBinding
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Cents

class AllaRelPreScreenActivity : BaseActivity() {
    /**
     * Filled once in onCreate; a missing extra throws IllegalArgumentException instead of leaving
     * it unset.
     */
    private lateinit var incomes: ArrayList<WrappedIncome>

    /**
     * Adds up each income's amount, starting from Cents.zero. For example, incomes of 1000 and
     * 2500 give a total of 3500. An empty list gives null instead of zero, so the next screen can
     * tell no incomes apart from a zero total.
     */
    fun openYourExpenses() {
        // Null when there are no incomes
        val incomeSum = incomes.takeIf { it.isNotEmpty() }?.let { list ->
            var sum = Cents.zero
            list.forEach {
                sum = sum.add(it.income.amount)
            }
            sum
        }
        startActivity(AllaRelYourExpensesActivity.createIntent(this, incomeSum))
        // Finishing removes this intro screen, so going back from the expenses screen does not
        // return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            tracking.logPaydayPlannerIntroViewed()
        }

        val binding: AllaRelPreScreenBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_pay_allocation_pre_screen)
        binding.setActivity(this)

        val toolbar: Toolbar = binding.toolbarBinding.toolbar

        setupToolbar(toolbar)
        setTitle(R.string.pay_allocation_pre_screen_title)

        incomes = intent.getParcelableArrayListExtra<WrappedIncome>(EXTRA_FIELD_INCOMES)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    companion object {
        private const val EXTRA_FIELD_INCOMES = "com.torrevik.AllaRel.Incomes"
    }
}
