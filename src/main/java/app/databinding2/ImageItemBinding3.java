/*
 * Binds a ListItemFigure0200aViewModel to a list row: a ConstraintLayout root, two TextViews and
 * an ImageItem located by view id. Setting the model sets dirty bit 0x1 and invalidateAll sets
 * 0x2, each followed by a rebind request. executeBindings swaps the flags out under the lock,
 * then, if either bit is set, reads subtitle, title and click listener from the model and writes
 * the click state to the root and the two strings to the text views. A null model leaves every
 * value null and the row non-clickable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ImageItem;
import app.listitems.ListItemFigure0200aViewModel;
import app.resources2.BuildConstants;
import app.resources2.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ImageItemBinding3 extends ImageItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view that carries no binding tag to a fixed slot, so mapBindings can find it by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id is stored at slot 3, which is why the mapping below needs 4 slots.
        sViewsWithIds.put(ResourceIds.imageItem, 3);
    }
    // views
    private final ConstraintLayout constraintLayout;

    /**
     * All bits set at creation so hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Any other id returns false; a value that is not a ListItemFigure0200aViewModel throws
        // ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ListItemFigure0200aViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ImageItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 come from binding tags and slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // constructor
    private ImageItemBinding3(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The ImageItem from slot 3 and the TextViews from slots 2 and 1 are handed to the base
        // class, which exposes them as fields.
        super(bindingComponent, rootView
            , 0
            , (ImageItem) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Only tagged views get their tags cleared; the ImageItem was found by id and keeps its
        // own tag.
        constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(rootView);
        // Forces a first bind, which clears the texts and disables clicks until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 may replace a pending 0x1, which is fine since 0x3 covers both.
            dirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields are registered, so there is no observable change to handle.
        return false;
    }
    // variable setters

    public void setViewModel(ListItemFigure0200aViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 becomes 3, and the next executeBindings reads all three model values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock so a concurrent setter's flag survives to a later
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItemFigure0200aViewModel viewModel = this.viewModel;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        boolean viewModelOnClickListenerIsSet = false;
        View.OnClickListener viewModelOnClickListener = null;
        // Defaults stay null and false when the model is null, and they are still written to the
        // views below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getClickListener();
                }

            // viewModel.onClickListener != null
            viewModelOnClickListenerIsSet = viewModelOnClickListener != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and makes the root clickable only
            // when that listener is non-null.
            ViewBindingAdapter.setOnClick(this.constraintLayout, viewModelOnClickListener, viewModelOnClickListenerIsSet);
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }
}
