/*
 * Puts a ParagraphBViewModel's title into a single TextView. The setter stores the model and sets
 * dirty value 1, and invalidateAll sets value 2. executeBindings snapshots and clears these flags,
 * reads getTitle only when a model is present, and writes the result with
 * TextViewBindingAdapter.setText, which skips the update when the text is unchanged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listitems.ParagraphBViewModel;
import com.torrevik.BR;

public class TextBindingImpl extends AbstractTextBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public TextBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings finds 1 tagged view, and the private constructor casts slot 0 to the
        // TextView.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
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

    /**
     * Nothing is observed with a local field count of 0, so a title change inside the same model
     * only shows after setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ParagraphBViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets value 1, notifies observers of BR.viewModel, then schedules the rebind; the TextView is
     * not touched in this call.
     */
    public void setViewModel(ParagraphBViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The copy is taken and the field zeroed under one lock, so a concurrent setter cannot
        // have its bit erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParagraphBViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the title null, and setText then empties the view instead of
            // keeping earlier text.
            if (viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
            }
        }
        // The same 0x3 mask as the read block: after construction (flags 2) with no model the view
        // gets null, and after setViewModel (flags 3) it gets getTitle().
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.text, viewModelTitle);
        }
    }

    /**
     * Casts slot 0 to the TextView, clears its tag, links the binding to root and queues the first
     * pass.
     */
    private TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
