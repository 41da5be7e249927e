/*
 * Configures EmojiCompat to load its emoji font from the Play Services downloadable font provider;
 * setup finishes asynchronously, and a failure is only logged.
 */
package com.torrevik.startup

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.startup.Initializer
import com.torrevik.R
import timber.log.Timber

class EmojiInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    initEmoji(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private fun initEmoji(context: Context) {
    val fontRequest = FontRequest(
      "com.google.android.gms.fonts",
      "com.google.android.gms",
      "Noto Color Emoji Compat",
      R.array.com_google_android_gms_fonts_certs
    )
    // setReplaceAll(true) makes EmojiCompat draw every emoji it finds with the downloaded font,
    // not only the ones the system font cannot render.
    EmojiCompat.init(
      FontRequestEmojiCompatConfig(context, fontRequest)
        .setReplaceAll(true)
        .registerInitCallback(EmojiInitCallback())
    )
  }

  /**
   * Only failure is handled here; on failure the app carries on with the system's own emoji
   * rendering.
   */
  class EmojiInitCallback : EmojiCompat.InitCallback() {
    override fun onFailed(throwable: Throwable?) {
      Timber.e(throwable, "EmojiCompat initialization failed")
    }
  }
}
