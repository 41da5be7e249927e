/*
 * Binds a direct-deposit intro layout to a DirectDepositIntroActivity. titleText shows the
 * activity's routing-number text, captionText shows its account-number text, and three buttons run
 * the activity's copy-account, open-setup and copy-routing actions. Observable changes reach
 * onFieldChange, which sets bits in mDirtyFlags; setActivity and invalidateAll set bits too and
 * request a rebind. executeBindings then snapshots and clears the bits, re-reads only the values
 * whose bits are set, re-registers their observers and writes the views. The included toolbar
 * binding is invalidated, checked and executed alongside this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableField;

import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DirectDepositIntroBindingImpl extends DirectDepositIntroBinding {

    /**
     * One include, at slot 0, embeds the toolbar layout and lands in binding slot 6; 18 is the
     * size of the bindings array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout IDs to slots 7 through 17 of that array, so mapBindings finds those views by ID.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{6}, new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_header, 7);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_header_tv, 8);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_tv, 9);
        sViewsWithIds.put(com.torrevik.R.id.guideline_header_bottom, 10);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_copy, 11);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_routing_tv, 12);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_account_tv, 13);
        sViewsWithIds.put(com.torrevik.R.id.guideline_copy_bottom, 14);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_footer, 15);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_footer_title_tv, 16);
        sViewsWithIds.put(com.torrevik.R.id.direct_deposit_intro_footer_tv, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnBackClickListener mSkipCallback;
    /**
     * The listeners are cached so each rebind reuses them. mSkipCallback's run opens
     * direct-deposit setup, mNextCallback's run copies the account number, and mBackCallback's run
     * copies the routing number.
     */
    private OnSkipClickListener mNextCallback;
    private OnNextClickListener mBackCallback;

    public DirectDepositIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the 18 views in slot order; the private
        // constructor below casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DirectDepositIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; slot 0,
        // the root ConstraintLayout, is kept here rather than passed up.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (ToolbarBinding) bindings[6]
            );
        // mapBindings located these views by their binding tags; clearing the tags afterwards
        // leaves them unset on the live views.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.captionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which is set in every mask executeBindings tests (0x1d, 0x19,
                // 0x18, 0x1c), so this value alone forces every value to be re-read and every view
                // to be written.
                mDirtyFlags = 0x10L;
        }
        // The toolbar's own bindings aren't tracked by these flags, so it is invalidated
        // separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the account text, 2 the
        // routing text and 1 the toolbar. fieldId 0 means the whole observed object changed; other
        // field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountNumberText((ObservableString) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeRoutingNumberText((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountNumberText(ObservableString accountNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in none of the masks executeBindings tests. The toolbar is refreshed through
     * executeBindingsOn instead, and this bit only keeps hasPendingBindings true until the next
     * pass clears it.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRoutingNumberText(ObservableString routingNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it goes to setActivity; any other id returns false,
        // telling the caller this binding has no such variable.
        if (10 == variableId) {
            setActivity((DirectDepositIntroActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(DirectDepositIntroActivity Activity) {
        // A null activity is allowed: the next pass unregisters both text observers, sets both
        // texts to null and gives each button a null runnable.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectDepositIntroActivity activity = this.activity;
        String accountNumberTextValue = null;
        String routingNumberTextValue = null;
        OnSkipClickListener copyAccountCallback = null;
        OnNextClickListener copyRoutingCallback = null;
        OnBackClickListener openSetupCallback = null;

        // 0x1d covers bits 0, 2, 3 and 4, which are every case where something must be read from
        // the activity; the toolbar bit alone skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 means the account text changed, the activity changed or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> accountNumberText = null;
                if (activity != null) {
                    accountNumberText = activity.getAccountNumberText();
                }
                // Moves slot 0's observer onto the current field and drops any previous one; with
                // null it only unregisters.
                updateRegistration(0, accountNumberText);
                if (accountNumberText != null) {
                    accountNumberTextValue = accountNumberText.get();
                }
            }
            // The listeners depend only on the activity; with a null activity they stay null.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                // listener instances are created once and reused
                OnBackClickListener skipCallback = this.mSkipCallback;
                if (skipCallback == null) {
                    skipCallback = new OnBackClickListener();
                    this.mSkipCallback = skipCallback;
                }
                // setActivity returns the listener itself for a non-null activity, so reuse swaps
                // only its target.
                openSetupCallback = skipCallback.setActivity(activity);
                OnSkipClickListener nextCallback = this.mNextCallback;
                if (nextCallback == null) {
                    nextCallback = new OnSkipClickListener();
                    this.mNextCallback = nextCallback;
                }
                copyAccountCallback = nextCallback.setActivity(activity);
                OnNextClickListener backCallback = this.mBackCallback;
                if (backCallback == null) {
                    backCallback = new OnNextClickListener();
                    this.mBackCallback = backCallback;
                }
                copyRoutingCallback = backCallback.setActivity(activity);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> routingNumberText = null;
                if (activity != null) {
                    routingNumberText = activity.getRoutingNumberText();
                }
                updateRegistration(2, routingNumberText);
                if (routingNumberText != null) {
                    routingNumberTextValue = routingNumberText.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // primaryButton copies the account number, secondaryButton opens setup and actionButton
            // copies the routing number.
            app.databinding.BindingAdapters.setOnClickRunnable(this.primaryButton, copyAccountCallback);
            app.databinding.BindingAdapters.setOnClickRunnable(this.secondaryButton, openSetupCallback);
            app.databinding.BindingAdapters.setOnClickRunnable(this.actionButton, copyRoutingCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // For example, if only the routing observable fires, dirtyFlags is 0x4. Only the
            // routing read and this write run, leaving the buttons and captionText untouched.
            TextViewBindingAdapter.setText(this.titleText, routingNumberTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, accountNumberTextValue);
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Each listener keeps one activity and forwards run to one of its methods. run expects a
     * non-null activity, and executeBindings calls setActivity only with a non-null one.
     */
    public static class OnNextClickListener implements Runnable {
        private DirectDepositIntroActivity activity;
        public OnNextClickListener setActivity(DirectDepositIntroActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.copyRoutingNumber();
        }
    }
    public static class OnSkipClickListener implements Runnable {
        private DirectDepositIntroActivity activity;
        public OnSkipClickListener setActivity(DirectDepositIntroActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.copyAccountNumber();
        }
    }
    public static class OnBackClickListener implements Runnable {
        private DirectDepositIntroActivity activity;
        public OnBackClickListener setActivity(DirectDepositIntroActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.activity.openSetupDirectDeposit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.accountNumberText
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): activity.routingNumberText
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
}
