/*
 * Enumerates three funding options as plain constants with no fields or behavior.
 */
package com.torrevik.data.models.funding

enum class FundingMethod {
    DIRECT_DEPOSIT,
    RECURRING_FUNDING,
    MANUAL_TRANSFER
}
