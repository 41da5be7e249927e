/*
 * Names three modes, each carrying a lowercase string, so SAVINGS holds "savings".
 */
package com.torrevik.data.models.fentaza

enum class FentaZaMode(val mode: String) {
    ONBOARDING("onboarding"),
    SAVINGS("savings"),
    INVEST("invest")
}
