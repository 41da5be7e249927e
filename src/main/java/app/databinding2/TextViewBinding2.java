/*
 * Binds a TitleBViewModel to the single TextView the parent holds as titleView. setData stores the
 * model, flags bit 0 and requests a rebind. executeBindings clears the flags under the lock. When
 * bit 0 or bit 1 was set, it sets the text to the model's title, or to null when there is no
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextViewBinding2 extends TitleBBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Initially every bit is set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public TextViewBinding2(DataBindingComponent bindingComponent, View view) {
        // One slot: the root TextView, cast in the private constructor and passed up to the
        // parent.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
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
            // Returns false for any other id; a value that is not a TitleBViewModel fails the
            // cast.
            setData((app.listitems.TitleBViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.TitleBViewModel Data) {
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
        java.lang.String viewModelTitle = null;
        app.listitems.TitleBViewModel viewModel = this.viewModel;

        // The title is read only inside this check, so passes with no dirty bits leave the text
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextViewBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
                , (android.widget.TextView) bindings[0]
        );
        // Clearing the tag, tagging the root and calling invalidateAll make the first pass run
        // even before any model is set.
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
