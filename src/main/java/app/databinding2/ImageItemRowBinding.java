/*
 * Binds a row of a ConstraintLayout, two text views and an ImageItem to a
 * ListItemFigure0200bViewModel. The model's text goes to the two text views. Its click listener
 * both sets the root's click handler and decides whether the root is clickable. Updates are
 * requested through setItem or invalidateAll, and executeBindings applies them once per pass after
 * reading and clearing the dirty flags.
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

import app.listitems.ListItemFigure0200bViewModel;
import app.resources2.BuildConstants;
import app.resources2.ResourceIds;

import com.torrevik.design.widgets.ImageItem;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageItemRowBinding extends ImageItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ImageItem is found through its resource id and placed into slot 3, instead of
        // through a layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.imageItem, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 is set by setItem and bit 2 by invalidateAll. A value of 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ImageItemRowBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: slot 0 is the root layout, slots 1 and 2 are the text views and slot 3 is
        // the ImageItem.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            // Assigning 2 replaces a pending bit 1. Binding still happens because the mask in
            // executeBindings accepts either bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Only the default id is handled; other ids return false. A model of another type throws
        // ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((ListItemFigure0200bViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item view model.
     * @param item Viewmodel
     */
    public void setItem(@Nullable ListItemFigure0200bViewModel item) {
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under one lock, so an update arriving mid-pass sets a fresh bit for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        @Nullable
        ListItemFigure0200bViewModel item = this.viewModel;

        // With a null model these defaults are applied: both texts are null, and the row has no
        // listener and is not clickable.
        String itemSubtitle = null;
        String itemTitle = null;
        boolean itemClickable = false;
        View.OnClickListener itemClickListener = null;

        long dirtyFlagsCheck = dirtyFlags & 3L;
        if (dirtyFlagsCheck != 0L) {
            if (item != null) {
                itemSubtitle = item.getSubtitle();
                itemTitle = item.getTitle();
                itemClickListener = item.getClickListener();
            }
            // Clickability is derived solely from the listener's presence. For example, a model
            // with a null click listener yields a row that is not clickable.
            itemClickable = itemClickListener != null;
        }

        if (dirtyFlagsCheck != 0L) {
            ViewBindingAdapter.setOnClick(this.rootLayout, itemClickListener, itemClickable);
            // The title view receives the subtitle, and the subtitle view receives the title.
            TextViewBindingAdapter.setText(this.titleView, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
        }
    }

    private ImageItemRowBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // Slots 1 to 3 are cast to the types the base constructor takes, and a mismatch fails the
        // cast.
        super(bindingComponent, view, 0, (ImageItem) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only views found through layout tags get their tag cleared; the ImageItem located by id
        // is left alone.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // This guarantees the first pass runs and writes the defaults or the current model.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so the answer is always false.
        return false;
    }

}
