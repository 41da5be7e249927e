/*
 * Binds a MultiSelectDialog to a bottom-sheet layout with a title, a list, a footer and two image
 * buttons. setViewModel marks the model dirty, and executeBindings then sets the title and wires
 * the close button to dismiss and the back button to submitSelection through two reusable Runnable
 * holders. The list's layout manager is set only on full rebinds, which happen on the first pass
 * and after invalidateAll. Dirty bit 0x1 tracks the model and bit 0x2 tracks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.spending.MultiSelectDialog;

public class FooterListBinding extends MultiSelectBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The footer has an id but no binding tag, so it is listed here to place it at index 5 of
        // the mapped views.
        sViewsWithIds.put(com.torrevik.R.id.footer, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private DismissRunnable dismissRunnable;
    /**
     * Both runnable holders are created on the first bind with a model and reused afterwards, only
     * rebound to the current model.
     */
    @Nullable
    private ConfirmRunnable confirmRunnable;
    // Dirty Flags
    private long dirtyFlags = -1;

    public FooterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: the root at index 0, the tagged views at 1 to 4 and the footer at
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FooterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (LinearLayout) bindings[5],
                (ImageButton) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set; the -1 set at construction means a first binding is
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which executeBindings also uses to apply the layout
            // manager again.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("deprecation")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is this layout's only variable; other ids return false.
        if (10 == variableId) {
            setViewModel((MultiSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiSelectDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property 10 is announced so observers of this binding see the new model before the
        // rebind runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a model change during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MultiSelectDialog localVM = this.viewModel;
        long anyoneDirty = dirtyFlags & 0x3L;
        DismissRunnable dismissRunnableValue = null;
        java.lang.String viewModelTitle;
        ConfirmRunnable confirmRunnableValue;

        // With a null model the two handlers and the title stay null and are applied as such, so
        // neither button gets a runnable.
        if (anyoneDirty != 0 && localVM != null) {
            DismissRunnable localDismissRunnable = this.dismissRunnable;
            if (localDismissRunnable == null) {
                localDismissRunnable = new DismissRunnable();
                this.dismissRunnable = localDismissRunnable;
            }
            // bind returns the holder itself because the model is non-null here, and the holder
            // keeps the model for its run call.
            dismissRunnableValue = localDismissRunnable.bind(localVM);
            viewModelTitle = localVM.getTitle();
            ConfirmRunnable localConfirmRunnable = this.confirmRunnable;
            if (localConfirmRunnable == null) {
                localConfirmRunnable = new ConfirmRunnable();
                this.confirmRunnable = localConfirmRunnable;
            }
            confirmRunnableValue = localConfirmRunnable.bind(localVM);
        }
        else {
            confirmRunnableValue = null;
            viewModelTitle = null;
        }

        if (anyoneDirty != 0) {
            BindingAdapters.setOnClickRunnable(this.closeButton, dismissRunnableValue);
            BindingAdapters.setOnClickRunnable(this.backButton, confirmRunnableValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Bit 0x2 is set only at construction, where all bits are set, and by invalidateAll, so
        // setViewModel alone never replaces the layout manager.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
    }

    /**
     * Click action for the back button. run calls submitSelection on the bound model, so bind must
     * have been called with a non-null model first.
     */
    public static class ConfirmRunnable implements java.lang.Runnable {
        private MultiSelectDialog value;

        public ConfirmRunnable bind(MultiSelectDialog value) {
            this.value = value;
            // Returning null for a null model lets callers pass no handler at all instead of one
            // that would fail in run.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.submitSelection();
        }
    }
    /**
     * Click action for the close button; run calls dismiss on the bound model.
     */
    public static class DismissRunnable implements java.lang.Runnable {
        private MultiSelectDialog value;

        public DismissRunnable bind(MultiSelectDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.dismiss();
        }
    }
}
