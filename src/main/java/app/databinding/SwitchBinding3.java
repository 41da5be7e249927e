/*
 * Binds a row with two text views and a switch to a TitleSubtitleSwitchViewModel. setViewModel
 * stores the model and marks bit 8; executeBindings reads the model's observable subtitle and
 * title strings and its checked boolean, registering each so later changes come back through
 * onFieldChange. It takes the click and checked-change listeners once per model. mDirtyFlags bits
 * are 1 subtitle, 2 title, 4 checked (local fields 0 to 2), 8 new model and 16 invalidateAll, and
 * each view update is guarded by a mask of the bits it depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TitleSubtitleSwitchViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwitchBinding3 extends SwitchBinding2 {
    /**
     * Nothing is included and there are no id-only views; the four views are found through their
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 16.
     */
    private long mDirtyFlags = -1L;

    public SwitchBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 2; only fieldId 0 marks bit 4, so other property ids are ignored.
     */
    private boolean onChangeToggleValue(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeTitleViewModel(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeSubtitleViewModel(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask below (31, 25, 26, 28, 24), so the next pass rewrites every
            // view and listener.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeToggleValue((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeTitleViewModel((ObservableString)object, fieldId);
            }
            case 0:
        }
        return this.onChangeSubtitleViewModel((ObservableString)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only id 12 sets the model; any other id returns false.
        if (12 == variableId) {
            this.setViewModel((TitleSubtitleSwitchViewModel)object);
            handled = true;
        }
        return handled;
    }

    /**
     * Setting bit 8 makes the next pass re-read every field and listener of the new model;
     * requestRebind defers that work.
     */
    public void setViewModel(TitleSubtitleSwitchViewModel titleSubtitleSwitchViewModel) {
        this.mViewModel = titleSubtitleSwitchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass mark the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TitleSubtitleSwitchViewModel titleSubtitleSwitchViewModel = this.mViewModel;
        String subtitle;
        String title;
        boolean checked;
        CompoundButton.OnCheckedChangeListener checkedChangeListener;
        View.OnClickListener clickListener;
        // 31 is the union of all bits; with none set the defaults are never applied, since each
        // setter below is guarded too.
        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                ObservableField subtitleField = titleSubtitleSwitchViewModel != null ? titleSubtitleSwitchViewModel.getSubtitle() : null;
                // Re-registering slot 0 switches observation to the current model's subtitle
                // field; a null model or field gives a null string.
                this.updateRegistration(0, subtitleField);
                subtitle = subtitleField != null ? (String)subtitleField.get() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 26L) != 0L) {
                ObservableField titleField = titleSubtitleSwitchViewModel != null ? titleSubtitleSwitchViewModel.getTitle() : null;
                this.updateRegistration(1, titleField);
                title = titleField != null ? (String)titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean observableBoolean = titleSubtitleSwitchViewModel != null ? titleSubtitleSwitchViewModel.getChecked() : null;
                this.updateRegistration(2, observableBoolean);
                // A missing model or observable counts as unchecked.
                checked = observableBoolean != null && observableBoolean.get();
            } else {
                checked = false;
            }
            // The listeners are read as plain getters, so replaced listeners are picked up only on
            // a new model or a full rebind (mask 24).
            if ((dirtyFlags & 24L) != 0L && titleSubtitleSwitchViewModel != null) {
                clickListener = titleSubtitleSwitchViewModel.getClickListener();
                checkedChangeListener = titleSubtitleSwitchViewModel.getCheckedChangeListener();
            } else {
                checkedChangeListener = null;
                clickListener = null;
            }
        } else {
            checkedChangeListener = null;
            subtitle = null;
            clickListener = null;
            title = null;
            checked = false;
        }
        // Listeners are attached before setChecked below, so when a pass changes the checked
        // state, the model's checked-change listener is notified of it.
        if ((24L & dirtyFlags) != 0L) {
            BindingAdapters.setClickListenerIfNotNull(this.rootLayout, clickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchControl, checkedChangeListener, null);
        }
        // Example: a subtitle field change sets bit 1, which matches 25 only, so this text view
        // alone is rewritten.
        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((26L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 28L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchControl, checked);
        }
    }

    private SwitchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields; the switch comes from slot 3 and the parent
        // stores it as switchControl.
        super(bindingComponent, root, 3, (SwitchMaterial)bindings[3]);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[2];
        this.subtitleText.setTag(null);
        this.switchControl.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
