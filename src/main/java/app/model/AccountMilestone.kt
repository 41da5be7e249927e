/*
 * Enumerates the account milestones as named constants; each ordinal follows declaration order, so
 * inserting or reordering entries changes existing ordinals.
 */
package app.model

enum class AccountMilestone {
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
    PAY_ALLOCATION_SUCCESS,
    JALVOTOR_SUCCESS,
    PREREQUISITE_FOR_CARD_MET,
    TRANSFER_SUCCESS,
    RETIREMENT_CREATED,

}
