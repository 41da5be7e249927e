/*
 * Binds a layout made of one TextView to a ParagraphAViewModel, showing the model's title as the
 * text. setViewModel stores the model, sets dirty bit 1 and requests a rebind. executeBindings
 * takes and clears the flags under the instance lock, then reads the title only when something
 * changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ParagraphAViewModel;
import app.resources2.BuildConstants;

public class TitleItemBinding
extends SingleTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public TitleItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // One slot: the root TextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private TitleItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (TextView)objectArray[0]);
        this.dirtyFlags = -1;
        this.text.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; with bit 1 from setViewModel, it is tested through mask 3.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BuildConstants.DEFAULT_VALUE is handled; other ids return false.
        if (BuildConstants.DEFAULT_VALUE != variableId) return false;
        this.setViewModel((ParagraphAViewModel)variable);
        return true;
    }

    public void setViewModel(ParagraphAViewModel paragraphAViewModel) {
        this.viewModel = paragraphAViewModel;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ParagraphAViewModel paragraphAViewModel = this.viewModel;
        String title = null;
        long changed = flags & 3;
        // A null model leaves title null, and null is still written to the view when a bit is set.
        if (changed != 0L && paragraphAViewModel != null) {
            title = paragraphAViewModel.getTitle();
        }
        // Nothing changed since the last pass, so the view is left alone.
        if (changed == 0L) return;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, title);
    }
}
