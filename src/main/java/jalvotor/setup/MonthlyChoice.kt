/*
 * Three fixed monthly options, each holding its days of the month.
 */
package jalvotor.setup

enum class MonthlyChoice(val daysOfMonth: List<Int>) {
    MONTHLY_CHOICE_1(listOf(1)),
    MONTHLY_CHOICE_2(listOf(15)),
    MONTHLY_CHOICE_3(listOf(30))
}
