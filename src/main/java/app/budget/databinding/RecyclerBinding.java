/*
 * Binds a single RecyclerView, the root view itself, to a ListViewModel. The view model's adapter
 * is set on the list whenever the presenter changes, and a default layout manager is set only on a
 * full invalidation. No observables are watched, so rebinds come only from setPresenter or
 * invalidateAll.
 */
package app.budget.databinding;

import android.view.View;

import adapters.ItemAdapter;
import app.databinding.LayoutManagers;
import app.ui.binding.ViewBindings;
import app.list.ListViewModel;

public class RecyclerBinding extends RecyclerBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; the single bindings slot holds the root RecyclerView.
        sViewsWithIds = null;
    }

    public RecyclerBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7798784 is accepted; other ids return false.
        if (7798784 == variableId) {
            setPresenter((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which refreshes the adapter but not the layout manager.
     */
    @Override
    public void setPresenter(@androidx.annotation.Nullable ListViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798784);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel presenter = this.presenter;
        ItemAdapter presenterAdapter = null;
        // With a null presenter the adapter stays null and bindAdapter receives null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // presenter.adapter
            presenterAdapter = presenter.getAdapter();
        }

        // 0x2 comes only from invalidateAll, including the constructor's call, so the layout
        // manager is applied on the first pass and after full invalidations, never from
        // setPresenter alone.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.bindLayoutManager(this.recyclerView, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindAdapter(this.recyclerView, presenterAdapter);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
