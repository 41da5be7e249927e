package app.databinding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout manager factories that bindings and screens hand to their recycler views. Each call of
 * [LayoutManagerFactory.createLayoutManager] builds a new manager, as a manager serves one view.
 */
object LayoutManagers {

    fun interface LayoutManagerFactory {
        fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

    /** A vertical list. */
    @JvmStatic
    fun defaultLayout(): LayoutManagerFactory = linearLayout(RecyclerView.VERTICAL, false)

    @JvmStatic
    fun create(): LayoutManagerFactory = defaultLayout()

    @JvmStatic
    fun linearLayout(orientation: Int, reverseLayout: Boolean): LayoutManagerFactory =
        LayoutManagerFactory { LinearLayoutManager(it.context, orientation, reverseLayout) }
}
