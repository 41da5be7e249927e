package app.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page (1, 2, ...) once the user scrolls down to within a few rows of the end,
 * and not again until that page has added rows. When the list shrinks (a new search cleared it),
 * counting starts over at page 0.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total < previousTotal) {
            currentPage = 0
            previousTotal = total
            loading = true
        }
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
