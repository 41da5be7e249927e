/*
 * Drives an editable goal row: it shows the amount allocated, a progress value, and a description
 * built from the amount left to the goal and the number of active rules. On bind it listens to the
 * amount input, rewrites each edit as rounded whole dollars with US digit grouping, and then calls
 * onAmountUpdated. onRecycle disposes that listener. The focus listener puts back a zero amount
 * when the field loses focus holding only "$". Every instance shares the companion's single
 * NumberFormat.
 */
package app.allarel

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import app.common.rxutils.formatDollarsOption
import app.databinding.CircularProgressEditBinding
import app.databinding.ObservableSpannable
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import io.reactivex.disposables.Disposable
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToLong

class AllaRelGoalViewModel(
    context: Context,
    private val goalId: GoalId,
    initialAmount: Cents,
    val title: String,
    leftToGoal: Cents?,
    targetProgress: Int,
    numberOfActiveRules: Int?,
    private val onAmountUpdated: () -> Unit,
    val listener: View.OnClickListener,
    val percentListener: View.OnClickListener?
) : BindableListItem() {

    private val layoutRes = R.layout.viewmodel_pay_allocation_goal
    private val bindingVariable = 11

    val amount = ObservableString(formatDollarsOption(initialAmount, false))
    val goalDescription = ObservableSpannable(buildDescription(context, leftToGoal, numberOfActiveRules))
    val progress = ObservableInt(targetProgress)
    /**
     * True only when a left-to-goal amount was given; the same null check picks the margin below.
     */
    val hasLeftToGoal = ObservableBoolean(leftToGoal != null)
    private var subscription: Disposable? = null

    /**
     * With no left-to-goal line the row takes the larger default margin; otherwise it takes the
     * mini margin.
     */
    val margin: Int = if (leftToGoal == null) {
        context.resources.getDimensionPixelOffset(R.dimen.default_margin)
    } else {
        context.resources.getDimensionPixelOffset(R.dimen.default_margin_mini)
    }

    /**
     * Each read builds a new listener, which forwards to the companion handler together with this
     * goal.
     */
    val onFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(this, view, hasFocus)
        }

    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = bindingVariable

    override fun bind(binding: ViewDataBinding) {
        super.bind(binding)

        // This assumes the layout's binding is a CircularProgressEditBinding; any other binding
        // type throws ClassCastException.
        val fieldBinding = binding as CircularProgressEditBinding
        // An earlier subscription is disposed first, so binding the same item again never leaves
        // two subscribers rewriting the field.
        subscription?.dispose()
        // Events are compared by their text. The reformatted text from onAmountChanged is
        // processed once, and an identical repeat is then dropped, which ends the rewrite loop.
        // Empty text is filtered out.
        subscription = RxTextView
            .afterTextChangeEvents(fieldBinding.amountInput)
            .distinctUntilChanged { event: TextViewAfterTextChangeEvent -> event.editable().toString() }
            .filter(::hasText)
            .subscribe {
                onAmountChanged(this, it)
            }
    }

    /**
     * Clearing the field as well as disposing lets a later bind start from a clean state.
     */
    override fun onRecycle() {
        subscription?.dispose()
        subscription = null
    }

    // Joins the amount left and the rules count, highlighting the rules part
    private fun buildDescription(
        context: Context,
        amount: Cents?,
        activeGoals: Int?
    ): SpannableString {
        var description: String? = null

        // With neither part present the result is an empty spannable; past this point at least one
        // part exists.
        if (amount == null && activeGoals == null) {
            return SpannableString("")
        }
        if (amount != null) {
            description = context.getString(R.string.pay_allocation_your_goals_goal_description, formatDollarsOption(amount, false))
        }

        val activeGoalsDescription = if (activeGoals != null) {
            context.getString(R.string.pay_allocation_your_goals_goal_description_rules, activeGoals)
        } else {
            null
        }

        if (activeGoalsDescription != null && description != null) {
            // The two parts are joined with a bullet, e.g. "<left text> • <rules text>".
            description += " \u2022 $activeGoalsDescription"
        } else if (activeGoalsDescription != null) {
            description = activeGoalsDescription
        }

        val spannable = if (activeGoals != null) {
            // description cannot be null here, because non-null activeGoals set it in one of the
            // branches above.
            val start = description!!.indexOf(activeGoalsDescription!!)
            val color = ContextCompat.getColor(context, R.color.torrevik_sky)
            SpannableString(description).apply {
                // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the colour,
                // while text appended at its end does not.
                setSpan(ForegroundColorSpan(color), start, start + activeGoalsDescription.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            null
        }

        // Without a rules count the amount text comes back unstyled.
        return spannable ?: SpannableString(description)
    }

    companion object {
        private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US)

        private fun onFocusChanged(goal: AllaRelGoalViewModel, view: View, hasFocus: Boolean) {
            // Acts only on the field with id edittext as it loses focus while holding exactly "$".
            if (view.id == R.id.edittext && !hasFocus && "$" == goal.amount.get()) {
                goal.amount.set(formatDollarsOption(Cents.zero, false))
            }
        }

        /**
         * editable() is asserted non-null, so a null editable throws here.
         */
        private fun hasText(it: TextViewAfterTextChangeEvent): Boolean = it.editable()!!.isNotEmpty()

        // Reformats the typed amount as whole dollars and keeps the cursor at the end
        private fun onAmountChanged(goal: AllaRelGoalViewModel, text: TextViewAfterTextChangeEvent) {
            // Strips "$" and grouping commas, e.g. "$1,234.6" becomes "1234.6", which rounds to
            // 1235 and is written back as "$1,235".
            val amount = text
                .editable()
                .toString()
                .replace("$", "")
                .replace(",", "")

            // Stripping leaves an empty string when the text held only "$" or commas; the amount
            // is then cleared to null and the callback still runs.
            if (amount.isEmpty()) {
                goal.amount.set(null)
                goal.onAmountUpdated()
            } else {
                // Text that does not parse, such as "12a", leaves the amount unchanged and skips
                // the callback.
                val roundedAmount = amount.toDoubleOrNull()?.roundToLong() ?: return
                val number = numberFormat.format(roundedAmount)
                goal.amount.set("$$number")
                (text.view() as AppCompatEditText).let {
                    // Moves the cursor to the end of the rewritten text, so typing continues after
                    // the last digit.
                    it.setSelection(it.text!!.length)
                }
                goal.onAmountUpdated()
            }
        }
    }

}
