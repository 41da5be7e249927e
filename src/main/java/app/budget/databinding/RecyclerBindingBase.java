/*
 * Holds the RecyclerView reference and the protected presenter variable for RecyclerBinding, which
 * supplies the view and implements setPresenter to store the presenter and schedule a rebind.
 */
package app.budget.databinding;

import app.list.ListViewModel;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    // variables
    protected ListViewModel presenter;

    protected RecyclerBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@androidx.annotation.Nullable ListViewModel presenter);

}
