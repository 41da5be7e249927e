/*
 * Abstract data-binding class for a list layout that holds its RecyclerView and a bindable
 * ListViewModel kept under the name presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bindable, so layout expressions reading presenter can be notified when it changes.
     */
    @Bindable
    protected ListViewModel mPresenter;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;

    }

}
