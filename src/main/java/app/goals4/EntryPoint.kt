/*
 * Declares named entry-point constants, with UNSPECIFIED among them; the enum carries no fields or
 * behaviour.
 */
package app.goals4

enum class EntryPoint {
    CREATE_GOAL,
    CREATE_INVESTMENT_GOAL,
    CREATE_SAVINGS_GOAL,
    PAYWALL,
    CONVERT_SAVINGS_TO_INVEST,
    SUGGEST_INVEST,
    ONBOARDING,
    FUNDING_TAB,
    UNSPECIFIED,
    JALVOTOR_SETUP_WALLET,
    JALVOTOR_SETUP_GOAL,
    BUGDET_SETUP_FROM_JALVOTOR,
}
