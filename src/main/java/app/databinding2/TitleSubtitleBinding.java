/*
 * Binds a ListItem0101aViewModel to a row of a ConstraintLayout root and two TextViews that the
 * base class holds as firstText and secondText. Setting the model sets dirty bit 0x1 and
 * invalidateAll sets 0x2, each followed by a rebind request. executeBindings snapshots and clears
 * the flags under the lock, then, if either bit is set, reads the title, right title and click
 * listener, sets the click state on the root and writes the right title to firstText and the title
 * to secondText. A null model leaves all three values null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0101aViewModel;
import app.resources2.BuildConstants;

public class TitleSubtitleBinding extends TwoTextViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout constraintLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Other ids return false; a value that is not a ListItem0101aViewModel throws
        // ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ListItem0101aViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three mapped slots: 0 is the root layout, and 2 and 1 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // constructor
    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The TextViews from slots 2 and 1 go to the base class, which exposes them as firstText
        // and secondText.
        super(bindingComponent, rootView
            , 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // All three mapped views have their binding tags cleared once their references are held.
        constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(rootView);
        // Forces a first bind, which clears both texts and leaves the row non-clickable until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 may replace a pending 0x1; the 0x3 mask still triggers a full rebind.
            dirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
    // variable setters

    public void setViewModel(ListItem0101aViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 becomes 3, and the next pass reads all three model values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero happen under one lock, so a concurrent setter's bit is kept for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem0101aViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        boolean viewModelClickListenerIsSet = false;
        CharSequence viewModelRightTitle = null;
        View.OnClickListener viewModelClickListener = null;
        // If the model is null the strings and listener stay null and the clickable flag false,
        // and these are still written below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.rightTitle
                    viewModelRightTitle = viewModel.getRightTitle();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }

            // viewModel.clickListener != null
            viewModelClickListenerIsSet = viewModelClickListener != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setOnClick sets the listener and makes the root clickable only when the listener is
            // non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.constraintLayout, viewModelClickListener, viewModelClickListenerIsSet);
            // The right title is a CharSequence, so styled text reaches firstText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelRightTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelTitle);
        }
    }
}
