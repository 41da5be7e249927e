/*
 * Closed set of dialog descriptions a view can render: progress, plain text, an error with an
 * optional cause, and a confirmation with button labels.
 */
package app.awaits

import androidx.annotation.DrawableRes
import com.torrevik.R
import androidx.annotation.StringRes

sealed class DialogMessage {

    class PleaseWaitMessage(
            @StringRes
            val message: Int = R.string.please_wait
    ) : DialogMessage()

    class TextMessage(val message: String) : DialogMessage()

    class ErrorMessage(
            @DrawableRes
            val iconRes: Int = R.drawable.ic_exclamation_black,
            val throwable: Throwable? = null
    ) : DialogMessage()
    class ConfirmMessage(
            @DrawableRes
            val iconRes: Int ?= null,
            val title: CharSequence?= null,
            val message: String,
            val positiveText: String,
            val negativeText: String,
            val cancelable: Boolean = true
    ) : DialogMessage()
}
