/*
 * A zip combiner that returns the recipient unchanged, so the dialog emission only paces when it
 * passes on.
 */
package daltetro.recipient

import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Recipient
import io.reactivex.functions.BiFunction

class RecipientZipper : BiFunction<Recipient, MaterialDialog, Recipient> {
  override fun apply(
    recipient: Recipient,
    materialDialog: MaterialDialog
  ): Recipient {
    return recipient
  }
}
