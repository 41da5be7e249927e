/*
 * Hands a TitleBViewModel to a TitleB widget that is the layout root. setViewModel and setVariable
 * store the model and set bit 0, invalidateAll sets bit 1, and each requests a rebind.
 * executeBindings clears the flags under the lock and, if either bit was set, gives the whole
 * model to the widget's own setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.TitleBViewModel;
import com.torrevik.BR;
import com.torrevik.design.widgets.TitleB;

public class TitleBBindingImpl extends TitleBBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public TitleBBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot is mapped and passed, cast to TitleB, to the base constructor; the widget
        // is then reached through the inherited titleB field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private TitleBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleB) bindings[0]
        );
        this.titleB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Returns false for any id but BR.viewModel; a model of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _isChanged = true;
        if (BR.viewModel == variableId) {
            setViewModel(((TitleBViewModel) variable));
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    public void setViewModel(TitleBViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        // The snapshot and the reset happen together, so no flag set in the meantime is dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleBViewModel viewModel = this.viewModel;

        // The widget receives the model as is, including null; no fields are read here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleB.setViewModel(viewModel);
        }
    }
}
