/*
 * Binds the ProgressView held by the base class to a SpacingViewModel through
 * ViewBindings.bindProgressView. setItem stores the model, sets dirty bit 1 and requests a rebind,
 * and invalidateAll sets bit 2 from the constructor. executeBindings takes and clears the flags
 * under the object lock and binds if either bit was set, including when the model is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.SpacingViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.widgets.ProgressView;

public class ProgressBinding extends ProgressViewBindingBase {

    /**
     * No included layouts and no views located by id, so both are null.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll replaces this with 2, so a first bind is pending.
     */
    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View view) {
        // A single slot is mapped; slot 0 is the progress view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
            // Assigning 2 drops bit 1, but mask 3 in executeBindings matches bit 2 as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Only the default id is accepted; others return false. A model that is not a
        // SpacingViewModel fails the cast.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((SpacingViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item view model.
     * @param item Viewmodel
     */
    public void setItem(@Nullable SpacingViewModel item) {
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // One lock covers the read and the reset, so a setItem racing the pass is seen now or
            // next time.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        SpacingViewModel item = this.viewModel;

        // For example, flags of 2 give 2 & 3 = 2 and bind, while 0 skips the call.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindProgressView(this.progressView, item);
        }
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // Slot 0 is cast to ProgressView and stored by the base class.
        super(bindingComponent, view, 0, (ProgressView) bindings[0]);
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no field change is reported.
        return false;
    }

}
