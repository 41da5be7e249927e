/*
 * Feeds a ComponentViewModel to the ListHeadFigure0200aComponent that roots its layout, through
 * ViewBindings.bindCoordinator. The component reference comes from the superclass field
 * listHeadComponent, filled from the single mapped view. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2; either one requests a rebind, and executeBindings consumes the bits
 * under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListHeadFigure0200aBinding extends AbstractListHeadFigure0200aBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;

    public ListHeadFigure0200aBinding(DataBindingComponent bindingComponent, View rootView) {
        // Passes 1 as the number of bound views; mapBindings returns an array of that length with
        // the root at index 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private ListHeadFigure0200aBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (com.torrevik.design.qdl2.components.ListHeadFigure0200aComponent) bindings[0]
              );
        // Clears the tag mapBindings used to find the view, after the superclass has stored it.
        this.listHeadComponent.setTag(null);

        setRootTag(rootView);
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
        // Notifies property-change listeners on this binding before the rebind is requested.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModel = this.viewModel;

        // Traced: invalidateAll then setViewModel leaves 0x3, and 0x3 & 0x3 is nonzero, so one
        // bindCoordinator call covers both.
        if ((dirtyFlags & 0x3L) != 0) {

                app.databinding2.ViewBindings.bindCoordinator(this.listHeadComponent, viewModel);
        }
    }
}
