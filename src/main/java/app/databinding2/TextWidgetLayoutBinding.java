/*
 * Passes a text view model to the text view that is the whole layout, through
 * ViewBindings.bindTextView; the base class exposes that view as text. setViewModel and
 * invalidateAll mark dirty bits and request a rebind. executeBindings clears the bits under the
 * lock and binds once if any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class TextWidgetLayoutBinding extends TextItemBaseBinding {

    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so the text view is reached by its layout tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public TextWidgetLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private TextWidgetLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields. The root text view goes to the base constructor as text.
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.TextView) bindings[0]
        );
        // Clears the mapping tag on the text view.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        // Assignment absorbs a pending 0x1.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flags start at -1, until a bind clears them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false. A wrong-typed non-null value throws ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.listitems.TextViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.listitems.TextViewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and zero under the lock, so changes made during the bind survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.listitems.TextViewViewModel viewModel = this.viewModel;
        // Either bit triggers the bind, and a null model is forwarded unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindTextView(this.text, viewModel);
        }
    }

}
