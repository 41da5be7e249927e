package spannable

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Colours the text between start and end.
 */
fun SpannableStringBuilder.setColorSpan(@ColorInt color: Int, start: Int, end: Int, flags: Int) {
    setSpan(ForegroundColorSpan(color), start, end, flags)
}
