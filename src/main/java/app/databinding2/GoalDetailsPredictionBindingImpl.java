/*
 * Connects a prediction component, the layout's only mapped view, to a ComponentViewModel through
 * a two-bit dirty mask. Setting the model marks bit 0, invalidateAll marks bit 1, and both request
 * a rebind. executeBindings then consumes the mask under the object lock and calls
 * ViewBindings.bindCoordinator with the component and the stored model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl2.nonapproved.GoalDetailsPredictionComponent;

public class GoalDetailsPredictionBindingImpl extends ActionButtonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final GoalDetailsPredictionComponent predictionComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public GoalDetailsPredictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot, which the private constructor casts to the prediction component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private GoalDetailsPredictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.predictionComponent = (GoalDetailsPredictionComponent) bindings[0];
        this.predictionComponent.setTag(null);
        setRootTag(root);
        // dirtyFlags holds -1 from its initializer at this point; this call replaces it with 2 so
        // the first pass binds everything.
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
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _isChanged = true;
        if (BR.viewModel == variableId) {
            setViewModel(((ComponentViewModel) variable));
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    /**
     * The model is stored before bit 0 is set, so the pass triggered by requestRebind reads the
     * new value; notifyPropertyChanged tells observers of this binding that viewModel changed.
     */
    public void setViewModel(ComponentViewModel viewModel) {
        this.item = viewModel;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.item;

        // Either bit triggers the bind, so a full invalidation and a model change take the same
        // path; a null model is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.predictionComponent, viewModel);
        }
    }
}
