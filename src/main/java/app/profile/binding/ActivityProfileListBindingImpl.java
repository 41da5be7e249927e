/*
 * Binds a RecyclerView to the adapter held by a ListViewModel. setListView and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes the bits, installs the
 * default layout manager on a full rebind, and installs the view model's adapter when the view
 * model was set or a full rebind is pending. With no observable slots, later changes inside the
 * view model are not tracked.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.R;

import adapters.ItemAdapter;
import app.databinding.BindingAdapters;
import app.databinding.LayoutManagers;
import app.list.ListViewModel;

public class ActivityProfileListBindingImpl extends ActivityProfileListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding expression, so it is found through this map and
        // lands in slot 2 of the three-slot bindings array.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * Bit 0x1 means listView was set and 0x2 means a full rebind; invalidateAll() leaves only 0x2 pending, and
     * mask 0x3 covers both.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileListBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityProfileListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are no observable slots, so onFieldChange always returns false. Changes inside the
        // ListViewModel never trigger a rebind; only setListView does.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[2]
                );
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (8126464 == variableId) {
            setListView((ListViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListView(ListViewModel ListView) {
        this.mListView = ListView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setListView during the pass schedules
        // another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ListViewModel listView = mListView;
        ItemAdapter listViewGetAdapter = null;

        // With a null view model the adapter stays null, and that null is still passed on below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listView != null) {
                    listViewGetAdapter = listView.getAdapter();
                }
        }
        // The layout manager is set only on a full rebind, so a new view model keeps the existing
        // one.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
        // Example: after setListView, dirtyFlags is 0x1, so this runs while the layout manager
        // step above does not.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, listViewGetAdapter);
        }
    }
}
