package layout.box

import androidx.compose.ui.platform.v0_2
import layout.ParentDataModifier
import app.budget4.Alignment
import unit.Density

private class BoxChildData protected constructor() : ParentDataModifier, v0_2(null) {
    var alignment: Alignment? = null
        private set
    var matchParentSize: Boolean = false
        private set

    /**
     * It ignores the incoming parentData and returns itself, so this modifier's values replace any
     * earlier parent data.
     */
    override fun Density.modifyParentData(parentData: Any?): BoxChildData {
        return this@BoxChildData
    }

    /**
     * Only alignment and matchParentSize count for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? BoxChildData ?: return false
        return alignment == otherModifier.alignment &&
            matchParentSize == otherModifier.matchParentSize
    }

    override fun hashCode(): Int = alignment!!.hashCode() * 31 + matchParentSize.hashCode()

    override fun toString(): String =
        "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
}
