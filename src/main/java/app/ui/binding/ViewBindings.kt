package app.ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapter
import app.databinding.LayoutManagers
import app.soltevio.model.BindableListItem

/**
 * JVM static methods so data-binding layouts can call them directly; each one replaces whatever
 * the view held before.
 */
object ViewBindings {

    /**
     * Sets a click listener on the [view] that runs the [runnable] on click.
     */
    @JvmStatic
    fun setOnClickAction(view: View, runnable: Runnable) {
        // The lambda ignores the clicked view; setting a listener also makes the view clickable.
        view.setOnClickListener { runnable.run() }
    }

    /**
     * Attaches an [adapter] to the [recyclerView].
     */
    @JvmStatic
    fun <T : BindableListItem> bindAdapter(recyclerView: RecyclerView, adapter: ItemAdapter<T>) {
        // Replaces any adapter set earlier.
        recyclerView.adapter = adapter
    }

    /**
     * Attaches a layout manager created by the [layoutManagerFactory] to the [recyclerView].
     */
    @JvmStatic
    fun bindLayoutManager(recyclerView: RecyclerView, layoutManagerFactory: LayoutManagers.LayoutManagerFactory) {
        // A new layout manager is built on every call and replaces the previous one.
        recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(recyclerView)
    }

}
