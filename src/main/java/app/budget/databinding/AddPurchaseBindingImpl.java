/*
 * Keeps the add-purchase screen's views in step with observable fields on the bound
 * AddPurchaseActivity, and feeds user input back into them. Setting the activity or changing any
 * of its four watched fields raises a bit in mDirtyFlags and requests a rebind; executeBindings
 * then snapshots and clears those bits, reads only the affected values from the activity and
 * writes them to the views. Typing in the description or amount box runs an inverse listener that
 * stores the text back into the activity's field, and the seven radio buttons and the save button
 * route clicks to the activity's selectDay and save.
 */
package app.budget.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.budget.purchase.views.AddPurchaseActivity;

import app.ui.binding.ViewBindings;
import callback.ClickCallback;
import app.databinding.ObservableString;

public class AddPurchaseBindingImpl extends AddPurchaseBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id rather than by binding tag, with their slot in the bindings
        // array: toolbar at 12, the two input layouts at 13 and 14. No layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 12);
        sViewsWithIds.put(com.torrevik.R.id.purchase_description_TIL, 13);
        sViewsWithIds.put(com.torrevik.R.id.purchase_amount_TIL, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener purchaseDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the description box's text changes and copies the current text into
        // activity.getDescriptionSubject(); if the activity or that field is null the text is
        // dropped. Setting the field fires onFieldChange, which schedules setText back onto the
        // same box, and TextViewBindingAdapter.setText skips unchanged text, so the round trip
        // does not loop.
        @Override
        public void onChange() {
            // Inverse of activity.getDescriptionSubject().get()
            //         is activity.getDescriptionSubject().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.torrevik.budget.purchase.views.AddPurchaseActivity activity = AddPurchaseBindingImpl.this.activity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                // activity.getDescriptionSubject() != null
                boolean activityDescriptionSubjectJavaLangObjectNull = false;
                // activity.getDescriptionSubject()
                androidx.databinding.ObservableField<java.lang.String> activityDescriptionSubject = null;

                activityDescriptionSubject = activity.getDescriptionSubject();

                activityDescriptionSubjectJavaLangObjectNull = (activityDescriptionSubject) != (null);
                if (activityDescriptionSubjectJavaLangObjectNull) {




                    activityDescriptionSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener purchaseAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the amount box, writing into activity.getAmountSubject(); the text
        // is stored as typed, with no parsing.
        @Override
        public void onChange() {
            // Inverse of activity.getAmountSubject().get()
            //         is activity.getAmountSubject().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(amountEdit);
            // localize variables for thread safety
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.torrevik.budget.purchase.views.AddPurchaseActivity activity = AddPurchaseBindingImpl.this.activity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                // activity.getAmountSubject() != null
                boolean activityAmountSubjectJavaLangObjectNull = false;
                // activity.getAmountSubject()
                androidx.databinding.ObservableField<java.lang.String> activityAmountSubject = null;

                activityAmountSubject = activity.getAmountSubject();

                activityAmountSubjectJavaLangObjectNull = (activityAmountSubject) != (null);
                if (activityAmountSubjectJavaLangObjectNull) {




                    activityAmountSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Custom Callbacks
    private final android.view.View.OnClickListener option6Listener;
    private final android.view.View.OnClickListener option4Listener;
    private final android.view.View.OnClickListener option2Listener;
    private final android.view.View.OnClickListener option7Listener;
    private final android.view.View.OnClickListener option5Listener;
    private final android.view.View.OnClickListener option3Listener;
    private final android.view.View.OnClickListener option1Listener;
    /**
     * Cached save runnable, created on the first rebind that has an activity and reused
     * afterwards; each such rebind points it at the current activity.
     */
    private PurchaseRunnable purchaseRunnable;

    public AddPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array (indices 0 to 14) with the root and every bound view;
        // the private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: description, summary, submit-enabled and amount,
        // registered under local ids 0 to 3. The bindings indices must match the slots mapBindings
        // filled, or these casts fail.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Removes the tags mapBindings used to locate the bound views; setRootTag then tags the
        // root with this binding so it can be found from the view.
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionEdit.setTag(null);
        this.summaryText.setTag(null);
        this.option1Radio.setTag(null);
        this.option2Radio.setTag(null);
        this.option3Radio.setTag(null);
        this.option4Radio.setTag(null);
        this.option5Radio.setTag(null);
        this.option6Radio.setTag(null);
        this.option7Radio.setTag(null);
        this.amountEdit.setTag(null);
        setRootTag(root);
        // listeners
        option6Listener = new ClickCallback(this, 6);
        option4Listener = new ClickCallback(this, 4);
        option2Listener = new ClickCallback(this, 2);
        option7Listener = new ClickCallback(this, 7);
        option5Listener = new ClickCallback(this, 5);
        option3Listener = new ClickCallback(this, 3);
        option1Listener = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with the full-invalidation bit, so the first pass
        // binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // every view is rebound, and it alone triggers attaching the text watchers and
                // click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings clears the flags, and again
            // after any field or variable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows it was not set.
        if (11 == variableId) {
            setPurchaseActivity((com.torrevik.budget.purchase.views.AddPurchaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchaseActivity(com.torrevik.budget.purchase.views.AddPurchaseActivity PurchaseActivity) {
        // Stores the activity before raising bit 0x10, so the pass that follows reads the new
        // object. 0x10 is in the save-action mask and in all four field-read masks, and
        // notifyPropertyChanged lets observers of this binding see variable 11 change.
        this.activity = PurchaseActivity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the updateRegistration calls in executeBindings: 0 description, 1
        // summary, 2 submit-enabled, 3 amount. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onDescriptionChanged((ObservableString) object, fieldId);
            case 1 :
                return onSummaryChanged((ObservableString) object, fieldId);
            case 2 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onAmountChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with property id 0, which covers the whole observable, marks the
     * field dirty. Bits 0x1, 0x2, 0x4 and 0x8 belong to these four handlers in order.
     */
    private boolean onDescriptionChanged(ObservableString Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(ObservableString Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableBoolean SubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(ObservableString Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity
        com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;
        // activity::save
        PurchaseRunnable activitySaveRunnable = null;
        // activity.getDescriptionSubject().get()
        java.lang.String activityDescriptionSubjectGet = null;
        // activity.getSummary().get()
        java.lang.String activitySummaryGet = null;
        // activity.getSubmitEnabled().get()
        boolean activitySubmitEnabledGet = false;
        // activity.getAmountSubject().get()
        java.lang.String activityAmountSubjectGet = null;

        // 0x3f is the union of all six bits. The reads below are grouped by mask, so each value is
        // fetched only when its own bit, the activity bit 0x10 or the full bit 0x20 is set.
        // Example: if only the amount field changed, the flags are 0x8, only the 0x38 group runs
        // and only amountEdit is updated.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x30L) != 0) {
                    // With no activity, activitySaveRunnable stays null and the save button is
                    // given a null action.
                    if (activity != null) {
                        // read activity::save
                        activitySaveRunnable = ((purchaseRunnable == null) ? (purchaseRunnable = new PurchaseRunnable()) : purchaseRunnable).bindActivity(activity);
                    }
                }


                if ((dirtyFlags & 0x31L) != 0) {
                    // activity.getDescriptionSubject()
                    androidx.databinding.ObservableField<java.lang.String> activityDescriptionSubject = null;
                    if (activity != null) {
                        // read activity.getDescriptionSubject()
                        activityDescriptionSubject = activity.getDescriptionSubject();
                    }
                    // Moves the slot-0 listener to the current description field and drops the old
                    // one; passing null just unregisters, so a replaced activity's field stops
                    // triggering rebinds here.
                    updateRegistration(0, activityDescriptionSubject);

                    if (activityDescriptionSubject != null) {
                        // read activity.getDescriptionSubject().get()
                        activityDescriptionSubjectGet = activityDescriptionSubject.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // activity.getSummary()
                    androidx.databinding.ObservableField<java.lang.String> activitySummary = null;
                    // The summary text comes from activity.getDateSubject() and is watched in slot
                    // 1.
                    if (activity != null) {
                        // read activity.getSummary()
                        activitySummary = activity.getDateSubject();
                    }
                    updateRegistration(1, activitySummary);


                    if (activitySummary != null) {
                        // read activity.getSummary().get()
                        activitySummaryGet = activitySummary.get();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    // activity.getSubmitEnabled()
                    androidx.databinding.ObservableBoolean activitySubmitEnabled = null;
                    // The save button's enabled state comes from activity.getCanSave(); with no
                    // activity it stays false, so the button is disabled.
                    if (activity != null) {
                        // read activity.getSubmitEnabled()
                        activitySubmitEnabled = activity.getCanSave();
                    }
                    updateRegistration(2, activitySubmitEnabled);
                    if (activitySubmitEnabled != null) {
                        // read activity.getSubmitEnabled().get()
                        activitySubmitEnabledGet = activitySubmitEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // activity.getAmountSubject()
                    androidx.databinding.ObservableField<java.lang.String> activityAmountSubject = null;
                    if (activity != null) {
                        // read activity.getAmountSubject()
                        activityAmountSubject = activity.getAmountSubject();
                    }
                    updateRegistration(3, activityAmountSubject);


                    if (activityAmountSubject != null) {
                        // read activity.getAmountSubject().get()
                        activityAmountSubjectGet = activityAmountSubject.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Views are written only after all reads, each under the same mask that gated its
            // read, so a default value is written only when its group actually ran.
            this.saveButton.setEnabled(activitySubmitEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // This ViewBindings is the app's helper from app.ui.binding, not the androidx class
            // used for view lookup elsewhere.
            ViewBindings.setOnClickAction(this.saveButton, activitySaveRunnable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionEdit, activityDescriptionSubjectGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installing a watcher with only the inverse listener makes every text edit in this
            // box call the matching InverseBindingListener above.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)purchaseDescriptionandroidTextAttrChanged);
            this.option1Radio.setOnClickListener(this.option1Listener);
            this.option2Radio.setOnClickListener(this.option2Listener);
            this.option3Radio.setOnClickListener(this.option3Listener);
            this.option4Radio.setOnClickListener(this.option4Listener);
            this.option5Radio.setOnClickListener(this.option5Listener);
            this.option6Radio.setOnClickListener(this.option6Listener);
            this.option7Radio.setOnClickListener(this.option7Listener);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)purchaseAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.summaryText, activitySummaryGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.amountEdit, activityAmountSubjectGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id n from the radio callbacks selects day index n - 1: option1Radio gives
        // selectDay(0) and option7Radio gives selectDay(6). With no activity the click is ignored,
        // and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.torrevik.budget.purchase.views.AddPurchaseActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.selectDay(6);
                }
                break;
            }
        }
    }

    /**
     * Adapts activity.save() to a Runnable that can serve as the save button's click action.
     */
    public static class PurchaseRunnable implements java.lang.Runnable {
        private AddPurchaseActivity activity;
        public PurchaseRunnable bindActivity(AddPurchaseActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the save button receives no action rather than
            // a runnable that would call save on null.
            return activity == null ? null : this;
        }
        @Override
        public void run() {
            activity.save();
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
