/*
 * Supplies factories that each build a LinearLayoutManager from the RecyclerView they are handed,
 * using that view's context, so a manager is created only when a RecyclerView asks for one.
 */
package app.databinding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object BindingColors {

    @JvmStatic
    fun defaultLayout(): LayoutManagerFactory {
        return object : LayoutManagerFactory {
            override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
                return LinearLayoutManager(recyclerView.context)
            }
        }
    }

    @JvmStatic
    fun linearLayout(orientation: Int, reverseLayout: Boolean): LayoutManagerFactory {
        return object : LayoutManagerFactory {
            override fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager {
                return LinearLayoutManager(recyclerView.context, orientation, reverseLayout)
            }
        }
    }

    interface LayoutManagerFactory {
        fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

}
