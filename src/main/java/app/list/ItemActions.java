package app.list;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh of a list screen: whether it is refreshing, and who hears a pull.
 */
public interface ItemActions {

    ObservableBoolean getRefreshing();

    SwipeRefreshLayout.OnRefreshListener getOnRefreshListener();
}
