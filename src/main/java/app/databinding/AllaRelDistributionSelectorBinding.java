/*
 * Connects the three buttons of a distribution selector to one view model through two dirty bits.
 * setViewModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll replaces
 * the flags with 0x2. executeBindings takes and clears the flags under the lock, then applies
 * listener and visibility together whenever either bit is set. The model is read only inside
 * executeBindings, so changes inside the model reach the views only after another setViewModel or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.viewmodel_pay_allocation_distribution_selector: the three buttons report to the bound view model's onButtonClick, which tells them apart by id; like-last-time shows only when the model says so.
 */
public class AllaRelDistributionSelectorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each button id to a slot in the array that mapBindings fills; the constructor asks for
     * four slots, so these indices from 1 to 3 must stay below four.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.evenly, 1);
        sViewsWithIds.put(com.torrevik.R.id.like_last_time, 2);
        sViewsWithIds.put(com.torrevik.R.id.randomly, 3);
    }
    private final android.widget.Button evenly;
    private final android.widget.Button likeLastTime;
    private final android.widget.Button randomly;
    protected app.allarel.AllaRelDistributionSelectorViewModel viewModel;
    /**
     * Starts at -1L, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AllaRelDistributionSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AllaRelDistributionSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.evenly = (android.widget.Button) bindings[1];
        this.likeLastTime = (android.widget.Button) bindings[2];
        this.randomly = (android.widget.Button) bindings[3];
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
        // Only id 11 is accepted. A value of another type arriving under that id makes the cast
        // throw ClassCastException, and any other id returns false.
        if (11 == variableId) {
            setViewModel((app.allarel.AllaRelDistributionSelectorViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.allarel.AllaRelDistributionSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 11 right away, while the view update waits for
        // the scheduled rebind.
        notifyPropertyChanged(11);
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
        // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll. For example, the
        // constructor leaves 0x2, and 0x2 & 0x3 = 2, so the first rebind runs this block even when
        // no model has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            app.allarel.AllaRelDistributionSelectorViewModel vm = viewModel;
            // With a null model every button gets a null listener, which removes any earlier one.
            // The method reference is bound to this vm, so a later model replaces it only after
            // another rebind.
            View.OnClickListener listener = vm == null ? null : vm::onButtonClick;
            this.evenly.setOnClickListener(listener);
            this.likeLastTime.setOnClickListener(listener);
            this.randomly.setOnClickListener(listener);
            // The button is hidden with GONE both when there is no model and when the model
            // reports false, so it takes no layout space in either case.
            this.likeLastTime.setVisibility(vm != null && vm.getLastTimeVisible() ? View.VISIBLE : View.GONE);
        }
    }
}
