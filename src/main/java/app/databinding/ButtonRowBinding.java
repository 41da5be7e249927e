/*
 * Drives a row of three buttons inside a ConstraintLayout from a view model that exposes no
 * observables, so the views change only when setViewModel or invalidateAll queues a rebind.
 * executeBindings reads the first button's margin and the second button's visibility flag from the
 * view model. It hands all three buttons one shared ClickListener that forwards clicks to
 * onButtonClick. The third button is given a false visibility only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import app.allarel.AllaRelDistributionSelectorViewModel;

/**
 * Binds three buttons to one AllaRelDistributionSelectorViewModel. Bit 0x1 marks a new view
 * model and bit 0x2 a full rebind.
 */
public class ButtonRowBinding extends BaseButtonRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind and reused afterwards, so each rebind re-points the same instance
     * at the current view model instead of allocating a new listener.
     */
    @Nullable
    private ButtonRowBinding.ClickListener clickListener;

    // the computed values must be local variables only, because variables are object representation
    // of the bits of this long
    private long dirtyFlags = -1L;
    public ButtonRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: index 0 is the root layout, and 1 to 3 are the buttons
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero listener slots: nothing in this layout is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is viewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((AllaRelDistributionSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AllaRelDistributionSelectorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        ButtonRowBinding.ClickListener viewModelClickListener = null;
        final AllaRelDistributionSelectorViewModel ViewModel = this.viewModel;
        boolean viewModelGetLikeLastTimeVisible;
        int viewModelGetMargin;
        // Both the new-view-model bit and the full-rebind bit pass the 0x3 mask. With a null view
        // model, the buttons get margin 0, a false visibility and a null click listener, which
        // removes any listener bound earlier.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
            // read ViewModel != null ? clickListener : null
            viewModelClickListener = (clickListener == null ? (clickListener = new ButtonRowBinding.ClickListener()) : clickListener).bind(ViewModel);
            // read viewModel.getLikeLastTimeVisible()
            viewModelGetLikeLastTimeVisible = ViewModel.getLastTimeVisible();
            // read viewModel.getMargin()
            viewModelGetMargin = ViewModel.getMargin();
        }
        else {
            viewModelGetMargin = 0;
            viewModelGetLikeLastTimeVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // call firstButton binding
            BindingAdapters.setLeftMargin(this.firstButton, viewModelGetMargin);
            this.firstButton.setOnClickListener(viewModelClickListener);
            this.secondButton.setOnClickListener(viewModelClickListener);
            // call secondButton binding
            ViewBindings.bindVisibility(this.secondButton, viewModelGetLikeLastTimeVisible);
            this.thirdButton.setOnClickListener(viewModelClickListener);
        }
        // Only bit 0x2 reaches this call, so replacing the view model alone leaves the third
        // button's visibility as it was.
        if((dirtyFlags & 0x2L) != 0) {

            // call thirdButton binding
            ViewBindings.bindVisibility(this.thirdButton, false);
        }
    }
    /**
     * onClick relies on value having been set: executeBindings attaches this listener only through
     * bind, which returns this for a non-null view model and null otherwise.
     */
    public static class ClickListener implements android.view.View.OnClickListener{
        private AllaRelDistributionSelectorViewModel value;
        public ButtonRowBinding.ClickListener bind(AllaRelDistributionSelectorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0)
        {
            this.value.onButtonClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
