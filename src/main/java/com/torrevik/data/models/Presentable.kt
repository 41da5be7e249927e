/*
 * Gives a title, subtitle and image URL for display.
 */
package com.torrevik.data.models

interface Presentable {
    val displayTitle: String
    val displaySubtitle: String
    val displayImageUrl: String
}
