/*
 * Binds the first page of the spending upsell to a ToolbarTextViewModel set as variable 11.
 * Nothing is observed: setVariable sets bit 0x1 and requests a rebind. Each pass then looks up the
 * header, subtitle, close and next views by id, copies in the model's header and info text, and
 * wires the two taps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_checking_upsell and viewmodel_savvy_shopping_alternative_page, which the mapper
 * names. The spending upsell's first page (app.toolbar.ToolbarTextViewModel, variable 11) shows its header and info
 * and takes its close and next taps; the savvy shopping page keeps the words of its layout.
 */
public class CheckingUpsellBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private app.toolbar.ToolbarTextViewModel viewModel;

    public CheckingUpsellBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root; the views this binding writes are found by id during each pass
        // instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CheckingUpsellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables are registered, so only setVariable and invalidateAll
        // lead to a pass.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The instanceof check makes a value of another type, null included, return false rather
        // than fail a cast, so a set model cannot be cleared through this method.
        if (11 == variableId && variable instanceof app.toolbar.ToolbarTextViewModel) {
            viewModel = (app.toolbar.ToolbarTextViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.toolbar.ToolbarTextViewModel vm = viewModel;
        // A missing model is skipped rather than cleared, so the views keep their last text and
        // listeners.
        if ((dirtyFlags & 0x3L) == 0 || vm == null) return;
        View root = getRoot();
        ((android.widget.TextView) root.findViewById(com.torrevik.R.id.header)).setText(vm.getHeader());
        ((android.widget.TextView) root.findViewById(com.torrevik.R.id.subtitle)).setText(vm.getInfo());
        // The lambdas hold vm and call getOnBackClick() and getOnNextClick() only when tapped, so
        // each tap uses whatever callback the model returns at that moment.
        root.findViewById(com.torrevik.R.id.close_icon).setOnClickListener(v -> vm.getOnBackClick().invoke(v));
        root.findViewById(com.torrevik.R.id.next_icon).setOnClickListener(v -> vm.getOnNextClick().invoke(v));
    }
}
