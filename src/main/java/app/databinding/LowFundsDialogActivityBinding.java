/*
 * Binds a low-funds dialog to its activity: a title string, a styled tip message, and a flag that
 * decides whether the message is shown at all. Two buttons are wired to runnables that call back
 * into the activity. Changes to the three observables, or a new activity, set bits in dirtyFlags
 * and request a rebind. executeBindings snapshots the bits, re-reads and re-registers only the
 * affected observables, and then updates the matching views. Both click runnables are created once
 * and re-pointed at each new activity.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.activities.dialogs.LowFundsDialogActivity;
import com.torrevik.widgets.RoundedFrameLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LowFundsDialogActivityBinding extends LowFundsDialogBinding  {

    /**
     * Both tables are null, so all five views (root, title, message, confirm and cancel) are
     * located by binding tags and none by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        INCLUDES = null;
        viewIdToIndex = null;
    }
    // views
    @NonNull
    private final RoundedFrameLayout dialogLayout;
    @NonNull
    private final TextView titleText;
    // listeners
    private LowFundsShowRunnable activityShowRunnable;
    private LowFundsDismissRunnable activityDismissRunnable;
    /**
     * Bits: 0x1 title changed, 0x2 tip text changed, 0x4 no-checking-account flag changed, 0x8
     * activity set, 0x10 full invalidation. The local copy in executeBindings shadows this field,
     * which is why this.dirtyFlags is used there.
     */
    private long dirtyFlags = -1L;

    public LowFundsDialogActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order from mapBindings: 0 root layout, 1 title, 2 message, 3 confirm button, 4
        // cancel button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIdToIndex));
    }
    private LowFundsDialogActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Three local fields, ids 0 to 2, one for each observable registered in executeBindings.
        super(bindingComponent, root, 3
                , (Button) objects[3]
                , (Button) objects[4]
                , (TextView) objects[2]
                );
        this.confirmButton.setTag(null);
        this.dialogLayout = (RoundedFrameLayout) objects[0];
        this.dialogLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings, so a full invalidation rebinds
                // every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no contained binding here, so only this binding's own bits count.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 10 selects the activity; any other id returns false.
            if (10 == variableId) {
                setActivity((LowFundsDialogActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable LowFundsDialogActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
                // 0x8 is in every section mask, so a new activity re-reads all three observables
                // and rewires both buttons.
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field, 1 the tip text field and 2 the no-checking-account flag,
        // matching the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableString) object, fieldId);
            case 1 :
                return onChangeMessage((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
        // Only fieldId 0, a whole-value change, dirties the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(androidx.databinding.ObservableField Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive during the view updates
            // survive into the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LowFundsDialogActivity activity = this.activity;
        LowFundsShowRunnable activityShowRunnableSetActivity = null;
        LowFundsDismissRunnable activityDismissRunnableSetActivity = null;
        java.lang.String activityTitleTextGet = null;
        android.text.Spanned activityTipTextGet = null;
        int messageVisibility = 0;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Both runnables are built together under the same condition; with a null activity
            // both stay null and both buttons receive null.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {
                LowFundsShowRunnable showRunnable = this.activityShowRunnable;
                if (showRunnable == null) {
                    showRunnable = new LowFundsShowRunnable();
                    this.activityShowRunnable = showRunnable;
                }
                activityShowRunnableSetActivity = showRunnable.setActivity(activity);
                LowFundsDismissRunnable dismissRunnable = this.activityDismissRunnable;
                if (dismissRunnable == null) {
                    dismissRunnable = new LowFundsDismissRunnable();
                    this.activityDismissRunnable = dismissRunnable;
                }
                activityDismissRunnableSetActivity = dismissRunnable.setActivity(activity);
            }

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField activityTitleText = null;
                if (activity != null) {
                    // read activity.title_text
                    activityTitleText = activity.getTitleText();
                }
                // Passing null when there is no activity unregisters any earlier title field.
                updateRegistration(0, activityTitleText);

                if (activityTitleText != null) {
                    // read activity.title_text.get()
                    activityTitleTextGet = ((java.lang.String) activityTitleText.get());
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField activityTipText = null;
                if (activity != null) {
                    // read activity.tip_text
                    activityTipText = activity.getTipText();
                }
                updateRegistration(1, activityTipText);

                if (activityTipText != null) {
                    // read activity.tip_text.get()
                    activityTipTextGet = ((android.text.Spanned) activityTipText.get());
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableBoolean activityNoCheckingAccount = null;
                if (activity != null) {
                    // read activity.no_checking_account
                    activityNoCheckingAccount = activity.getNoCheckingAccount();
                }
                updateRegistration(2, activityNoCheckingAccount);

                boolean activityNoCheckingAccountGet = false;
                if (activityNoCheckingAccount != null) {
                    // read activity.no_checking_account.get()
                    activityNoCheckingAccountGet = activityNoCheckingAccount.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(activityNoCheckingAccountGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read (activity.no_checking_account.get()) ? (View.VISIBLE) : (View.GONE)
                messageVisibility = ((activityNoCheckingAccountGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The confirm button gets LowFundsShowRunnable, which calls openOverdraftSettings; the
            // cancel button gets the dismiss runnable.
            app.databinding.BindingAdapters.setOnClickRunnable(this.confirmButton, activityShowRunnableSetActivity);
            app.databinding.BindingAdapters.setOnClickRunnable(this.cancelButton, activityDismissRunnableSetActivity);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Title and message text are updated independently, each only when its own bit, the
            // activity bit or the full-invalidation bit is dirty.
            TextViewBindingAdapter.setText(this.titleText, activityTitleTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, activityTipTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // GONE takes the message out of the layout when the flag is false, and a missing flag
            // counts as false, so without an activity the message is hidden.
            this.messageText.setVisibility(messageVisibility);
        }
    }
    // Listener Stub Implementations
    public static class LowFundsDismissRunnable implements Runnable {

        private LowFundsDialogActivity activity;

        /**
         * Returns null for a null activity, so the caller gets no runnable rather than one with no
         * target.
         */
        public LowFundsDismissRunnable setActivity(LowFundsDialogActivity Activity) {
            this.activity = Activity;
            if (Activity == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
        // Calls close without a null check; executeBindings hands this runnable out only after a
        // non-null setActivity.
        activity.close();
              }
    }

    public static class LowFundsShowRunnable implements Runnable {

        private LowFundsDialogActivity activity;

        /**
         * Same null contract as LowFundsDismissRunnable.setActivity.
         */
        public LowFundsShowRunnable setActivity(LowFundsDialogActivity Activity) {
            this.activity = Activity;
            if (Activity == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
        activity.openOverdraftSettings();
              }
    }
}
