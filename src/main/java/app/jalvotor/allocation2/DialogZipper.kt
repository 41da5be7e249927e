package app.jalvotor.allocation2

import app.common.Optional
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.functions.BiFunction

/**
 * Keeps the upstream result and drops the dialog it was zipped with.
 */
class DialogZipper : BiFunction<Optional<*>, MaterialDialog, Optional<*>> {
    /**
     * In zipWith this makes the result wait for the dialog, then passes it on unchanged.
     */
    override fun apply(t: Optional<*>, u: MaterialDialog): Optional<*> {
        return t
    }
}
