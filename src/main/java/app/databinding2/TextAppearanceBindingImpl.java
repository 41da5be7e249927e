/*
 * Binds a TextView to a TitleAViewModel, setting both its text and its text appearance. The
 * constructor maps the TextView from slot 0, clears its tag and invalidates everything.
 * setViewModel stores the model, sets bit 0 and requests a rebind. executeBindings snapshots the
 * flags, reads the title and the style resource from the model when any bit is set, and applies
 * them. The style is applied only on API 23 and above.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.TitleAViewModel;

public class TextAppearanceBindingImpl extends TextAppearanceBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0: view model set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TextAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and it holds the TextView that the private constructor passes to the
        // base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextAppearanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        // Starts the flags at 2, so the first pass clears the text and, on API 23 or later,
        // applies style 0 when no model has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Returns false for any other id; a value that is not a TitleAViewModel fails the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((TitleAViewModel) value);
        } else {
            // Variable not found
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TitleAViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Listeners are notified and a rebind is requested; the text and style change only when
        // executeBindings runs.
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // UI update
    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing together keeps a model set during this pass from being
            // skipped; it will rebind on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.TitleAViewModel viewModel = this.viewModel;
        int viewModelValueStyleRes = 0;
        java.lang.String viewModelValueTitle = null;
        // Defaults of null and 0 are used unless a bit is set and the model is present; with a
        // null model the title is null and the style id is 0.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelValueTitle = viewModel.getTitle();
                viewModelValueStyleRes = viewModel.getStyleRes();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null title leaves the TextView showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelValueTitle);
            // setTextAppearance(int) needs API 23
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                // Below API 23 this call is skipped, so only the title is applied and the model's
                // style resource has no effect there; for example, on API 21 the text changes but
                // the appearance does not.
                this.textView.setTextAppearance(viewModelValueStyleRes);
            }
        }
    }
}
