/*
 * Keeps the goal creation screen's views in step with observable state held by a
 * GoalCreationActivity, and writes edits of nameInput back into that activity. Changes arrive as
 * dirty bits. Each observable read in executeBindings is registered under a slot number, so a
 * change on slot n reaches onFieldChange and sets bit 1 << n, while bindActivity sets 0x400000 and
 * invalidateAll sets 0x800000. executeBindings takes and clears those bits, re-reads only the
 * observables whose masks match, writes only the matching views and then runs the contained
 * toolbar binding. Click runnables wrap the activity and each calls one of its methods, and the
 * activity's text watcher and focus listener are moved onto nameInput and amountInput whenever the
 * activity bit or full invalidation is set.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.R;
import com.torrevik.goals.create.views.GoalCreationActivity;

/**
 * All mutable binding state is the 64-bit mDirtyFlags word, read and written only inside
 * synchronized(this), plus the activity reference and the cached listener objects. Bits 0 to 21
 * stand for observable slots, bit 22 (0x400000) for the activity variable and bit 23 (0x800000)
 * for full invalidation.
 */
public class GoalCreationBinding extends GoalCreationBinding2  {

    /**
     * Describes 27 binding slots, with the toolbar layout included inside the root at slot 17;
     * that slot later arrives as the ToolbarBinding passed to the superclass.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 26, so mapBindings puts those views into the bindings array at
     * exactly those indices for the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {17}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_title, 18);
        sViewsWithIds.put(R.id.image_cover_container, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.image_container, 21);
        sViewsWithIds.put(R.id.iv_goal_image, 22);
        sViewsWithIds.put(R.id.field_container, 23);
        sViewsWithIds.put(R.id.user_group_switch_root, 24);
        sViewsWithIds.put(R.id.user_group_switch_image, 25);
        sViewsWithIds.put(R.id.user_group_switch, 26);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * TextInputLayout taken from slot 11; executeBindings drives its hint from
     * getAmountDescription, its error from getTargetDateError and its visibility from
     * hasTargetDate.
     */
    private final TextInputLayout mboundView16;
    /**
     * ProgressBar taken from slot 4; its visibility follows isAmountVisible, and it is GONE when
     * that observable is false or missing.
     */
    private final ProgressBar mboundView18;
    // listeners
    private OnClickListenerImpl2 mActivityCancelAndroidViewViewOnClickListener;
    /**
     * The four click runnables are created once on first need and then reused, with setValue
     * swapping in the current activity on each pass that has the activity or full-invalidation bit
     * set.
     */
    private OnClickListenerImpl3 mActivityDoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl mActivityTitleSelectorAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mActivitySubtitleSelectorAndroidViewViewOnClickListener;
    /**
     * Holds the watcher that was attached in the last pass, so the next pass can remove it from
     * both inputs before attaching the new one.
     */
    private TextWatcher mOldTextWatcher;
    // Writes the edited text of nameInput back into the activity's field
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read from nameInput and written into getNameRow. If the
            // activity or that field is null, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // this.activity is read at the moment of each edit, not captured, so after
            // bindActivity swaps the activity, later edits go to the new one without reattaching
            // this listener.
            GoalCreationActivity activity = GoalCreationBinding.this.activity;
            if (activity != null) {
                ObservableField<String> field = activity.getNameRow();
                if (field != null) {
                    // Setting the field reports localFieldId 2, which sets bit 0x4, and the next
                    // pass writes firstFieldText back into nameInput.
                    field.set(text);
                }
            }
        }
    };

    /**
     * Public entry point: it locates the views in root and passes them on as an array of 27
     * entries.
     */
    public GoalCreationBinding(DataBindingComponent bindingComponent, View root) {
        // 27 matches the slot count in sIncludes. Slots 0 to 16 come from the layout's binding
        // tags, 17 from the include and 18 to 26 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private GoalCreationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots, 0 to 21, which matches the cases handled by
        // onFieldChange.
        super(bindingComponent, root, 22
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (app.databinding.ToolbarBinding) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[26]
            , (com.torrevik.design.qdl2.nonapproved.SquircleImageComponent) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not remain on
        // the views afterwards.
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.amountInput.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        // Root slot 0 is kept privately, since only its tag needs clearing.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mboundView fields take their views from slots 11 and 4, not from the numbers in
        // their names.
        this.mboundView16 = (TextInputLayout) bindings[11];
        this.mboundView16.setTag(null);
        this.mboundView18 = (ProgressBar) bindings[4];
        this.mboundView18.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameLayout.setTag(null);
        this.amountLayout.setTag(null);
        // This links toolbarBinding to this binding, so it is invalidated, checked for pending work
        // and executed together with it.
        setContainedBinding(this.toolbarBinding);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        // The root is tagged with this binding so it can be found from the view later, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Every on...Changed method follows one rule. Only fieldId 0, a change of the whole
     * observable, marks the binding dirty and returns true. Any other fieldId returns false and
     * triggers no rebind. The bit set is always 1 << localFieldId, whatever the method name says.
     * For example, localFieldId 6 lands here and sets 0x40, which executeBindings reads for
     * getAmountDescriptionColor.
     */
    private boolean onCounterChanged(ObservableInt Counter, int fieldId) {
        if (fieldId == 0) {
            // The lock matches the one executeBindings holds while it takes and clears the flags.
            // A bit set during a pass therefore lands either in that pass's snapshot or in the
            // next one.
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailChanged(ObservableString Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ObservableString Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is the only observable bit left out of the 0xffbfff check in executeBindings, and
     * no view write tests it. Setting it alone leads to a pass that only runs the toolbar binding.
     */
    private boolean onOwnerChanged(app.databinding.ToolbarBinding Owner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(ObservableString Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(ObservableString Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(ObservableString Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onGroupChanged(ObservableString Group, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(ObservableString Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwitchChanged(ObservableBoolean Switch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableString Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoverChanged(ObservableBoolean Cover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableString Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteChanged(ObservableString Note, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(ObservableString Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorChanged(ObservableString Color, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateChanged(ObservableString Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding has any dirty bit or the contained binding
        // toolbarBinding does.
        synchronized(this) {
            // Any bit counts, including the high and activity bits, so a bindActivity call that
            // has not been executed yet reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock because it guards its own flags.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any other bits. Nothing is lost, because every
                // mask tested in executeBindings includes 0x800000, so this value reruns every
                // read and write step.
                mDirtyFlags = 0x800000L;
        }
        // The contained toolbar binding is invalidated too, so both refresh fully on the next
        // pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and each
        // cast assumes that slot holds the observable type registered there. For example, a set on
        // getLabelRow's field arrives as slot 8 and reaches onSummaryChanged, which sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableString) object, fieldId);
            case 2 :
                return onHeaderChanged((ObservableString) object, fieldId);
            case 3 :
                return onLabelChanged((ObservableString) object, fieldId);
            case 4 :
                return onHintChanged((ObservableString) object, fieldId);
            case 5 :
                return onErrorChanged((ObservableString) object, fieldId);
            case 6 :
                return onCounterChanged((ObservableInt) object, fieldId);
            case 7 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onSummaryChanged((ObservableString) object, fieldId);
            case 9 :
                return onDetailChanged((ObservableString) object, fieldId);
            case 10 :
                return onNoteChanged((ObservableString) object, fieldId);
            case 11 :
                return onAmountChanged((ObservableString) object, fieldId);
            case 12 :
                return onDateChanged((ObservableString) object, fieldId);
            case 13 :
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 14 :
                return onOwnerChanged((app.databinding.ToolbarBinding) object, fieldId);
            case 15 :
                return onImageChanged((ObservableString) object, fieldId);
            case 16 :
                return onCoverChanged((ObservableBoolean) object, fieldId);
            case 17 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 18 :
                return onSwitchChanged((ObservableBoolean) object, fieldId);
            case 19 :
                return onGroupChanged((ObservableString) object, fieldId);
            case 20 :
                return onColorChanged((ObservableString) object, fieldId);
            case 21 :
                return onIconChanged((ObservableString) object, fieldId);
        }
        // Ids outside 0 to 21 are ignored and request no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10, the activity, belongs to this binding. Any other id returns false,
        // so a caller can tell that the variable was not taken.
        if (10 == variableId) {
            bindActivity((GoalCreationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void bindActivity(GoalCreationActivity ActivityVariable) {
        // The field is set before the dirty bit, so the pass triggered by the bit always reads the
        // new activity.
        this.activity = ActivityVariable;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        // Listeners on this binding itself hear that variable 10 changed, and requestRebind then
        // schedules executeBindings through the superclass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock lets new changes set fresh bits
            // while this pass runs; those bits trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once into a local, so every step of this pass uses the same
        // instance even if bindActivity runs at the same time.
        GoalCreationActivity activity = this.activity;
        boolean thirdFieldVisible;
        OnClickListenerImpl titleSelectorAction;
        String secondaryInfoText;
        int subtitleVisibility;
        OnClickListenerImpl1 subtitleSelectorAction;
        TextWatcher textWatcher;
        OnClickListenerImpl2 cancelAction;
        int switchVisibility;
        String thirdFieldError;
        String titleText;
        int descriptionVisibility;
        int infoVisibility;
        int progressVisibility;
        int secondaryInfoVisibility;
        String infoText;
        String firstFieldError;
        boolean secondFieldVisible;
        int thirdFieldTextColor;
        String buttonText;
        String thirdFieldHint;
        String secondFieldHint;
        String subtitleText;
        View.OnFocusChangeListener focusChangeListener;
        boolean buttonEnabled;
        String secondFieldText;
        String secondFieldError;
        String firstFieldText;
        OnClickListenerImpl3 doneAction;
        String firstFieldHint;
        String descriptionText;
        String thirdFieldText;
        // 0xffbfff covers bits 0 to 23 except 0x4000. For example, a snapshot of exactly 0x4000
        // skips every read below, leaves all locals at their defaults, matches no view write and
        // only executes the toolbar.
        if ((dirtyFlags & 0xffbfffL) != 0) {
            // Each step's mask is 0xc00000 plus its own slot bit. Here 0xc00001 means slot 0
            // changed, the activity was replaced or everything was invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getTitleText();
                } else {
                    field = null;
                }
                // The slot is kept pointed at the observable just read, so a later set on it
                // reaches onFieldChange as slot 0. A null activity passes null here.
                updateRegistration(0, field);
                if (field != null) {
                    titleText = field.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getNameError();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    firstFieldError = field.get();
                } else {
                    firstFieldError = null;
                }
            } else {
                firstFieldError = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getNameRow();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    firstFieldText = field.get();
                } else {
                    firstFieldText = null;
                }
            } else {
                firstFieldText = null;
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getGrowthRow();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    infoText = field.get();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            long subtitleFlags = dirtyFlags & 0xc00010L;
            if (subtitleFlags != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getSecondaryLabel();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    subtitleText = field.get();
                } else {
                    subtitleText = null;
                }
                // The same empty-versus-null rule applies to descriptionText further down.
                boolean empty;
                // A null subtitle leaves empty false and stays VISIBLE. Only an empty string hides
                // subtitleText. For example, "" gives GONE and null gives VISIBLE.
                if (subtitleText != null) {
                    empty = subtitleText.isEmpty();
                } else {
                    empty = false;
                }
                if (subtitleFlags != 0) {
                    dirtyFlags |= empty ? 8589934592L : 4294967296L;
                }
                if (empty) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleVisibility = View.VISIBLE;
                subtitleText = null;
            }
            // The activity-derived listeners and flags are refreshed together whenever bit 22 or
            // 23 is set. If the activity is null, the else branch leaves every action null and
            // both visibility flags false, and the write step below then clears the click handlers
            // and hides both field containers.
            if ((dirtyFlags & 0xc00000L) != 0 && activity != null) {
                thirdFieldVisible = activity.hasTargetDate();
                textWatcher = activity.getGoalNameTextWatcher();
                OnClickListenerImpl titleSelectorListener = mActivityTitleSelectorAndroidViewViewOnClickListener;
                if (titleSelectorListener == null) {
                    titleSelectorListener = new OnClickListenerImpl();
                    mActivityTitleSelectorAndroidViewViewOnClickListener = titleSelectorListener;
                }
                // setValue stores the activity in the cached runnable and returns that runnable.
                // It would return null only for a null activity, which this branch excludes.
                titleSelectorAction = titleSelectorListener.setValue(activity);
                focusChangeListener = activity.getFocusChangeListener();
                OnClickListenerImpl1 subtitleSelectorListener = mActivitySubtitleSelectorAndroidViewViewOnClickListener;
                if (subtitleSelectorListener == null) {
                    subtitleSelectorListener = new OnClickListenerImpl1();
                    mActivitySubtitleSelectorAndroidViewViewOnClickListener = subtitleSelectorListener;
                }
                subtitleSelectorAction = subtitleSelectorListener.setValue(activity);
                // The showsAmount value only decides whether amountLayout is shown; the amount
                // value itself comes from slot 12.
                secondFieldVisible = activity.showsAmount();
                OnClickListenerImpl2 cancelListener = mActivityCancelAndroidViewViewOnClickListener;
                if (cancelListener == null) {
                    cancelListener = new OnClickListenerImpl2();
                    mActivityCancelAndroidViewViewOnClickListener = cancelListener;
                }
                cancelAction = cancelListener.setValue(activity);
                OnClickListenerImpl3 doneListener = mActivityDoneAndroidViewViewOnClickListener;
                if (doneListener == null) {
                    doneListener = new OnClickListenerImpl3();
                    mActivityDoneAndroidViewViewOnClickListener = doneListener;
                }
                doneAction = doneListener.setValue(activity);
            } else {
                cancelAction = null;
                doneAction = null;
                thirdFieldVisible = false;
                titleSelectorAction = null;
                focusChangeListener = null;
                subtitleSelectorAction = null;
                textWatcher = null;
                secondFieldVisible = false;
            }
            // Slots 5 to 12 follow the same pattern: a null activity or a null observable gives a
            // null string, which clears the target view's text, hint or error.
            if ((dirtyFlags & 0xc00020L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getNameLabel();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    firstFieldHint = field.get();
                } else {
                    firstFieldHint = null;
                }
            } else {
                firstFieldHint = null;
            }
            // A missing activity or observable gives color 0, which as an ARGB color is fully
            // transparent, and that value still goes to setTextColor on noteInput.
            if ((dirtyFlags & 0xc00040L) != 0) {
                ObservableInt intField;
                if (activity != null) {
                    intField = activity.getAmountDescriptionColor();
                } else {
                    intField = null;
                }
                updateRegistration(6, intField);
                if (intField != null) {
                    thirdFieldTextColor = intField.get();
                } else {
                    thirdFieldTextColor = 0;
                }
            } else {
                thirdFieldTextColor = 0;
            }
            // A missing activity or observable gives false, which disables saveButton.
            if ((dirtyFlags & 0xc00080L) != 0) {
                ObservableBoolean booleanField;
                if (activity != null) {
                    booleanField = activity.isLoading();
                } else {
                    booleanField = null;
                }
                updateRegistration(7, booleanField);
                if (booleanField != null) {
                    buttonEnabled = booleanField.get();
                } else {
                    buttonEnabled = false;
                }
            } else {
                buttonEnabled = false;
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getLabelRow();
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    buttonText = field.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getTargetDateError();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    thirdFieldError = field.get();
                } else {
                    thirdFieldError = null;
                }
            } else {
                thirdFieldError = null;
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getDateRow();
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    thirdFieldText = field.get();
                } else {
                    thirdFieldText = null;
                }
            } else {
                thirdFieldText = null;
            }
            // For example, getSecondaryHint holding "" hides descriptionText, while a null field
            // or null activity leaves it VISIBLE with no text.
            long descriptionFlags = dirtyFlags & 0xc00800L;
            if (descriptionFlags != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getSecondaryHint();
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    descriptionText = field.get();
                } else {
                    descriptionText = null;
                }
                boolean empty;
                if (descriptionText != null) {
                    empty = descriptionText.isEmpty();
                } else {
                    empty = false;
                }
                if (descriptionFlags != 0) {
                    dirtyFlags |= empty ? 33554432L : 16777216L;
                }
                if (empty) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                descriptionText = null;
                descriptionVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getTargetAmountText();
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    secondFieldText = field.get();
                } else {
                    secondFieldText = null;
                }
            } else {
                secondFieldText = null;
            }
            // labelText and hintText visibility both follow getAmountRow. It is registered here as
            // slot 13 and again below as slot 17, each with its own mask.
            long infoFlags = dirtyFlags & 0xc02000L;
            if (infoFlags != 0) {
                ObservableBoolean booleanField;
                if (activity != null) {
                    booleanField = activity.getAmountRow();
                } else {
                    booleanField = null;
                }
                updateRegistration(13, booleanField);
                boolean visible;
                if (booleanField != null) {
                    visible = booleanField.get();
                } else {
                    visible = false;
                }
                if (infoFlags != 0) {
                    dirtyFlags |= visible ? 134217728L : 67108864L;
                }
                // A false value, a missing observable or a null activity all give GONE; only a
                // true value shows labelText.
                if (!visible) {
                    infoVisibility = View.GONE;
                } else {
                    infoVisibility = View.VISIBLE;
                }
            } else {
                infoVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getTargetAmountError();
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    secondFieldError = field.get();
                } else {
                    secondFieldError = null;
                }
            } else {
                secondFieldError = null;
            }
            // The ProgressBar is hidden unless isAmountVisible holds true.
            long progressFlags = dirtyFlags & 0xc10000L;
            if (progressFlags != 0) {
                ObservableBoolean booleanField;
                if (activity != null) {
                    booleanField = activity.isAmountVisible();
                } else {
                    booleanField = null;
                }
                updateRegistration(16, booleanField);
                boolean visible;
                if (booleanField != null) {
                    visible = booleanField.get();
                } else {
                    visible = false;
                }
                if (progressFlags != 0) {
                    dirtyFlags |= visible ? 536870912L : 268435456L;
                }
                if (!visible) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = View.VISIBLE;
            }
            long secondaryInfoFlags = dirtyFlags & 0xc20000L;
            if (secondaryInfoFlags != 0) {
                ObservableBoolean booleanField;
                if (activity != null) {
                    booleanField = activity.getAmountRow();
                } else {
                    booleanField = null;
                }
                updateRegistration(17, booleanField);
                boolean visible;
                if (booleanField != null) {
                    visible = booleanField.get();
                } else {
                    visible = false;
                }
                if (secondaryInfoFlags != 0) {
                    dirtyFlags |= visible ? 2147483648L : 1073741824L;
                }
                if (!visible) {
                    secondaryInfoVisibility = View.GONE;
                } else {
                    secondaryInfoVisibility = View.VISIBLE;
                }
            } else {
                secondaryInfoVisibility = View.VISIBLE;
            }
            // footerLayout follows isSwitchVisible and is GONE when it is false or missing.
            long switchFlags = dirtyFlags & 0xc40000L;
            if (switchFlags != 0) {
                ObservableBoolean booleanField;
                if (activity != null) {
                    booleanField = activity.isSwitchVisible();
                } else {
                    booleanField = null;
                }
                updateRegistration(18, booleanField);
                boolean visible;
                if (booleanField != null) {
                    visible = booleanField.get();
                } else {
                    visible = false;
                }
                if (switchFlags != 0) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    switchVisibility = View.GONE;
                } else {
                    switchVisibility = View.VISIBLE;
                }
            } else {
                switchVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getWeeklyRow();
                } else {
                    field = null;
                }
                updateRegistration(19, field);
                if (field != null) {
                    secondaryInfoText = field.get();
                } else {
                    secondaryInfoText = null;
                }
            } else {
                secondaryInfoText = null;
            }
            // 0xd00000 is 0xc00000 plus bit 20 (0x100000), the slot registered for getAmountHint.
            if ((dirtyFlags & 0xd00000L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getAmountHint();
                } else {
                    field = null;
                }
                updateRegistration(20, field);
                if (field != null) {
                    secondFieldHint = field.get();
                } else {
                    secondFieldHint = null;
                }
            } else {
                secondFieldHint = null;
            }
            // 0xe00000 is 0xc00000 plus bit 21 (0x200000), the slot registered for
            // getAmountDescription.
            if ((dirtyFlags & 0xe00000L) != 0) {
                ObservableField<String> field;
                if (activity != null) {
                    field = activity.getAmountDescription();
                } else {
                    field = null;
                }
                updateRegistration(21, field);
                if (field != null) {
                    thirdFieldHint = field.get();
                } else {
                    thirdFieldHint = null;
                }
            } else {
                thirdFieldHint = null;
            }
        } else {
            buttonEnabled = false;
            cancelAction = null;
            secondFieldText = null;
            thirdFieldText = null;
            secondFieldVisible = false;
            subtitleSelectorAction = null;
            focusChangeListener = null;
            thirdFieldVisible = false;
            doneAction = null;
            buttonText = null;
            titleSelectorAction = null;
            firstFieldText = null;
            textWatcher = null;
            secondaryInfoText = null;
            infoText = null;
            secondFieldError = null;
            secondFieldHint = null;
            firstFieldError = null;
            firstFieldHint = null;
            descriptionText = null;
            subtitleText = null;
            thirdFieldError = null;
            thirdFieldHint = null;
            titleText = null;
            thirdFieldTextColor = 0;
            switchVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            descriptionVisibility = View.VISIBLE;
            infoVisibility = View.VISIBLE;
            secondaryInfoVisibility = View.VISIBLE;
        }

        // Runs for a new activity or a full invalidation, with the values taken from the activity
        // step above.
        if ((dirtyFlags & 0xc00000L) != 0) {
            // closeButton runs selectImage, backButton runs showImageSelector and saveButton runs
            // submit through the cached runnables.
            BindingAdapters.setOnClickRunnable(this.closeButton, cancelAction);
            BindingAdapters.setOnClickRunnable(this.backButton, doneAction);
            BindingAdapters.setOnClickRunnable(this.saveButton, titleSelectorAction);
            // The previous watcher is removed from both inputs before the new one is attached, so
            // repeated passes do not stack copies of the same watcher on either input.
            this.amountInput.removeTextChangedListener(mOldTextWatcher);
            this.nameInput.removeTextChangedListener(mOldTextWatcher);
            // The new watcher is recorded before it is attached, so the next pass removes exactly
            // what this pass adds.
            mOldTextWatcher = textWatcher;
            this.amountInput.addTextChangedListener(textWatcher);
            this.amountInput.setOnFocusChangeListener(focusChangeListener);
            // nameInput and amountInput share the same watcher and focus listener instances from
            // the activity.
            this.nameInput.addTextChangedListener(textWatcher);
            this.nameInput.setOnFocusChangeListener(focusChangeListener);
            // A click on noteInput runs showDatePicker on the activity.
            BindingAdapters.setOnClickRunnable(this.noteInput, subtitleSelectorAction);
            // The third and second field containers are shown or hidden from hasTargetDate
            // and showsAmount. A null activity makes both false.
            app.databinding2.ViewBindings.bindVisibility(this.mboundView16, thirdFieldVisible);
            app.databinding2.ViewBindings.bindVisibility(this.amountLayout, secondFieldVisible);
        }

        // saveButton's enabled state is the value of isLoading, written only when slot 7, the
        // activity or full invalidation changed.
        if ((dirtyFlags & 0xc00080L) != 0) {
                this.saveButton.setEnabled(buttonEnabled);
        }

        if ((dirtyFlags & 0xc00100L) != 0) {
                TextViewBindingAdapter.setText(this.saveButton, buttonText);
        }

        if ((dirtyFlags & 0xc01000L) != 0) {
                TextViewBindingAdapter.setText(this.amountInput, secondFieldText);
        }

        // This write can fire nameInput's text-change listeners, including the inverse listener
        // installed below, which sets the same value back into getNameRow.
        if ((dirtyFlags & 0xc00004L) != 0) {
                TextViewBindingAdapter.setText(this.nameInput, firstFieldText);
        }

        // Tested only against 0x800000, so the inverse listener is attached only on full
        // invalidation. bindActivity alone does not reattach it, and it needs no reattaching
        // because it reads this.activity on every edit.
        if ((dirtyFlags & 0x800000L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mboundView12androidTextAttrChanged);
        }

        if ((dirtyFlags & 0xc00400L) != 0) {
                TextViewBindingAdapter.setText(this.noteInput, thirdFieldText);
        }

        if ((dirtyFlags & 0xc00040L) != 0) {
                this.noteInput.setTextColor(thirdFieldTextColor);
        }

        if ((dirtyFlags & 0xc00001L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, titleText);
        }

        // footerLayout's visibility comes from the switch visibility value, not from any text.
        if ((dirtyFlags & 0xc40000L) != 0) {
                this.footerLayout.setVisibility(switchVisibility);
        }

        // The hint, error and visibility of this layout come from three different sources:
        // getAmountDescription, getTargetDateError and hasTargetDate.
        if ((dirtyFlags & 0xe00000L) != 0) {
                this.mboundView16.setHint(thirdFieldHint);
        }

        if ((dirtyFlags & 0xc00200L) != 0) {
                this.mboundView16.setError(thirdFieldError);
        }

        if ((dirtyFlags & 0xc10000L) != 0) {
                this.mboundView18.setVisibility(progressVisibility);
        }

        // Text and visibility are written together, so an empty subtitle is both cleared and
        // hidden in the same pass.
        if ((dirtyFlags & 0xc00010L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
                this.subtitleText.setVisibility(subtitleVisibility);
        }

        if ((dirtyFlags & 0xc00800L) != 0) {
                TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
                this.descriptionText.setVisibility(descriptionVisibility);
        }

        if ((dirtyFlags & 0xc00020L) != 0) {
                this.nameLayout.setHint(firstFieldHint);
        }

        if ((dirtyFlags & 0xc00002L) != 0) {
                this.nameLayout.setError(firstFieldError);
        }

        if ((dirtyFlags & 0xd00000L) != 0) {
                this.amountLayout.setHint(secondFieldHint);
        }

        // amountLayout's error comes from slot 15, getTargetAmountError, and its hint from slot
        // 20.
        if ((dirtyFlags & 0xc08000L) != 0) {
                this.amountLayout.setError(secondFieldError);
        }

        if ((dirtyFlags & 0xc00008L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, infoText);
        }

        if ((dirtyFlags & 0xc02000L) != 0) {
                this.labelText.setVisibility(infoVisibility);
        }

        // hintText shows the getWeeklyRow string, while its visibility comes from the slot 17
        // registration of getAmountRow.
        if ((dirtyFlags & 0xc80000L) != 0) {
                TextViewBindingAdapter.setText(this.hintText, secondaryInfoText);
        }

        if ((dirtyFlags & 0xc20000L) != 0) {
                this.hintText.setVisibility(secondaryInfoVisibility);
        }
        // The toolbar's own pending work runs last, after every view of this layout has been
        // updated.
        executeBindingsOn(toolbarBinding);
    }

    /* Flag for invalidate */
    private long mDirtyFlags = -1;

    /**
     * Runnable installed on backButton. It holds the activity given by the latest setValue and
     * calls showImageSelector on it.
     */
    public static class OnClickListenerImpl3 implements Runnable {
        private GoalCreationActivity value;

        public OnClickListenerImpl3 setValue(GoalCreationActivity value) {
            this.value = value;
            // Returning null for a null activity makes the click handler for backButton be set to
            // null, instead of a runnable with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // run relies on value being set; a runnable only reaches a view through setValue with
            // a non-null activity.
            value.showImageSelector();
        }
    }

    /**
     * Runnable installed on closeButton; each click calls selectImage on the stored activity.
     */
    public static class OnClickListenerImpl2 implements Runnable {
        private GoalCreationActivity value;

        public OnClickListenerImpl2 setValue(GoalCreationActivity value) {
            this.value = value;
            // Like the other runnables, it returns itself for a non-null activity and null
            // otherwise, so the caller can install the result directly.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.selectImage();
        }
    }

    /**
     * Runnable installed on noteInput; each click calls showDatePicker on the stored activity.
     */
    public static class OnClickListenerImpl1 implements Runnable {
        private GoalCreationActivity value;

        public OnClickListenerImpl1 setValue(GoalCreationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.showDatePicker();
        }
    }

    /**
     * Runnable installed on saveButton; each click calls submit on the stored activity.
     */
    public static class OnClickListenerImpl implements Runnable {
        private GoalCreationActivity value;

        public OnClickListenerImpl setValue(GoalCreationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            value.submit();
        }
    }
}
