package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.list.ListViewModel;

/**
 * Base of ListFragmentBinding (R.layout.activity_recycler): the recycler and the included toolbar, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ActivityRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;
    protected ListViewModel viewModel;

    protected ActivityRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , ToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ListViewModel viewModel);
}
