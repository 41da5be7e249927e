/*
 * Orders mission states by end date, latest first; the arguments are swapped, so null end dates
 * sort last.
 */
package app.missions

import com.torrevik.data.models.missions.MissionState
import java.util.Comparator

class EndDateComparator<T> : Comparator<MissionState> {

    override fun compare(o1: MissionState, o2: MissionState): Int {
        return compareValues(o2.endDate, o1.endDate)
    }
}
