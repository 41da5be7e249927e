/*
 * An immutable value holding a title, a description and a drawable resource id.
 */
package app.lantelix

data class LanteLixData(
    val title: String,
    val description: String,
    val drawableResId: Int)
