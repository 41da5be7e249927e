/*
 * Abstract data-binding base for a list screen. It holds final references to a refresh button, a
 * recycler view, a swipe-refresh container and a toolbar binding, all supplied by a subclass
 * constructor, plus four nullable layout variables that it never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.list.ItemActions;
import app.list.ListViewModel;
import app.list.DecorationModel;
import app.list.AddClickListener;

public abstract class ListScreenBinding extends ViewDataBinding {
  
    @NonNull
    public final FloatingActionButton refreshButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ToolbarBinding toolbar;
  /**
   * The constructor never sets any of these four variables, so each stays null until something
   * assigns it, and code reading them must expect null.
   */
  @Nullable
  protected AddClickListener listViewModel;
  @Nullable
  protected ItemActions pagerSource;
  @Nullable
  protected ListViewModel adapterSource;
  @Nullable
  protected DecorationModel recyclerSource;

  protected ListScreenBinding(Object bindingComponent, 
      View root, 
      int localFieldCount, 
      FloatingActionButton refreshButton,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh,
      ToolbarBinding toolbar
      ) {
    // The base class sizes its tracking of observable local fields from localFieldCount.
    super(bindingComponent, root, localFieldCount);
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }
}
