/*
 * Data binding implementation that pushes one ComponentViewModel into a single
 * JalvotorListHeaderComponent, which is the layout root. setData, or setVariable with id 11,
 * stores the model, marks it dirty and asks for a rebind. executeBindings then clears the dirty
 * bits and calls bindCoordinator when either bit was set. No fields are observed, so the header
 * changes only through these calls or invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrevik.jalvotor.tab.views.JalvotorListHeaderComponent;

public class ListHeaderBindingImpl extends ListHeaderBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final JalvotorListHeaderComponent header;

    // bit 0: data changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with one slot, no includes and no id table fills bindings[0] with the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // bindings[0] is the root, so header and the root are the same view. setTag(null) clears
        // the layout tag that data binding reads while mapping views.
        this.header = (JalvotorListHeaderComponent) bindings[0];
        this.header.setTag(null);
        setRootTag(root);
        // Forces a first bind: the flags become 2, so the 0x3 mask in executeBindings matches even
        // before any data is set, and bindCoordinator then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, which routes to setData, is accepted; any other id returns false
        // and leaves data unchanged.
        if (11 == variableId) {
            setData((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the dirty bit is set, so the rebind that follows reads the new
     * value.
     */
    public void setData(@Nullable app.component.ComponentViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setData that arrives
            // afterwards sets a fresh bit and gets its own pass.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel data = this.data;

        // Example: after setData the flags are 1, and 1 & 0x3 is 1, so the header is bound; after
        // invalidateAll they are 2, which also matches; with 0 the call is skipped.
        if ((dataDirtyFlags & 0x3L) != 0) {
                app.databinding2.ViewBindings.bindCoordinator(this.header, data);
        }
    }
}
