package app.components

import android.view.View
import app.component.Coordinator

/**
 * A title with a button beside it; the listener takes the button's clicks.
 */
data class TitleButtonCoordinator(
    val title: CharSequence = "",
    val buttonText: CharSequence = "",
    val onClickListener: View.OnClickListener? = null
) : Coordinator
