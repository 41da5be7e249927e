/*
 * Steps of the schedule setup flow: an initial step plus one per frequency.
 */
package jalvotor.setup

enum class SetupStage {
    INITIAL,
    WEEKLY_SETUP,
    EVERY_OTHER_WEEK_SETUP,
    TWICE_MONTHLY_SETUP,
    MONTHLY_SETUP
}
