/*
 * Immutable value for one budget period: its id, whether a next and a previous period exist, its
 * text, a pair of ints and a rating flag.
 */
package app.budget.data


data class BudgetPeriodData(val periodId: String,
                            val hasNext: Boolean,
                            val hasPrevious: Boolean,
                            val text: String,
                            val drawableColorPair: Pair<Int, Int>,
                            val ratingSet: Boolean)
