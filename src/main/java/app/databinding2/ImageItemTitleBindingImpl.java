/*
 * Binds a ListItemFigure0102aViewModel to a row made of a ConstraintLayout, an image item and
 * three TextViews. Setters and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the view model's three texts and its
 * click listener, and pushes them to the views. The image item is found by its ID and gets no
 * bound values in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrevik.BR;
import app.resources2.ResourceIds;
import com.torrevik.design.widgets.ImageItem;

public class ImageItemTitleBindingImpl extends AbstractImageItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidate, and the 0x3 mask in
     * executeBindings reacts to either. The constructor replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Puts the image item's view ID at slot 4 of the bindings array, so mapBindings finds that
        // view by its ID.
        viewsWithIds.put(ResourceIds.imageItem, 4);
    }

    public ImageItemTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, the text views at 1 to 3 and the image item at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ImageItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 and then slots 3, 2 and 1, in that order, to the superclass constructor.
        super(bindingComponent, root, 0, (ImageItem) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 and requests a rebind, so the first pass runs even if no view
        // model is ever set.
        invalidateAll();
    }

    /**
     * invalidateAll: Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    /**
     * hasPendingBindings: Evaluates whether pending bindings should be executed immediately.
     * <br>
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * setVariable: Used by the DataBinding library to set the associated XML variable to the
     * supplied value. Called by the library, not by developers directly.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean res = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.listitems.ListItemFigure0102aViewModel) variable);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * setViewModel: Sets a value to the variable associated with the "viewModel" attribute of
     * this layout.
     */
    public void setViewModel(@Nullable app.listitems.ListItemFigure0102aViewModel ViewModel) {
        this.item = ViewModel;
        synchronized (this) {
            // OR keeps any bit that is already pending: 0x2 | 0x1 = 0x3, and every nonzero value
            // inside 0x3 leads to a rebind.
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
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing happen under the same lock, so a view model set while bindings
            // run leaves a fresh bit for the next pass and is not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String secondTextViewModelRightSubtitle = null;
        android.view.View.OnClickListener rootLayoutViewModelOnClickListener = null;
        String firstTextViewModelTitle = null;
        boolean rootLayoutViewModelOnClickListenerIsNull = false;
        app.listitems.ListItemFigure0102aViewModel viewModel = this.item;
        String viewModelRightTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // If the view model is null, all four values stay null and the listener flag is false.
            if (viewModel != null) {
                // read viewModel.rightSubtitle
                secondTextViewModelRightSubtitle = viewModel.getRightSubtitle();
                // read viewModel.title
                firstTextViewModelTitle = viewModel.getTitle();
                // read viewModel.onClickListener
                rootLayoutViewModelOnClickListener = viewModel.getOnClickListener();
                // read viewModel.rightTitle
                viewModelRightTitle = viewModel.getRightTitle();
            }


            // read viewModel.onClickListener != null
            rootLayoutViewModelOnClickListenerIsNull = (rootLayoutViewModelOnClickListener) != (null);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The third argument is true only when a listener is present, and it becomes the root
            // layout's clickable state.
            ViewBindingAdapter.setOnClick(this.rootLayout, rootLayoutViewModelOnClickListener, rootLayoutViewModelOnClickListenerIsNull);
            // firstText gets rightSubtitle, secondText gets rightTitle and thirdText gets title.
            TextViewBindingAdapter.setText(this.firstText, secondTextViewModelRightSubtitle);
            TextViewBindingAdapter.setText(this.secondText, viewModelRightTitle);
            TextViewBindingAdapter.setText(this.thirdText, firstTextViewModelTitle);
        }
    }
}
