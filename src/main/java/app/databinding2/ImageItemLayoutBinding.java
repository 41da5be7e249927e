/*
 * Fills a constraint-layout row with a title label and a root click listener taken from one list
 * action view model. The row also keeps an image item that this binding stores but never writes.
 * The setter and invalidateAll mark dirty bits and request a rebind. executeBindings then reads
 * the title and listener once and writes them to the views, using null for both when no model is
 * set.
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
import com.torrevik.R;

public class ImageItemLayoutBinding extends ImageItemTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 holds the imageItem view, found by id; the root and label are found by layout
        // tag.
        sViewsWithIds.put(R.id.imageItem, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ImageItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is the label and 2 is the image item.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ImageItemLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Hands the image item and label to the base constructor, which exposes the label field
        // used below.
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.ImageItem) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tags on the root and label; the image item was found by id and has
        // none.
        this.rootLayout.setTag(null);
        this.label.setTag(null);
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
            // Overwrites rather than ORs, absorbing any pending 0x1.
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
        // Other ids give false. A wrong-typed non-null value throws ClassCastException at the
        // cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.listitems.ListAction0100aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.listitems.ListAction0100aViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelTitle = null;
        boolean viewModelClickListenerNotNull = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        app.listitems.ListAction0100aViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the title and listener null, which empties the label.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
        // Example: no listener gives false, so the root is set not clickable; any listener gives
        // true.
        viewModelClickListenerNotNull = viewModelClickListener != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reading happens in the block above and writing here, under the same 0x3 mask.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, viewModelClickListener, viewModelClickListenerNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTitle);
        }
    }
}
