/*
 * Binds one mission list row. The single variable is the row's view model, which is handed whole
 * to MissionViewBindings.bindViewModel on the root MissionListItem widget. There are no observable
 * registrations, so a rebind happens only through setModel (bit 0x1) or invalidateAll (bit 0x2).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.missions.ui.MissionListItemViewModel;

public class MissionListItemBindingImpl extends MissionListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MissionListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root, which is also the bound widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MissionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the empty onFieldChange switch follows from this.
        super(bindingComponent, root, 0
            , (com.torrevik.missions.widgets.MissionListItem) bindings[0]
            );
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false without touching the model.
        if (11 == variableId) {
            setModel((MissionListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MissionListItemViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model, including null, which is passed through unchanged on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionListItemViewModel model = this.model;

        // 0x3 = model bit | invalidate bit. The widget is rebound after construction and after
        // every setModel, even when the same model instance is set again.
        if ((dirtyFlags & 0x3L) != 0) {
            MissionViewBindings.bindViewModel(this.item, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
