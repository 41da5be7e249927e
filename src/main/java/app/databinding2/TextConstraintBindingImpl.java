/*
 * Binds a ConstraintLayout row holding one TextView to an H2ViewModel, copying the model's H2
 * string into the text. Setting the model marks bit 0 and invalidateAll marks bit 1, each
 * requesting a rebind. executeBindings consumes the flags under the lock, reads getH2 when a model
 * is present and sets the text through TextViewBindingAdapter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.H2ViewModel;
import com.torrevik.BR;

public class TextConstraintBindingImpl extends TextItemBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    private final ConstraintLayout root;
    // bit 0: viewModel changed, bit 1: rebind everything
    private long dirtyFlags = -1;

    public TextConstraintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the ConstraintLayout root and slot 1 is the TextView handed to the
        // base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TextConstraintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        // The tags the layout put on the text view and the root are cleared before the root is
        // tagged with this binding.
        this.text.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    /**
     * Casting to H2ViewModel means a non-null value of another type throws; other ids return false
     * and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _isChanged = true;
        if (BR.viewModel == variableId) {
            setViewModel(((H2ViewModel) variable));
        }
        else {
            _isChanged = false;
        }
        return _isChanged;
    }

    public void setViewModel(H2ViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        H2ViewModel viewModel = this.viewModel;
        String viewModelH2Title0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the string null, so the text view is cleared rather than
                // keeping its old text.
                if (viewModel != null) {
                    // read viewModel.getH2()
                    viewModelH2Title0 = viewModel.getH2();
                }
        }
        // This uses the same mask as the read above: the value is derived there and applied here,
        // so a zero snapshot leaves the text untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelH2Title0);
        }
    }
}
