package androidmodules

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses HTML text into styled text, the legacy way (block elements separated by blank lines).
 */
fun fromHtmlCompat(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlCompatOf")
fun String.fromHtmlCompat(): Spanned = fromHtmlCompat(this)
