/*
 * Copies a HeaderItem's title and subtitle into the two text views it hands to TwoTextBinding5.
 * setModel and invalidateAll raise dirty bits and request a rebind, and executeBindings reads both
 * strings in one pass. A null model clears both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import headers.HeaderItem;

/**
 * Binding of R.layout.viewmodel_suggested_rules_header: the HeaderItem's title and subtitle in the
 * two text views of TwoTextBinding5. Dirty bit 0x1 is the model, 0x2 a full rebind.
 */
public class SolteVioHeaderBinding extends TwoTextBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so the first executeBindings binds the views whatever else has happened.
     */
    private long mDirtyFlags = -1L;

    public SolteVioHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, then the two text views 1 and 2, which go to the superclass in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SolteVioHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the item variable HeaderItem.bindingVariableId names.
        if (11 == variableId) {
            // A wrong type here throws ClassCastException before any state changes.
            setModel((HeaderItem) variable);
            return true;
        }
        return false;
    }

    public void setModel(HeaderItem model) {
        // Writes the model field declared in the superclass.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the other bindings, this one does not call notifyPropertyChanged, so observers of
        // this binding are not told of the new model.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderItem model = this.model;
        // The nulls are the fallback values, so a missing model ends up with both views blank.
        String title = null;
        String subtitle = null;
        // 0x3 matches the model bit 0x1 and the full-rebind bit 0x2; for example, 0x1 & 0x3 = 0x1,
        // so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                title = model.getTitle();
                subtitle = model.getSubtitle();
            }
            TextViewBindingAdapter.setText(this.firstText, title);
            TextViewBindingAdapter.setText(this.secondText, subtitle);
        }
    }
}
