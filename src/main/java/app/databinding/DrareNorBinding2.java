/*
 * Binds an amount-entry screen to a DrareNorActivity, showing the activity's focus, amount,
 * button-enabled and button-text values in an amount field and two buttons, and attaching the
 * activity's listeners and two click actions. Each observable change, a new activity or
 * invalidateAll sets a bit in mDirtyFlags and schedules a pass. executeBindings takes and clears
 * those bits, then refreshes only the views whose mask matches. The included toolbar binding keeps
 * its own state and is brought up to date at the end of each pass through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.drarenor.views.DrareNorActivity;

public class DrareNorBinding2 extends DrareNorBinding {

    /**
     * The toolbar include sits at binding slot 4 under the root at slot 0; 9 is the total number
     * of slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bindings go to slots 5 to 8, so the constructor can pick them out
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.recurring_funding_header_tv, 5);
        sViewsWithIds.put(com.torrevik.R.id.recurring_funding_more_info_tv, 6);
        sViewsWithIds.put(com.torrevik.R.id.recurring_funding_footer, 7);
        sViewsWithIds.put(com.torrevik.R.id.recurring_funding_footer_tv, 8);
    }
    private final RelativeLayout rootLayout;

    /**
     * Click action for cancelButton that calls onSkip on whichever activity the latest bind call
     * supplied; one instance is reused across passes.
     */
    public static class FooterRunnable implements Runnable {
        private DrareNorActivity activity;

        /**
         * Returns null for a null activity, so no runnable that would call into a missing activity
         * is handed to the click adapter.
         */
        public FooterRunnable bind(DrareNorActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void run() {
            activity.onSkip();
        }
    }
    /**
     * Click action for saveButton that calls submitAmount on the bound activity; it is cached and
     * rebound the same way as the cancel action.
     */
    public static class HeaderRunnable implements Runnable {
        private DrareNorActivity activity;

        public HeaderRunnable bind(DrareNorActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void run() {
            activity.submitAmount();
        }
    }

    /**
     * Created on the first pass that has an activity, then rebound on later passes instead of
     * being reallocated.
     */
    private HeaderRunnable headerRunnable;
    private DrareNorBinding2.FooterRunnable footerRunnable;

    /**
     * Bits: 0x1 toolbar, 0x2 amountFocused, 0x4 amountField, 0x8 buttonVisible, 0x10 buttonText,
     * 0x20 activity variable, 0x40 full invalidation. All bits start set until the constructor's
     * invalidateAll assigns 0x40. Reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    public DrareNorBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 9-slot array from the layout tags, the
        // sViewsWithIds table and the toolbar include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DrareNorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 5 is the number of observable slots, ids 0 to 4, as used by updateRegistration and
        // onFieldChange; each cast must match the view type at that slot.
        super(bindingComponent, root, 5
                , (EditText) bindings[1]
                , (MaterialButton) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (Button) bindings[2]
                , (TextView) bindings[6]
                , (ToolbarBinding) bindings[4]
        );
        this.amountEt.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Queues the first full pass; it runs last because executeBindings touches every view
        // field assigned above.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrareNorActivity activity = this.activity;
        // Defaults for a missing activity or observable: a disabled save button, null texts, no
        // listeners and no click actions.
        boolean activityButtonVisibleGet = false;
        String activityButtonTextGet = null;
        HeaderRunnable activitySubmitAmountAndroidViewViewOnClickListenerActivity = null;
        FooterRunnable activitySkipAndroidViewViewOnClickListenerActivity = null;
        int activityAmountFocusedVisibility = 0;
        String activityAmountFieldGet = null;
        TextView.OnEditorActionListener activityGetEditorActionListener = null;
        View.OnFocusChangeListener activityGetFocusChangeListener = null;

        // every flag except the toolbar's own one (0x1)
        if ((dirtyFlags & 0x7eL) != 0) {

            // 0x60 is the activity bit or full invalidation. Listeners and click actions depend
            // only on which activity is bound, so an observable change alone skips them; for
            // example 0x2 & 0x60 = 0.
            if ((dirtyFlags & 0x60L) != 0 && activity != null) {
                activityGetEditorActionListener = activity.getEditorActionListener();

                // read DrareNorActivity::submitAmount
                activitySubmitAmountAndroidViewViewOnClickListenerActivity = (((headerRunnable == null) ? (headerRunnable = new DrareNorBinding2.HeaderRunnable()) : headerRunnable).bind(activity));

                // read DrareNorActivity::onSkip
                activitySkipAndroidViewViewOnClickListenerActivity = (((footerRunnable == null) ? (footerRunnable = new DrareNorBinding2.FooterRunnable()) : footerRunnable).bind(activity));

                activityGetFocusChangeListener = activity.getFocusChangeListener();
            }
            // 0x62 adds the amountFocused bit; for example, after invalidateAll, 0x40 & 0x62 =
            // 0x40, so the focus value is read again.
            long amountFocusedDirtyFlags = dirtyFlags & 0x62L;
            if (amountFocusedDirtyFlags != 0) {
                // read Activity.amountFocused
                ObservableBoolean activityAmountFocused = (activity != null) ? activity.getAmountFocused() : null;
                // Points slot 1 at the current ObservableBoolean, so its later changes reach
                // onFieldChange case 1 and set 0x2.
                updateRegistration(1, activityAmountFocused);

                boolean activityAmountFocusedGet;
                if (activityAmountFocused != null) {
                    // read Activity.amountFocused.get()
                    activityAmountFocusedGet = activityAmountFocused.get();
                } else {
                    // A missing observable counts as not focused, which leaves the amount field
                    // INVISIBLE.
                    activityAmountFocusedGet = false;
                }
                if (amountFocusedDirtyFlags != 0) {
                    if (activityAmountFocusedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read (!Activity.amountFocused.get()) ? View.INVISIBLE : View.VISIBLE
                activityAmountFocusedVisibility = (!activityAmountFocusedGet) ? View.INVISIBLE : View.VISIBLE;
            }
            // 0x64 covers the amountField bit plus the activity and invalidation bits; the text
            // stays null when the activity or the field is missing.
            if ((dirtyFlags & 0x64L) != 0) {
                // read Activity.amountField
                ObservableField activityAmountField = (activity != null) ? activity.getAmountField() : null;
                updateRegistration(2, activityAmountField);

                if (activityAmountField != null) {
                    // read Activity.amountField.get()
                    activityAmountFieldGet = (String) activityAmountField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read Activity.buttonVisible
                ObservableBoolean activityButtonVisible = (activity != null) ? activity.getButtonVisible() : null;
                // Slot 3, whose changes set 0x8; the value drives setEnabled on the save button,
                // not its visibility.
                updateRegistration(3, activityButtonVisible);

                if (activityButtonVisible != null) {
                    // read Activity.buttonVisible.get()
                    activityButtonVisibleGet = activityButtonVisible.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read Activity.buttonText
                ObservableField activityButtonText = (activity != null) ? activity.getButtonText() : null;
                // Slot 4, whose changes set 0x10 through onChangeButtonText.
                updateRegistration(4, activityButtonText);

                if (activityButtonText != null) {
                    // read Activity.buttonText.get()
                    activityButtonTextGet = (String) activityButtonText.get();
                }
            }
        }
        // Views are written using the same masks as the reads above, so a view is touched only
        // when its inputs were just read.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.amountEt, activityAmountFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.amountEt.setVisibility(activityAmountFocusedVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.amountEt.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.amountEt.setOnEditorActionListener(activityGetEditorActionListener);
            // With no activity bound, both runnables are null here.
            BindingAdapters.setOnClickRunnable(this.saveButton, activitySubmitAmountAndroidViewViewOnClickListenerActivity);
            BindingAdapters.setOnClickRunnable(this.cancelButton, activitySkipAndroidViewViewOnClickListenerActivity);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.saveButton.setEnabled(activityButtonVisibleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, activityButtonTextGet);
        }
        // Applies any pending toolbar bindings in the same pass, after this layout's own views.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending if it has bits of its own or the included toolbar reports work.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10, the activity, is accepted and any other id returns false; a value
        // of another type fails the cast.
        if (10 == variableId) {
            setActivity((DrareNorActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(DrareNorActivity Activity) {
        // The field is set before bit 0x20 is raised, so the pass that requestRebind schedules
        // reads the new activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x40 lies in every mask the pass tests
                // and so covers any bits already pending.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Each handler here sets its bit only for field id 0 and returns false for any other id, so no
     * rebind is scheduled then.
     */
    private boolean onChangeViewModel(ToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAmountFocused(ObservableBoolean AmountFocused, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAmountField(ObservableString AmountField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButtonVisible(ObservableBoolean ButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeButtonText(ObservableString ButtonText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot that was registered. Slot 0 sets the toolbar bit 0x1, which the
        // 0x7e check leaves out, so a toolbar change only reaches executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeAmountFocused((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAmountField((ObservableString) object, fieldId);
            case 3 :
                return onChangeButtonVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeButtonText((ObservableString) object, fieldId);
        }
        return false;
    }

}
