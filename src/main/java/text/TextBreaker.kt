package text

import java.text.BreakIterator
import java.util.Locale

/**
 * Word breaks of [text] between [start] and [end], by the rules of [locale].
 */
class TextBreaker(text: CharSequence, start: Int, end: Int, locale: Locale) {
    private val iterator: BreakIterator =
        BreakIterator.getWordInstance(locale).apply { setText(text.subSequence(start, end).toString()) }
}
