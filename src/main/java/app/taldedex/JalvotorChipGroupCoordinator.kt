package app.taldedex

import android.graphics.drawable.Drawable
import android.view.View

import app.component.Coordinator

/**
 * Holds the chips shown in the jalvotor chip group.
 */
data class JalvotorChipGroupCoordinator(
    val chipData: List<ChipData> = listOf()
) : Coordinator {

    data class ChipData(
        val text: String = "",
        val drawable: Drawable? = null,
        val onClickListener: View.OnClickListener? = null
    ) {
        // Chips are compared by their text only.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ChipData

            // Two chips with the same text but different drawables or listeners are equal.
            return text == other.text
        }

        /**
         * Only the text feeds the hash, to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return text.hashCode()
        }
    }

}
