/*
 * Binds a ListItemFigure0202aViewModel to a layout whose root takes a click listener and whose
 * four TextViews sit beside an ImageItem. The constructor maps six views, hands the ImageItem and
 * the four texts to ImageItemFourTextBaseBinding, and marks itself dirty. setViewModel stores the
 * model in the base's mViewModel, raises BR.viewModel and requests a rebind. executeBindings then
 * clears the flags and rewrites the click listener and all four texts from the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.listitems.ListItemFigure0202aViewModel;
import com.torrevik.design.widgets.ImageItem;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.list_item_figure_0202_a_internal: the view model's four texts and its click listener.
 */
public class ImageItemBinding5 extends ImageItemFourTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.item, 1);
        sViewsWithIds.put(com.torrevik.R.id.first_text, 2);
        sViewsWithIds.put(com.torrevik.R.id.second_text, 3);
        sViewsWithIds.put(com.torrevik.R.id.third_text, 4);
        sViewsWithIds.put(com.torrevik.R.id.fourth_text, 5);
    }
    private long mDirtyFlags = -1L;

    public ImageItemBinding5(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to the base in the order of its parameters, so renumbering an id above
        // hands a different view to each field.
        super(bindingComponent, root, 0, (ImageItem) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1, set in setViewModel, a new view model; neither is
            // read back in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.torrevik.BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null is accepted and clears
            // every text on the next pass.
            setViewModel((ListItemFigure0202aViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ListItemFigure0202aViewModel viewModel) {
        // Writes the field declared in ImageItemFourTextBaseBinding, which executeBindings reads.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torrevik.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super constructor got a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so each pass rewrites the listener and all
            // four texts, whichever bit was set.
            mDirtyFlags = 0;
        }
        ListItemFigure0202aViewModel viewModel = mViewModel;
        // With no view model the listener is null, and the third argument then makes the root not
        // clickable.
        View.OnClickListener clickListener = viewModel == null ? null : viewModel.getClickListener();
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(getRoot(), clickListener, clickListener != null);
        // As the widget reads them: first the right title, second the subtitle, third the title, fourth the right subtitle.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, viewModel == null ? null : viewModel.getRightTitle());
        // Each getter is called only when the view model is non-null; otherwise null is passed as
        // the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(secondText, viewModel == null ? null : viewModel.getSubtitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdText, viewModel == null ? null : viewModel.getTitle());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(fourthText, viewModel == null ? null : viewModel.getRightSubtitle());
    }
}
