package app.listitems

import kotlin.reflect.KProperty0

/** Marks a list item's builder and its setters. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class BuilderPattern

/**
 * A builder's check that a required property was set: [block] reads it, and reading a lateinit
 * property that was never set fails with the property's name.
 */
inline fun <T> checkInit(property: KProperty0<T>, block: (KProperty0<T>) -> Unit) {
  try {
    block(property)
  } catch (e: UninitializedPropertyAccessException) {
    throw IllegalStateException("${property.name} must be set before build()", e)
  }
}
