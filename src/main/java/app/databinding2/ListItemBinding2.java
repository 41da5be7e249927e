/*
 * Binds a ListItem0200bViewModel to a layout whose root is a ListItem0200b widget by passing the
 * whole model to ViewBindings.bindListItem0200b. Construction maps the single view, clears its
 * tag, registers the root and marks the binding dirty. setListItemViewModel stores the model,
 * raises bit 0x1 and requests a rebind; executeBindings takes and clears the flags under the lock
 * and binds when either bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class ListItemBinding2 extends ListItemBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    public ListItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: index 0 is the root, which is also the list item widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private ListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torrevik.design.widgets.ListItem0200b) bindings[0]
            );
        this.listItem.setTag(null);
        setRootTag(root);
        // Called after the base constructor has stored listItem, which the pass reads.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 mask, so the first pass runs bindListItem0200b even
                // with no model set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null model of another type throws ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setListItemViewModel((app.listitems.ListItem0200bViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListItemViewModel(@Nullable app.listitems.ListItem0200bViewModel ListItemViewModel) {
        // Stored before the flag so the requested rebind sees it.
        this.mListItemViewModel = ListItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so a setter during the pass schedules another.
            mDirtyFlags = 0;
        }
        app.listitems.ListItem0200bViewModel listItemViewModel = mListItemViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when no model has been set; how that shows depends on
            // bindListItem0200b.
            ViewBindings.bindListItem0200b(this.listItem, listItemViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
