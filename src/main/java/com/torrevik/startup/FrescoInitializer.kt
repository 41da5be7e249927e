/*
 * Starts Fresco with an OkHttp-backed image pipeline, whose client adds the app's user agent
 * interceptor to image requests.
 */
package com.torrevik.startup

import okhttp3.OkHttpClient
import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import com.torrevik.QApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory

@SuppressLint("EnsureInitializerMetadata")
class FrescoInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initFresco(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private fun initFresco(context: Context) {
    // Reads the interceptor from QApplication.applicationComponent, which must already exist when
    // create runs, since no initializer dependency is declared for it.
    val frescoConfig = OkHttpClient.Builder()
      .addInterceptor(QApplication.applicationComponent.userAgentInterceptor)
      .build()
    Fresco.initialize(context, OkHttpImagePipelineConfigFactory.newBuilder(context, frescoConfig).build())
  }
}
