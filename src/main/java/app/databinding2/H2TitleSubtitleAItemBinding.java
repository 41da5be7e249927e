/*
 * Pushes an H2TitleSubtitleViewModel into the H2TitleSubtitleAItem widget at the root of its
 * layout. setViewModel or setVariable stores the model, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2 instead. When the rebind runs, executeBindings copies and zeroes the
 * flags inside a synchronized block and then calls the widget's setViewModel once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class H2TitleSubtitleAItemBinding extends H2TitleSubtitleAItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;

    public H2TitleSubtitleAItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private H2TitleSubtitleAItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (com.torrevik.design.widgets.H2TitleSubtitleAItem) bindings[0]
              );
        // Clears the tag that mapBindings used to locate the view, so the widget no longer carries
        // the layout tag.
        this.item.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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

    /**
     * Accepts only the DEFAULT_VALUE id and returns false for any other, so the caller learns the
     * layout has no such variable; a model of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.listitems.H2TitleSubtitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.listitems.H2TitleSubtitleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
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
        app.listitems.H2TitleSubtitleViewModel viewModel = this.viewModel;

        // Bits 0x1 and 0x2 both lead here, so a new model and a full invalidation produce the same
        // single call.
        if ((dirtyFlags & 0x3L) != 0) {

                this.item.setViewModel(viewModel);
        }
    }
}
