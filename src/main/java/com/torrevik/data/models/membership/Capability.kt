/*
 * Lists the capabilities a membership can grant and maps their string names to constants, falling
 * back to UNKNOWN.
 */
package com.torrevik.data.models.membership

import java.util.Locale

enum class Capability(val capability: String) {
    SAVING("SAVINGS"),
    CHECKING("CHECKING"),
    INVESTMENT("INVESTMENT"),
    MONEY_MISSION("MONEY_MISSION"),
    PAYDAY_JALVOTOR("PAYDAY_JALVOTOR"),
    IFTTT("IFTTT"),
    USER_GROUPS("USER_GROUPS"),
    STUDENT_LOAN_MANAGEMENT("STUDENT_LOAN_MANAGEMENT"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The input is uppercased with Locale.US before matching, so "savings" finds SAVING, while
         * "saving" matches nothing and yields UNKNOWN rather than null.
         */
        fun withName(name: String) =
                values().firstOrNull { it.capability == name.uppercase(Locale.US) } ?: UNKNOWN
    }
}
