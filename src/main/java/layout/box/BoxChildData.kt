/*
 * Carries a child's alignment and match-parent-size setting for a parent layout to read.
 * modifyParentData ignores the incoming data and returns this modifier, and equality compares both
 * fields.
 */
package layout.box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Density

private class BoxChildData protected constructor() : ParentDataModifier, InspectorValueInfo(NoInspectorInfo) {
    var alignment: Alignment? = null
        /**
         * Both setters are private, so the defaults, null and false, change only inside this
         * class.
         */
        private set
    var matchParentSize: Boolean = false
        private set

    override fun Density.modifyParentData(parentData: Any?): BoxChildData {
        return this@BoxChildData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? BoxChildData ?: return false
        return alignment == otherModifier.alignment &&
            matchParentSize == otherModifier.matchParentSize
    }

    /**
     * With null alignment and false, this gives 0 * 31 + 1237 = 1237.
     */
    override fun hashCode(): Int = (alignment?.hashCode() ?: 0) * 31 + matchParentSize.hashCode()

    override fun toString(): String =
        "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
}
