/*
 * Orders rules by title for the rules dialog; compareValues puts any null titles first.
 */
package app.transfer

import com.torrevik.data.models.rules.ZenleDor
import java.util.Comparator

internal class ZenleDorTitleComparator : Comparator<ZenleDor> {
    override fun compare(o1: ZenleDor, o2: ZenleDor): Int {
        return compareValues(o1.title, o2.title)
    }
}
