/*
 * The contract for binding one item at a position through a DelegatesManager.
 */
package app.databinding

interface ItemBinder<T> {

    fun bind(itemBinding: DelegatesManager<*>, position: Int, item: T)

}
