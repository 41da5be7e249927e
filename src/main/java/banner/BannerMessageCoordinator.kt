/*
 * Immutable banner content: title and subtitle text, which default to empty, and optional click
 * and close handlers.
 */
package banner

import android.view.View
import app.component.Coordinator

data class BannerMessageCoordinator(
        val title: CharSequence = "",
        val subtitle: CharSequence = "",
        val onClickListener: View.OnClickListener? = null,
        val onCloseListener: View.OnClickListener? = null
) : Coordinator
