/*
 * Holds one step's title, content and background image as Int values.
 */
package app.steps

data class Step(val title: Int, val content: Int, val backgroundImage: Int)
