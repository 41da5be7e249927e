/*
 * Binds a ListItemFigure0101aViewModel to a ConstraintLayout row holding two text views and an
 * ImageItem. setData stores the model and flags bit 0. executeBindings takes and clears the flags
 * under the lock. It then reads title, rightTitle and onClickListener from the model and applies
 * them to the text views and to the root's click handling. The ImageItem is handed to the parent
 * but receives no value here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBinding8 extends ImageItemBinding7 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // The ImageItem is located by its resource id and stored in slot 3, after the root (0) and
        // the two text views (1 and 2).
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(app.resources2.ResourceIds.imageItem, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageItemBinding8(DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 is the root layout, 1 and 2 are the two text views, and 3 is the ImageItem
        // found by id.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.listitems.ListItemFigure0101aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.ListItemFigure0101aViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasOnClickListener = false;
        java.lang.String viewModelTitle = null;
        java.lang.CharSequence viewModelRightTitle = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        app.listitems.ListItemFigure0101aViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



            // Without a model every value stays null, so both texts are set to null and the row
            // gets no listener.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.rightTitle
                viewModelRightTitle = viewModel.getRightTitle();
                // read viewModel.onClickListener
                viewModelOnClickListener = viewModel.getOnClickListener();
            }


            // read (viewModel.onClickListener) != (null)
            viewModelHasOnClickListener = (viewModelOnClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setClickable follows the flag passed with the listener, so a null listener leaves
            // the row non-clickable and any listener makes it clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.mboundView0, viewModelOnClickListener, viewModelHasOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelRightTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ImageItemBinding8(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
                , (com.torrevik.design.widgets.ImageItem) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the root layout itself. Its tag and those of the text views are cleared after
        // mapping, before the first bind is scheduled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
