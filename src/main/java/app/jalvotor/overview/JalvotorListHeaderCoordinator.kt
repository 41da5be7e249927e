/*
 * Carries the title, subtitle, tri-color progress data and an optional settings click listener for
 * the list header. Equality and hashing use only the first three, so two headers that differ only
 * in their listener count as the same content.
 */
package app.jalvotor.overview

import android.view.View
import app.component.Coordinator
import com.torrevik.jalvotor.tab.views.JalvotorTriColorProgressBar

/**
 * Holds data for the Jalvotor list header.
 */
data class JalvotorListHeaderCoordinator(
    val title: String = "",
    val subTitle: String = "",
    val triColorProgressData: JalvotorTriColorProgressBar.TriColorData = JalvotorTriColorProgressBar.TriColorData(),
    val settingsCallback: View.OnClickListener? = null
) : Coordinator {

    // The settings callback is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes instances of different classes never equal.
        if (javaClass != other?.javaClass) return false

        other as JalvotorListHeaderCoordinator

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (triColorProgressData != other.triColorProgressData) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, combined with the usual 31
        // multiplier, so equal headers always share a hash.
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + triColorProgressData.hashCode()
        return result
    }
}
