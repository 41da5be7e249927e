package app.text

import android.graphics.Typeface
import androidx.compose.runtime.State

/**
 * Keeps the value a resolving state had when this wrapper was created.
 *
 * @param resolveResult state resolving [Typeface]
 */
internal class ResolvedTypeface(
        private val resolveResult: State<Any>
) {
    /**
     * Read once, so isOutdated can detect a new value. The resolvedTypeface cast throws if this
     * value is not a Typeface.
     */
    private val typefaceValue = resolveResult.value

    /**
     * The [Typeface] captured from [resolveResult] at construction.
     */
    val resolvedTypeface get() = typefaceValue as Typeface

    /**
     * True once the state no longer holds the same instance that was captured at construction.
     */
    val isOutdated get() = resolveResult.value !== typefaceValue
}
