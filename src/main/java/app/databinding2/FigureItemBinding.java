/*
 * Binds a layout whose root is a single ListItemFigure0200a to its view model. It hands the whole
 * model to ViewBindings.bindListItemFigure0200a instead of reading fields itself. setViewModel
 * sets dirty bit 1 and requests a rebind. executeBindings clears the flags under the lock before
 * calling the adapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0200aViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.widgets.ListItemFigure0200a;

public class FigureItemBinding
extends ListItemFigureBinding5 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public FigureItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot: the root widget itself, at index 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private FigureItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (ListItemFigure0200a)objectArray[0]);
        this.dirtyFlags = -1;
        this.listItemFigure.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit means the widget is bound once even while viewModel is still
            // null.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and is ignored.
        if (BuildConstants.DEFAULT_VALUE != variableId) return false;
        this.setViewModel((ListItemFigure0200aViewModel)variable);
        return true;
    }

    public void setViewModel(ListItemFigure0200aViewModel listItemFigure0200aViewModel) {
        this.viewModel = listItemFigure0200aViewModel;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItemFigure0200aViewModel listItemFigure0200aViewModel = this.viewModel;
        long changed = flags & 3;
        // With neither bit set the widget keeps its last binding; otherwise the model, possibly
        // null, is passed to the adapter as is.
        if (changed == 0L) return;
        ViewBindings.bindListItemFigure0200a(this.listItemFigure, listItemFigure0200aViewModel);
    }
}
