/*
 * Declares the profile list screen's binding: a recycler, its root layout and a toolbar, plus the
 * list view model variable that the subclass binds.
 */
package app.profile.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class ActivityProfileListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    protected ListViewModel mListView;

    protected ActivityProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ConstraintLayout rootLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the model and schedules a rebind that installs its adapter.
     */
    public abstract void setListView(ListViewModel listView);
}
