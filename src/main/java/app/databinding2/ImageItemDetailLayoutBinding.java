/*
 * Fills a constraint-layout list row with three texts and a click listener taken from a single
 * list view model. The row also holds an image item that this binding stores but never writes.
 * executeBindings first reads the subtitle, right title, title and click listener when a dirty bit
 * is set, and only then writes them to the views. A null model yields null for all four values,
 * which blanks the texts and makes the root not clickable.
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

public class ImageItemDetailLayoutBinding extends ImageItemThreeTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the imageItem id to slot 4, so mapBindings finds that view by id; slots 0 to 3 are
        // found by layout tag.
        sViewsWithIds.put(R.id.imageItem, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public ImageItemDetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the text views and 4 is the image item.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ImageItemDetailLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The image item and the three text views go to the base constructor, which exposes them
        // as the firstText, secondText and thirdText fields used below.
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.ImageItem) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tags on the tagged views. The image item is skipped because it was
        // found by id.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Records this binding on the root view for later lookup.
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
            // Assignment, not OR, so any pending 0x1 is folded into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so a binding is pending from construction until the first
        // executeBindings.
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
            setViewModel((app.listitems.ListItemFigure0201aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.listitems.ListItemFigure0201aViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called mid-bind sets fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelRightTitle = null;
        java.lang.String viewModelTitle = null;
        // These defaults stand when the model is null.
        boolean viewModelClickListenerNotNull = false;
        android.view.View.OnClickListener viewModelClickListener = null;
        app.listitems.ListItemFigure0201aViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.rightTitle
                viewModelRightTitle = viewModel.getRightTitle();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }
            // Example: a null listener gives false, so setOnClick clears the listener and turns
            // off the root's clickable state; a non-null listener gives true.
            viewModelClickListenerNotNull = viewModelClickListener != null;
        }
        // All values are read before any view is written, and both checks use the same mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, viewModelClickListener, viewModelClickListenerNotNull);
            // The texts cross over: firstText shows rightTitle, secondText shows subtitle and
            // thirdText shows title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelRightTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelTitle);
        }
    }
}
