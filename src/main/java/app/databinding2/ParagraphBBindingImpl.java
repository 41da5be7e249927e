/*
 * Binds a paragraph component, the layout's root view, to a ComponentViewModel. setViewModel and
 * setVariable store the model and set bit 0, and invalidateAll sets bit 1, both requesting a
 * rebind. executeBindings swaps the flags for 0 under the object lock and, when any bit was set,
 * passes the component and model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;
import com.torrevik.design.qdl3.components.ParagraphBComponent;

public class ParagraphBBindingImpl extends AbstractItemBindingF {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ParagraphBComponent paragraphComponent;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ParagraphBBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped; the private constructor casts slot 0 to the paragraph component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ParagraphBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.paragraphComponent = (ParagraphBComponent) bindings[0];
        this.paragraphComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, since the constructor leaves the
     * flags at 2.
     */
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
     * Only BR.viewModel is handled; for other ids nothing changes and false is returned.
     */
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

    public void setViewModel(ComponentViewModel viewModel) {
        this.item = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are tracked; the base was given a local field
     * count of 0.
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
        ComponentViewModel viewModel = this.item;

        // A model change and a full invalidation both lead to the same single delegation call.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.paragraphComponent, viewModel);
        }
    }
}
