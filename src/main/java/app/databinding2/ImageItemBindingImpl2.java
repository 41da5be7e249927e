/*
 * Binds a ConstraintLayout row that contains a TextView and an ImageItem to a
 * ListItemFigure0100aViewModel. Three views are mapped: two through layout tags and the ImageItem
 * through its resource ID in sViewsWithIds. Setting the model flags bit 0 and requests a rebind.
 * executeBindings snapshots the flags, reads the title and click listener from the model, and
 * writes the title into the TextView and the listener into the row layout. Only the text and the
 * row's click behaviour are driven from the model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0100aViewModel;
import app.resources2.ResourceIds;

public class ImageItemBindingImpl2 extends ImageItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find views by resource ID; the single entry places the ImageItem in slot 2
     * of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.imageItem, 2);
    }
    /**
     * The row layout, taken from slot 0 and used only as the target of the click listener.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // bit 0: view model set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ImageItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: 0 is the ConstraintLayout, 1 is the TextView and 2 is the
        // ImageItem, the last found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageItem and TextView come from slots 2 and 1, in the order the base constructor
        // expects.
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.ImageItem) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the two views mapped by tag have their tags cleared here; the ImageItem is reached
        // through its ID instead.
        this.constraintLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass runs with a null model: it shows no title and
        // leaves the row without a listener and not clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ListItemFigure0100aViewModel) value);
        } else {
            // Variable not found
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListItemFigure0100aViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // UI update
    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.ListItemFigure0100aViewModel viewModel = this.viewModel;
        java.lang.String viewModelValueTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelClickListenerBoolean = false;
        // The values are read only when a bit is set; with a null model the title and the listener
        // stay null, so the clickable flag works out to false.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelValueTitle = viewModel.getTitle();
                viewModelClickListener = viewModel.getClickListener();
            }

            // check if clickListener is set
            viewModelClickListenerBoolean = (viewModelClickListener) != (null);
        }

        // Uses the same mask as the read above, so the views are written only with values computed
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // setOnClick sets the listener and then the clickable state; passing false when the
            // listener is null keeps the row from being clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.constraintLayout, viewModelClickListener, viewModelClickListenerBoolean);
            // A null title leaves the TextView showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelValueTitle);
        }
    }
}
