/*
 * Shows two strings from a CaptionAViewModel in titleView and subtitleView, which, like viewModel,
 * come from TextPairBinding, inside a privately held ConstraintLayout. The setter stores the
 * model, sets dirty value 1 and requests a rebind. executeBindings snapshots and clears the flags,
 * reads getTitleLeft and getTitleRight only when a model is present, and writes both through
 * TextViewBindingAdapter.setText. That adapter leaves a view alone when its text is already equal.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listitems.CaptionAViewModel;
import com.torrevik.BR;

public class ConstraintTextPairBindingImpl extends TextPairBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private final ConstraintLayout container;

    public ConstraintTextPairBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings gathers 3 tagged views here; the private constructor assigns slot 0 to the
        // container and slots 1 and 2 to the two TextViews.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CaptionAViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CaptionAViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Two blocks with the same mask split reading from writing. Values are read only in a pass
     * that will also write them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CaptionAViewModel viewModel = this.viewModel;
        String viewModelTitleLeft = null;
        String viewModelTitleRight = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both strings stay null, and the setText calls then leave both
            // views empty.
            if (viewModel != null) {
                // read viewModel.getTitleLeft()
                viewModelTitleLeft = viewModel.getTitleLeft();
                // read viewModel.getTitleRight()
                viewModelTitleRight = viewModel.getTitleRight();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The left title always goes to titleView and the right title to subtitleView. With
            // flags 2 right after construction and no model set, both views get null.
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleLeft);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleRight);
        }
    }

    private ConstraintTextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleView and slot 2 becomes subtitleView in the base constructor; slot 0
        // is the container that this class keeps for itself.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
