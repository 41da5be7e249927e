package adapters;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

/**
 * Scroll listener of a list loaded page by page: once the user scrolls down to within
 * {@link #VISIBLE_THRESHOLD} rows of the end, it asks the screen for the next page, unless it is
 * disabled, refreshing, out of records, or the screen is still loading.
 */
public class ScrollHandler extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final ListViewModel listViewModel;
    private boolean enabled = true;
    private boolean refreshing;
    private boolean hasMoreRecords = true;

    public ScrollHandler(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!enabled || refreshing || !hasMoreRecords || dy <= 0) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount() && !listViewModel.isLoading()) {
            listViewModel.loadMore();
        }
    }
}
