/*
 * Fills an image item layout from an H2TitleFigureViewModel: getH2 goes to titleText, getTitle to
 * captionText, and getImageClickListener to the ImageItem. The setter stores the model and sets
 * dirty value 1, and invalidateAll sets value 2. When either is set, executeBindings reads the
 * three values, works out whether a listener exists, and applies everything through the androidx
 * TextView and View binding adapters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.listitems.H2TitleFigureViewModel;
import com.torrevik.BR;

import com.torrevik.design.widgets.ImageItem;

public class ImageItemBindingImpl extends AbstractImageItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    private final ConstraintLayout container;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 4 tagged views are mapped: slot 0 is the container, 1 is titleText, 2 is captionText and
        // 3 is itemImage, as the private constructor assigns them.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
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
            setViewModel((H2TitleFigureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(H2TitleFigureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock, so a model set during this pass sets value 1 again
        // and is bound on the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        H2TitleFigureViewModel viewModel = this.viewModel;
        String viewModelGetTitle = null;
        String viewModelGetH2 = null;
        boolean viewModelGetOnClickListenerNotNull = false;
        View.OnClickListener viewModelGetOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // When the model is null, all three reads are skipped: both texts stay null, the
            // listener stays null and the clickable flag comes out false.
            if (viewModel != null) {
                // read viewModel.getImageClickListener()
                viewModelGetOnClickListener = viewModel.getImageClickListener();
                // read viewModel.getH2()
                viewModelGetH2 = viewModel.getH2();
                // read viewModel.getTitle()
                viewModelGetTitle = viewModel.getTitle();
            }
            // read (viewModel.getImageClickListener() != null)
            viewModelGetOnClickListenerNotNull = (viewModelGetOnClickListener != null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows the model's getH2() value; getTitle() goes to captionText instead.
            TextViewBindingAdapter.setText(this.titleText, viewModelGetH2);
            // setClickListener sets the listener and makes the view clickable only when one
            // exists. A null listener therefore removes any earlier listener and sets clickable to
            // false, so the image no longer reacts to taps.
            ViewBindingAdapter.setClickListener(this.itemImage, viewModelGetOnClickListener, viewModelGetOnClickListenerNotNull);
            TextViewBindingAdapter.setText(this.captionText, viewModelGetTitle);
        }
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base parameter order (title, image, caption) as 1, 3, 2, not
        // in ascending order; the container in slot 0 stays private to this class.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageItem) bindings[3], (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.itemImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Runs after every tag is cleared and the container is assigned, so a binding pass started
        // from here sees all fields set.
        invalidateAll();
    }

}
