/*
 * Fills a clickable row from a ListItem0102aViewModel: three text views plus a click listener on
 * the root ConstraintLayout. setItem stores the model and sets dirty bit 1, and invalidateAll sets
 * bit 2 and runs from the constructor. executeBindings snapshots and clears the bits, reads the
 * three strings and the listener once, and writes them to the views when either bit was set.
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

import app.listitems.ListItem0102aViewModel;
import app.resources2.BuildConstants;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LinkRowBinding extends TextViewsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1L;

    public LinkRowBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills four slots: slot 0 is the root layout and slots 1 to 3 are the text
        // views.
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
            // The 2 overwrites any pending bit 1, and binding still follows because the mask of 3
            // matches it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
            // Any id except the default returns false. A model of a different type fails the cast
            // with ClassCastException.
            if (BuildConstants.DEFAULT_VALUE == variableIdx) {
                setItem((ListItem0102aViewModel) object);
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
    public void setItem(@Nullable ListItem0102aViewModel item) {
        // The base-class field is written before the dirty bit and the rebind request, so the pass
        // sees this model.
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
            // Both steps sit in one synchronized block, so a bit set by a concurrent setItem is
            // never zeroed unread.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        @Nullable
        ListItem0102aViewModel item = this.viewModel;

        // A null model leaves these defaults: three null strings, a null listener and a row that
        // is not clickable.
        String itemRightSubtitle = null;
        String itemSubtitle = null;
        String itemRightTitle = null;
        boolean itemClickable = false;
        View.OnClickListener itemClickListener = null;

        // The mask of 3 accepts bit 1 or bit 2. For example, flags of 1 after setItem give 1, and
        // the views are rewritten.
        long dirtyFlagsCheck = dirtyFlags & 3L;
        if (dirtyFlagsCheck != 0L) {
            if (item != null) {
                itemRightSubtitle = item.getRightSubtitle();
                // The model's title is held in the local named itemSubtitle, and that local ends
                // up in the detail view.
                itemSubtitle = item.getTitle();
                itemRightTitle = item.getRightTitle();
                itemClickListener = item.getClickListener();
            }
            // The row is clickable exactly when a listener exists.
            itemClickable = itemClickListener != null;
        }

        if (dirtyFlagsCheck != 0L) {
            ViewBindingAdapter.setOnClick(this.rootLayout, itemClickListener, itemClickable);
            // The title view shows the right subtitle, and the subtitle view shows the right
            // title.
            TextViewBindingAdapter.setText(this.titleView, itemRightSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemRightTitle);
            TextViewBindingAdapter.setText(this.detailView, itemSubtitle);
        }
    }

    private LinkRowBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // Slots 3, 2 and 1 are cast to TextView for the base constructor, and a non-TextView there
        // fails the cast.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(view);
        // This makes the first pass bind unconditionally, writing the defaults if no model is set
        // yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the local field count is 0, so this never requests a rebind.
        return false;
    }

    }
