/*
 * Zip function that keeps the reference code and discards the paired dialog.
 */
package app.referral

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.functions.BiFunction

class ReferenceCodeZipper : BiFunction<String, MaterialDialog, String> {
  override fun apply(t1: String, t2: MaterialDialog): String = t1
}
