/*
 * A top-level factory that returns a new TypefaceHolder on every call.
 */
package app.text

fun create(): TypefaceHolder = TypefaceHolder()
