/*
 * Loads Joda-Time's Android time zone data through JodaTimeAndroid.init, as an App Startup
 * initializer that depends on no other initializer.
 */
package com.torrevik.startup

import android.content.Context
import androidx.startup.Initializer

class JodaTimeAndroidInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initJodaTime(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private fun initJodaTime(context: Context) {
    net.danlew.android.joda.JodaTimeAndroid.init(context)
  }
}
