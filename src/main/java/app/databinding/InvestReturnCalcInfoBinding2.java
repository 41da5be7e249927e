/*
 * Concrete binding for the invest return calculator info screen, whose only bound value is an
 * InvestReturnCalcInfoActivity. setActivity stores the activity and sets a dirty bit.
 * executeBindings later turns it into a click runnable on secondImage that calls the activity's
 * onBackPressed. Dirty state lives in mDirtyFlags: bit 0x1 marks a new activity and bit 0x2 a full
 * invalidate. Every read and write of mDirtyFlags is guarded by synchronized(this), so a setter
 * and executeBindings do not lose each other's bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.investments.upsell.views.InvestReturnCalcInfoActivity;

public class InvestReturnCalcInfoBinding2 extends InvestReturnCalcInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids in the layout to slots 2 to 5 of the bindings array. Slots 0 and 1, the root
     * and secondImage, are found through their binding tags instead.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_calculator, 2);
        viewsWithIds.put(R.id.tv_header, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_content, 5);
    }
    // Re-used so that a rebind does not create a new runnable each time
    private InvestReturnCalcInfoBinding2.BackNavigationRunnable mCallback2;

    private long mDirtyFlags = -1L;
    
    public InvestReturnCalcInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private InvestReturnCalcInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these two views.
        this.rootLayout.setTag(null);
        this.secondImage.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings installs the click runnable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough: every check in
                // executeBindings tests mask 0x3.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, the same id that setActivity notifies. Any other id
        // returns false and leaves the binding unchanged.
        if (10 == variableId) {
            setActivity((InvestReturnCalcInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(InvestReturnCalcInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock. A setActivity that
            // arrives during binding then sets a fresh bit for the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        InvestReturnCalcInfoActivity activity = this.activity;
        InvestReturnCalcInfoBinding2.BackNavigationRunnable activityOnBackPressedAndroidViewViewOnClickListener = null;

        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the cached
        // runnable is rebound to a. With a null activity the listener stays null, and null is what
        // the image receives.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            InvestReturnCalcInfoBinding2.BackNavigationRunnable callback = mCallback2;
            if (callback == null) {
                callback = new InvestReturnCalcInfoBinding2.BackNavigationRunnable();
                mCallback2 = callback;
            }
            activityOnBackPressedAndroidViewViewOnClickListener = callback.bindActivity(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickRunnable(this.secondImage, activityOnBackPressedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Click action reused across rebinds. bindActivity returns null for a null activity, so the
     * view gets no runnable rather than one whose run would dereference null.
     */
    public static class BackNavigationRunnable implements Runnable {
        private InvestReturnCalcInfoActivity value;
        public BackNavigationRunnable bindActivity(InvestReturnCalcInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
                value.onBackPressed();
        }
    }
}
