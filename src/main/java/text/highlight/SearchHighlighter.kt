package text.highlight

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * SearchHighlighter
 *
 * Takes as an input a text string that has <em> tags to be highlighted in it.
 * The companion's highlight function reads those tags and transforms the string
 * so that the inner text is highlighted and the tags are removed.
 */
class SearchHighlighter {
    companion object {
        private val emphasisPattern = Pattern.compile("<em>.*?</em>")

        fun highlight(emphasisString: String, regularColor: Int,
                      highlightColor: Int): SpannableString {
            /*
               first set word color to be a regular color
               then for each occurrence set color to highlighted color
             */
            val spannableStringBuilder = SpannableStringBuilder(emphasisString)
            // The whole text gets the regular color first. Highlight spans are added on top of it.
            spannableStringBuilder.setSpan(ForegroundColorSpan(regularColor), 0, emphasisString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            var matcher = emphasisPattern.matcher(spannableStringBuilder.toString())
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableStringBuilder.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Example: "a <em>b</em> c" matches 2..12. Removing "<em>" shifts "</em>" to 3..8,
                // which is end-9..end-4.
                spannableStringBuilder.replace(matcher.start(), matcher.start() + 4, "")
                spannableStringBuilder.replace(matcher.end() - 9, matcher.end() - 4, "")
                // The text has changed, so the matcher is rebuilt on the new string. The next
                // match is found from the start again.
                matcher = emphasisPattern.matcher(spannableStringBuilder.toString())
            }
            return SpannableString.valueOf(spannableStringBuilder)
        }
    }
}
