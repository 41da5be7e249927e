/*
 * Orders goals by displayTitle descending, because o2 is compared against o1.
 */
package details.presenter

import com.torrevik.data.models.base.Goal

internal class GoalTitleComparator : Comparator<Goal> {
    override fun compare(o1: Goal, o2: Goal) = compareValues(o2.displayTitle, o1.displayTitle)
}
