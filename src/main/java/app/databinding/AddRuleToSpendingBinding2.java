/*
 * Binds a layout with two Material buttons, an included toolbar and three views found only by id,
 * giving each button a Runnable built around the bound AddRuleToSpendingActivity. setActivity and
 * the toolbar's change callback set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes those bits under the lock. It rebuilds the two cached Runnables only when the activity bit
 * (0x2) or the full-invalidate bit (0x4) is set, and it always ends by running the toolbar's own
 * bindings. The constructor ends in invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

/**
 * Wires the two buttons to the activity's openCreateRule (confirm) and openSolteVio (dismiss)
 * methods and binds the included toolbar.
 */
public class AddRuleToSpendingBinding2 extends AddRuleToSpendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 are the tagged buttons, 3 is the included toolbar,
        // and 4 to 6 are the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {3}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.subtext, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // listeners
    private ConfirmRunnable mConfirmListener;
    /**
     * Both listeners are created once, on first need, and are then repointed at the current
     * activity on each rebind rather than replaced.
     */
    private DismissRunnable mDismissListener;

    public AddRuleToSpendingBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddRuleToSpendingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the included toolbar binding,
        // which is why onFieldChange has only case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (ToolbarBinding) bindings[3]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers the toolbar as a contained binding, so a rebind it requests is routed through
        // this binding; executeBindingsOn at the end of executeBindings runs it.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: any pending bits are replaced by 0x4,
                // which falls inside the 0x6 mask and so rebinds both buttons.
                mDirtyFlags = 0x4L;
        }
        // The toolbar tracks its pending work in its own binding, so it is invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is also true before the first pass, because the field starts with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            setActivity((com.torrevik.rules.AddRuleToSpendingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrevik.rules.AddRuleToSpendingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed; notifyPropertyChanged(10) reports it to
            // listeners on this binding before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Only then is bit 0x1 set, and that
        // bit lies outside the 0x6 mask, so the buttons are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means changes that arrive while
            // bindings run set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrevik.rules.AddRuleToSpendingActivity activity = this.activity;
        ConfirmRunnable activityConfirmListener = null;
        DismissRunnable activityDismissListener = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the buttons are
        // rebound. After a toolbar-only change the flags are 0x1, and 0x1 & 0x6 = 0, so this block
        // and the one below are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null activity both listeners stay null, and null Runnables are passed to both
            // buttons.
            if(activity != null) {
                // read activity::confirm
                activityConfirmListener = (mConfirmListener == null) ? (mConfirmListener = new ConfirmRunnable()) : mConfirmListener;
                // withActivity returns the cached instance itself, so each rebind reuses one
                // Runnable per button and only changes its target.
                activityConfirmListener = activityConfirmListener.withActivity(activity);
                // read activity::dismiss
                activityDismissListener = (mDismissListener == null) ? (mDismissListener = new DismissRunnable()) : mDismissListener;
                activityDismissListener = activityDismissListener.withActivity(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setOnClickRunnable(this.positiveButton, activityDismissListener);
            BindingAdapters.setOnClickRunnable(this.negativeButton, activityConfirmListener);
        }
        // Runs on every pass, whichever bits were set, so pending toolbar work is never skipped.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ConfirmRunnable implements Runnable {
        private com.torrevik.rules.AddRuleToSpendingActivity value;
        /**
         * Returns null for a null activity, so no Runnable with a null target is handed out. For
         * any other activity it returns this.
         */
        public ConfirmRunnable withActivity(com.torrevik.rules.AddRuleToSpendingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // value is read at click time, so the click reaches whichever activity the most recent
            // rebind stored.
            this.value.openCreateRule();
        }
    }
    /**
     * Same reuse and null rule as ConfirmRunnable, calling openSolteVio() instead.
     */
    public static class DismissRunnable implements Runnable {
        private com.torrevik.rules.AddRuleToSpendingActivity value;
        public DismissRunnable withActivity(com.torrevik.rules.AddRuleToSpendingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.openSolteVio();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
