/*
 * Drives an investment calculator page where two seek bars set a contribution and a number of
 * years. Each change to either bar recomputes every bound text. updateTexts turns the pair into a
 * projected total from GoalCalculator's weekly-deposit growth, a plain savings total, and the
 * ratio between them. It writes these to observable fields that the layout reads. bind applies
 * stored window insets as padding, and openCalcInfo starts an explanatory activity.
 */
package invest.upsell

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.common.rxutils.formatDollarsOption
import app.databinding.ObservableString
import app.databinding.SeekBarLabelBinding as ViewmodelInvestUpsellCalculatorBinding
import app.finance.calc.GoalCalculator
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.investments.upsell.views.InvestReturnCalcInfoActivity

class InvestCalculatorPage(context: Context, investUnlocked: Boolean, startedForResult: Boolean, useForInfo: Boolean, val onNextListener: View.OnClickListener) : InvestUpsellPage(context, investUnlocked, startedForResult, useForInfo) {

    val progress = 0
    private var contribution = Cents.fromDollars(1)
    private var years = 15

    val perDayText = ObservableString()
    val yearsText = ObservableString()
    val totalText = ObservableString()
    val returnText = ObservableString()
    val returnPercent = ObservableInt()

    val yearsMax = 14

    /**
     * This block must stay below the fields that updateTexts reads. Kotlin runs initializers in
     * declaration order, so moving it above the ObservableString fields would make it touch them
     * before they exist.
     */
    init {
        updateTexts()
    }

    val contributionListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            // Seek bar progress starts at 0, so progress 0 gives one dollar and each step adds a
            // dollar.
            contribution = Cents.fromDollars(i + 1)
            updateTexts()
        }
    }

    val yearsListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
            // The same offset applies here: progress 0 gives 1 year and progress 14 gives 15.
            years = i + 1
            updateTexts()
        }
    }

    private fun updateTexts() {
        perDayText.set(context.getString(R.string.invest_get_started_contribution_save_per_day, formatDollarsOption(contribution, false)))

        val resources = context.resources
        // The count is passed twice, once to pick the plural form and once as the format argument.
        val yearsSubText = resources.getQuantityString(R.plurals.years_quantity, years, years)
        yearsText.set(context.getString(R.string.invest_get_started_contribution_for_years, yearsSubText))

        // Both totals are rebuilt from the current contribution and years on every call, so no
        // earlier result is cached.
        val futureTotal = GoalCalculator.futureValueOfWeeklyDeposit(contribution, 5.0, years)
        val simpleTotal = GoalCalculator.simpleSavingsTotal(contribution, years)

        // The zero check avoids dividing by a zero projected total. Otherwise the value is the
        // plain-savings share of the projected total, truncated to a whole percent by toInt.
        val returnPercent = if (futureTotal.isZero()) 0 else (simpleTotal.dollarValue() / futureTotal.dollarValue() * 100).toInt()
        this.returnPercent.set(returnPercent)
        totalText.set(formatDollarsOption(futureTotal, false))
        returnText.set(formatDollarsOption(simpleTotal, false))
    }

    override val layoutResId = R.layout.viewmodel_invest_upsell_calculator
    override val bindingVariableId = 11

    /**
     * Does nothing until updateInsets has stored insets. Only top and bottom padding change; left
     * and right keep their current values.
     */
    override fun bind(binding: ViewDataBinding) {
        insets?.let {
            (binding as ViewmodelInvestUpsellCalculatorBinding).container.apply {
                val top = it.systemWindowInsetTop
                val bottom = it.systemWindowInsetBottom
                setPadding(paddingLeft, top, paddingRight, bottom)
            }
        }
    }

    fun openCalcInfo() {
        context.startActivity(InvestReturnCalcInfoActivity.createIntent(context))
    }

}
