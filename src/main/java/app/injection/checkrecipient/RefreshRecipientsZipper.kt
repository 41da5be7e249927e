/*
 * Same pass-through combiner: it keeps the first value and discards the paired dialog.
 */
package app.injection.checkrecipient

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.functions.BiFunction

class RefreshRecipientsZipper <T : Any, U: MaterialDialog> : BiFunction<T, U, T> {
  override fun apply(recipients: T, dialog: U) = recipients
}
