/*
 * Binds a CaptionBViewModel to the CaptionB widget that is the root view of its layout. A caller
 * sets the model through setViewModel or setVariable, which sets bit 0x1 in dirtyFlags and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later reads and clears
 * those bits under the object lock and, if either was set, hands the model to the widget.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CaptionBBinding extends CaptionBBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x2, so
     * a binding is always pending right after construction.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public CaptionBBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects one bound view, the root at index 0; includes is null because the
        // layout has no included layouts.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private CaptionBBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (com.torrevik.design.widgets.CaptionB) bindings[0]
              );
        this.captionB.setTag(null);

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
            setViewModel((app.listitems.CaptionBViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.listitems.CaptionBViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.listitems.CaptionBViewModel viewModel = this.viewModel;

        // Either bit leads here: with only setViewModel called, 0x1 & 0x3 = 0x1; a null model is
        // forwarded to the widget unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                this.captionB.setViewModel(viewModel);
        }
    }
}
