/*
 * Treats a null Id, or one holding 0, as absent.
 */
@file:JvmName("IdKt")

package com.torrevik.data.models

fun Id?.isNotNull() = this != null && value != 0L

fun Id?.isNull() = this == null || value == 0L
