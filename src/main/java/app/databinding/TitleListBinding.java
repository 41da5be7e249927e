/*
 * Binds a title and a list to a SingleSelectDialog view model. setViewModel stores the model and
 * marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings swaps the flags out under the
 * lock and applies just the work those bits call for. The title follows the model, while the
 * list's layout manager is set only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.spending.SingleSelectDialog;

public class TitleListBinding extends SingleSelectBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind; any nonzero value counts
     * as pending.
     */
    private long dirtyFlags = -1;

    public TitleListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 10 is handled; other ids return false without side effects.
        if (10 == variableId) {
            setViewModel((SingleSelectDialog) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SingleSelectDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SingleSelectDialog viewModel = this.viewModel;
        String viewModelTitle = null;

        // With a null view model, viewModelTitle stays null and the title view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        // Guarded by 0x2 alone, so setting a new view model (0x1) keeps the existing layout
        // manager; the constructor's invalidateAll applies it the first time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers
                    .defaultLayout());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]

        );
        // bindings[0] is the root, [1] the title and [2] the RecyclerView, matching the three
        // slots requested from mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
