/*
 * Contract for an item that has a text label and can be marked selected or unselected.
 */
package investments.injection

interface Selectable {
    val label: String
    fun setSelected(selected: Boolean)
}
