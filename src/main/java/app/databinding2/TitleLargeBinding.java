/*
 * Binds a ComponentViewModel to a TitleLargeComponent, mapped as the only view of its layout, by
 * calling ViewBindings.bindCoordinator. The model enters through setViewModel or setVariable,
 * which set bit 0x1 of dirtyFlags; invalidateAll, also run by the constructor, sets bit 0x2. Both
 * paths call requestRebind, and executeBindings later swaps the flags for zero under the object
 * lock and binds if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.TitleLargeComponent;

public class TitleLargeBinding extends ModelHolderBindingBaseE {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final TitleLargeComponent component;

    /**
     * Every bit is set until invalidateAll runs in the constructor, so hasPendingBindings reports
     * true even before that point.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public TitleLargeBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private TitleLargeBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
              );
        this.component = (TitleLargeComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(rootView);
        // Called after the component field is assigned, so the rebind it requests can use the
        // component.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.component.ComponentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, as localFieldCount is 0, so field changes are never
     * reported and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }
}
