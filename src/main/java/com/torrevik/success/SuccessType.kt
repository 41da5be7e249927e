package com.torrevik.success

/**
 * Which success screen SuccessActivity shows; travels in the launching intent (enums are
 * Serializable).
 */
enum class SuccessType {
    DIRECT_DEPOSIT,
    OPEN_ACCOUNT,
    ACTIVATE_CARD,
    SEND_CHECK,
    DOCUMENTS_SENT,
    LINKED_FUNDING_SOURCE,
    RESET_CARD_PIN,
    BUDGET_CREATED,
    SPENDING_SETUP,
    INVESTMENT_UNLOCKED,
    INVESTMENT_CREATED,
    INVESTMENT_DOCUMENTS_NEEDED,
    RETIREMENT_CREATED,
    PAY_ALLOCATION_SUCCESS,
    JALVOTOR_SUCCESS,
    PREREQUISITE_FOR_CARD_MET,
    TRANSFER_SUCCESS
}
