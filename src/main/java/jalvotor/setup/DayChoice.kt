package jalvotor.setup

/**
 * The twice-monthly (semi-monthly) paydays the schedule picker offers: each choice holds the two
 * days of month of one pair, as MonthlyChoice holds one. Day 30 never occurs in February.
 */
enum class DayChoice(val daysOfMonth: List<Int>) {
    TWICE_MONTHLY_CHOICE_1(listOf(1, 15)),
    TWICE_MONTHLY_CHOICE_2(listOf(15, 30)),
    TWICE_MONTHLY_CHOICE_3(listOf(5, 20))
}
