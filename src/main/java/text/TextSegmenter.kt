/*
 * Builds a TextBreaker over the whole text, from 0 to its length.
 */
package text

import java.util.Locale

class TextSegmenter(locale: Locale, text: CharSequence) {

    private val breaker: TextBreaker = TextBreaker(text, start = 0, end = text.length, locale)
}
