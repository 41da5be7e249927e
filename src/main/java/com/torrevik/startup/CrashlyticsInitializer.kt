/*
 * Turns on Crashlytics crash collection as an App Startup initializer with no prerequisites;
 * RxErrorHandlerInitializer lists it as a dependency, so collection is enabled before the Rx error
 * handler is installed.
 */
package com.torrevik.startup

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("EnsureInitializerMetadata")
class CrashlyticsInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    enableCrashlytics(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private fun enableCrashlytics(context: Context) {
    FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
  }
}
