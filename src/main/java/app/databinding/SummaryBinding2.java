/*
 * Binds a single TextView to a TextViewModel. setSummary stores the model, and executeBindings
 * copies its text and gravity plus four observable margin values onto the view, applying the
 * margins as paddings. mDirtyFlags bits are 1 top, 2 start, 4 end and 8 bottom (local fields 0 to
 * 3), 0x10 a new model and 0x20 invalidateAll, and each view update runs only when its mask
 * matches. The margin observables are registered on each relevant pass, so later changes to them
 * arrive through onFieldChange and refresh only their own padding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TextViewModel;

public class SummaryBinding2 extends SimpleBinding2 {
    /**
     * No includes and no id-only views: the root TextView is the only mapped view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView summaryText;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SummaryBinding2 (DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the top margin; only fieldId 0 marks bit 1, and other ids return
     * false.
     */
    private boolean onChangeFirstValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeFourthValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    private boolean onChangeThirdValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeSecondValue(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the flags alone decide.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this one bit forces every setter
            // to run.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeFourthValue((ObservableInt)object, fieldId);
            }
            case 2: {
                return this.onChangeThirdValue((ObservableInt)object, fieldId);
            }
            case 1: {
                return this.onChangeSecondValue((ObservableInt)object, fieldId);
            }
            case 0:
        }
        return this.onChangeFirstValue((ObservableInt)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only id 12 is handled; any other id returns false.
        if (12 == variableId) {
            this.setSummary((TextViewModel)object);
            handled = true;
        }
        return handled;
    }

    /**
     * Sets bit 0x10, which is present in every mask, so the new model's text, gravity and all four
     * paddings are applied; the actual work waits for executeBindings.
     */
    public void setSummary(TextViewModel textViewModel) {
        this.mViewModel = textViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so a change arriving during the pass is kept for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextViewModel textViewModel = this.mViewModel;
        int marginTop;
        int marginEnd;
        int marginBottom;
        int marginStart;
        int gravity;
        String text;
        // 0x3F covers all six bits; if none is set the defaults (null text, gravity 0, zero
        // paddings) are never applied, since every setter below is guarded too.
        if ((0x3FL & dirtyFlags) != 0L) {
            // Text and gravity are plain getters with no registration, so changing them on the
            // model shows only after setSummary or invalidateAll sets 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0L && textViewModel != null) {
                text = textViewModel.getText();
                gravity = textViewModel.getGravity();
            } else {
                gravity = 0;
                text = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                // Re-registering slot 0 moves observation to the current model's top margin; a
                // null model or null observable yields 0.
                ObservableInt observableInt = textViewModel != null ? textViewModel.getMarginTop() : null;
                this.updateRegistration(0, observableInt);
                marginTop = observableInt != null ? observableInt.get() : 0;
            } else {
                marginTop = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableInt observableInt = textViewModel != null ? textViewModel.getMarginStart() : null;
                this.updateRegistration(1, observableInt);
                marginStart = observableInt != null ? observableInt.get() : 0;
            } else {
                marginStart = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableInt observableInt = textViewModel != null ? textViewModel.getMarginEnd() : null;
                this.updateRegistration(2, observableInt);
                marginEnd = observableInt != null ? observableInt.get() : 0;
            } else {
                marginEnd = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableInt observableInt = textViewModel != null ? textViewModel.getMarginBottom() : null;
                this.updateRegistration(3, observableInt);
                marginBottom = observableInt != null ? observableInt.get() : 0;
            } else {
                marginBottom = 0;
            }
        } else {
            text = null;
            marginStart = 0;
            marginBottom = 0;
            gravity = 0;
            marginEnd = 0;
            marginTop = 0;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.summaryText.setGravity(gravity);
            TextViewBindingAdapter.setText(this.summaryText, text);
        }
        // Example: a change of the end margin sets bit 4. 4 & 0x34 is nonzero, but 4 & 0x30, 0x32,
        // 0x38 and 0x31 are all 0, so only the right padding is rewritten.
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapters.setRightPadding(this.summaryText, marginEnd);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setLeftPadding(this.summaryText, marginStart);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.setBottomPadding(this.summaryText, marginBottom);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setTopPadding(this.summaryText, marginTop);
        }
    }

    private SummaryBinding2 (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the four margin observables.
        super(bindingComponent, root, 4);
        this.summaryText = (TextView)bindings[0];
        this.summaryText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

}
