/*
 * Connects a ComponentViewModel to the projected savings layout, whose root is the only bound
 * view. State moves through mDirtyFlags. The constructor's invalidateAll and each setData set bits
 * under a lock and request a rebind. executeBindings takes and zeroes the flags before it decides
 * whether to call app.databinding2.ViewBindings.bindCoordinator.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrevik.jalvotor.allocation.detail.views.JalvotorProjectedSavingsComponent;

/**
 * Binds one JalvotorProjectedSavingsComponent from data through
 * ComponentBindingAdapters.bindCoordinator. No fields are observed, so rebinds come only from
 * setData or invalidateAll.
 */
public class ProjectedSavingsBindingImpl extends ProjectedSavingsBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final JalvotorProjectedSavingsComponent projectedSavings;

    // bit 0: data changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ProjectedSavingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot and null include and id tables, so bindings[0] ends up holding the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProjectedSavingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root itself is the JalvotorProjectedSavingsComponent. A layout whose root has
        // another type fails this cast with ClassCastException.
        this.projectedSavings = (JalvotorProjectedSavingsComponent) bindings[0];
        this.projectedSavings.setTag(null);
        setRootTag(root);
        // The flags go from their initial -1 to 2, so the first executeBindings binds even if
        // setData is never called.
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
        // Variable id 11 is the only one this binding accepts; every other id returns false
        // without touching data.
        if (11 == variableId) {
            setData((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written first; notifyPropertyChanged(11) then informs registered callbacks, and
     * requestRebind schedules executeBindings.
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
        // Returns false because the base was built with zero local fields, so there is nothing to
        // observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock; a setData after this point
            // sets bit 0 again and triggers another pass instead of being dropped.
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel data = this.data;

        // Either bit triggers the bind. For example, flags 2 from invalidateAll give 2 & 0x3 = 2,
        // so the component is rebound with whatever data holds, possibly null.
        if ((dataDirtyFlags & 0x3L) != 0) {
                app.databinding2.ViewBindings.bindCoordinator(this.projectedSavings, data);
        }
    }
}
