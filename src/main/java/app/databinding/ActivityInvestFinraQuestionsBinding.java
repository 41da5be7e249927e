/*
 * Binds an InvestFinraQuestionsActivity's observable strings and booleans to a form of checkboxes,
 * text inputs, hints, errors, labels and a submit button, and writes user edits back into those
 * observables. setActivity, invalidateAll and onFieldChange only raise bits in mDirtyFlags under a
 * lock and ask for a rebind. executeBindings later takes and clears those bits, reads only what
 * they call for, re-registers observers and updates the views. Four input groups show only while
 * otherSelected is false and the group's own checkbox is checked. A checkbox change reaches
 * onItemChecked, which tells the activity, and then an inverse listener that stores the new state.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.CheckedChangeListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity;

/**
 * Implements ItemCheckedCallback so the five CheckedChangeListener instances built in the
 * constructor route checkbox changes back into onItemChecked. The activity field, like the view
 * fields, belongs to the superclass. In this class it is assigned only by setActivity, which
 * setVariable also reaches.
 */
public class ActivityInvestFinraQuestionsBinding extends InvestFinraQuestionsActivityBinding implements CheckedChangeListener.ItemCheckedCallback {

    /**
     * Describes the layout's single include: slot 0, the root, includes the toolbar layout, whose
     * binding mapBindings places in slot 28 and the constructor casts to ToolbarBinding. The size
     * 32 matches the bindings array mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps three view ids that carry no binding expression to slots 29, 30 and 31, so mapBindings
     * still collects those views and the constructor can pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{28},
                new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.question, 29);
        sViewsWithIds.put(com.torrevik.R.id.description, 30);
        sViewsWithIds.put(com.torrevik.R.id.tv_none, 31);
    }

    /**
     * mapBindings walks the view tree under root once and fills a 32-slot array from the binding
     * tags in the layout plus the include and id tables above. The private constructor then
     * unpacks that array.
     */
    public ActivityInvestFinraQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 36 is the count of observable slots, matching the local field ids 0 to 35 used by
     * updateRegistration and onFieldChange, with slot 27 taken by the toolbar binding. Each array
     * entry is cast to the type its view must have. A layout edit that moves or retypes a view
     * therefore fails here with a ClassCastException rather than later.
     */
    private ActivityInvestFinraQuestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 36
                , (TextInputEditText)bindings[6]
                , (TextInputLayout)bindings[5]
                , (MaterialButton)bindings[27]
                , (CheckBox)bindings[3]
                , (CheckBox)bindings[13]
                , (CheckBox)bindings[2]
                , (CheckBox)bindings[7]
                , (CheckBox)bindings[17]
                , (TextInputEditText)bindings[16]
                , (TextInputLayout)bindings[15]
                , (TextView)bindings[30]
                , (TextInputEditText)bindings[10]
                , (TextInputLayout)bindings[9]
                , (TextInputEditText)bindings[12]
                , (TextInputLayout)bindings[11]
                , (TextView)bindings[29]
                , (TextView)bindings[1]
                , (ToolbarBinding) bindings[28]
                , (TextInputEditText)bindings[26]
                , (TextInputLayout)bindings[25]
                , (TextInputEditText)bindings[22]
                , (TextInputLayout)bindings[21]
                , (TextInputEditText)bindings[20]
                , (TextInputLayout)bindings[19]
                , (TextInputEditText)bindings[24]
                , (TextInputLayout)bindings[23]
                , (TextView)bindings[4]
                , (TextView)bindings[14]
                , (TextView)bindings[31]
                , (TextView)bindings[8]
                , (TextView)bindings[18]
        );
        // Clears the tags mapBindings used to find each bound view, leaving each tag free for
        // other uses. The three id-only views in slots 29 to 31 were found by id, not by tag, and
        // are not touched here.
        this.dobInput.setTag(null);
        this.affiliatedNameLayout.setTag(null);
        this.submitButton.setTag(null);
        this.affiliatedCheckbox.setTag(null);
        this.controlCompanyCheckbox.setTag(null);
        this.politicalOrganisationCheckbox.setTag(null);
        this.politicalCheckbox.setTag(null);
        this.trustedContactCheckbox.setTag(null);
        this.controlCompanyNameInput.setTag(null);
        this.controlCompanyNameLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout that holds the toolbar include; this class keeps it
        // itself instead of passing it to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.affiliatedNameInput.setTag(null);
        this.dobInputLayout.setTag(null);
        this.politicalOrganisationInput.setTag(null);
        this.politicalOrganisationLayout.setTag(null);
        this.trustedContactError.setTag(null);
        // Links the included toolbar binding to this one, so a rebind the toolbar requests is
        // routed through this binding and carried out by executeBindingsOn at the end of each
        // pass.
        setContainedBinding(this.toolbarBinding);
        this.trustedEmailInput.setTag(null);
        this.trustedEmailLayout.setTag(null);
        this.trustedFamilyNameInput.setTag(null);
        this.trustedFamilyNameLayout.setTag(null);
        this.trustedFirstNameInput.setTag(null);
        this.trustedFirstNameLayout.setTag(null);
        this.trustedPhoneInput.setTag(null);
        this.trustedPhoneLayout.setTag(null);
        this.affiliatedQuestion.setTag(null);
        this.controlCompanyQuestion.setTag(null);
        this.politicalQuestion.setTag(null);
        this.trustedContactQuestion.setTag(null);
        // Stores this binding on the root view, so the root can be mapped back to this binding
        // later.
        setRootTag(root);
        // Each listener gets this callback and the number that onItemChecked switches on: 1 is
        // otherSelected, 2 affiliatedChecked, 3 politicalChecked, 4 controlCompanyChecked and 5
        // trustedContactChecked. Each is attached to its checkbox in the bit-37 block of
        // executeBindings, so a number and its checkbox must be changed together.
        checkListener1 = new CheckedChangeListener(this, 1);
        checkListener2 = new CheckedChangeListener(this, 5);
        checkListener3 = new CheckedChangeListener(this, 4);
        checkListener4 = new CheckedChangeListener(this, 3);
        checkListener5 = new CheckedChangeListener(this, 2);
        // Must follow the listener assignments. It sets only bit 37, so the first executeBindings
        // both installs these listeners and reads every observable.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 37 (0x2000000000) instead of ORing it in, which also overwrites
     * the all-ones start value of mDirtyFlags during construction. Nothing is lost, because every
     * field mask contains bit 37. The next pass therefore re-reads every observable and
     * re-installs the inverse and checked listeners. The toolbar binding is invalidated as well,
     * since it is rebound only through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports queued work here or in the toolbar binding. The flag test holds this binding's lock,
     * while the toolbar query runs after the lock is released.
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
     * Accepts only variable id 10, the same id setActivity announces with notifyPropertyChanged.
     * Any other id returns false and changes nothing. An object that is not an
     * InvestFinraQuestionsActivity passed with id 10 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((InvestFinraQuestionsActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * activity is stored before the flag is raised, so the pass that follows reads the new
     * activity. Bit 36 (0x1000000000) is in every field mask, so each observable is read again and
     * re-registered from the new activity. Unlike invalidateAll, this does not reinstall the
     * checked and inverse listeners. Those read activity when each event fires.
     */
    @Override
    public void setActivity(InvestFinraQuestionsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Called by the observers that updateRegistration installs during executeBindings.
     * localFieldId is the slot number given there, and each case casts to the type registered in
     * that slot. A true result makes the base class schedule a pass. Each handler sets bit 1 <<
     * slot; for example, slot 24 (trustedPhoneNumber) sets 0x1000000. An id outside 0 to 35
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTrustedPhoneAnswerChanged((ObservableString) object, fieldId);
            case 1 :
                return onControlCompanyQuestionChanged((ObservableString) object, fieldId);
            case 2 :
                return onPoliticalOrganisationErrorChanged((ObservableString) object, fieldId);
            case 3 :
                return onControlCompanyCheckedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onAffiliatedNameChanged((ObservableString) object, fieldId);
            case 5 :
                return onPoliticalQuestionChanged((ObservableString) object, fieldId);
            case 6 :
                return onLoadingStateChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onControlCompanyAnswerChanged((ObservableString) object, fieldId);
            case 8 :
                return onTrustedContactErrorChanged((ObservableString) object, fieldId);
            case 9 :
                return onAffiliatedCompanyAnswerChanged((ObservableString) object, fieldId);
            case 10 :
                return onTrustedFirstNameAnswerChanged((ObservableString) object, fieldId);
            case 11 :
                return onPoliticalNameAnswerChanged((ObservableString) object, fieldId);
            case 12 :
                return onTrustedEmailErrorChanged((ObservableString) object, fieldId);
            case 13 :
                return onAffiliatedQuestionChanged((ObservableString) object, fieldId);
            case 14 :
                return onOtherSelectedChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onPoliticalCheckedChanged((ObservableBoolean) object, fieldId);
            case 16 :
                return onPoliticalNameChanged((ObservableString) object, fieldId);
            case 17 :
                return onTrustedEmailAnswerChanged((ObservableString) object, fieldId);
            case 18 :
                return onTrustedFamilyNameChanged((ObservableString) object, fieldId);
            case 19 :
                return onTrustedContactCheckedChanged((ObservableBoolean) object, fieldId);
            case 20 :
                return onAffiliatedErrorChanged((ObservableString) object, fieldId);
            case 21 :
                return onPoliticalOrganisationNameChanged((ObservableString) object, fieldId);
            case 22 :
                return onTrustedContactQuestionChanged((ObservableString) object, fieldId);
            case 23 :
                return onControlCompanyNameChanged((ObservableString) object, fieldId);
            case 24 :
                return onTrustedPhoneNumberChanged((ObservableString) object, fieldId);
            case 25 :
                return onControlCompanyErrorChanged((ObservableString) object, fieldId);
            case 26 :
                return onTrustedEmailNameChanged((ObservableString) object, fieldId);
            case 27 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 28 :
                return onTrustedFirstNameErrorChanged((ObservableString) object, fieldId);
            case 29 :
                return onTrustedPhoneErrorChanged((ObservableString) object, fieldId);
            case 30 :
                return onTrustedFamilyNameAnswerChanged((ObservableString) object, fieldId);
            case 31 :
                return onTrustedFamilyNameErrorChanged((ObservableString) object, fieldId);
            case 32 :
                return onAffiliatedCheckedChanged((ObservableBoolean) object, fieldId);
            case 33 :
                return onTrustedFirstNameChanged((ObservableString) object, fieldId);
            case 34 :
                return onPoliticalNameErrorChanged((ObservableString) object, fieldId);
            case 35 :
                return onPoliticalOrganisationAnswerChanged((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notice that an ObservableField or ObservableBoolean sends from
     * set(). Any other property id returns false and starts no pass. Bit 0x1 leads only to a
     * re-read of trustedPhoneAnswer and to the hint of trustedPhoneLayout.
     */
    private boolean onTrustedPhoneAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (slot 1) refreshes only the controlCompanyQuestion label text.
     */
    private boolean onControlCompanyQuestionChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (slot 2) refreshes only the error on politicalOrganisationLayout, and a null string
     * there clears the error.
     */
    private boolean onPoliticalOrganisationErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (slot 3) re-ticks controlCompanyCheckbox. Because the bit is also in the
     * otherSelected mask 0x310008c008, it re-reads otherSelected as well and recomputes the
     * visibility of controlCompanyNameLayout.
     */
    private boolean onControlCompanyCheckedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (slot 4) re-sets the text of dobInput, the view whose edits editTextListener copies
     * back into this same observable.
     */
    private boolean onAffiliatedNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (slot 5) refreshes only the politicalQuestion label.
     */
    private boolean onPoliticalQuestionChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (slot 6) updates only the enabled state of submitButton.
     */
    private boolean onLoadingStateChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (slot 7) updates only the hint of controlCompanyNameLayout.
     */
    private boolean onControlCompanyAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (slot 8) updates only the text of the trustedContactError view.
     */
    private boolean onTrustedContactErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 (slot 9) updates only the hint of affiliatedNameLayout.
     */
    private boolean onAffiliatedCompanyAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (slot 10) updates only the hint of trustedFirstNameLayout.
     */
    private boolean onTrustedFirstNameAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (slot 11) updates only the hint of dobInputLayout.
     */
    private boolean onPoliticalNameAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 (slot 12) updates only the error of trustedEmailLayout.
     */
    private boolean onTrustedEmailErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 (slot 13) updates only the affiliatedQuestion label.
     */
    private boolean onAffiliatedQuestionChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 (slot 14) reaches furthest of any slot. It re-ticks politicalOrganisationCheckbox
     * and sits in all four group masks, so every group visibility is recomputed. Each group's
     * checked value is re-read wherever otherSelected is now false.
     */
    private boolean onOtherSelectedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 (slot 15) re-ticks politicalCheckbox and recomputes the visibility that
     * dobInputLayout and politicalOrganisationLayout share.
     */
    private boolean onPoliticalCheckedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (slot 16) re-sets the text of affiliatedNameInput, the view whose edits
     * politicalNameListener writes back into this observable.
     */
    private boolean onPoliticalNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 (slot 17) updates only the hint of trustedEmailLayout.
     */
    private boolean onTrustedEmailAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 (slot 18) re-sets the text of trustedFamilyNameInput.
     */
    private boolean onTrustedFamilyNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 (slot 19) re-ticks trustedContactCheckbox and recomputes the one visibility
     * shared by the four trusted layouts.
     */
    private boolean onTrustedContactCheckedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (slot 20) updates only the error of affiliatedNameLayout.
     */
    private boolean onAffiliatedErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 (slot 21) re-sets the text of politicalOrganisationInput.
     */
    private boolean onPoliticalOrganisationNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 (slot 22) updates only the trustedContactQuestion label.
     */
    private boolean onTrustedContactQuestionChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 (slot 23) re-sets the text of controlCompanyNameInput.
     */
    private boolean onControlCompanyNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 (slot 24) re-sets the text of trustedPhoneInput.
     */
    private boolean onTrustedPhoneNumberChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 (slot 25) updates only the error of controlCompanyNameLayout.
     */
    private boolean onControlCompanyErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 (slot 26) re-sets the text of trustedEmailInput.
     */
    private boolean onTrustedEmailNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 (slot 27) is outside the read mask 0x3ff7ffffff and every write mask. A
     * toolbar-only change therefore runs a pass whose only effect here is executeBindingsOn for
     * the toolbar.
     */
    private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 (slot 28) updates only the error of trustedFirstNameLayout.
     */
    private boolean onTrustedFirstNameErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 (slot 29) updates only the error of trustedPhoneLayout.
     */
    private boolean onTrustedPhoneErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 (slot 30) updates only the hint of trustedFamilyNameLayout.
     */
    private boolean onTrustedFamilyNameAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 (slot 31) updates only the error of trustedFamilyNameLayout. The L suffix
     * keeps the constant a positive long; as an int it would be negative and sign-extend into bits
     * 32 to 63.
     */
    private boolean onTrustedFamilyNameErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000 (slot 32) is the first bit beyond an int, and from here on only a long can
     * hold these flags. It re-ticks affiliatedCheckbox and recomputes the visibility of
     * affiliatedNameLayout.
     */
    private boolean onAffiliatedCheckedChanged(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000000 (slot 33) re-sets the text of trustedFirstNameInput.
     */
    private boolean onTrustedFirstNameChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000 (slot 34) updates only the error of dobInputLayout.
     */
    private boolean onPoliticalNameErrorChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000000 (slot 35) updates only the hint of politicalOrganisationLayout. It is the
     * last observable slot, since bits 36 and 37 belong to setActivity and invalidateAll.
     */
    private boolean onPoliticalOrganisationAnswerChanged(ObservableString observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives checkbox changes tagged with each listener's constructor number and hands the
     * activity the checkbox, its ObservableBoolean and the new state. activity is read when the
     * event fires, so after setActivity clicks reach the new activity. setListeners calls this
     * before the inverse listener, so this binding has not yet stored the new state in the
     * observable passed here. For example, ticking an unticked affiliatedCheckbox passes
     * affiliatedChecked still false, with checked true.
     */
    @Override
    public final void onItemChecked(int position, CompoundButton control, boolean checked) {
        switch (position) {
            // Number 1 comes from politicalOrganisationCheckbox, whose checked state is bound to
            // otherSelected.
            case 1: {
                InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;

                // With no activity the event is dropped, and nothing keeps it for a later
                // activity.
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onCheckboxChanged(control, activity.getOtherSelected(), checked);
                }
                break;
            }
            // Number 2 comes from affiliatedCheckbox.
            case 2: {
                InvestFinraQuestionsActivity activity1 = ActivityInvestFinraQuestionsBinding.this.activity;

                boolean activityJavaLangObjectNull1 = (activity1) != (null);
                if (activityJavaLangObjectNull1) {
                    activity1.onCheckboxChanged(control, activity1.getAffiliatedChecked(), checked);
                }
                break;
            }
            // Number 3 comes from politicalCheckbox.
            case 3: {
                InvestFinraQuestionsActivity activity2 = ActivityInvestFinraQuestionsBinding.this.activity;

                boolean activityJavaLangObjectNull2 = (activity2) != (null);
                if (activityJavaLangObjectNull2) {
                    activity2.onCheckboxChanged(control, activity2.getPoliticalChecked(), checked);
                }
                break;
            }
            // Number 4 comes from controlCompanyCheckbox.
            case 4: {
                InvestFinraQuestionsActivity activity3 = ActivityInvestFinraQuestionsBinding.this.activity;

                boolean activityJavaLangObjectNull3 = (activity3) != (null);
                if (activityJavaLangObjectNull3) {
                    activity3.onCheckboxChanged(control, activity3.getControlCompanyChecked(), checked);
                }
                break;
            }
            // Number 5 comes from trustedContactCheckbox.
            case 5: {
                InvestFinraQuestionsActivity activity4 = ActivityInvestFinraQuestionsBinding.this.activity;

                boolean activityJavaLangObjectNull4 = (activity4) != (null);
                if (activityJavaLangObjectNull4) {
                    activity4.onCheckboxChanged(control, activity4.getTrustedContactChecked(), checked);
                }
                break;
            }
        }
    }

    /**
     * Runs in two phases. First it reads each observable whose own bit, or bit 36 or 37, is set,
     * re-registering that observable's observer. Then it writes only the views whose mask matches.
     * Values not read in this pass keep their null or false defaults, so each write is guarded by
     * a mask that covers the reads it uses. With activity null, every read yields null or false:
     * texts clear, checkboxes untick, the button is disabled and all four groups go GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit in mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // activity is read once, so the whole pass uses one activity even if setActivity runs
        // partway through.
        InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
        String trustedPhoneAnswerActivityTrustedPhoneAnswerGet = null;
        String controlCompanyQuestionActivityControlCompanyQuestionGet = null;
        String politicalOrganisationErrorActivityPoliticalOrganisationErrorGet = null;
        ObservableBoolean controlCompanyChecked = null;
        boolean controlCompanyCheckedGet = false;
        TextWatcher activityCreateTextWatcher = null;
        ActivityRunnable activitySubmitRunnable = null;
        View.OnFocusChangeListener activityGetFocusChangeListener = null;
        String affiliatedNameActivityAffiliatedNameGet = null;
        String politicalQuestionActivityPoliticalQuestionGet = null;
        boolean loadingStateGet = false;
        String controlCompanyAnswerActivityControlCompanyAnswerGet = null;
        String trustedContactErrorActivityTrustedContactErrorGet = null;
        String affiliatedCompanyAnswerActivityAffiliatedCompanyAnswerGet = null;
        String trustedFirstNameAnswerActivityTrustedFirstNameAnswerGet = null;
        String politicalNameAnswerActivityPoliticalNameAnswerGet = null;
        String trustedEmailErrorActivityTrustedEmailErrorGet = null;
        String affiliatedQuestionActivityAffiliatedQuestionGet = null;
        boolean otherSelectedGet = false;
        boolean notOtherSelected = false;
        ObservableBoolean politicalChecked = null;
        boolean politicalCheckedGet = false;
        String politicalNameActivityPoliticalNameGet = null;
        String trustedEmailAnswerActivityTrustedEmailAnswerGet = null;
        String trustedFamilyNameActivityTrustedFamilyNameGet = null;
        ObservableBoolean trustedContactChecked = null;
        boolean trustedContactCheckedGet = false;
        String affiliatedErrorActivityAffiliatedErrorGet = null;
        String politicalOrganisationNameActivityPoliticalOrganisationNameGet = null;
        String trustedContactQuestionActivityTrustedContactQuestionGet = null;
        String controlCompanyNameActivityControlCompanyNameGet = null;
        String trustedPhoneNumberActivityTrustedPhoneNumberGet = null;
        String controlCompanyErrorActivityControlCompanyErrorGet = null;
        String trustedEmailNameActivityTrustedEmailNameGet = null;
        String trustedFirstNameErrorActivityTrustedFirstNameErrorGet = null;
        String trustedPhoneErrorActivityTrustedPhoneErrorGet = null;
        String trustedFamilyNameAnswerActivityTrustedFamilyNameAnswerGet = null;
        String trustedFamilyNameErrorActivityTrustedFamilyNameErrorGet = null;
        ObservableBoolean affiliatedChecked = null;
        boolean affiliatedCheckedGet = false;
        String trustedFirstNameActivityTrustedFirstNameGet = null;
        String politicalNameErrorActivityPoliticalNameErrorGet = null;
        String politicalOrganisationAnswerActivityPoliticalOrganisationAnswerGet = null;
        int affiliatedNameVisibility = 0;
        int trustedContactVisibility = 0;
        int controlCompanyVisibility = 0;
        int politicalVisibility = 0;

        // 0x3ff7ffffff covers bits 0 to 37 except bit 27, the toolbar, so a toolbar-only change
        // skips the whole read phase.
        if ((dirtyFlags & 0x3ff7ffffffL) != 0) {

            // Every read block tests its own bit plus bits 36 and 37 (0x3000000000).
            // updateRegistration runs even when the observable is null, which drops the observer
            // still attached for a previous activity. Its slot number must match the case in
            // onFieldChange.
            if ((dirtyFlags & 0x3000000001L) != 0) {
                    ObservableField<String> trustedPhoneAnswer = null;
                    if (activity != null) {
                        // read activity.trustedPhoneAnswer
                        trustedPhoneAnswer = activity.getTrustedPhoneAnswer();
                    }
                    updateRegistration(0, trustedPhoneAnswer);

                    if (trustedPhoneAnswer != null) {
                        // read activity.trustedPhoneAnswer.get()
                        trustedPhoneAnswerActivityTrustedPhoneAnswerGet = trustedPhoneAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000000002L) != 0) {
                    ObservableField<String> controlCompanyQuestion = null;
                    if (activity != null) {
                        // read activity.controlCompanyQuestion
                        controlCompanyQuestion = activity.getControlCompanyQuestion();
                    }
                    updateRegistration(1, controlCompanyQuestion);

                    if (controlCompanyQuestion != null) {
                        // read activity.controlCompanyQuestion.get()
                        controlCompanyQuestionActivityControlCompanyQuestionGet = controlCompanyQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x3000000004L) != 0) {
                    ObservableField<String> politicalOrganisationError = null;
                    if (activity != null) {
                        // read activity.politicalOrganisationError
                        politicalOrganisationError = activity.getPoliticalOrganisationError();
                    }
                    updateRegistration(2, politicalOrganisationError);

                    if (politicalOrganisationError != null) {
                        // read activity.politicalOrganisationError.get()
                        politicalOrganisationErrorActivityPoliticalOrganisationErrorGet = politicalOrganisationError.get();
                    }
            }
            if ((dirtyFlags & 0x3000000008L) != 0) {
                    if (activity != null) {
                        // read activity.controlCompanyChecked
                        controlCompanyChecked = activity.getControlCompanyChecked();
                    }
                    updateRegistration(3, controlCompanyChecked);

                    if (controlCompanyChecked != null) {
                        // read activity.controlCompanyChecked.get()
                        controlCompanyCheckedGet = controlCompanyChecked.get();
                    }
            }
            // Runs only with an activity, so without one the watcher, focus listener and submit
            // runnable stay null for the writes below. A single ActivityRunnable is created on
            // first use and rebound in place, so its run() calls submit on the activity most
            // recently bound here.
            if ((dirtyFlags & 0x3000000000L) != 0 && activity != null) {
                    // read activity.getCreateTextWatcher()
                    activityCreateTextWatcher = activity.getCreateTextWatcher();
                    ActivityRunnable runnable = activityRunnable;
                    if (runnable == null) {
                        runnable = new ActivityRunnable();
                        activityRunnable = runnable;
                    }
                    activitySubmitRunnable = runnable.bindActivity(activity);
                    // read activity.getFocusChangeListener()
                    activityGetFocusChangeListener = activity.getFocusChangeListener();
            }
            if ((dirtyFlags & 0x3000000010L) != 0) {
                    ObservableField<String> affiliatedName = null;
                    if (activity != null) {
                        // read activity.affiliatedName
                        affiliatedName = activity.getAffiliatedName();
                    }
                    updateRegistration(4, affiliatedName);

                    if (affiliatedName != null) {
                        // read activity.affiliatedName.get()
                        affiliatedNameActivityAffiliatedNameGet = affiliatedName.get();
                    }
            }
            if ((dirtyFlags & 0x3000000020L) != 0) {
                    ObservableField<String> politicalQuestion = null;
                    if (activity != null) {
                        // read activity.politicalQuestion
                        politicalQuestion = activity.getPoliticalQuestion();
                    }
                    updateRegistration(5, politicalQuestion);

                    if (politicalQuestion != null) {
                        // read activity.politicalQuestion.get()
                        politicalQuestionActivityPoliticalQuestionGet = politicalQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x3000000040L) != 0) {
                    ObservableBoolean loadingState = null;
                    if (activity != null) {
                        // read activity.loadingState
                        loadingState = activity.getLoadingState();
                    }
                    updateRegistration(6, loadingState);

                    if (loadingState != null) {
                        // read activity.loadingState.get()
                        loadingStateGet = loadingState.get();
                    }
            }
            if ((dirtyFlags & 0x3000000080L) != 0) {
                    ObservableField<String> controlCompanyAnswer = null;
                    if (activity != null) {
                        // read activity.controlCompanyAnswer
                        controlCompanyAnswer = activity.getControlCompanyAnswer();
                    }
                    updateRegistration(7, controlCompanyAnswer);

                    if (controlCompanyAnswer != null) {
                        // read activity.controlCompanyAnswer.get()
                        controlCompanyAnswerActivityControlCompanyAnswerGet = controlCompanyAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000000100L) != 0) {
                    ObservableField<String> trustedContactError = null;
                    if (activity != null) {
                        // read activity.trustedContactError
                        trustedContactError = activity.getTrustedContactError();
                    }
                    updateRegistration(8, trustedContactError);

                    if (trustedContactError != null) {
                        // read activity.trustedContactError.get()
                        trustedContactErrorActivityTrustedContactErrorGet = trustedContactError.get();
                    }
            }
            if ((dirtyFlags & 0x3000000200L) != 0) {
                    ObservableField<String> affiliatedCompanyAnswer = null;
                    if (activity != null) {
                        // read activity.affiliatedCompanyAnswer
                        affiliatedCompanyAnswer = activity.getAffiliatedCompanyAnswer();
                    }
                    updateRegistration(9, affiliatedCompanyAnswer);

                    if (affiliatedCompanyAnswer != null) {
                        // read activity.affiliatedCompanyAnswer.get()
                        affiliatedCompanyAnswerActivityAffiliatedCompanyAnswerGet = affiliatedCompanyAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000000400L) != 0) {
                    ObservableField<String> trustedFirstNameAnswer = null;
                    if (activity != null) {
                        // read activity.trustedFirstNameAnswer
                        trustedFirstNameAnswer = activity.getTrustedFirstNameAnswer();
                    }
                    updateRegistration(10, trustedFirstNameAnswer);

                    if (trustedFirstNameAnswer != null) {
                        // read activity.trustedFirstNameAnswer.get()
                        trustedFirstNameAnswerActivityTrustedFirstNameAnswerGet = trustedFirstNameAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000000800L) != 0) {
                    ObservableField<String> politicalNameAnswer = null;
                    if (activity != null) {
                        // read activity.politicalNameAnswer
                        politicalNameAnswer = activity.getPoliticalNameAnswer();
                    }
                    updateRegistration(11, politicalNameAnswer);

                    if (politicalNameAnswer != null) {
                        // read activity.politicalNameAnswer.get()
                        politicalNameAnswerActivityPoliticalNameAnswerGet = politicalNameAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000001000L) != 0) {
                    ObservableField<String> trustedEmailError = null;
                    if (activity != null) {
                        // read activity.trustedEmailError
                        trustedEmailError = activity.getTrustedEmailError();
                    }
                    updateRegistration(12, trustedEmailError);

                    if (trustedEmailError != null) {
                        // read activity.trustedEmailError.get()
                        trustedEmailErrorActivityTrustedEmailErrorGet = trustedEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x3000002000L) != 0) {
                    ObservableField<String> affiliatedQuestion = null;
                    if (activity != null) {
                        // read activity.affiliatedQuestion
                        affiliatedQuestion = activity.getAffiliatedQuestion();
                    }
                    updateRegistration(13, affiliatedQuestion);

                    if (affiliatedQuestion != null) {
                        // read activity.affiliatedQuestion.get()
                        affiliatedQuestionActivityAffiliatedQuestionGet = affiliatedQuestion.get();
                    }
            }
            // 0x310008c008 is bits 3, 14, 15, 19, 32, 36 and 37. otherSelected is read whenever it
            // or any of the four checked flags changed, because each group's visibility depends on
            // both values.
            if ((dirtyFlags & 0x310008c008L) != 0) {
                    ObservableBoolean otherSelected = null;
                    if (activity != null) {
                        // read activity.otherSelected
                        otherSelected = activity.getOtherSelected();
                    }
                    updateRegistration(14, otherSelected);

                    if (otherSelected != null) {
                        // read activity.otherSelected.get()
                        otherSelectedGet = otherSelected.get();
                    }

                    // read !activity.otherSelected.get()
                    notOtherSelected = !otherSelectedGet;

                // The sub-masks select the group that each branch feeds: affiliated (bits 14, 32),
                // trusted contact (14, 19), control company (3, 14) and political (14, 15). The
                // bits set here, 38 to 51, live only in this local copy. When otherSelected is
                // false, bit 39, 47, 49 or 51 asks for that group's checked value to be re-read
                // below.
                if ((dirtyFlags & 0x3100004000L) != 0) {
                    if (notOtherSelected) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x3000084000L) != 0) {
                    if (notOtherSelected) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x3000004008L) != 0) {
                    if (notOtherSelected) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x300000c000L) != 0) {
                    if (notOtherSelected) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x3000008000L) != 0) {
                    if (activity != null) {
                        // read activity.politicalChecked
                        politicalChecked = activity.getPoliticalChecked();
                    }
                    updateRegistration(15, politicalChecked);

                    if (politicalChecked != null) {
                        // read activity.politicalChecked.get()
                        politicalCheckedGet = politicalChecked.get();
                    }
            }
            if ((dirtyFlags & 0x3000010000L) != 0) {
                    ObservableField<String> politicalName = null;
                    if (activity != null) {
                        // read activity.politicalName
                        politicalName = activity.getPoliticalName();
                    }
                    updateRegistration(16, politicalName);

                    if (politicalName != null) {
                        // read activity.politicalName.get()
                        politicalNameActivityPoliticalNameGet = politicalName.get();
                    }
            }
            if ((dirtyFlags & 0x3000020000L) != 0) {
                    ObservableField<String> trustedEmailAnswer = null;
                    if (activity != null) {
                        // read activity.trustedEmailAnswer
                        trustedEmailAnswer = activity.getTrustedEmailAnswer();
                    }
                    updateRegistration(17, trustedEmailAnswer);

                    if (trustedEmailAnswer != null) {
                        // read activity.trustedEmailAnswer.get()
                        trustedEmailAnswerActivityTrustedEmailAnswerGet = trustedEmailAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3000040000L) != 0) {
                    ObservableField<String> trustedFamilyName = null;
                    if (activity != null) {
                        // read activity.trustedFamilyName
                        trustedFamilyName = activity.getTrustedFamilyName();
                    }
                    updateRegistration(18, trustedFamilyName);

                    if (trustedFamilyName != null) {
                        // read activity.trustedFamilyName.get()
                        trustedFamilyNameActivityTrustedFamilyNameGet = trustedFamilyName.get();
                    }
            }
            if ((dirtyFlags & 0x3000080000L) != 0) {
                    if (activity != null) {
                        // read activity.trustedContactChecked
                        trustedContactChecked = activity.getTrustedContactChecked();
                    }
                    updateRegistration(19, trustedContactChecked);

                    if (trustedContactChecked != null) {
                        // read activity.trustedContactChecked.get()
                        trustedContactCheckedGet = trustedContactChecked.get();
                    }
            }
            if ((dirtyFlags & 0x3000100000L) != 0) {
                    ObservableField<String> affiliatedError = null;
                    if (activity != null) {
                        // read activity.affiliatedError
                        affiliatedError = activity.getAffiliatedError();
                    }
                    updateRegistration(20, affiliatedError);

                    if (affiliatedError != null) {
                        // read activity.affiliatedError.get()
                        affiliatedErrorActivityAffiliatedErrorGet = affiliatedError.get();
                    }
            }
            if ((dirtyFlags & 0x3000200000L) != 0) {
                    ObservableField<String> politicalOrganisationName = null;
                    if (activity != null) {
                        // read activity.politicalOrganisationName
                        politicalOrganisationName = activity.getPoliticalOrganisationName();
                    }
                    updateRegistration(21, politicalOrganisationName);

                    if (politicalOrganisationName != null) {
                        // read activity.politicalOrganisationName.get()
                        politicalOrganisationNameActivityPoliticalOrganisationNameGet = politicalOrganisationName.get();
                    }
            }
            if ((dirtyFlags & 0x3000400000L) != 0) {
                    ObservableField<String> trustedContactQuestion = null;
                    if (activity != null) {
                        // read activity.trustedContactQuestion
                        trustedContactQuestion = activity.getTrustedContactQuestion();
                    }
                    updateRegistration(22, trustedContactQuestion);

                    if (trustedContactQuestion != null) {
                        // read activity.trustedContactQuestion.get()
                        trustedContactQuestionActivityTrustedContactQuestionGet = trustedContactQuestion.get();
                    }
            }
            if ((dirtyFlags & 0x3000800000L) != 0) {
                    ObservableField<String> controlCompanyName = null;
                    if (activity != null) {
                        // read activity.controlCompanyName
                        controlCompanyName = activity.getControlCompanyName();
                    }
                    updateRegistration(23, controlCompanyName);

                    if (controlCompanyName != null) {
                        // read activity.controlCompanyName.get()
                        controlCompanyNameActivityControlCompanyNameGet = controlCompanyName.get();
                    }
            }
            if ((dirtyFlags & 0x3001000000L) != 0) {
                    ObservableField<String> trustedPhoneNumber = null;
                    if (activity != null) {
                        // read activity.trustedPhoneNumber
                        trustedPhoneNumber = activity.getTrustedPhoneNumber();
                    }
                    updateRegistration(24, trustedPhoneNumber);

                    if (trustedPhoneNumber != null) {
                        // read activity.trustedPhoneNumber.get()
                        trustedPhoneNumberActivityTrustedPhoneNumberGet = trustedPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x3002000000L) != 0) {
                    ObservableField<String> controlCompanyError = null;
                    if (activity != null) {
                        // read activity.controlCompanyError
                        controlCompanyError = activity.getControlCompanyError();
                    }
                    updateRegistration(25, controlCompanyError);

                    if (controlCompanyError != null) {
                        // read activity.controlCompanyError.get()
                        controlCompanyErrorActivityControlCompanyErrorGet = controlCompanyError.get();
                    }
            }
            if ((dirtyFlags & 0x3004000000L) != 0) {
                    ObservableField<String> trustedEmailName = null;
                    if (activity != null) {
                        // read activity.trustedEmailName
                        trustedEmailName = activity.getTrustedEmailName();
                    }
                    updateRegistration(26, trustedEmailName);

                    if (trustedEmailName != null) {
                        // read activity.trustedEmailName.get()
                        trustedEmailNameActivityTrustedEmailNameGet = trustedEmailName.get();
                    }
            }
            if ((dirtyFlags & 0x3010000000L) != 0) {
                    ObservableField<String> trustedFirstNameError = null;
                    if (activity != null) {
                        // read activity.trustedFirstNameError
                        trustedFirstNameError = activity.getTrustedFirstNameError();
                    }
                    updateRegistration(28, trustedFirstNameError);

                    if (trustedFirstNameError != null) {
                        // read activity.trustedFirstNameError.get()
                        trustedFirstNameErrorActivityTrustedFirstNameErrorGet = trustedFirstNameError.get();
                    }
            }
            if ((dirtyFlags & 0x3020000000L) != 0) {
                    ObservableField<String> trustedPhoneError = null;
                    if (activity != null) {
                        // read activity.trustedPhoneError
                        trustedPhoneError = activity.getTrustedPhoneError();
                    }
                    updateRegistration(29, trustedPhoneError);

                    if (trustedPhoneError != null) {
                        // read activity.trustedPhoneError.get()
                        trustedPhoneErrorActivityTrustedPhoneErrorGet = trustedPhoneError.get();
                    }
            }
            if ((dirtyFlags & 0x3040000000L) != 0) {
                    ObservableField<String> trustedFamilyNameAnswer = null;
                    if (activity != null) {
                        // read activity.trustedFamilyNameAnswer
                        trustedFamilyNameAnswer = activity.getTrustedFamilyNameAnswer();
                    }
                    updateRegistration(30, trustedFamilyNameAnswer);

                    if (trustedFamilyNameAnswer != null) {
                        // read activity.trustedFamilyNameAnswer.get()
                        trustedFamilyNameAnswerActivityTrustedFamilyNameAnswerGet = trustedFamilyNameAnswer.get();
                    }
            }
            if ((dirtyFlags & 0x3080000000L) != 0) {
                    ObservableField<String> trustedFamilyNameError = null;
                    if (activity != null) {
                        // read activity.trustedFamilyNameError
                        trustedFamilyNameError = activity.getTrustedFamilyNameError();
                    }
                    updateRegistration(31, trustedFamilyNameError);

                    if (trustedFamilyNameError != null) {
                        // read activity.trustedFamilyNameError.get()
                        trustedFamilyNameErrorActivityTrustedFamilyNameErrorGet = trustedFamilyNameError.get();
                    }
            }
            if ((dirtyFlags & 0x3100000000L) != 0) {
                    if (activity != null) {
                        // read activity.affiliatedChecked
                        affiliatedChecked = activity.getAffiliatedChecked();
                    }
                    updateRegistration(32, affiliatedChecked);

                    if (affiliatedChecked != null) {
                        // read activity.affiliatedChecked.get()
                        affiliatedCheckedGet = affiliatedChecked.get();
                    }
            }
            if ((dirtyFlags & 0x3200000000L) != 0) {
                    ObservableField<String> trustedFirstName = null;
                    if (activity != null) {
                        // read activity.trustedFirstName
                        trustedFirstName = activity.getTrustedFirstName();
                    }
                    updateRegistration(33, trustedFirstName);

                    if (trustedFirstName != null) {
                        // read activity.trustedFirstName.get()
                        trustedFirstNameActivityTrustedFirstNameGet = trustedFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x3400000000L) != 0) {
                    ObservableField<String> politicalNameError = null;
                    if (activity != null) {
                        // read activity.politicalNameError
                        politicalNameError = activity.getPoliticalNameError();
                    }
                    updateRegistration(34, politicalNameError);

                    if (politicalNameError != null) {
                        // read activity.politicalNameError.get()
                        politicalNameErrorActivityPoliticalNameErrorGet = politicalNameError.get();
                    }
            }
            if ((dirtyFlags & 0x3800000000L) != 0) {
                    ObservableField<String> politicalOrganisationAnswer = null;
                    if (activity != null) {
                        // read activity.politicalOrganisationAnswer
                        politicalOrganisationAnswer = activity.getPoliticalOrganisationAnswer();
                    }
                    updateRegistration(35, politicalOrganisationAnswer);

                    if (politicalOrganisationAnswer != null) {
                        // read activity.politicalOrganisationAnswer.get()
                        politicalOrganisationAnswerActivityPoliticalOrganisationAnswerGet = politicalOrganisationAnswer.get();
                    }
            }
        }

        // Re-reads controlCompanyChecked while otherSelected is false, since the earlier block ran
        // only if bit 3 was dirty. For example, when the user clears otherSelected, dirty is
        // 0x4000 and controlCompanyCheckedGet is still false. Bit 49 is then set, this read finds
        // true, and the group becomes VISIBLE instead of staying GONE.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (activity != null) {
                // read activity.controlCompanyChecked
                controlCompanyChecked = activity.getControlCompanyChecked();
            }
            updateRegistration(3, controlCompanyChecked);

            if (controlCompanyChecked != null) {
                // read activity.controlCompanyChecked.get()
                controlCompanyCheckedGet = controlCompanyChecked.get();
            }
        }
        // Bit 51 does the same for politicalChecked in slot 15, so clearing otherSelected alone
        // can still show the political layouts.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            if (activity != null) {
                // read activity.politicalChecked
                politicalChecked = activity.getPoliticalChecked();
            }
            updateRegistration(15, politicalChecked);

            if (politicalChecked != null) {
                // read activity.politicalChecked.get()
                politicalCheckedGet = politicalChecked.get();
            }
        }
        // Bit 47 does the same for trustedContactChecked in slot 19, which feeds the four trusted
        // layouts.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (activity != null) {
                // read activity.trustedContactChecked
                trustedContactChecked = activity.getTrustedContactChecked();
            }
            updateRegistration(19, trustedContactChecked);

            if (trustedContactChecked != null) {
                // read activity.trustedContactChecked.get()
                trustedContactCheckedGet = trustedContactChecked.get();
            }
        }
        // Bit 39 does the same for affiliatedChecked in slot 32, which feeds affiliatedNameLayout.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (activity != null) {
                // read activity.affiliatedChecked
                affiliatedChecked = activity.getAffiliatedChecked();
            }
            updateRegistration(32, affiliatedChecked);

            if (affiliatedChecked != null) {
                // read activity.affiliatedChecked.get()
                affiliatedCheckedGet = affiliatedChecked.get();
            }
        }
        // affiliatedNameLayout shows only with otherSelected false and affiliatedChecked true.
        // false/true gives VISIBLE, while otherSelected true gives GONE whatever affiliatedChecked
        // holds. Bits 53 and 52 record the result in the local copy.
        if ((dirtyFlags & 0x3100004000L) != 0) {

                // read !activity.otherSelected.get() && activity.affiliatedChecked.get()
                boolean showAffiliatedName = ((notOtherSelected) ? (affiliatedCheckedGet) : (false));
            if ((dirtyFlags & 0x3100004000L) != 0) {
                if (showAffiliatedName) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
            }

                affiliatedNameVisibility = ((showAffiliatedName) ? (View.VISIBLE) : (View.GONE));
        }
        // The trusted contact group follows the same rule. Its single visibility value is later
        // applied to the email, family name, first name and phone layouts together.
        if ((dirtyFlags & 0x3000084000L) != 0) {

                // read !activity.otherSelected.get() && activity.trustedContactChecked.get()
                boolean showTrustedContact = ((notOtherSelected) ? (trustedContactCheckedGet) : (false));
            if ((dirtyFlags & 0x3000084000L) != 0) {
                if (showTrustedContact) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }

                trustedContactVisibility = ((showTrustedContact) ? (View.VISIBLE) : (View.GONE));
        }
        // The control company group follows the same rule with controlCompanyChecked, and the
        // result applies only to controlCompanyNameLayout.
        if ((dirtyFlags & 0x3000004008L) != 0) {

                // read !activity.otherSelected.get() && activity.controlCompanyChecked.get()
                boolean showControlCompany = ((notOtherSelected) ? (controlCompanyCheckedGet) : (false));
            if ((dirtyFlags & 0x3000004008L) != 0) {
                if (showControlCompany) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                controlCompanyVisibility = ((showControlCompany) ? (View.VISIBLE) : (View.GONE));
        }
        // The political group follows the same rule with politicalChecked, and the result applies
        // to both dobInputLayout and politicalOrganisationLayout.
        if ((dirtyFlags & 0x300000c000L) != 0) {

                // read !activity.otherSelected.get() && activity.politicalChecked.get()
                boolean showPolitical = ((notOtherSelected) ? (politicalCheckedGet) : (false));
            if ((dirtyFlags & 0x300000c000L) != 0) {
                if (showPolitical) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }

                politicalVisibility = ((showPolitical) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x3000000010L) != 0) {
            // dobInput shows affiliatedName, the same observable that editTextListener writes back
            // to. setText skips a view whose text already matches, so the round trip from an edit
            // does not loop.
            TextViewBindingAdapter.setText(this.dobInput, affiliatedNameActivityAffiliatedNameGet);
        }
        // setOnFocusChangeListener replaces the previous listener. addTextChangedListener adds the
        // watcher alongside any already attached to that input, so the last pass's one is removed.
        if ((dirtyFlags & 0x3000000000L) != 0) {
            this.dobInput.removeTextChangedListener(boundCreateTextWatcher);
            this.dobInput.addTextChangedListener(activityCreateTextWatcher);
            // One focus listener instance, read once per pass, is shared by all eight inputs.
            this.dobInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            // With no activity the runnable is null, so the button gets null from this binding.
            BindingAdapters.setOnClickRunnable(this.submitButton, activitySubmitRunnable);
            this.controlCompanyNameInput.removeTextChangedListener(boundCreateTextWatcher);
            this.controlCompanyNameInput.addTextChangedListener(activityCreateTextWatcher);
            this.controlCompanyNameInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.affiliatedNameInput.removeTextChangedListener(boundCreateTextWatcher);
            this.affiliatedNameInput.addTextChangedListener(activityCreateTextWatcher);
            this.affiliatedNameInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.politicalOrganisationInput.removeTextChangedListener(boundCreateTextWatcher);
            this.politicalOrganisationInput.addTextChangedListener(activityCreateTextWatcher);
            this.politicalOrganisationInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.trustedEmailInput.removeTextChangedListener(boundCreateTextWatcher);
            this.trustedEmailInput.addTextChangedListener(activityCreateTextWatcher);
            this.trustedEmailInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.trustedFamilyNameInput.removeTextChangedListener(boundCreateTextWatcher);
            this.trustedFamilyNameInput.addTextChangedListener(activityCreateTextWatcher);
            this.trustedFamilyNameInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.trustedFirstNameInput.removeTextChangedListener(boundCreateTextWatcher);
            this.trustedFirstNameInput.addTextChangedListener(activityCreateTextWatcher);
            this.trustedFirstNameInput.setOnFocusChangeListener(activityGetFocusChangeListener);
            this.trustedPhoneInput.removeTextChangedListener(boundCreateTextWatcher);
            this.trustedPhoneInput.addTextChangedListener(activityCreateTextWatcher);
            // Assigned only after the last removeTextChangedListener, so every input dropped the
            // previous pass's watcher. Moving this line earlier would leave the old watcher on the
            // inputs handled after it.
            boundCreateTextWatcher = activityCreateTextWatcher;
            this.trustedPhoneInput.setOnFocusChangeListener(activityGetFocusChangeListener);
        }
        // Bit 37 comes only from invalidateAll, so these listeners are installed at construction
        // and on each later invalidateAll, not on setActivity. setTextWatcher and setListeners
        // replace whatever each installed before, so repeat calls do not stack. These inverse
        // watchers sit beside the activity's own watcher added above.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.dobInput, null, null, null, editTextListener);
            // Each checkbox gets the check listener whose number selects its observable in
            // onItemChecked, plus the inverse listener that writes that same observable.
            CompoundButtonBindingAdapter.setListeners(this.affiliatedCheckbox, checkListener5, checkBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.controlCompanyCheckbox, checkListener3, controlCompanyCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.politicalOrganisationCheckbox, checkListener1, otherCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.politicalCheckbox, checkListener4, politicalCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.trustedContactCheckbox, checkListener2, trustedContactCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.controlCompanyNameInput, null, null, null, controlCompanyNameListener);
            // affiliatedNameInput is paired with politicalNameListener, which writes
            // politicalName, the value that the slot-16 write shows in this input.
            TextViewBindingAdapter.setTextWatcher(this.affiliatedNameInput, null, null, null, politicalNameListener);
            TextViewBindingAdapter.setTextWatcher(this.politicalOrganisationInput, null, null, null, politicalOrganisationNameListener);
            TextViewBindingAdapter.setTextWatcher(this.trustedEmailInput, null, null, null, trustedEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.trustedFamilyNameInput, null, null, null, trustedFamilyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.trustedFirstNameInput, null, null, null, trustedFirstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.trustedPhoneInput, null, null, null, trustedPhoneListener);
        }
        if ((dirtyFlags & 0x3000000200L) != 0) {
            // The hint comes from affiliatedCompanyAnswer. A null error string passed to setError
            // below clears the layout's error.
            this.affiliatedNameLayout.setHint(affiliatedCompanyAnswerActivityAffiliatedCompanyAnswerGet);
        }
        if ((dirtyFlags & 0x3100004000L) != 0) {
            this.affiliatedNameLayout.setVisibility(affiliatedNameVisibility);
        }
        if ((dirtyFlags & 0x3000100000L) != 0) {
            this.affiliatedNameLayout.setError(affiliatedErrorActivityAffiliatedErrorGet);
        }
        if ((dirtyFlags & 0x3000000040L) != 0) {
            // The enabled state equals loadingState as read: true enables the button, while false
            // or no activity disables it.
            this.submitButton.setEnabled(loadingStateGet);
        }
        if ((dirtyFlags & 0x3100000000L) != 0) {
            // setChecked changes the box only when the value differs, so writing back the state
            // the inverse listener just stored does not fire the checked listeners again.
            CompoundButtonBindingAdapter.setChecked(this.affiliatedCheckbox, affiliatedCheckedGet);
        }
        if ((dirtyFlags & 0x3000000008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.controlCompanyCheckbox, controlCompanyCheckedGet);
        }
        if ((dirtyFlags & 0x3000004000L) != 0) {
            // politicalOrganisationCheckbox mirrors otherSelected. Ticking it hides all four
            // groups on the next pass.
            CompoundButtonBindingAdapter.setChecked(this.politicalOrganisationCheckbox, otherSelectedGet);
        }
        if ((dirtyFlags & 0x3000008000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.politicalCheckbox, politicalCheckedGet);
        }
        if ((dirtyFlags & 0x3000080000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.trustedContactCheckbox, trustedContactCheckedGet);
        }
        if ((dirtyFlags & 0x3000800000L) != 0) {
            TextViewBindingAdapter.setText(this.controlCompanyNameInput, controlCompanyNameActivityControlCompanyNameGet);
        }
        if ((dirtyFlags & 0x3000000080L) != 0) {
            this.controlCompanyNameLayout.setHint(controlCompanyAnswerActivityControlCompanyAnswerGet);
        }
        if ((dirtyFlags & 0x3000004008L) != 0) {
            this.controlCompanyNameLayout.setVisibility(controlCompanyVisibility);
        }
        if ((dirtyFlags & 0x3002000000L) != 0) {
            this.controlCompanyNameLayout.setError(controlCompanyErrorActivityControlCompanyErrorGet);
        }
        if ((dirtyFlags & 0x3000010000L) != 0) {
            // affiliatedNameInput shows politicalName, matching the observable its inverse
            // listener writes.
            TextViewBindingAdapter.setText(this.affiliatedNameInput, politicalNameActivityPoliticalNameGet);
        }
        if ((dirtyFlags & 0x3000000800L) != 0) {
            // dobInputLayout takes its hint from politicalNameAnswer, its error from
            // politicalNameError and its visibility from the political group.
            this.dobInputLayout.setHint(politicalNameAnswerActivityPoliticalNameAnswerGet);
        }
        // Both layouts share politicalVisibility, so they appear and vanish together.
        if ((dirtyFlags & 0x300000c000L) != 0) {
            this.dobInputLayout.setVisibility(politicalVisibility);
            this.politicalOrganisationLayout.setVisibility(politicalVisibility);
        }
        if ((dirtyFlags & 0x3400000000L) != 0) {
            this.dobInputLayout.setError(politicalNameErrorActivityPoliticalNameErrorGet);
        }
        if ((dirtyFlags & 0x3000200000L) != 0) {
            TextViewBindingAdapter.setText(this.politicalOrganisationInput, politicalOrganisationNameActivityPoliticalOrganisationNameGet);
        }
        if ((dirtyFlags & 0x3800000000L) != 0) {
            this.politicalOrganisationLayout.setHint(politicalOrganisationAnswerActivityPoliticalOrganisationAnswerGet);
        }
        if ((dirtyFlags & 0x3000000004L) != 0) {
            this.politicalOrganisationLayout.setError(politicalOrganisationErrorActivityPoliticalOrganisationErrorGet);
        }
        if ((dirtyFlags & 0x3000000100L) != 0) {
            // trustedContactError is a plain text view, so its message is set as text rather than
            // as a layout error.
            TextViewBindingAdapter.setText(this.trustedContactError, trustedContactErrorActivityTrustedContactErrorGet);
        }
        if ((dirtyFlags & 0x3004000000L) != 0) {
            TextViewBindingAdapter.setText(this.trustedEmailInput, trustedEmailNameActivityTrustedEmailNameGet);
        }
        if ((dirtyFlags & 0x3000020000L) != 0) {
            this.trustedEmailLayout.setHint(trustedEmailAnswerActivityTrustedEmailAnswerGet);
        }
        if ((dirtyFlags & 0x3000084000L) != 0) {
            // One value drives all four trusted layouts, so the contact group always shows or
            // hides as a whole.
            this.trustedEmailLayout.setVisibility(trustedContactVisibility);
            this.trustedFamilyNameLayout.setVisibility(trustedContactVisibility);
            this.trustedFirstNameLayout.setVisibility(trustedContactVisibility);
            this.trustedPhoneLayout.setVisibility(trustedContactVisibility);
        }
        if ((dirtyFlags & 0x3000001000L) != 0) {
            this.trustedEmailLayout.setError(trustedEmailErrorActivityTrustedEmailErrorGet);
        }
        if ((dirtyFlags & 0x3000040000L) != 0) {
            TextViewBindingAdapter.setText(this.trustedFamilyNameInput, trustedFamilyNameActivityTrustedFamilyNameGet);
        }
        if ((dirtyFlags & 0x3040000000L) != 0) {
            this.trustedFamilyNameLayout.setHint(trustedFamilyNameAnswerActivityTrustedFamilyNameAnswerGet);
        }
        if ((dirtyFlags & 0x3080000000L) != 0) {
            this.trustedFamilyNameLayout.setError(trustedFamilyNameErrorActivityTrustedFamilyNameErrorGet);
        }
        if ((dirtyFlags & 0x3200000000L) != 0) {
            TextViewBindingAdapter.setText(this.trustedFirstNameInput, trustedFirstNameActivityTrustedFirstNameGet);
        }
        if ((dirtyFlags & 0x3000000400L) != 0) {
            this.trustedFirstNameLayout.setHint(trustedFirstNameAnswerActivityTrustedFirstNameAnswerGet);
        }
        if ((dirtyFlags & 0x3010000000L) != 0) {
            this.trustedFirstNameLayout.setError(trustedFirstNameErrorActivityTrustedFirstNameErrorGet);
        }
        if ((dirtyFlags & 0x3001000000L) != 0) {
            TextViewBindingAdapter.setText(this.trustedPhoneInput, trustedPhoneNumberActivityTrustedPhoneNumberGet);
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {
            this.trustedPhoneLayout.setHint(trustedPhoneAnswerActivityTrustedPhoneAnswerGet);
        }
        if ((dirtyFlags & 0x3020000000L) != 0) {
            this.trustedPhoneLayout.setError(trustedPhoneErrorActivityTrustedPhoneErrorGet);
        }
        // The four question labels are display-only; no inverse listener writes them back.
        if ((dirtyFlags & 0x3000002000L) != 0) {
            TextViewBindingAdapter.setText(this.affiliatedQuestion, affiliatedQuestionActivityAffiliatedQuestionGet);
        }
        if ((dirtyFlags & 0x3000000002L) != 0) {
            TextViewBindingAdapter.setText(this.controlCompanyQuestion, controlCompanyQuestionActivityControlCompanyQuestionGet);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {
            TextViewBindingAdapter.setText(this.politicalQuestion, politicalQuestionActivityPoliticalQuestionGet);
        }
        if ((dirtyFlags & 0x3000400000L) != 0) {
            TextViewBindingAdapter.setText(this.trustedContactQuestion, trustedContactQuestionActivityTrustedContactQuestionGet);
        }
        // Runs on every pass. executeBindingsOn lets the included toolbar binding carry out any
        // work it has pending.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.trustedPhoneAnswer
        flag 1 (0x2L): activity.controlCompanyQuestion
        flag 2 (0x4L): activity.politicalOrganisationError
        flag 3 (0x8L): activity.controlCompanyChecked
        flag 4 (0x10L): activity.affiliatedName
        flag 5 (0x20L): activity.politicalQuestion
        flag 6 (0x40L): activity.loadingState
        flag 7 (0x80L): activity.controlCompanyAnswer
        flag 8 (0x100L): activity.trustedContactError
        flag 9 (0x200L): activity.affiliatedCompanyAnswer
        flag 10 (0x400L): activity.trustedFirstNameAnswer
        flag 11 (0x800L): activity.politicalNameAnswer
        flag 12 (0x1000L): activity.trustedEmailError
        flag 13 (0x2000L): activity.affiliatedQuestion
        flag 14 (0x4000L): activity.otherSelected
        flag 15 (0x8000L): activity.politicalChecked
        flag 16 (0x10000L): activity.politicalName
        flag 17 (0x20000L): activity.trustedEmailAnswer
        flag 18 (0x40000L): activity.trustedFamilyName
        flag 19 (0x80000L): activity.trustedContactChecked
        flag 20 (0x100000L): activity.affiliatedError
        flag 21 (0x200000L): activity.politicalOrganisationName
        flag 22 (0x400000L): activity.trustedContactQuestion
        flag 23 (0x800000L): activity.controlCompanyName
        flag 24 (0x1000000L): activity.trustedPhoneNumber
        flag 25 (0x2000000L): activity.controlCompanyError
        flag 26 (0x4000000L): activity.trustedEmailName
        flag 27 (0x8000000L): toolbar
        flag 28 (0x10000000L): activity.trustedFirstNameError
        flag 29 (0x20000000L): activity.trustedPhoneError
        flag 30 (0x40000000L): activity.trustedFamilyNameAnswer
        flag 31 (0x80000000L): activity.trustedFamilyNameError
        flag 32 (0x100000000L): activity.affiliatedChecked
        flag 33 (0x200000000L): activity.trustedFirstName
        flag 34 (0x400000000L): activity.politicalNameError
        flag 35 (0x800000000L): activity.politicalOrganisationAnswer
        flag 36 (0x1000000000L): activity
        flag 37 (0x2000000000L): null
    flag mapping end*/
    public static class ActivityRunnable implements Runnable {
        /**
         * The last activity given to bindActivity. run reads it at click time, so rebinding in
         * place redirects clicks.
         */
        private InvestFinraQuestionsActivity activity;

        /**
         * Stores even a null activity but hands back null then, so no runnable is returned for a
         * missing activity.
         */
        public ActivityRunnable bindActivity(InvestFinraQuestionsActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void run() {
            // Reached only through a runnable that bindActivity returned non-null, and this class
            // calls bindActivity only with a non-null activity.
            this.activity.submit();
        }
    }
    /**
     * Created on first use in executeBindings and reused for every later activity.
     */
    private ActivityRunnable activityRunnable;
    /**
     * The activity watcher added in the last pass. It is kept so the next pass can remove it from
     * all eight inputs before adding the new one.
     */
    private TextWatcher boundCreateTextWatcher;
    private final ConstraintLayout rootLayout;
    /**
     * Inverse listener for dobInput, installed with setTextWatcher. On each text change it copies
     * the text into affiliatedName of the current activity, and does nothing if there is no
     * activity or no field. The set notifies slot 4, and the rebind that follows finds the text
     * unchanged.
     */
    private InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.affiliatedName
            String affiliatedNameText = TextViewBindingAdapter.getTextString(dobInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getAffiliatedName()
                ObservableField<String> activityAffiliatedName = activity.getAffiliatedName();
                if (activityAffiliatedName != null) {
                    activityAffiliatedName.set(affiliatedNameText);
                }
            }
        }
    };
    /**
     * All five are assigned once in the constructor, with numbers 1, 5, 4, 3 and 2 in that order.
     */
    private final CompoundButton.OnCheckedChangeListener checkListener1;
    private final CompoundButton.OnCheckedChangeListener checkListener2;
    private final CompoundButton.OnCheckedChangeListener checkListener3;
    private final CompoundButton.OnCheckedChangeListener checkListener4;
    private final CompoundButton.OnCheckedChangeListener checkListener5;
    /**
     * Inverse listener for affiliatedCheckbox. It runs after onItemChecked and stores isChecked
     * into affiliatedChecked of the activity current at click time. That flags slot 32 and
     * refreshes the visibility of affiliatedNameLayout.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.affiliatedChecked.get()
            boolean affiliatedCheckedGet = affiliatedCheckbox.isChecked();
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getAffiliatedChecked()
                ObservableBoolean activityAffiliatedChecked = activity.getAffiliatedChecked();
                if (activityAffiliatedChecked != null) {
                    activityAffiliatedChecked.set(affiliatedCheckedGet);
                }
            }
        }
    };
    /**
     * Writes controlCompanyCheckbox's state into controlCompanyChecked (slot 3), which drives the
     * visibility of controlCompanyNameLayout.
     */
    private InverseBindingListener controlCompanyCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.controlCompanyChecked.get()
            boolean controlCompanyCheckedGet = controlCompanyCheckbox.isChecked();
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getControlCompanyChecked()
                ObservableBoolean activityControlCompanyChecked = activity.getControlCompanyChecked();
                if (activityControlCompanyChecked != null) {
                    activityControlCompanyChecked.set(controlCompanyCheckedGet);
                }
            }
        }
    };
    /**
     * Writes politicalOrganisationCheckbox's state into otherSelected (slot 14). The rebind that
     * follows recomputes all four group visibilities.
     */
    private InverseBindingListener otherCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.otherSelected.get()
            boolean otherSelectedGet = politicalOrganisationCheckbox.isChecked();
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getOtherSelected()
                ObservableBoolean activityOtherSelected = activity.getOtherSelected();
                if (activityOtherSelected != null) {
                    activityOtherSelected.set(otherSelectedGet);
                }
            }
        }
    };
    /**
     * Writes politicalCheckbox's state into politicalChecked (slot 15), which drives
     * dobInputLayout and politicalOrganisationLayout.
     */
    private InverseBindingListener politicalCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.politicalChecked.get()
            boolean politicalCheckedGet = politicalCheckbox.isChecked();
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getPoliticalChecked()
                ObservableBoolean activityPoliticalChecked = activity.getPoliticalChecked();
                if (activityPoliticalChecked != null) {
                    activityPoliticalChecked.set(politicalCheckedGet);
                }
            }
        }
    };
    /**
     * Writes trustedContactCheckbox's state into trustedContactChecked (slot 19), which drives the
     * four trusted layouts.
     */
    private InverseBindingListener trustedContactCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.trustedContactChecked.get()
            boolean trustedContactCheckedGet = trustedContactCheckbox.isChecked();
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getTrustedContactChecked()
                ObservableBoolean activityTrustedContactChecked = activity.getTrustedContactChecked();
                if (activityTrustedContactChecked != null) {
                    activityTrustedContactChecked.set(trustedContactCheckedGet);
                }
            }
        }
    };
    /**
     * Copies controlCompanyNameInput's text into controlCompanyName (slot 23), the value the
     * forward binding shows in that same input.
     */
    private InverseBindingListener controlCompanyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.controlCompanyName
            String controlCompanyNameText = TextViewBindingAdapter.getTextString(controlCompanyNameInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getControlCompanyName()
                ObservableField<String> controlCompanyName = activity.getControlCompanyName();
                if (controlCompanyName != null) {
                    controlCompanyName.set(controlCompanyNameText);
                }
            }
        }
    };
    /**
     * Copies affiliatedNameInput's text into politicalName (slot 16), the value shown in that
     * input.
     */
    private InverseBindingListener politicalNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.politicalName
            String politicalNameText = TextViewBindingAdapter.getTextString(affiliatedNameInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getPoliticalName()
                ObservableField<String> activityPoliticalName = activity.getPoliticalName();
                if (activityPoliticalName != null) {
                    activityPoliticalName.set(politicalNameText);
                }
            }
        }
    };
    /**
     * Copies politicalOrganisationInput's text into politicalOrganisationName (slot 21).
     */
    private InverseBindingListener politicalOrganisationNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.politicalOrganisationName
            String politicalOrganisationNameText = TextViewBindingAdapter.getTextString(politicalOrganisationInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getPoliticalOrganisationName()
                ObservableField<String> activityPoliticalOrganisationName = activity.getPoliticalOrganisationName();
                if (activityPoliticalOrganisationName != null) {
                    activityPoliticalOrganisationName.set(politicalOrganisationNameText);
                }
            }
        }
    };
    /**
     * Copies trustedEmailInput's text into trustedEmailName (slot 26), the value shown in that
     * input.
     */
    private InverseBindingListener trustedEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.trustedEmailName
            String trustedEmailNameText = TextViewBindingAdapter.getTextString(trustedEmailInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getTrustedEmailName()
                ObservableField<String> activityTrustedEmailName = activity.getTrustedEmailName();
                if (activityTrustedEmailName != null) {
                    activityTrustedEmailName.set(trustedEmailNameText);
                }
            }
        }
    };
    /**
     * Copies trustedFamilyNameInput's text into trustedFamilyName (slot 18).
     */
    private InverseBindingListener trustedFamilyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.trustedFamilyName
            String trustedFamilyNameText = TextViewBindingAdapter.getTextString(trustedFamilyNameInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getTrustedFamilyName()
                ObservableField<String> activityTrustedFamilyName = activity.getTrustedFamilyName();
                if (activityTrustedFamilyName != null) {
                    activityTrustedFamilyName.set(trustedFamilyNameText);
                }
            }
        }
    };
    /**
     * Copies trustedFirstNameInput's text into trustedFirstName (slot 33).
     */
    private InverseBindingListener trustedFirstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.trustedFirstName
            String trustedFirstNameText = TextViewBindingAdapter.getTextString(trustedFirstNameInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getTrustedFirstName()
                ObservableField<String> activityTrustedFirstName = activity.getTrustedFirstName();
                if (activityTrustedFirstName != null) {
                    activityTrustedFirstName.set(trustedFirstNameText);
                }
            }
        }
    };
    /**
     * Copies trustedPhoneInput's text into trustedPhoneNumber (slot 24). As with the other inputs,
     * it skips the write when there is no activity or no field.
     */
    private InverseBindingListener trustedPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.trustedPhoneNumber
            String trustedPhoneNumberText = TextViewBindingAdapter.getTextString(trustedPhoneInput);
            InvestFinraQuestionsActivity activity = ActivityInvestFinraQuestionsBinding.this.activity;
            if (activity != null) {
                // read activity.getTrustedPhoneNumber()
                ObservableField<String> activityTrustedPhoneNumber = activity.getTrustedPhoneNumber();
                if (activityTrustedPhoneNumber != null) {
                    activityTrustedPhoneNumber.set(trustedPhoneNumberText);
                }
            }
        }
    };
}
