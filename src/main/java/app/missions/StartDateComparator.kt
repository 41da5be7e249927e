/*
 * Orders mission states by start date, latest first; the arguments are swapped, so null start
 * dates sort last.
 */
package app.missions

import com.torrevik.data.models.missions.MissionState
import java.util.Comparator

class StartDateComparator<T> : Comparator<MissionState> {

    override fun compare(o1: MissionState, o2: MissionState): Int {
        return compareValues(o2.startDate, o1.startDate)
    }
}
