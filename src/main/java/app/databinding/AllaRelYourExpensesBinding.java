/*
 * Keeps the expenses form's views in step with observable values on AllaRelYourExpensesActivity,
 * in both directions. Observable callbacks arrive through onFieldChange and only set dirty bits
 * under the instance lock. requestRebind later runs executeBindings, which takes and clears the
 * bits and re-reads only the observables whose bit, the new-activity bit or the full-invalidation
 * bit is set. It then re-registers those observables and pushes their values into the views. Text
 * typed into the five inputs flows back through InverseBindingListeners into the same activity
 * fields. Until setActivity supplies an activity, every read falls back to null or false.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.allarel.views.AllaRelYourExpensesActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;

/**
 * Binds the pay-allocation expenses screen to AllaRelYourExpensesActivity. Each observable
 * the activity exposes has a local field id n and a dirty bit 1 << n. Bit 0x400 belongs to the
 * contained toolbar, 0x40000 marks a new activity and 0x80000 a full invalidation.
 */
public class AllaRelYourExpensesBinding extends AllaRelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 21 is the total number of binding slots. Slots 19 and 20 are the two views that
        // mapBindings finds by view id through VIEWS_WITH_IDS, and slot 18 receives the included
        // toolbar's binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{18}, new int[]{com.torrevik.R.layout.toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.torrevik.R.id.headerText, 19);
        VIEWS_WITH_IDS.put(com.torrevik.R.id.subHeaderText, 20);
    }

    // Writes the edited text back into the activity's field
    private InverseBindingListener amountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of amountInput once the watcher is installed. The value
            // goes into the field registered under local id 9, so the write sets bit 0x200. The
            // next pass then calls setText with the text the view already shows, which
            // TextViewBindingAdapter.setText leaves alone, ending the round trip.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            // mActivity is read when the edit happens rather than captured, so the watcher
            // installed once writes to whichever activity was set last. With no activity or no
            // field, the edit is dropped.
            AllaRelYourExpensesActivity activity = mActivity;
            boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                ObservableField amountField = activity.getFundingCushionObservable();
                if (amountField != null) {
                    amountField.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as amountInputListener, writing into the field registered under local
            // id 14, which executeBindings shows in nameInput.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            AllaRelYourExpensesActivity activity = mActivity;
            boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                ObservableField nameField = activity.getFundingExpensesObservable();
                if (nameField != null) {
                    nameField.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener spendingCushionInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads descriptionInput and writes the field registered under local id 1, the one
            // executeBindings shows in descriptionInput.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
            AllaRelYourExpensesActivity activity = mActivity;
            boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                ObservableField spendingCushionField = activity.getSpendingCushionObservable();
                if (spendingCushionField != null) {
                    spendingCushionField.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener dateInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the field registered under local id 11, the one executeBindings shows in
            // dateInput.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(dateInput);
            AllaRelYourExpensesActivity activity = mActivity;
            boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                ObservableField dateField = activity.getSpendingWstObservable();
                if (dateField != null) {
                    dateField.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener categoryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the field registered under local id 17, the one executeBindings shows in
            // categoryInput.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(categoryInput);
            AllaRelYourExpensesActivity activity = mActivity;
            boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                ObservableField categoryField = activity.getSpendingExpensesObservable();
                if (categoryField != null) {
                    categoryField.set(callbackArg_0);
                }
            }
        }
    };

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each view is cast from the slot mapBindings gave it in the layout. Changing a view's type or
     * slot in the layout means changing its cast in the constructor.
     */
    private final android.widget.ProgressBar loadingProgress;
    private final android.widget.TextView summaryText;
    private final android.widget.TextView helperText;
    private final android.widget.TextView errorText;
    private final android.widget.ScrollView contentScroll;
    private final android.widget.TextView headerTextView;
    private final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    private final android.widget.TextView labelText;
    private final android.widget.TextView subLabelText;
    private final com.facebook.drawee.view.SimpleDraweeView photoImage;

    /**
     * Created lazily by executeBindings and then reused. withActivity re-points this single
     * instance, so saveButton only ever holds it or null.
     */
    private ActivityRefreshRunnable refreshRunnable;

    /**
     * Each set bit is one reason to rebind. The -1 start value is replaced by invalidateAll before
     * the constructor returns.
     */
    private long dirtyFlags = -1L;

    /**
     * Collects the 21 views and the included toolbar binding from the inflated root, then hands
     * the array to the private constructor.
     */
    public AllaRelYourExpensesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }
    private AllaRelYourExpensesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local field ids (0 to 17) this binding may register. The
        // cast order must follow AllaRelBinding's constructor parameters, and each slot must
        // match the position mapBindings gave that view.
        super(bindingComponent, root, 18
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (ToolbarBinding) bindings[18]
        );
        // Once each view has been picked up, its tag is reset to null so the binding tags from the
        // layout do not stay on the views; the fields keep the references.
        this.saveButton.setTag(null);
        this.amountInput.setTag(null);
        this.nameInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.dateInput.setTag(null);
        this.categoryInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[1];
        this.loadingProgress.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[12];
        this.summaryText.setTag(null);
        this.helperText = (android.widget.TextView) bindings[15];
        this.helperText.setTag(null);
        this.errorText = (android.widget.TextView) bindings[16];
        this.errorText.setTag(null);
        this.contentScroll = (android.widget.ScrollView) bindings[2];
        this.contentScroll.setTag(null);
        this.headerTextView = (android.widget.TextView) bindings[3];
        this.headerTextView.setTag(null);
        this.avatarImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.avatarImage.setTag(null);
        this.labelText = (android.widget.TextView) bindings[7];
        this.labelText.setTag(null);
        this.subLabelText = (android.widget.TextView) bindings[8];
        this.subLabelText.setTag(null);
        this.photoImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[9];
        this.photoImage.setTag(null);
        this.hintLabel.setTag(null);
        // Registers the toolbar binding as a child of this one. setRootTag ties the root view to
        // this binding, and invalidateAll schedules the first full pass.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit or the contained toolbar does.
        // The toolbar is asked after this lock is released, so the two locks are never held
        // together.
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors. Bit 0x80000 is part of every mask executeBindings tests, so
            // on its own it re-reads all values, reinstalls the text watchers and rewrites every
            // view.
            dirtyFlags = 0x80000L;
        }
        // The toolbar keeps its own dirty flags, so it needs its own invalidation.
        toolbar.invalidateAll();

        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId reports a change. Each id n from
        // 0 to 17 leads to a handler that sets bit 1 << n and returns true, which requests a
        // rebind. For example, a change from the field registered as id 9 sets 0x200 (512). Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onNameChanged((ObservableString) object, fieldId);
            case 2 :
                return onFirstLabelChanged((ObservableString) object, fieldId);
            case 3 :
                return onSecondLabelChanged((ObservableString) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 5 :
                return onHintChanged((ObservableString) object, fieldId);
            case 6 :
                return onDescriptionChanged((ObservableString) object, fieldId);
            case 7 :
                return onStateChanged((ObservableSpannable) object, fieldId);
            case 8 :
                return onSubmitEnabledChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onSubLabelChanged((ObservableString) object, fieldId);
            case 10 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 11 :
                return onCaptionChanged((ObservableString) object, fieldId);
            case 12 :
                return onHasAmountChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onFooterChanged((ObservableString) object, fieldId);
            case 14 :
                return onPhotoChanged((ObservableString) object, fieldId);
            case 15 :
                return onIconChanged((ObservableString) object, fieldId);
            case 16 :
                return onBannerChanged((ObservableString) object, fieldId);
            case 17 :
                return onErrorChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Here and in the handlers below, only fieldId 0, the data binding id meaning all
        // properties, counts. Any property-specific id returns false and requests no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(ObservableBoolean SubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onFirstLabelChanged(ObservableString FirstLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onSecondLabelChanged(ObservableString SecondLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onPhotoChanged(ObservableString Photo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    private boolean onSubLabelChanged(ObservableString SubLabel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableString Hint, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onHasAmountChanged(ObservableBoolean HasAmount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableString Description, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onErrorChanged(ObservableString Error, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }
    private boolean onCaptionChanged(ObservableString Caption, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableString Name, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableString Icon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }
    private boolean onBannerChanged(ObservableString Banner, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }
    private boolean onFooterChanged(ObservableString Footer, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onStateChanged(ObservableSpannable State, int fieldId) {
        // Bit 0x80 belongs to local id 7, the Spanned field that executeBindings shows in
        // hintLabel.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only variable id 10, cast to the activity type; a value of another type fails
        // that cast. Any other id returns false, so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((AllaRelYourExpensesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(AllaRelYourExpensesActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AllaRelYourExpensesActivity activity = mActivity;
        int contentVisibility;
        String categoryValue;
        boolean errorVisible;
        String avatarUrl;
        String headerValue;
        String subLabelValue;
        String labelValue;
        ActivityRefreshRunnable saveClickRunnable;
        String photoUrl;
        int progressVisibility;
        Spanned hintValue;
        boolean saveEnabled;
        String summaryValue;
        String nameValue;
        String errorValue;
        String spendingCushionValue;
        View.OnFocusChangeListener focusListener;
        String amountValue;
        boolean extraFieldsVisible;
        String dateValue;
        String helperValue;
        // everything but the toolbar's own flag
        if ((0xffbffL & dirtyFlags) != 0L) {
            // 0xc0001 is bit 0 plus the new-activity and full-invalidation bits. Every branch
            // below follows the same 0xc0000 | (1 << id) pattern.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                ObservableBoolean extraFields = activity != null ? activity.getWstPositiveObservable() : null;
                // updateRegistration moves the id-0 listener onto this observable and drops any
                // earlier one. A null observable leaves id 0 with nothing registered, and the
                // value falls back to false.
                updateRegistration(0, extraFields);
                extraFieldsVisible = extraFields != null ? extraFields.get() : false;
            } else {
                extraFieldsVisible = false;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableField spendingCushionField = activity != null ? activity.getSpendingCushionObservable() : null;
                updateRegistration(1, spendingCushionField);
                spendingCushionValue = spendingCushionField != null ? (String) spendingCushionField.get() : null;
            } else {
                spendingCushionValue = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                ObservableField avatarField = activity != null ? activity.getImageUrlObservable() : null;
                updateRegistration(2, avatarField);
                avatarUrl = avatarField != null ? (String) avatarField.get() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                ObservableField headerField = activity != null ? activity.getTitleObservable() : null;
                updateRegistration(3, headerField);
                headerValue = headerField != null ? (String) headerField.get() : null;
            } else {
                headerValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableField subLabelField = activity != null ? activity.getSecondaryTitleObservable() : null;
                updateRegistration(4, subLabelField);
                subLabelValue = subLabelField != null ? (String) subLabelField.get() : null;
            } else {
                subLabelValue = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0L) {
                ObservableField labelField = activity != null ? activity.getFundingCushionDescription() : null;
                updateRegistration(5, labelField);
                labelValue = labelField != null ? (String) labelField.get() : null;
            } else {
                labelValue = null;
            }
            // The focus listener and the click runnable have no observable of their own. They are
            // refreshed only for a new activity or a full invalidation, and with no activity both
            // become null and are cleared from the views.
            if ((dirtyFlags & 0xc0000L) != 0L && activity != null) {
                focusListener = activity.getFocusChangeListener();
                ActivityRefreshRunnable refreshRunnable = this.refreshRunnable;
                if (refreshRunnable == null) {
                    refreshRunnable = new ActivityRefreshRunnable();
                    this.refreshRunnable = refreshRunnable;
                }
                // Reuses the one runnable and points it at the current activity. It is handed to
                // saveButton through BindingAdapters.setOnClickRunnable, and running it calls
                // reloadData.
                saveClickRunnable = refreshRunnable.withActivity(activity);
            } else {
                focusListener = null;
                saveClickRunnable = null;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                ObservableField photoField = activity != null ? activity.getSecondaryImageUrlObservable() : null;
                updateRegistration(6, photoField);
                photoUrl = photoField != null ? (String) photoField.get() : null;
            } else {
                photoUrl = null;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                ObservableField hintField = activity != null ? activity.getWstText() : null;
                updateRegistration(7, hintField);
                // The value is kept as Spanned so hintLabel receives any styling spans with the
                // text.
                hintValue = hintField != null ? (Spanned) hintField.get() : null;
            } else {
                hintValue = null;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                ObservableBoolean saveEnabledField = activity != null ? activity.getInputEnabledObservable() : null;
                updateRegistration(8, saveEnabledField);
                saveEnabled = saveEnabledField != null ? saveEnabledField.get() : false;
            } else {
                saveEnabled = false;
            }
            if ((dirtyFlags & 0xc0200L) != 0L) {
                // Local id 9 is the field that amountInputListener writes, so text typed into
                // amountInput comes back here.
                ObservableField amountField = activity != null ? activity.getFundingCushionObservable() : null;
                updateRegistration(9, amountField);
                amountValue = amountField != null ? (String) amountField.get() : null;
            } else {
                amountValue = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                ObservableField dateField = activity != null ? activity.getSpendingWstObservable() : null;
                updateRegistration(11, dateField);
                dateValue = dateField != null ? (String) dateField.get() : null;
            } else {
                dateValue = null;
            }
            long loadingDirty = dirtyFlags & 0xc1000L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingField = activity != null ? activity.getLoadingObservable() : null;
                updateRegistration(12, loadingField);
                // Example: loading true gives progressVisibility VISIBLE and contentVisibility
                // GONE. A null activity or field counts as not loading, so the content is shown.
                boolean loading = loadingField != null ? loadingField.get() : false;
                if (loadingDirty != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // the progress bar replaces the content while loading
                progressVisibility = loading ? View.VISIBLE : View.GONE;
                contentVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but these defaults never reach the views, because both
                // are written only under the same 0xc1000 mask.
                progressVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                ObservableField summaryField = activity != null ? activity.getBudgetCoverageText() : null;
                updateRegistration(13, summaryField);
                summaryValue = summaryField != null ? (String) summaryField.get() : null;
            } else {
                summaryValue = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableField nameField = activity != null ? activity.getFundingExpensesObservable() : null;
                updateRegistration(14, nameField);
                nameValue = nameField != null ? (String) nameField.get() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                ObservableField helperField = activity != null ? activity.getTorrevikCushionDescription() : null;
                updateRegistration(15, helperField);
                helperValue = helperField != null ? (String) helperField.get() : null;
            } else {
                helperValue = null;
            }
            // 0xd0000 is bit 16 (local id 16) plus the new-activity and full-invalidation bits.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                ObservableField errorField = activity != null ? activity.getWarningText() : null;
                updateRegistration(16, errorField);
                errorValue = errorField != null ? (String) errorField.get() : null;
                // The warning view is hidden only when the text is the empty string. For example,
                // "" gives false and "Over budget" gives true.
                errorVisible = !(errorValue != null ? errorValue.isEmpty() : false);
            } else {
                errorValue = null;
                errorVisible = false;
            }
            // 0xe0000 is bit 17 (local id 17) plus the new-activity and full-invalidation bits.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                ObservableField categoryField = activity != null ? activity.getSpendingExpensesObservable() : null;
                updateRegistration(17, categoryField);
                categoryValue = categoryField != null ? (String) categoryField.get() : null;
            } else {
                categoryValue = null;
            }
        } else {
            // Reached when only the toolbar bit 0x400 was set. No value is read, every view guard
            // below fails, and only the toolbar rebinds.
            categoryValue = null;
            amountValue = null;
            nameValue = null;
            dateValue = null;
            summaryValue = null;
            helperValue = null;
            saveClickRunnable = null;
            spendingCushionValue = null;
            saveEnabled = false;
            extraFieldsVisible = false;
            progressVisibility = 0;
            focusListener = null;
            contentVisibility = 0;
            hintValue = null;
            avatarUrl = null;
            errorVisible = false;
            errorValue = null;
            headerValue = null;
            subLabelValue = null;
            labelValue = null;
            photoUrl = null;
        }
        // Each view is written under exactly the mask that computed its value, so every setter
        // receives a freshly read value.
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0xc0000L) != 0L) {
            // A single focus listener from the activity is shared by all five inputs.
            BindingAdapters.setOnClickRunnable(this.saveButton, saveClickRunnable);
            this.amountInput.setOnFocusChangeListener(focusListener);
            this.nameInput.setOnFocusChangeListener(focusListener);
            this.descriptionInput.setOnFocusChangeListener(focusListener);
            this.dateInput.setOnFocusChangeListener(focusListener);
            this.categoryInput.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amountValue);
        }
        // Text watchers are installed only on full invalidation, which the constructor triggers
        // once. Because the listeners look up mActivity when they fire, a new activity needs no
        // new watchers.
        if ((0x80000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, spendingCushionInputListener);
            TextViewBindingAdapter.setTextWatcher(this.dateInput, null, null, null, dateInputListener);
            TextViewBindingAdapter.setTextWatcher(this.categoryInput, null, null, null, categoryInputListener);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, nameValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionInput, spendingCushionValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            TextViewBindingAdapter.setText(this.dateInput, dateValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryInput, categoryValue);
        }
        // The boolean at local id 0 shows or hides categoryInput, summaryText and hintLabel
        // together.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            ViewBindings.bindVisibility(this.categoryInput, extraFieldsVisible);
            ViewBindings.bindVisibility(this.summaryText, extraFieldsVisible);
            ViewBindings.bindVisibility(this.hintLabel, extraFieldsVisible);
        }
        // Both views change in the same pass, so the progress bar and the content are never shown
        // in a mixed state.
        if ((0xc1000L & dirtyFlags) != 0L) {
            this.loadingProgress.setVisibility(progressVisibility);
            this.contentScroll.setVisibility(contentVisibility);
        }
        if ((0xc2000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, summaryValue);
        }
        if ((0xc8000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.helperText, helperValue);
        }
        if ((0xd0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, errorValue);
            ViewBindings.bindVisibility(this.errorText, errorVisible);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            TextViewBindingAdapter.setText(this.headerTextView, headerValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            ViewBindings.bindImageUrl(this.avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, labelValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            TextViewBindingAdapter.setText(this.subLabelText, subLabelValue);
        }
        if ((0xc0040L & dirtyFlags) != 0L) {
            ViewBindings.bindImageUrl(this.photoImage, photoUrl);
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            TextViewBindingAdapter.setText(this.hintLabel, hintValue);
        }
        // Runs the toolbar's pending bindings at the end of every pass, whether or not bit 0x400
        // was set; the toolbar's own flags decide what it rewrites.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Runnable that calls reloadData on the activity it was last pointed at; one instance is kept
     * by the binding.
     */
    public static class ActivityRefreshRunnable implements java.lang.Runnable {
        private AllaRelYourExpensesActivity activity;
        @Override
        public void run() {
            activity.reloadData();
        }

        /**
         * Replaces the stored activity and returns this, or null for a null activity so that no
         * runnable is installed. Because the reference is replaced in place, every holder of the
         * instance sees the new activity.
         */
        public ActivityRefreshRunnable withActivity(AllaRelYourExpensesActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
}
