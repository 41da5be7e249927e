/*
 * Binds a SwitchViewModel to one switch widget, setting its checked state, enabled state, title
 * text and change listener. No observables are registered, so only setSwitchModel (0x1) and
 * invalidateAll (0x2) start a pass. Each pass reads all four getters and applies them together
 * under mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SwitchBinding extends ViewModelHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.torrevik.widgets.QSwitch switchView1;

    public SwitchBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the switch is the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no observable slots and no views; the switch is held in this class's
        // own field.
        super(bindingComponent, root, 0
        );
        this.switchView1 = (com.torrevik.widgets.QSwitch) bindings[0];
        this.switchView1.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                // 0x2 satisfies the 0x3 mask, so the first pass applies the switch state even
                // without a model.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 12 is handled; other ids return false.
            if (12 == variableId) {
                setSwitchModel((app.viewmodel.SwitchViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass re-read every getter of the new model.
     */
    public void setSwitchModel(app.viewmodel.SwitchViewModel switchModel) {
        this.mSwitchModel = switchModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        // The flags are copied and cleared under the lock so a change arriving mid-pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean modelIsEnabled = false;
        app.viewmodel.SwitchViewModel switchModel = this.mSwitchModel;
        android.widget.CompoundButton.OnCheckedChangeListener modelListener = null;
        java.lang.String modelTitle = null;
        boolean modelIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves the switch unchecked and disabled, with a null title and
                    // no listener.
                    if (switchModel != null) {
                        // read switchModel.isEnabled()
                        modelIsEnabled = switchModel.isEnabled();
                        // read switchModel.getListener()
                        modelListener = switchModel.getListener();
                        // read switchModel.getTitle()
                        modelTitle = switchModel.getTitle();
                        // read switchModel.isChecked()
                        modelIsChecked = switchModel.isChecked();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is applied before the listener is replaced, so a listener set in
            // an earlier pass is still attached when this state changes.
            CompoundButtonBindingAdapter.setChecked(this.switchView1, modelIsChecked);
            this.switchView1.setEnabled(modelIsEnabled);
            TextViewBindingAdapter.setText(this.switchView1, modelTitle);
            // The null second argument means this binding registers no inverse listener, so user
            // toggles reach the model only through the model's own listener.
            CompoundButtonBindingAdapter.setListeners(this.switchView1, modelListener, null);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchModel
        flag 1 (0x2L): null
    flag mapping end*/
}
