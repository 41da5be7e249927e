/*
 * Lists performance periods, each with its string code, e.g. MONTH_1 holds "MONTH1".
 */
package com.torrevik.data.models

enum class InvestGoalPerformancePeriod(val period: String) {
    ALL("ALL"),
    MONTH_1("MONTH1"),
    MONTH_3("MONTH3"),
    MONTH_6("MONTH6"),
    YEAR_1("YEAR1")
}
