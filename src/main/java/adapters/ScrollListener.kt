package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ListViewModel

/**
 * Asks the list for its next page once the user scrolls down to within a few rows of the end.
 */
class ScrollListener(private val listViewModel: ListViewModel) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - VISIBLE_THRESHOLD) {
            listViewModel.loadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
