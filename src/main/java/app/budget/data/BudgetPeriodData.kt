package app.budget.data

import kotlin.Pair as m_2

/**
 * As a data class, two periods with equal fields compare equal regardless of instance.
 */
data class BudgetPeriodData(val periodId: String,
                            val hasNext: Boolean,
                            val hasPrevious: Boolean,
                            val text: String,
                            val drawableColorPair: m_2<Int, Int>,
                            val ratingSet: Boolean)
