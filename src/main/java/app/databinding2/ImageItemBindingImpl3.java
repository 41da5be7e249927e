/*
 * Binds a LinearLayout list row to a ListItemPickerViewModel: the model's title goes into a text
 * view and its click listener onto the row. setViewModel or setVariable stores the model and sets
 * bit 0, invalidateAll sets bit 1, and each requests a rebind. executeBindings consumes the flags
 * under the lock, reads the title and listener from the model, and applies both through the data
 * binding adapters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemPickerViewModel;
import com.torrevik.BR;
import app.resources2.ResourceIds;
import com.torrevik.design.widgets.ImageItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ImageItemBindingImpl3 extends ImageItemTextBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Only the image item is located by id; it lands in slot 2 of the three-slot array, while
        // slots 0 and 1 hold the root and the TextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.imageItem, 2);
    }
    private final LinearLayout root;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public ImageItemBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageItem) bindings[2]
            , (TextView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.view1.setTag(null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Only BR.viewModel is accepted; other ids return false. A non-null value of another type
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _isChanged = true;
        if (BR.viewModel == variableId) {
            setViewModel(((ListItemPickerViewModel) variable));
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    public void setViewModel(ListItemPickerViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItemPickerViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        View.OnClickListener viewModelClickListener = null;
        boolean clickable = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the title and listener stay null, so the text is cleared and
                // the row is made not clickable.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getClickListener()
                    viewModelClickListener = viewModel.getClickListener();
                }
                // The row is clickable only when a listener exists; a model that returns a title
                // but no listener yields clickable false.
                clickable = viewModelClickListener != null;
        }
        // Values are computed in the block above and applied here under the same mask, so a flag
        // snapshot of 0 changes neither view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setOnClick(this.root, viewModelClickListener, clickable);
            TextViewBindingAdapter.setText(this.view1, viewModelTitle);
        }
    }
}
