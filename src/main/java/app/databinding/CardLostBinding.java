/*
 * Binds a lost-card screen to a CardLostActivity. The message text follows the activity's message
 * observable, and the dial button's enabled state follows its canDial observable. A click on the
 * button calls dialSupport. Setting the activity, or a change in an observed field, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits, updates
 * only the views whose bits are set, and then runs the included toolbar's bindings. The bits are
 * 0x1 toolbar, 0x2 message, 0x4 canDial, 0x8 activity and 0x10 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.card.lost.CardLostActivity;

public class CardLostBinding extends ActivityCardLostBinding {

    /**
     * Click runnable cached across binds. It is created on the first bind that has an activity and
     * is afterwards reused by pointing it at the new activity.
     */
    private CardLostRunnable activityRunnable;
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 9 slots. Slot 0 is the root, and its include of the toolbar layout
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"toolbar"}, new int[] {3},
            new int[] {com.torrevik.R.layout.toolbar});

        // Views found by id fill slots 4 to 8. Slots 1 and 2, the message text and the dial
        // button, are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.title, 4);
        sViewsWithIds.put(com.torrevik.R.id.subtitle, 5);
        sViewsWithIds.put(com.torrevik.R.id.info, 6);
        sViewsWithIds.put(com.torrevik.R.id.mailing_address_header, 7);
        sViewsWithIds.put(com.torrevik.R.id.card_lost_footer_text, 8);
    }

    private final RelativeLayout rootLayout;

    public CardLostBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 9-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardLostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: slot 0 is the toolbar, slot 1 the message and
        // slot 2 canDial, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
        , (MaterialButton) bindings[2], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ToolbarBinding) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.dialButton.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(toolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings refreshes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x10 alone matches every mask in
                // executeBindings, and the toolbar bit is covered by toolbar.invalidateAll.
                dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or the included toolbar still has changes that have not
        // been applied.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ID 10 is accepted, and it is routed to setActivity. Any other ID leaves
        // the binding unchanged and returns false.
        if (10 == variableId) {
            setActivity((CardLostActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(CardLostActivity Activity) {
        activity = Activity;
        synchronized(this) {
            // 0x8 falls inside all three view masks, so a new activity re-reads the message,
            // rebuilds the runnable and re-reads canDial.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. In each handler, only fieldId 0
        // (the whole observable changed) sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableString) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean ObservableBoolean, int fieldId) {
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
        // Takes and clears the flags under the lock. A change arriving during this pass therefore
        // sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGet = null;
        com.torrevik.card.lost.CardLostActivity Activity = activity;
        app.databinding.CardLostBinding.CardLostRunnable activityRunnable = null;
        boolean enabledFlagGet = false;
        ObservableBoolean enabledFlag = null;

        // Every activity read is skipped when only the toolbar bit 0x1 is set.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read Activity.messageEvent
                    viewModelGet = ((Activity != null) ? Activity.getMessageEvent() : null);
                    // Moves the slot-1 observation to the current message observable. Passing null
                    // stops observing.
                    updateRegistration(1, viewModelGet);


                if (viewModelGet != null) {
                    viewModelFieldGet = viewModelGet.get();
                }
            }
            // Example: if only canDial changed (flags 0x4), then 0x4 & 0x1a and 0x4 & 0x18 are 0
            // while 0x4 & 0x1c is not, so only setEnabled runs.
            if (((dirtyFlags & 0x18L) != 0) && (Activity != null)) {
                if (this.activityRunnable == null) {
                    this.activityRunnable = new CardLostRunnable();
                }
                // For a non-null activity, setActivity returns the cached runnable itself. With a
                // null activity this branch is skipped, the local stays null and the button gets a
                // null runnable.
                activityRunnable = this.activityRunnable.setActivity(Activity);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read Activity.canDial
                    enabledFlag = ((Activity != null) ? Activity.getCanDial() : null);
                    updateRegistration(2, enabledFlag);

                if (enabledFlag != null) {
                    enabledFlagGet = enabledFlag.get();
                }
            }
        }
        // When the activity or its canDial observable is null, enabledFlagGet stays false and the
        // button is disabled.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.dialButton.setEnabled(enabledFlagGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setOnClickRunnable(this.dialButton, activityRunnable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelFieldGet);
        }
        // Runs any pending toolbar bindings as part of this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Runnable bound to the dial button. It keeps the activity from the last bind and calls
     * dialSupport on it when run.
     */
    public static class CardLostRunnable implements Runnable {
        private CardLostActivity Activity;

        public CardLostRunnable setActivity(CardLostActivity Activity) {
             this.Activity = Activity;
             return ((Activity == null) ? null : this);
        }

        @Override
        public void run() {
            Activity.dialSupport();
        }
    }
}
