/*
 * Wraps a single token string in a data class with value-based equality.
 */
package com.torrevik.data.models.ifttt

data class IftttToken(val token: String)
