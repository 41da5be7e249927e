/*
 * Binds a recipient form of seven text inputs, their error layouts, a submit button and an
 * included toolbar to observable fields and helper objects exposed by the bound activity, in both
 * directions. Observable changes set bits in a shared dirty-flag word under the object lock.
 * executeBindings snapshots and clears that word, re-reads and re-subscribes each observable whose
 * own bit, the activity bit or the full-rebind bit is set, then pushes text, errors, filters and
 * listeners onto the views. In the other direction, seven inverse listeners, installed only on a
 * full rebind, copy each input's text into the matching observable of whichever activity is bound
 * when the edit happens. Until bindActivity supplies an activity, every activity-derived value is
 * null.
 */
package app.databinding;

import android.view.View;

/**
 * The view fields and the activity field used throughout are not declared here, so they come from
 * the parent class, whose constructor receives the views cast from the bindings array.
 */
public class CreateCheckRecipientBinding extends app.databinding.CreateCheckRecipientBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // 17 is the number of binding slots: 0-14 are tagged views, 15 is the included toolbar and
        // 16 is the view found by id. It must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Declares that the view in slot 0 contains the toolbar include, so mapBindings builds a
        // ToolbarBinding for it and stores it in slot 15, which the private constructor casts to
        // ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {15},
            new int[] {com.torrevik.R.layout.toolbar});
        sViewIds = new android.util.SparseIntArray();
        // Nothing in executeBindings writes to this layout, so it carries no binding tag and is
        // located by resource id into slot 16. That is also why the constructor does not clear its
        // tag.
        sViewIds.put(com.torrevik.R.id.streetAddress2TIL, 16);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private app.databinding.CreateCheckRecipientBinding.ActivityRunnable activityRunnable;
    /**
     * Holds the error-clearing watcher added to the inputs on the previous pass. executeBindings
     * removes this one before adding the current one, so rebinding does not stack watchers on an
     * input.
     */
    private com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity.ErrorClearingWatcher boundClearErrorWatcher;
    /**
     * Inverse binding for the first input. On each text change, it writes the input's current text
     * into the city observable of the activity bound at that moment. If no activity is bound or
     * the getter returns null, the edit is dropped and the model keeps its old value.
     */
    private androidx.databinding.InverseBindingListener textListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextFirstInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // The activity field is read each time the listener fires, not captured when it is
            // created. That is why listeners installed once on the full rebind keep following
            // later bindActivity calls.
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityCityObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityCityObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityCityObservableH != null);
            if (activityCityObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityCityObservable = activityCityObservableH.getCityObservable();
                if (activityCityObservable != null) {
                    // A change reported through registration slot 12 marks bit 0x1000, so the next
                    // executeBindings pass re-reads the city value and writes it back to the first
                    // input.
                    activityCityObservable.set(textViewBindingAdapterGetTextFirstInput);
                }
            }
        }
    };
    /**
     * Same pattern as textListener1: the second input's text goes into the activity's first-name
     * observable.
     */
    private androidx.databinding.InverseBindingListener textListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextSecondInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityFirstNameObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityFirstNameObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityFirstNameObservableH != null);
            if (activityFirstNameObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityFirstNameObservable = activityFirstNameObservableH.getFirstNameObservable();
                if (activityFirstNameObservable != null) {
                    activityFirstNameObservable.set(textViewBindingAdapterGetTextSecondInput);
                }
            }
        }
    };
    /**
     * Same pattern: the third input's text goes into the activity's last-name observable.
     */
    private androidx.databinding.InverseBindingListener textListener3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextThirdInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityLastNameObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityLastNameObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityLastNameObservableH != null);
            if (activityLastNameObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityLastNameObservable = activityLastNameObservableH.getLastNameObservable();
                if (activityLastNameObservable != null) {
                    activityLastNameObservable.set(textViewBindingAdapterGetTextThirdInput);
                }
            }
        }
    };
    /**
     * Same pattern: the fourth input's text goes into the activity's state observable.
     */
    private androidx.databinding.InverseBindingListener textListener4 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextFourthInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityStateObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityStateObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityStateObservableH != null);
            if (activityStateObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityStateObservable = activityStateObservableH.getStateObservable();
                if (activityStateObservable != null) {
                    activityStateObservable.set(textViewBindingAdapterGetTextFourthInput);
                }
            }
        }
    };
    /**
     * Same pattern: the fifth input's text goes into the activity's second street-address
     * observable.
     */
    private androidx.databinding.InverseBindingListener textListener5 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextFifthInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fifthInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityStreetAddress2ObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityStreetAddress2ObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityStreetAddress2ObservableH != null);
            if (activityStreetAddress2ObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityStreetAddress2Observable = activityStreetAddress2ObservableH.getStreetAddress2Observable();
                if (activityStreetAddress2Observable != null) {
                    activityStreetAddress2Observable.set(textViewBindingAdapterGetTextFifthInput);
                }
            }
        }
    };
    /**
     * Same pattern: the sixth input's text goes into the activity's street-address observable.
     */
    private androidx.databinding.InverseBindingListener textListener6 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextSixthInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sixthInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityStreetAddressObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityStreetAddressObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityStreetAddressObservableH != null);
            if (activityStreetAddressObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityStreetAddressObservable = activityStreetAddressObservableH.getStreetAddressObservable();
                if (activityStreetAddressObservable != null) {
                    activityStreetAddressObservable.set(textViewBindingAdapterGetTextSixthInput);
                }
            }
        }
    };
    /**
     * Same pattern: the seventh input's text goes into the activity's zip-code observable.
     */
    private androidx.databinding.InverseBindingListener textListener7 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textViewBindingAdapterGetTextSeventhInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(seventhInput);
            com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activityZipCodeObservableH = activity;
            int androidxDatabindingMapChosenLocalModel0MaxIndex = (1);
            boolean activityZipCodeObservableHAndroidxDatabindingMapChosenLocalModel0 = (activityZipCodeObservableH != null);
            if (activityZipCodeObservableHAndroidxDatabindingMapChosenLocalModel0) {
                androidx.databinding.ObservableField activityZipCodeObservable = activityZipCodeObservableH.getZipCodeObservable();
                if (activityZipCodeObservable != null) {
                    activityZipCodeObservable.set(textViewBindingAdapterGetTextSeventhInput);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and collects the 17 slots into one array: tagged views, the
     * toolbar include from sIncludes and the id-located view from sViewIds. The private
     * constructor then unpacks that array.
     */
    public CreateCheckRecipientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewIds));
    }
    private CreateCheckRecipientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the local field count, one per registration slot 0-13 used by onFieldChange and
        // executeBindings. The casts pick views by slot index, not in index order, so a layout
        // change that moves a view to another slot must change this list too.
        super(bindingComponent, root, 14
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (app.databinding.ToolbarBinding) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // The data-binding tags served only to locate these views during mapBindings, and they are
        // cleared once each view is held in a field.
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInput.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdInputLayout.setTag(null);
        // The root is the one tagged view not handed to the parent constructor, so it is kept in
        // this class's own field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.fourthInput.setTag(null);
        this.fourthInputLayout.setTag(null);
        this.fifthInput.setTag(null);
        this.sixthInput.setTag(null);
        this.sixthInputLayout.setTag(null);
        // Marks the included toolbar binding as contained by this one. The explicit calls on
        // toolbarBinding in invalidateAll, hasPendingBindings and executeBindings keep the two in
        // step.
        setContainedBinding(this.toolbarBinding);
        this.seventhInput.setTag(null);
        this.seventhInputLayout.setTag(null);
        // Stores this binding on the root view, where the data-binding library looks it up for
        // that view later.
        setRootTag(root);
        // Must run last, after every field above is set, because it schedules the first
        // executeBindings pass, which reads all of them.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this layout and of the included toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with exactly bit
                // 15. Every mask in executeBindings contains 0x8000, so one pass re-reads and
                // re-applies everything, including the one-time install of the text watchers.
                mDirtyFlags = 0x8000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or the toolbar binding has pending work
     * of its own. The lock is held only for the flag read, not across the toolbar call.
     */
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

    /**
     * The library calls this when a registered observable fires. localFieldId is the slot given to
     * updateRegistration, and each case sets the bit with the same number; for example, slot 3
     * (first-name text) sets 0x8. An unknown slot returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStringChangedBit0((app.databinding.ObservableString) object, fieldId);
            case 1 :
                return onStringChangedBit1((app.databinding.ObservableString) object, fieldId);
            case 2 :
                return onStringChangedBit2((app.databinding.ObservableString) object, fieldId);
            case 3 :
                return onStringChangedBit3((app.databinding.ObservableString) object, fieldId);
            case 4 :
                return onStringChangedBit4((app.databinding.ObservableString) object, fieldId);
            case 5 :
                return onStringChangedBit5((app.databinding.ObservableString) object, fieldId);
            case 6 :
                return onStringChangedBit6((app.databinding.ObservableString) object, fieldId);
            case 7 :
                return onStringChangedBit7((app.databinding.ObservableString) object, fieldId);
            case 8 :
                return onStringChangedBit8((app.databinding.ObservableString) object, fieldId);
            case 9 :
                return onStringChangedBit9((app.databinding.ObservableString) object, fieldId);
            case 10 :
                return onViewModelChanged((app.databinding.ToolbarBinding) object, fieldId);
            case 11 :
                return onStringChangedBit11((app.databinding.ObservableString) object, fieldId);
            case 12 :
                return onStringChangedBit12((app.databinding.ObservableString) object, fieldId);
            case 13 :
                return onStringChangedBit13((app.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, which the library uses for a change to the whole
     * observable. Any other property id returns false and leaves the flags alone. Slot 0 is the
     * street-address text.
     */
    private boolean onStringChangedBit0(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: the value shown as the last-name layout's error.
     */
    private boolean onStringChangedBit1(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: the value shown as the street-address layout's error.
     */
    private boolean onStringChangedBit2(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: the first-name text.
     */
    private boolean onStringChangedBit3(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: the last-name text.
     */
    private boolean onStringChangedBit4(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: the value shown as the zip-code layout's error.
     */
    private boolean onStringChangedBit5(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: the value shown as the first-name layout's error.
     */
    private boolean onStringChangedBit6(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: the zip-code text.
     */
    private boolean onStringChangedBit7(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: the value shown as the city layout's error.
     */
    private boolean onStringChangedBit8(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: the value shown as the state layout's error.
     */
    private boolean onStringChangedBit9(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, a bit that is masked out by 0xfbff in executeBindings. A pass triggered
     * by this bit alone reads nothing from the activity and only reaches
     * executeBindingsOn(toolbarBinding).
     */
    private boolean onViewModelChanged(app.databinding.ToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: the second street-address text. Its bit is 0x800, skipping 0x400.
     */
    private boolean onStringChangedBit11(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12: the city text.
     */
    private boolean onStringChangedBit12(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: the state text.
     */
    private boolean onStringChangedBit13(app.databinding.ObservableString ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the activity and sets bit 14 (0x4000). Every activity-dependent mask (0xc000 and each
     * 0xc0xx, 0xd000 and 0xe000) contains that bit, so the next pass re-reads every observable,
     * helper and listener from the new activity. Property id 12 is the same variable id that
     * setVariable accepts.
     */
    @Override
    public void bindActivity(com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets a variable by its id. Only id 12 is recognised, and it goes through bindActivity; any
     * other id returns false without touching state. A value that is not the expected activity
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            bindActivity((com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Applies pending changes in three phases. It snapshots and clears the flags, reads values
     * from the activity for the bits that are set, then writes only the views whose masks match,
     * and finishes with the toolbar binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same activity reference.
        com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity activity = this.activity;
        // Each write below uses the same mask as the read that fills its value, so a value is only
        // pushed after it has been read. A null activity leaves these null, and nulls are what
        // reach the views.
        java.lang.String activityCityObservableGet = null;
        java.lang.String activityLastNameObservableGet = null;
        java.lang.String activityZipCodeLayoutGetError = null;
        com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity.FocusChangeListener activityFocusChangeListener = null;
        java.lang.String activityStreetAddressLayoutGetError = null;
        app.databinding.CreateCheckRecipientBinding.ActivityRunnable activitySubmitRunnable = null;
        com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity.ErrorClearingWatcher activityClearErrorWatcher = null;
        android.text.InputFilter[] activityZipCodeFilters = null;
        java.lang.String activityStreetAddressObservableGet = null;
        java.lang.String activityFirstNameObservableGet = null;
        android.widget.TextView.OnEditorActionListener activityEditorActionListener = null;
        java.lang.String activityStreetAddress2ObservableGet = null;
        android.text.InputFilter[] activityStateFilters = null;
        java.lang.String activityFirstNameLayoutGetError = null;
        java.lang.String activityZipCodeObservableGet = null;
        java.lang.String activityCityLayoutGetError = null;
        java.lang.String activityStateObservableGet = null;
        android.text.InputFilter[] activityNameFilters = null;
        java.lang.String activityStateLayoutGetError = null;
        java.lang.String activityLastNameLayoutGetError = null;
        androidx.databinding.ObservableField activityStreetAddressObservable = null;
        androidx.databinding.ObservableField activityLastNameLayout = null;
        androidx.databinding.ObservableField activityStreetAddressLayout = null;
        androidx.databinding.ObservableField activityFirstNameObservable = null;
        androidx.databinding.ObservableField activityLastNameObservable = null;
        androidx.databinding.ObservableField activityZipCodeLayout = null;
        androidx.databinding.ObservableField activityFirstNameLayout = null;
        androidx.databinding.ObservableField activityZipCodeObservable = null;
        androidx.databinding.ObservableField activityCityLayout = null;
        androidx.databinding.ObservableField activityStateLayout = null;
        androidx.databinding.ObservableField activityStreetAddress2Observable = null;
        androidx.databinding.ObservableField activityCityObservable = null;
        androidx.databinding.ObservableField activityStateObservable = null;

        // 0xfbff covers every bit 0-15 except 0x400. For example, dirtyFlags 0x400 gives 0x400 &
        // 0xfbff = 0, so that pass skips all reads.
        if (((dirtyFlags & 0xfbffL) != 0)) {


            // Filters, listeners and the submit runnable depend only on the activity, so they are
            // read on bit 14 or 15 alone. With a null activity they all stay null, and the 0xc000
            // write block pushes those nulls, for example clearing the focus listeners.
            if (((dirtyFlags & 0xc000L) != 0) && activity != null) {
                    // read activity.getStateFilters()
                    activityStateFilters = activity.getStateFilters();
                    // read activity.getClearErrorWatcher()
                    activityClearErrorWatcher = activity.getClearErrorWatcher();
                    // read activity.getFocusChangeListener()
                    activityFocusChangeListener = activity.getFocusChangeListener();
                    // The runnable is created once per binding and reused, so rebinding does not
                    // allocate a new click target each time.
                    activitySubmitRunnable = (activityRunnable == null) ? (activityRunnable = new app.databinding.CreateCheckRecipientBinding.ActivityRunnable()) : activityRunnable;
                    // The activity is non-null in this branch, so setValue returns the shared
                    // instance now aimed at it.
                    activitySubmitRunnable = activitySubmitRunnable.setValue(activity);
                    // read activity.getZipCodeFilters()
                    activityZipCodeFilters = activity.getZipCodeFilters();
                    // read activity.getEditorActionListener()
                    activityEditorActionListener = activity.getEditorActionListener();
                    // read activity.getNameFilters()
                    activityNameFilters = activity.getNameFilters();
            }
            // Each observable is read with its own slot bit plus 0xc000; here 0xc001 covers slot
            // 0. It is re-read when it fires, when the activity changes, or on a full rebind.
            if (((dirtyFlags & 0xc001L) != 0)) {

                    // read activity.getStreetAddressObservable()
                    activityStreetAddressObservable = (activity != null) ? activity.getStreetAddressObservable() : null;
                    // Moves slot 0's listener onto the observable just read, dropping any
                    // observable taken from a previous activity.
                    updateRegistration(0, activityStreetAddressObservable);
                    // A null activity or a null observable yields null text.
                    activityStreetAddressObservableGet = (activityStreetAddressObservable != null) ? ((java.lang.String) activityStreetAddressObservable.get()) : null;
            }
            // Slot 1 is read here; the value becomes the third input layout's error, not the text
            // of an input.
            if (((dirtyFlags & 0xc002L) != 0)) {

                    // read activity.getLastNameLayout()
                    activityLastNameLayout = (activity != null) ? activity.getLastNameLayout() : null;
                    updateRegistration(1, activityLastNameLayout);
                    activityLastNameLayoutGetError = (activityLastNameLayout != null) ? ((java.lang.String) activityLastNameLayout.get()) : null;
            }
            // Slot 2 feeds the sixth input layout's error.
            if (((dirtyFlags & 0xc004L) != 0)) {

                    // read activity.getStreetAddressLayout()
                    activityStreetAddressLayout = (activity != null) ? activity.getStreetAddressLayout() : null;
                    updateRegistration(2, activityStreetAddressLayout);
                    activityStreetAddressLayoutGetError = (activityStreetAddressLayout != null) ? ((java.lang.String) activityStreetAddressLayout.get()) : null;
            }
            // Slot 3 feeds the second input's text.
            if (((dirtyFlags & 0xc008L) != 0)) {

                    // read activity.getFirstNameObservable()
                    activityFirstNameObservable = (activity != null) ? activity.getFirstNameObservable() : null;
                    updateRegistration(3, activityFirstNameObservable);
                    activityFirstNameObservableGet = (activityFirstNameObservable != null) ? ((java.lang.String) activityFirstNameObservable.get()) : null;
            }
            // Slot 4 feeds the third input's text.
            if (((dirtyFlags & 0xc010L) != 0)) {

                    // read activity.getLastNameObservable()
                    activityLastNameObservable = (activity != null) ? activity.getLastNameObservable() : null;
                    updateRegistration(4, activityLastNameObservable);
                    activityLastNameObservableGet = (activityLastNameObservable != null) ? ((java.lang.String) activityLastNameObservable.get()) : null;
            }
            // Slot 5 feeds the seventh input layout's error.
            if (((dirtyFlags & 0xc020L) != 0)) {

                    // read activity.getZipCodeLayout()
                    activityZipCodeLayout = (activity != null) ? activity.getZipCodeLayout() : null;
                    updateRegistration(5, activityZipCodeLayout);
                    activityZipCodeLayoutGetError = (activityZipCodeLayout != null) ? ((java.lang.String) activityZipCodeLayout.get()) : null;
            }
            // Slot 6 feeds the second input layout's error.
            if (((dirtyFlags & 0xc040L) != 0)) {

                    // read activity.getFirstNameLayout()
                    activityFirstNameLayout = (activity != null) ? activity.getFirstNameLayout() : null;
                    updateRegistration(6, activityFirstNameLayout);
                    activityFirstNameLayoutGetError = (activityFirstNameLayout != null) ? ((java.lang.String) activityFirstNameLayout.get()) : null;
            }
            // Slot 7 feeds the seventh input's text.
            if (((dirtyFlags & 0xc080L) != 0)) {

                    // read activity.getZipCodeObservable()
                    activityZipCodeObservable = (activity != null) ? activity.getZipCodeObservable() : null;
                    updateRegistration(7, activityZipCodeObservable);
                    activityZipCodeObservableGet = (activityZipCodeObservable != null) ? ((java.lang.String) activityZipCodeObservable.get()) : null;
            }
            // Slot 8 feeds the first input layout's error.
            if (((dirtyFlags & 0xc100L) != 0)) {

                    // read activity.getCityLayout()
                    activityCityLayout = (activity != null) ? activity.getCityLayout() : null;
                    updateRegistration(8, activityCityLayout);
                    activityCityLayoutGetError = (activityCityLayout != null) ? ((java.lang.String) activityCityLayout.get()) : null;
            }
            // Slot 9 feeds the fourth input layout's error.
            if (((dirtyFlags & 0xc200L) != 0)) {

                    // read activity.getStateLayout()
                    activityStateLayout = (activity != null) ? activity.getStateLayout() : null;
                    updateRegistration(9, activityStateLayout);
                    activityStateLayoutGetError = (activityStateLayout != null) ? ((java.lang.String) activityStateLayout.get()) : null;
            }
            // Slot 11 feeds the fifth input's text. Slot 10 has no read here, which matches its
            // bit being excluded by 0xfbff.
            if (((dirtyFlags & 0xc800L) != 0)) {

                    // read activity.getStreetAddress2Observable()
                    activityStreetAddress2Observable = (activity != null) ? activity.getStreetAddress2Observable() : null;
                    updateRegistration(11, activityStreetAddress2Observable);
                    activityStreetAddress2ObservableGet = (activityStreetAddress2Observable != null) ? ((java.lang.String) activityStreetAddress2Observable.get()) : null;
            }
            // 0xd000 is 0xc000 plus bit 12. Slot 12 feeds the first input's text.
            if (((dirtyFlags & 0xd000L) != 0)) {

                    // read activity.getCityObservable()
                    activityCityObservable = (activity != null) ? activity.getCityObservable() : null;
                    updateRegistration(12, activityCityObservable);
                    activityCityObservableGet = (activityCityObservable != null) ? ((java.lang.String) activityCityObservable.get()) : null;
            }
            // 0xe000 is 0xc000 plus bit 13. Slot 13 feeds the fourth input's text.
            if (((dirtyFlags & 0xe000L) != 0)) {

                    // read activity.getStateObservable()
                    activityStateObservable = (activity != null) ? activity.getStateObservable() : null;
                    updateRegistration(13, activityStateObservable);
                    activityStateObservableGet = (activityStateObservable != null) ? ((java.lang.String) activityStateObservable.get()) : null;
            }
        }
        // The first input shows the city value. Inputs are matched to observables by slot, not by
        // their order in the form.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, activityCityObservableGet);
        }
        // Redone whenever bit 14 or 15 is set. Name filters go to inputs one, two, three, five and
        // six, the state filters to the fourth and the zip-code filters to the seventh.
        if ((dirtyFlags & 0xc000L) != 0) {

            // addTextChangedListener appends a watcher, unlike the set* calls that replace the
            // previous listener, so the watcher added on the last pass is removed first.
            this.firstInput.removeTextChangedListener(boundClearErrorWatcher);
            this.firstInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.firstInput, activityNameFilters);
            this.firstInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.secondInput.removeTextChangedListener(boundClearErrorWatcher);
            this.secondInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.secondInput, activityNameFilters);
            this.secondInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.thirdInput.removeTextChangedListener(boundClearErrorWatcher);
            this.thirdInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.thirdInput, activityNameFilters);
            this.thirdInput.setOnFocusChangeListener(activityFocusChangeListener);
            // The button receives the shared runnable, or null when no activity is bound.
            app.databinding.BindingAdapters.setOnClickRunnable(this.submitButton, activitySubmitRunnable);
            this.fourthInput.removeTextChangedListener(boundClearErrorWatcher);
            this.fourthInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.fourthInput, activityStateFilters);
            this.fourthInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.fifthInput.removeTextChangedListener(boundClearErrorWatcher);
            this.fifthInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.fifthInput, activityNameFilters);
            this.fifthInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.sixthInput.removeTextChangedListener(boundClearErrorWatcher);
            this.sixthInput.addTextChangedListener(activityClearErrorWatcher);
            app.databinding.BindingAdapters.setFilters(this.sixthInput, activityNameFilters);
            this.sixthInput.setOnFocusChangeListener(activityFocusChangeListener);
            this.seventhInput.removeTextChangedListener(boundClearErrorWatcher);
            this.seventhInput.addTextChangedListener(activityClearErrorWatcher);
            // Updated only after the seventh input's removal above. Assigning it earlier would
            // make the later inputs remove the new watcher instead of the old one, leaving the old
            // watcher attached.
            boundClearErrorWatcher = activityClearErrorWatcher;
            app.databinding.BindingAdapters.setFilters(this.seventhInput, activityZipCodeFilters);
            this.seventhInput.setOnFocusChangeListener(activityFocusChangeListener);
            // Only the seventh input gets the editor action listener.
            this.seventhInput.setOnEditorActionListener(activityEditorActionListener);
        }
        // Bit 15 only: the inverse watchers are installed on a full rebind, not on an activity
        // change, because each listener reads the activity field when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {

            // Only the inverse listener is passed, so each text change in the first input runs
            // textListener1 and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.seventhInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener7);
        }
        // The city error value (slot 8) is shown on the first input's layout.
        if ((dirtyFlags & 0xc100L) != 0) {

            this.firstInputLayout.setError(activityCityLayoutGetError);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // The first-name text (slot 3) goes to the second input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, activityFirstNameObservableGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // The first-name error value (slot 6) goes to the second input's layout.
            this.secondInputLayout.setError(activityFirstNameLayoutGetError);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, activityLastNameObservableGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.thirdInputLayout.setError(activityLastNameLayoutGetError);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The state text (slot 13) goes to the fourth input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, activityStateObservableGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.fourthInputLayout.setError(activityStateLayoutGetError);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The second street-address text (slot 11) goes to the fifth input; its layout has no
            // error binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, activityStreetAddress2ObservableGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The street-address text (slot 0) goes to the sixth input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, activityStreetAddressObservableGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.sixthInputLayout.setError(activityStreetAddressLayoutGetError);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The zip-code text (slot 7) goes to the seventh input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhInput, activityZipCodeObservableGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.seventhInputLayout.setError(activityZipCodeLayoutGetError);
        }
        // Runs the toolbar's own pending bindings on every pass, including passes where no bit
        // here matched a mask.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class ActivityRunnable implements java.lang.Runnable {
        /**
         * The activity that run() targets, replaced by setValue on each pass that has a non-null
         * activity.
         */
        private com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity value;
        public app.databinding.CreateCheckRecipientBinding.ActivityRunnable setValue(com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity value) {
            this.value = value;
            // Returns null for a null activity, so no runnable is handed out that would call
            // through null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // A click on the submit button ends here, in the activity's submitRecipient.
            this.value.submitRecipient();
        }
    }
    // dirty flag: bits 0-13 observed fields, bit 14 activity, bit 15 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
