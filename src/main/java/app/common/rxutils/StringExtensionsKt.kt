/*
 * String helpers that capitalize the first character and shrink and raise chosen characters
 * through spans.
 */
package app.common.rxutils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import java.util.Locale

/**
 * Only a lowercase first character is title-cased in the default locale; the rest of the string,
 * and an empty string, stay unchanged.
 */
fun String.capitalize(): String {
  return if (length > 0) {
    StringBuilder()
        .append(
            if (Character.isLowerCase(this[0])) {
              this[0].titlecase(Locale.getDefault())
            } else {
              this[0].toString()
            }
        )
        .append(substring(1))
        .toString()
  } else this
}

/**
 * Empty input gives an empty SpannableString with no spans.
 */
fun String.superscriptChars(vararg charsToSuperscript: Char): SpannableString {
  if (TextUtils.isEmpty(this)) {
    return SpannableString("")
  } else {
    val spannableString = SpannableString(this)

    applySuperscript(this, spannableString, charsToSuperscript)

    return spannableString
  }
}

private fun applySuperscript(
    text: String,
    spannableString: SpannableString,
    charsToSuperscript: CharArray) {
  for (char in charsToSuperscript) {
    // indexOf finds only the first occurrence, so in 1$2$ only the first $ is raised; characters
    // missing from the text are skipped.
    val charIndex = text.indexOf(char)
    if (charIndex < 0) {
      continue
    }
    // Both spans cover the same single character, shrinking it to 70% and raising its baseline;
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges unstyled.
    spannableString.setSpan(RelativeSizeSpan(0.7f), charIndex, charIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(SuperscriptSpan(), charIndex, charIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}
