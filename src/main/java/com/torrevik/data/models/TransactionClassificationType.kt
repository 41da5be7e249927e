/*
 * Lists the twelve classification kinds; Gson matches them by constant name since none carry
 * @SerializedName.
 */
package com.torrevik.data.models

enum class TransactionClassificationType {
    RULE_TRANSFER,
    INTERNAL_TRANSFER,
    GOAL_DEPOSIT,
    GOAL_WITHDRAWAL,
    DIRECT_DEPOSIT,
    TORREVIK_INCENTIVE,
    CHECK_PAYMENT,
    INTEREST,
    CARD_PURCHASE,
    BACKUP_WITHHOLDING,
    JALVOTOR_DEPOSIT,
    OTHER
}
