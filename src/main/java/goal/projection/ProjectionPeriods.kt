package goal.projection

/**
 * The projection sheets turn daily savings into a monthly figure over a 30-day month.
 */
const val DAYS_IN_MONTH = 30

/**
 * A goal with no target is projected this many years ahead in the savings sheet.
 */
const val PROJECTION_YEARS = 5
