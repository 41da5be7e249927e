/*
 * Holds a step id with its sub-step limit; equality compares both values.
 */
package app.image2

data class Step(val id: Int, val maxSubSteps: Int)
