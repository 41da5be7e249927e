/*
 * Joins several lists into one ObservableList view and translates each child list's change events
 * into positions in the combined list. Observable children are watched by one inner callback,
 * which finds the sender by reference and adds the sizes of earlier lists as an offset. Single
 * items from addItem are wrapped in one-element lists that are never watched. Size and lookups
 * walk all lists on every call, so their cost grows with the number of lists.
 */
package app.databinding

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import java.util.AbstractList
import timber.log.Timber

class MergedObservableList<T> : AbstractList<T>(), ObservableList<T> {

    /**
     * Order here sets position order in the combined list; entries are either observed child lists
     * or one-element lists from addItem.
     */
    private val lists = ArrayList<List<T>>()

    private val childObserver: ChildObserver = ChildObserver()

    /**
     * Listeners of the combined list; every notification names this merged list as the sender.
     */
    private val observers: ListChangeRegistry = ListChangeRegistry()

    override fun addOnListChangedCallback(listener: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        observers.add(listener)
    }

    override fun get(index: Int): T {
        // Negative indexes are rejected first, since they would otherwise pass the size check
        // against the first list.
        if (index < 0) throw IndexOutOfBoundsException()

        // Subtracts sizes while walking: with sizes 3 and 2, index 4 skips the first list (offset
        // becomes 3) and returns element 1 of the second.
        var offset = 0
        for (i in 0 until lists.size) {
            val list = lists[i]
            if (index - offset < list.size) {
                return list[index - offset]
            }
            offset += list.size
        }

        Timber.wtf(IndexOutOfBoundsException(), "returning null from QMergeObservableList#get (pos: %s)", index)
        @Suppress("UNCHECKED_CAST")
        return null as T
    }

    override val size: Int
        get() = countItems()

    fun countItems(): Int {
        var count = 0
        for (i in 0 until lists.size) {
            count += lists[i].size
        }
        return count
    }

    fun addItem(item: T): MergedObservableList<T> {
        lists.add(listOf(item))
        // The new one-element list is last, so its position is size - 1 after adding.
        modCount++
        observers.notifyInserted(this, size - 1, 1)
        return this
    }

    override fun removeAt(index: Int): T {
        return removeItemAt(index) as T
    }

    fun removeItemAt(index: Int): Any? {
        return super.removeAt(index)
    }

    override fun removeOnListChangedCallback(listener: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        observers.remove(listener)
    }

    fun addObservableList(list: ObservableList<T>): MergedObservableList<T> {
        list.addOnListChangedCallback(childObserver)
        // startPosition is read before adding, so it equals the old total; with existing sizes 3
        // and 2, a new four-item list is reported at positions 5 through 8.
        val startPosition = size
        lists.add(list)
        modCount++

        if (!list.isEmpty()) {
            observers.notifyInserted(this, startPosition, list.size)
        }

        return this
    }

    /**
     * Matches the sender by reference rather than equals, so two lists with equal contents stay
     * distinct; a sender not found in lists is ignored.
     */
    private inner class ChildObserver : ObservableList.OnListChangedCallback<ObservableList<T>>() {

        override fun onChanged(sender: ObservableList<T>) {
            // modCount is raised for onChanged, insertions and removals, but not for range changes
            // or moves.
            modCount++
            observers.notifyChanged(this@MergedObservableList)
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            //calculate offset and notify event
            var offset = 0
            for (i in 0 until lists.size) {
                val list = lists[i]
                if (list === sender) {
                    observers.notifyChanged(this@MergedObservableList, offset + positionStart, itemCount)
                    return
                }
                offset += list.size
            }
        }

        /**
         * Only earlier lists add to the offset, so the sender's own new size does not shift the
         * translated start.
         */
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            modCount++

            //calculate offset and notify event
            var offset = 0
            for (i in 0 until lists.size) {
                val list = lists[i]
                if (list === sender) {
                    observers.notifyInserted(this@MergedObservableList, offset + positionStart, itemCount)
                    return
                }
                offset += list.size
            }
        }

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            //calculate offset and notify event
            var offset = 0
            for (i in 0 until lists.size) {
                val list = lists[i]
                if (list === sender) {
                    // Both ends are shifted by the same offset, because a move reported by one
                    // child stays inside that child.
                    observers.notifyMoved(this@MergedObservableList, fromPosition + offset, offset + toPosition, itemCount)
                    return
                }
                offset += list.size
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            modCount++

            //calculate offset and notify event
            var offset = 0
            for (i in 0 until lists.size) {
                val list = lists[i]
                if (list === sender) {
                    observers.notifyRemoved(this@MergedObservableList, offset + positionStart, itemCount)
                    return
                }
                offset += list.size
            }
        }

    }

}
