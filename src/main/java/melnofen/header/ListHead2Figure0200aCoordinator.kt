package melnofen.header

import android.text.SpannableString
import com.torrevik.R
import app.component.Coordinator
import ui.coordinators.SquircleImageCoordinator

/**
 * Coordinator model for the [ListHead2Figure0200aComponent]
 * @property title the string formatted title to show
 * @property subTitle the string formatted subtitle to show
 * @property mainSquircleImageCoordinator the main image squircle coordinator
 * @property smallSquircleImageCoordinator the extra small image squircle to show after the sub title
 */
data class ListHead2Figure0200aCoordinator(
        val title: SpannableString = SpannableString(""),
        val titleTextColor: Int = R.color.torrevik_lumin_5,
        val subTitle: SpannableString = SpannableString(""),
        val subTitleColor: Int = R.color.torrevik_lumin_70,
        val mainSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator(),
        val smallSquircleImageCoordinator: SquircleImageCoordinator = SquircleImageCoordinator()
) : Coordinator
