/*
 * Holds the yyyy-MM-dd pattern as a private file-level constant.
 */
@file:JvmName("LocalDateConverterKt")

package com.torrevik.data.converters.gson

private const val FORMAT = "yyyy-MM-dd"
