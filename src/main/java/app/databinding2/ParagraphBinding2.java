/*
 * Binds a ComponentViewModel to a ParagraphComponent at the root of the layout, using the
 * viewModel field from ComponentBindingBase. setData stores the model, sets bit 0 and requests a
 * rebind, and invalidateAll sets bit 1. executeBindings clears the flags under the lock. If either
 * bit was set, it calls ViewBindings.bindCoordinator with the paragraph and model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.ParagraphComponent;

public class ParagraphBinding2 extends ComponentBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0 means a new model and bit 1 means invalidated; the initial -1 sets both.
     */
    private long mDirtyFlags = -1L;

    private final ParagraphComponent paragraphComponent;

    public ParagraphBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps one view into slot 0, the paragraph component; no ids or includes are looked up.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows the value was not taken.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.component.ComponentViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModelGet = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.paragraphComponent, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ParagraphBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // ComponentBindingBase gets zero local observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, _root, 0
        );
        this.paragraphComponent = (com.torrevik.design.qdl2.components.ParagraphComponent) bindings[0];
        // The tag used during mapping is cleared, the root is linked to this binding, and a first
        // full bind is scheduled.
        this.paragraphComponent.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
