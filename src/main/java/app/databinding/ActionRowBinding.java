/*
 * Binds a row of a RelativeLayout root, a label, an action button and an image to an
 * UpcomingDepositsSectionDescriptionViewModel. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * instance lock, copies the view model's description into the label and puts its click listener on
 * the button. No observable is registered, so later changes inside the view model reach the views
 * only when the view model is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.UpcomingDepositsSectionDescriptionViewModel;

public class ActionRowBinding extends ButtonIconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id; it fills slot 3 of the four-slot array built by
        // mapBindings.
        sViewsWithIds.put(com.torrevik.R.id.image_view, 3);
    }
    // views
    private final RelativeLayout root;
    private final TextView label;

    // dirty flag
    private  long dirtyFlags = -1;

    public ActionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (ImageView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass can touch them all.
        invalidateAll();
    }

    /**
     * @return True if the binding has pending, unexecuted updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so the starting -1 becomes just the invalidate-all bit, which
            // the 0x3 mask still matches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (12 == variableId) {
            setViewModel((UpcomingDepositsSectionDescriptionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(UpcomingDepositsSectionDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Evaluates pending bindings, updating any Observables that are marked to be updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means an update made during this pass sets new
            // bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String descriptionStateText = null;
        android.view.View.OnClickListener viewModelClickListener = null;

        UpcomingDepositsSectionDescriptionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null view model leaves both values null, which clears the button's
                    // listener and the label text.
                    if (viewModel != null) {
                            // read viewModel.getDescription()
                            descriptionStateText = viewModel.getDescription();
                            // read viewModel.getClickListener()
                            viewModelClickListener = viewModel.getClickListener();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.label, descriptionStateText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so nothing registered can report
        // here.
        return false;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
