/*
 * Binds a section header whose action button runs the onClick of an ElveVioUpsellComponent.
 * setItemAction stores the component and marks it dirty, and executeBindings wraps it in a reused
 * HeaderListener and hands that Runnable to the button. No observables are registered, so the item
 * setter and invalidateAll are the only triggers for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionHeaderBinding extends BaseHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id rather than by tag: the header view goes
     * to index 2 and the title to index 3 of the mapped array, which holds 4 views in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.torrevik.R.id.header, 2);
        sViewsWithIds.put(com.torrevik.R.id.title, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private HeaderListener mActionOnClickRunnableHeaderListener;
    /**
     * Bit 0x1 marks a new item action and 0x2 a full invalidation; executeBindings tests both
     * together as 0x3.
     */
    private long mDirtyFlags = -1L;

    public SectionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));


    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the layout has no observables, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
              , (com.google.android.material.button.MaterialButton) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[3]
              );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItemAction((elvevio.details.ElveVioUpsellComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemAction(@Nullable elvevio.details.ElveVioUpsellComponent ItemAction) {
        this.mItemAction = ItemAction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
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
        elvevio.details.ElveVioUpsellComponent itemAction = mItemAction;
        SectionHeaderBinding.HeaderListener itemActionOnClickRunnableHeaderListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                boolean itemActionJavaLangObjectNull = (itemAction) != (null);



                if(itemActionJavaLangObjectNull) {


                    // The listener is created once and rebound on later passes, so the button
                    // receives the same Runnable instance for every non-null item action.
                    if (mActionOnClickRunnableHeaderListener == null) {
                        mActionOnClickRunnableHeaderListener = new SectionHeaderBinding.HeaderListener();
                    }
                    itemActionOnClickRunnableHeaderListener = mActionOnClickRunnableHeaderListener.bind(itemAction);                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item action leaves the local listener null, so the button is given null
            // rather than a listener that still holds the previous component.
            BindingAdapters.setOnClickRunnable(this.actionButton, itemActionOnClickRunnableHeaderListener);
        }
    }
    // Listener Stub Implementations
    public static class HeaderListener implements Runnable {
        private elvevio.details.ElveVioUpsellComponent value;

        public SectionHeaderBinding.HeaderListener bind(elvevio.details.ElveVioUpsellComponent value) {
            this.value = value;
            // Returns null for a null value, so a caller that uses the result hands out this
            // listener only while it holds a component.
            return (value == null) ? null : this;
        }

        @Override
        public void run() {
            this.value.onClick();
        }
    }
}
