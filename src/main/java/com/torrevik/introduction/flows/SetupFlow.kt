package com.torrevik.introduction.flows

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A setup flow that the introduction screen presents (title, subtitle, body and button text) and
 * then starts through [createIntent]; it is handed between screens as a Parcelable.
 */
abstract class SetupFlow : Parcelable {

    abstract fun createIntent(context: Context): Intent

    @StringRes
    abstract fun getTitle(): Int

    @StringRes
    abstract fun getSubtitle(): Int

    @StringRes
    abstract fun getBody(): Int

    @StringRes
    abstract fun getButtonText(): Int
}
