/*
 * Groups a title, caption, paragraph and optional disclaimer; @Parcelize lets the group travel
 * between Android components.
 */
package com.torrevik.jalvotor.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JalvotorHowWeCalculateData(
    val title: String,
    val caption: String,
    val paragraph: String,
    val disclaimer: String? = null
) : Parcelable
