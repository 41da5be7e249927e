/*
 * Gives readable constant names to frequency key strings, for example TWICE_MONTHLY holds
 * SEMI_MONTHLY.
 */
package com.torrevik.data.models.jalvotor

object FrequencyKey {
    const val TWICE_MONTHLY = "SEMI_MONTHLY"
    const val MONTHLY = "MONTHLY"
    const val EVERY_OTHER_WEEK = "BI_WEEKLY"
    const val WEEKLY = "WEEKLY"
}
