package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll listener that a list screen puts on its recycler view.
 */
public interface DecorationModel {

    RecyclerView.OnScrollListener getScrollListener();
}
