package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while the network answers on its own threads. */
fun <T> idleUntil(done: () -> T?): T {
    repeat(200) { shadowOf(Looper.getMainLooper()).idle(); done()?.let { return it }; Thread.sleep(50) }
    throw AssertionError("timed out")
}

/** [v] and every view under it. */
fun views(v: View): List<View> =
    if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
