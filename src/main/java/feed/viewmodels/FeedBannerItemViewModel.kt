/*
 * Abstract base for feed banners that share one banner layout. Subclasses supply the visibility
 * flag, icon, title, three action labels and the primary and secondary click handlers, while the
 * layout and binding variable id are fixed here.
 */
package feed.viewmodels

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R

abstract class FeedBannerItemViewModel : BindableListItem() {

    /**
     * Lets whoever owns a banner learn when it is dismissed; FeedPromptFactory passes one into
     * each prompt it builds.
     */
    interface BannerListener {
        fun onDismissed()
    }

    abstract val visible: ObservableBoolean

    @get:DrawableRes
    abstract val iconResId: Int

    @get:StringRes
    abstract val titleResId: Int

    abstract val primaryAction: ObservableString

    abstract val secondaryAction: ObservableString

    abstract val tertiaryAction: ObservableString

    /** The banner's background colour; transparent unless a banner gives one. */
    open val backgroundColor: Int = Color.TRANSPARENT

    abstract fun onPrimaryClick()

    abstract fun onSecondaryClick()

    override fun bindingVariableId(): Int = 12

    override fun layoutResId(): Int = R.layout.viewmodel_feed_item_banner
}
