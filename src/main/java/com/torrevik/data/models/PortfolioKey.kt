/*
 * Maps portfolio key strings to a light and dark hex color pair. getByKey returns UNKNOWN, whose
 * fields are all empty, for any key that matches nothing.
 */
package com.torrevik.data.models

enum class PortfolioKey(val key: String, val color: String, val colorDark: String) {
    MODERATE_C("MOD_C", "#00c7c7", "#00B2B2"),
    AGGRESSIVE("AGG", "#d86934", "#C15E2E"),
    CONSERVATIVE("CONS", "#02b4dd", "#01A1C6"),
    MODERATE("MOD", "#04bd79", "#03A96C"),
    MODERATE_A("MOD_A", "#d9c302", "#C2AF01"),
    UNKNOWN("", "", "")
    ;

    companion object {
        fun getByKey(key: String): PortfolioKey {
            return values().find { it.key == key } ?: UNKNOWN
        }
    }
}
