/*
 * Connects a single CardSlimTextIconDisabledComponent to a ComponentViewModel through
 * ViewBindings.bindCoordinator. Setting the item records bit 1 in the dirty flags and asks for a
 * rebind. invalidateAll records bit 2 and runs once from the constructor. executeBindings takes
 * and clears the flags under the object lock, then binds if either bit was set.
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

import com.torrevik.design.qdl2.nonapproved.CardSlimTextIconDisabledComponent;

public class CardSlimTextIconDisabledBinding extends CardSlimTextIconDisabledBindingBase {

    /**
     * Null because nothing is included and no view is found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardSlimTextIconDisabledComponent cardSlimTextIcon;


    /**
     * The initial -1 is overwritten by the constructor's invalidateAll with 2, so
     * hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CardSlimTextIconDisabledBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is asked for one slot, which will hold the card component.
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
            // Bit 2 replaces whatever was pending. That is enough because executeBindings tests
            // both bits with one mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Only the default id is accepted; other ids return false. A model of the wrong type
        // throws ClassCastException at the cast.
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
        // Registered property-change callbacks hear about the change before the rebind request is
        // made.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one lock, so no bit set by a concurrent setItem is
            // lost. A bit set after the reset waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ComponentViewModel item = this.viewModel;

        // The bind runs when bit 1 or bit 2 is set, for example flags 1 after setItem. It is
        // skipped when the flags are 0.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindings.bindCoordinator(this.cardSlimTextIcon, item);
        }
    }

    private CardSlimTextIconDisabledBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.cardSlimTextIcon = (CardSlimTextIconDisabledComponent) bindings[0];
        // Clears the tag the layout left on the view.
        this.cardSlimTextIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this never asks for a rebind.
        return false;
    }

}
