/*
 * Binds a payment layout to its activity. setActivity records the activity and marks it dirty;
 * executeBindings later reads the activity's account and routing number fields into two text views
 * and wires two buttons to runnables that call back into the activity. Bits of mDirtyFlags record
 * what changed: 1 the account field, 2 the toolbar, 4 the routing field, 8 the activity and 16
 * invalidateAll, and each view update is guarded by a mask of the bits it depends on. The
 * observable fields are re-registered on each relevant pass, so later changes set their bits
 * through onFieldChange, and the included toolbar binding is refreshed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.torrevik.money.views.PayOnlineActivity;

public class PayOnlineBinding2 extends PayOnlineBinding {
    /**
     * Sized for the 9 views that mapBindings collects, of which the toolbar is the one included
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Each listener instance is created lazily once and then rebound on every pass instead of
     * being reallocated.
     */
    private SupportClickListener supportClickListener;
    private PayClickListener payClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // The toolbar include sits inside the root view (slot 0) and lands at slot 5 of the
        // bindings array.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{com.torrevik.R.layout.toolbar});
        // Views with ids but no binding expressions go to slots 6, 7 and 8 so the constructor can
        // hand them to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.guideline_top, 6);
        sViewsWithIds.put(com.torrevik.R.id.guideline_bottom, 7);
        sViewsWithIds.put(com.torrevik.R.id.supported_by_text, 8);
    }

    public PayOnlineBinding2 (DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 2, the routing-number field; only fieldId 0 marks bit 4, and any other
     * property id is ignored.
     */
    private boolean onChangeSecondViewModel(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }

    private boolean onChangeViewModel(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Bit 2 appears in none of the masks in executeBindings, so it affects only
     * hasPendingBindings; the toolbar's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings() == false) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 is in every mask below (29, 25, 24, 28), so the next
            // pass redoes all views and any earlier bits would be redundant.
            this.mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeSecondViewModel((ObservableString)object, fieldId);
            }
            case 1: {
                return this.onChangeToolbar((ToolbarBinding)object, fieldId);
            }
            case 0:
        }
        return this.onChangeViewModel((ObservableString)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 10, the same id announced by setActivity, is accepted; any other id
        // returns false so the caller knows it was not handled.
        boolean handled = false;
        if (10 == variableId) {
            this.setActivity((PayOnlineActivity)object);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setActivity(PayOnlineActivity payOnlineActivity) {
        this.activity = payOnlineActivity;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Bits are snapshotted and cleared under the lock, so changes arriving during the pass
            // set fresh bits for the next pass instead of being lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PayOnlineActivity payOnlineActivity = this.activity;
        String accountNumber;
        PayClickListener payClickListener;
        String routingNumber;
        SupportClickListener supportClickListener;
        // 29 is 16|8|4|1, the union of the masks below; when none of these bits is set, for
        // example on a pass triggered only by bit 2, every value stays null and no view here is
        // touched.
        if ((29L & l) != 0L) {
            // Mask 25 (16|8|1) re-reads the account field when it changed or when the activity or
            // the whole binding did. Re-registering slot 0 moves observation to the current
            // activity's field, or drops it when there is none.
            if ((l & 25L) != 0L) {
                ObservableField accountNumberField = payOnlineActivity != null ? payOnlineActivity.getAccountNumber() : null;
                this.updateRegistration(0, accountNumberField);
                accountNumber = accountNumberField != null ? (String)accountNumberField.get() : null;
            } else {
                accountNumber = null;
            }
            // Mask 24 means only the activity or a full rebind; a null activity yields null
            // runnables, which are still passed on to the buttons.
            if ((l & 24L) != 0L && payOnlineActivity != null) {
                if (this.supportClickListener == null) {
                    this.supportClickListener = new SupportClickListener();
                }
                // bind stores the activity in the reused listener, so a runnable handed out
                // earlier now calls the new activity.
                supportClickListener = this.supportClickListener.bind(payOnlineActivity);
                if (this.payClickListener == null) {
                    this.payClickListener = new PayClickListener();
                }
                payClickListener = this.payClickListener.bind(payOnlineActivity);
            } else {
                supportClickListener = null;
                payClickListener = null;
            }
            // Mask 28 (16|8|4) follows the same pattern for the routing-number field on slot 2.
            if ((l & 28L) != 0L) {
                ObservableField routingNumberField = payOnlineActivity != null ? payOnlineActivity.getRoutingNumber() : null;
                this.updateRegistration(2, routingNumberField);
                routingNumber = routingNumberField != null ? (String)routingNumberField.get() : null;
            } else {
                routingNumber = null;
            }
        } else {
            routingNumber = null;
            accountNumber = null;
            supportClickListener = null;
            payClickListener = null;
        }
        // Example: a change of the routing field alone sets bit 4, which matches only mask 28, so
        // just subtitleText is rewritten.
        if ((24L & l) != 0L) {
            BindingAdapters.setOnClickRunnable(this.cancelButton, supportClickListener);
            BindingAdapters.setOnClickRunnable(this.payButton, payClickListener);
        }
        if ((l & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, accountNumber);
        }
        if ((l & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, routingNumber);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits are set.
        this.executeBindingsOn(this.toolbar);
    }

    private PayOnlineBinding2 (DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands slots 1 to 8 to the parent; the 3 is the number of observed local fields, slots 0
        // to 2.
        super(bindingComponent, view, 3, (Guideline)bindings[7], (Guideline)bindings[6], (MaterialButton)bindings[4], (TextView)bindings[3], (MaterialButton)bindings[2], (TextView)bindings[1], (TextView)bindings[8], (ToolbarBinding)bindings[5]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.payButton.setTag(null);
        this.subtitleText.setTag(null);
        // Makes this binding the toolbar binding's container so the toolbar's rebind requests go
        // through here.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        // Forces a first full bind once all fields are assigned.
        this.invalidateAll();
    }

    public static class PayClickListener
    implements Runnable {
        private PayOnlineActivity value;

        @Override
        public void run() {
            // Calls loadAccountData on the activity last passed to bind.
            this.value.loadAccountData();
        }

        public PayClickListener bind(PayOnlineActivity payOnlineActivity) {
            this.value = payOnlineActivity;
            // Returning null for a null activity lets the caller clear the button's action; the
            // stored value is overwritten either way.
            return payOnlineActivity == null ? null : this;
        }
    }

    public static class SupportClickListener
    implements Runnable {
        private PayOnlineActivity value;

        @Override
        public void run() {
            // Calls loadCustomerData on the activity last passed to bind; this runnable is the one
            // given to cancelButton.
            this.value.loadCustomerData();
        }

        public SupportClickListener bind(PayOnlineActivity payOnlineActivity) {
            this.value = payOnlineActivity;
            return payOnlineActivity == null ? null : this;
        }
    }

}
