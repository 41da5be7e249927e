/*
 * Installs a global RxJava error handler that sorts errors with nowhere to be delivered: it drops
 * some, rethrows some to the thread and reports the rest. It also installs RxDogTag so stack
 * traces include where the stream was subscribed. Crashlytics is declared as a dependency so it is
 * set up before this handler can report.
 */
package com.torrevik.startup

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import com.torrevik.QApplication
import com.uber.rxdogtag.RxDogTag
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import retrofit2.HttpException

@SuppressLint("EnsureInitializerMetadata")
class RxErrorHandlerInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initRxErrorHandler(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return listOf(CrashlyticsInitializer::class.java)
  }

  private fun initRxErrorHandler(context: Context) {
    RxJavaPlugins.setErrorHandler { throwable -> handleRxError(throwable) }
    RxDogTag.install()
  }

  private fun handleRxError(t: Throwable) {
    // Undeliverable errors are unwrapped so the checks below see the real cause; for example, a
    // wrapped IOException is then dropped.
    val e = if (t is UndeliverableException) t.cause!! else t
    if (e is IOException || e is HttpException) return // network issue, not reported
    if (e is InterruptedException) return // flow was interrupted, not reported
    if (e is IllegalStateException) {
      val currentHandler = Thread.currentThread().uncaughtExceptionHandler
      currentHandler?.uncaughtException(Thread.currentThread(), e)
      return
    }
    // Any RuntimeException goes to the thread's uncaught handler, so only checked exceptions other
    // than those filtered above, and Errors, reach recordError.
    if (e is NullPointerException || e is IllegalArgumentException || e is RuntimeException) {
      val currentHandler = Thread.currentThread().uncaughtExceptionHandler
      currentHandler?.uncaughtException(Thread.currentThread(), e)
      return
    }
    QApplication.applicationComponent.errorReporter().recordError(e)
  }
}
