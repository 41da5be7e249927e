/*
 * Binds a ListItem0102aViewModel to a ListItem0102a widget through ViewBindings.bindListItem0102a.
 * The setter and invalidateAll only record dirty bits under the instance lock and request a
 * rebind. executeBindings consumes those bits and, if any was set, makes the single bind call with
 * the current model, which may be null. Construction ends with invalidateAll, so a first pass is
 * requested even before any model is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0102aViewModel;
import com.torrevik.BR;

import com.torrevik.design.widgets.ListItem0102a;

public class ListItem0102aBindingImpl extends AbstractListItem0102aBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ListItem0102aBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings returns 1 tagged view, which becomes the listItem field in the base
        // constructor.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so nothing is observed. Model changes reach the widget only
     * through setViewModel or invalidateAll, not through field notifications.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ListItem0102aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks value 1 and notifies observers of BR.viewModel before requestRebind, so the bind
     * happens on a later pass, not during this call.
     */
    public void setViewModel(ListItem0102aViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem0102aViewModel viewModel = this.viewModel;

        // For example, flags 2 from the constructor, or 3 after a model is set, both pass the
        // mask; once the pass has cleared them to 0, nothing rebinds until a setter or
        // invalidateAll marks them again.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindListItem0102a(this.listItem, viewModel);
        }
    }

    /**
     * Casts slot 0 to ListItem0102a; invalidateAll comes after the field is set so that the queued
     * pass can bind it.
     */
    private ListItem0102aBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListItem0102a) bindings[0]);
        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
