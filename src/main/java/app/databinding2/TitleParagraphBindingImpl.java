/*
 * Binds a ComponentViewModel onto a single TitleParagraphComponent root through
 * ViewBindings.bindCoordinator. setData keeps the model in the inherited viewModel field and sets
 * dirty bit 0, while invalidateAll sets bit 1; either requests a rebind. executeBindings clears
 * the flags under a lock and binds once if any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleParagraphBindingImpl extends ModelHolderBindingBaseG  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.components.TitleParagraphComponent titleParagraph;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public TitleParagraphBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one slot, and the TitleParagraphComponent is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
    private TitleParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        this.titleParagraph = (com.torrevik.design.qdl2.components.TitleParagraphComponent) bindings[0];
        // Clears the lookup tag that mapBindings used; the component stays reachable through the
        // titleParagraph field.
        this.titleParagraph.setTag(null);
        setRootTag(root);
        // Bit 1 guarantees a first pass, so bindCoordinator gets null if setData has not run.
        invalidateAll();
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DEFAULT_VALUE is routed to setData, and other ids return false. A non-null value of
        // another type throws ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.component.ComponentViewModel data) {
        // The model goes into viewModel, the same field executeBindings reads back.
        this.viewModel = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // Example: flags 2 after construction become 3 here. The next pass reads 3, binds once and
        // leaves 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked, so only setData or invalidateAll
        // lead to a bind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the setters' lock means a setData racing with
            // this pass re-marks bit 0 and gets its own pass.
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel data = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindings.bindCoordinator(this.titleParagraph, data);
        }
    }
}
