/*
 * Binds one ListActionImageComponent to a ComponentViewModel through ViewBindings.bindCoordinator.
 * setItem and setVariable store the model, set dirty bit 1 and request a rebind. invalidateAll
 * sets bit 2 and runs at construction. executeBindings takes and zeroes the flags under the object
 * lock and binds when either bit is present, even if the model is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

import com.torrevik.design.qdl2.nonapproved.ListActionImageComponent;

public class ListActionImageBinding extends ListActionImageBindingBase {

    /**
     * Null: no included layouts and no views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ListActionImageComponent listActionImage;


    /**
     * The constructor's invalidateAll replaces this initial value with 2, so the first pass binds.
     */
    private long mDirtyFlags = -1L;

    public ListActionImageBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings with a count of 1 yields an array whose slot 0 is the component.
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
            // This assigns rather than ORs, which is enough because executeBindings tests both
            // bits with mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Only the default id is accepted; other ids return false. The wrong model type throws
        // ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((ComponentViewModel) object);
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
    public void setItem(@Nullable ComponentViewModel item) {
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property-change callbacks that the variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy and reset share one lock, so a concurrent setItem is seen now or by the next
            // pass.
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // For example, flags of 2 give 2 & 3 = 2 and bind, while flags of 0 do nothing.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.listActionImage, item);
        }
    }

    private ListActionImageBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.listActionImage = (ListActionImageComponent) bindings[0];
        // Clears the tag the layout left on the view.
        this.listActionImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so field changes never trigger a rebind.
        return false;
    }

}
