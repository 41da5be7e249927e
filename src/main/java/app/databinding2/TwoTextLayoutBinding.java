/*
 * Fills a constraint-layout row with two texts and a root click listener taken from a single list
 * view model. Dirty bits set by setViewModel or invalidateAll lead to one pass of executeBindings.
 * That pass first reads the subtitle, title and listener, using null for each when no model is
 * set, and then writes them to the views. With a null model both texts are blanked and the root is
 * made not clickable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class TwoTextLayoutBinding extends TwoTextBaseBinding {

    /**
     * Null because there are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so every view is found by its layout tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public TwoTextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, and 1 and 2 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private TwoTextLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields. The two text views go to the base constructor, which exposes
        // them as firstText and secondText.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tags on all three views.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting folds a pending 0x1 into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so this is true from construction until the first bind.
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
        // Returns false for other ids. A wrong-typed non-null value throws ClassCastException,
        // while null clears the model.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.listitems.ListItem0200aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.listitems.ListItem0200aViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset in the lock, so a setter that runs during the bind schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.listitems.ListItem0200aViewModel viewModel = this.viewModel;
        // These defaults stand when the model is null.
        java.lang.String viewModelSubtitle = null;
        boolean viewModelClickListenerNotNull = false;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            // Example: a null listener gives false, and setOnClick then removes the listener and
            // turns off the root's clickable state; a set listener gives true.
            viewModelClickListenerNotNull = viewModelClickListener != null;
        }
        // Values are all read before any view is written, and both checks use mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, viewModelClickListener, viewModelClickListenerNotNull);
            // The order crosses over: firstText shows the subtitle and secondText shows the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelTitle);
        }
    }
}
