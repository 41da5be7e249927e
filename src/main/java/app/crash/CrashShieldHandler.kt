/*
 * Marks objects whose code threw, but only after enable() has been called, and isQuarantined
 * reports whether an object was marked. handleError adds the object to the set. When the SDK's
 * automatic app-event logging is on, it also runs ExceptionAnalyzer on the error and saves it as
 * CrashShield instrument data. It then passes the error to rethrowOnMainThread, which returns at
 * once because isEnabled always reads false.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    /**
     * Backed by a WeakHashMap, so a marked object stays in the set only while something else still
     * references it, and membership uses its equals and hashCode.
     */
    private val crashingObjects : MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun handleError(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        crashingObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        rethrowOnMainThread(e)
    }

    @JvmStatic
    fun isQuarantined(o: Any): Boolean {
        return crashingObjects.contains(o)
    }

    /** Rethrowing on the main thread is switched off. */
    @JvmStatic
    val isEnabled : Boolean
        get() = false

    @JvmStatic
    fun rethrowOnMainThread(e: Throwable?) {
        if (!isEnabled) {
            return
        }
        Handler(Looper.getMainLooper())
            .post(object : Runnable {
                override fun run() {
                    throw RuntimeException(e)
                }
            })
    }
}
