/*
 * Binds the edit-profile screen's views to observable fields on an EditProfileActivity in both
 * directions. setActivity, onFieldChange and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the getters
 * whose masks match and re-registers each observable in its slot. It then pushes text, errors,
 * visibility, enabled state and a click action into the views. Text typed into the four inputs
 * flows back into the same observable fields through the InverseBindingListener fields. The lock
 * on this guards mDirtyFlags; view updates happen outside it.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.widgets.H2TitleFigureAItem;
import com.torrevik.R;
import com.torrevik.profile.views.EditProfileActivity;

import app.databinding.ObservableString;
import app.databinding.BindingAdapters;
import app.databinding2.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {
    /**
     * sIncludes is null because the layout includes no other binding layouts. sViewsWithIds maps
     * view ids to slots of the bindings array, so mapBindings can find views that have an id but
     * no binding expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 hold the toolbar, title figure and phone layout, placed after the bound
        // views in slots 0 to 12. The array size of 16 passed to mapBindings must cover the
        // highest slot.
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.screen_title, 14);
        sViewsWithIds.put(R.id.profile_phone_TIL, 15);
    }

    /**
     * Not exposed by the base class. These views are taken from fixed slots of the bindings array,
     * and only executeBindings writes to them.
     */
    private final LinearLayout mRootView;

    private final TextView mCounterView;

    private final TextView mHintView;

    private final TextView mSubtitleView;

    private final TextView mValueView;

    private final TextView mSummaryView;
    /**
     * Created lazily on the first pass that has a non-null activity, then reused. Each later
     * withActivity call repoints this single instance, so a click action already installed on
     * phoneInput follows the newest activity.
     */
    private EditProfileRunnable mRunnable;
    /**
     * Runs when emailInput changes and writes its text into the activity's email field. executeBindings
     * feeds that same field back into emailInput under bit 0x100. With no activity or a null
     * field, the edit is dropped.
     */
    private InverseBindingListener mEmailCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(emailInput);
            EditProfileActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            ObservableField firstNameFieldGetViewModel = null;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {



                // Despite the local's name, this is the email field from getEmail(), the same one
                // executeBindings registers in slot 8.
                firstNameFieldGetViewModel = activity.getEmail();

                boolean firstNameFieldJavaLangObjectNull = false;

                firstNameFieldJavaLangObjectNull = (firstNameFieldGetViewModel) != (null);
                if (firstNameFieldJavaLangObjectNull) {




                    firstNameFieldGetViewModel.set(textString);
                }
            }
        }
    };
    /**
     * Pairs firstNameInput with the activity's first-name field; executeBindings feeds that field back into
     * firstNameInput under bit 0x8. A null activity or field drops the edit.
     */
    private InverseBindingListener mFirstNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstNameInput);
            EditProfileActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            ObservableField lastNameFieldGetViewModel = null;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {



                // getFirstName() is the field executeBindings registers in slot 3 and writes into
                // firstNameInput.
                lastNameFieldGetViewModel = activity.getFirstName();

                boolean lastNameFieldJavaLangObjectNull = false;

                lastNameFieldJavaLangObjectNull = (lastNameFieldGetViewModel) != (null);
                if (lastNameFieldJavaLangObjectNull) {




                    lastNameFieldGetViewModel.set(textString);
                }
            }
        }
    };
    /**
     * Pairs lastNameInput with the activity's last-name field; executeBindings feeds that field back into
     * lastNameInput under bit 0x1. A null activity or field drops the edit.
     */
    private InverseBindingListener mLastNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(lastNameInput);
            EditProfileActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            ObservableField emailFieldGetViewModel = null;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {



                // getLastName() is the slot-0 field that executeBindings writes into
                // lastNameInput.
                emailFieldGetViewModel = activity.getLastName();

                boolean emailFieldJavaLangObjectNull = false;

                emailFieldJavaLangObjectNull = (emailFieldGetViewModel) != (null);
                if (emailFieldJavaLangObjectNull) {




                    emailFieldGetViewModel.set(textString);
                }
            }
        }
    };
    /**
     * Pairs phoneInput with the activity's phone-number field, which executeBindings binds back under bit 0x80.
     */
    private InverseBindingListener mPhoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(phoneInput);
            EditProfileActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;
            ObservableField phoneNumberFieldGetViewModel = null;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {



                // With no activity, or a null field from getPhoneNumber(), the typed text is
                // dropped.
                phoneNumberFieldGetViewModel = activity.getPhoneNumber();

                boolean phoneNumberFieldJavaLangObjectNull = false;

                phoneNumberFieldJavaLangObjectNull = (phoneNumberFieldGetViewModel) != (null);
                if (phoneNumberFieldJavaLangObjectNull) {




                    phoneNumberFieldGetViewModel.set(textString);
                }
            }
        }
    };
    /**
     * Dirty-bit layout: bits 0x1 to 0x200 are observable slots 0 to 9 (bit = 1 << slot), 0x400 is
     * the activity variable, and 0x800 is a full rebind. 0x1000 and 0x2000 only ever appear in executeBindings's
     * local copy. The -1 start value is replaced by invalidateAll() in the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * Public entry point. mapBindings fills a 16-slot array from the inflated root, and the
     * private constructor then casts each slot to its view type. A wrong cast fails with
     * ClassCastException at construction.
     */
    public ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. For example,
        // emailInput is entry 6 and its layout is entry 5, while phoneLayout, titleFigure and
        // toolbar come from the id-only entries 15, 14 and 13.
        super(bindingComponent, root, 10
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[15]
                , (H2TitleFigureAItem) bindings[14]
                , (Toolbar) bindings[13]
                );
        // Slot 0 is the root LinearLayout; slots 8 to 12 are the five plain text views that
        // executeBindings drives.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mCounterView = (TextView) bindings[10];
        this.mCounterView.setTag(null);
        this.mHintView = (TextView) bindings[11];
        this.mHintView.setTag(null);
        this.mSubtitleView = (TextView) bindings[12];
        this.mSubtitleView.setTag(null);
        this.mValueView = (TextView) bindings[8];
        this.mValueView.setTag(null);
        this.mSummaryView = (TextView) bindings[9];
        this.mSummaryView.setTag(null);
        // Binding tags are only needed while mapBindings fills the array, so they are cleared from
        // the bound views here. setRootTag then ties the root view to this binding.
        this.firstNameInput.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last so the full-rebind flag is set only after every view field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, so any pending bits are replaced by 0x800. Every mask
        // tested in executeBindings contains 0x800, so the next pass rebinds everything and installs the text
        // listeners.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true for a fresh instance, since invalidateAll() leaves 0x800 pending until the first executeBindings pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot N to a handler that sets bit 1 << N.
        // executeBindings registers the slots as 0 last name, 1 last-name state, 2 email error, 3
        // first name, 4 first-name state, 5 first-name error, 6 last-name error, 7 phone number, 8
        // email and 9 saving. The handler names do not follow that order, so go by the slot
        // number. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstName((ObservableString) object, fieldId);
            case 1 :
                return onChangeStreet((ObservableField) object, fieldId);
            case 2 :
                return onChangeEmail((ObservableString) object, fieldId);
            case 3 :
                return onChangePhone((ObservableString) object, fieldId);
            case 4 :
                return onChangeBio((ObservableField) object, fieldId);
            case 5 :
                return onChangeBirthday((ObservableString) object, fieldId);
            case 6 :
                return onChangeCountry((ObservableString) object, fieldId);
            case 7 :
                return onChangeNotes((ObservableString) object, fieldId);
            case 8 :
                return onChangeTitle((ObservableString) object, fieldId);
            case 9 :
                return onChangeEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, only fieldId 0 marks the slot dirty and returns true. Any other
     * property id of the observable is ignored, and nothing is rebound.
     */
    private boolean onChangeFirstName(ObservableString FirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the last-name state, typed ObservableField<String> rather than
     * ObservableString.
     */
    private boolean onChangeStreet(ObservableField<String> Street, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(ObservableString Email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(ObservableString Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBio(ObservableField<String> Bio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBirthday(ObservableString Birthday, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(ObservableString Country, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotes(ObservableString Notes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the saving flag. Its bit 0x200 is tested only by mask 0xe00, which sets the
     * enabled state of the name inputs.
     */
    private boolean onChangeEditable(ObservableBoolean Editable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the id that setActivity also announces is accepted. Any other id returns false without
     * touching state, telling the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (8126465 == variableId) {
            setActivity((EditProfileActivity) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(EditProfileActivity Activity) {
        // Assigned before the flag is set and outside the lock. executeBindings reads mActivity
        // once per pass, so a pass keeps the activity it read.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x400 is part of every mask in executeBindings, so a new activity, even null, re-reads every
            // value. The text listeners are not reinstalled, because those need 0x800.
            mDirtyFlags |= 0x400L;
        }
        // notifyPropertyChanged tells listeners on this binding that the activity variable
        // changed. requestRebind then schedules executeBindings rather than running it now.
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change reported while this pass runs
        // therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so every getter below comes from the same activity even if setActivity runs
        // mid-pass.
        EditProfileActivity activity = mActivity;
        String lastNameErrorViewModelGet;
        boolean lastNameStateNotNull;
        String firstNameFieldViewModelGet;
        String firstNameErrorViewModelGet;
        String emailErrorFieldViewModelGet;
        String lastNameStateViewModelGet;
        String lastNameFieldViewModelGet;
        String emailFieldViewModelGet;
        boolean savingStateViewModelGet;
        ObservableField<String> firstNameStateViewModel;
        String firstNameStateViewModelGet;
        boolean firstNameStateNotNull;
        EditProfileRunnable activityLaunchPhoneNumberFlow;
        String phoneNumberFieldViewModelGet;

        // 0xfff covers the slot bits 0x1 to 0x200 plus 0x400 and 0x800. If none is set, the else
        // branch gives every value its null or false default, and all the view writes below are
        // skipped by their masks.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is the slot bit plus 0xc00, so a block re-reads its getter when its own
            // observable changed, the activity changed, or a full rebind is pending. Example: if
            // only the email error changed, dirtyFlags is 0x4, so only the 0xc04 block runs and
            // only emailLayout's error is updated.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField lastNameFieldViewModel;
                if (activity != null) {
                    lastNameFieldViewModel = activity.getLastName();
                } else {
                    lastNameFieldViewModel = null;
                }
                // updateRegistration moves slot 0's listener to the observable just read and drops
                // the old one. Passing null, as when activity is null, leaves the slot
                // unregistered, so later changes to the old field are ignored.
                updateRegistration(0, lastNameFieldViewModel);
                if (lastNameFieldViewModel != null) {
                    lastNameFieldViewModelGet = (String) lastNameFieldViewModel.get();
                } else {
                    lastNameFieldViewModelGet = null;
                }
            } else {
                lastNameFieldViewModelGet = null;
            }
            // This mask also contains 0x10, the first-name state bit, because the shared
            // visibility computed below needs both states whenever either changes.
            long lastNameStateFlags = dirtyFlags & 0xc12L;
            if (lastNameStateFlags != 0) {
                ObservableField<String> lastNameStateViewModel;
                if (activity != null) {
                    lastNameStateViewModel = activity.getLastNameState();
                } else {
                    lastNameStateViewModel = null;
                }
                updateRegistration(1, lastNameStateViewModel);
                if (lastNameStateViewModel != null) {
                    lastNameStateViewModelGet = lastNameStateViewModel.get();
                } else {
                    lastNameStateViewModelGet = null;
                }
                if (lastNameStateViewModelGet != null) {
                    lastNameStateNotNull = true;
                } else {
                    lastNameStateNotNull = false;
                }
                // Always true here, since this branch only runs with lastNameStateFlags non-zero.
                // The extra bit goes only into the local dirtyFlags: 0x1000 when the last-name
                // state is null, which triggers the first-name state read further down.
                if (lastNameStateFlags != 0) {
                    if (lastNameStateNotNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                lastNameStateViewModelGet = null;
                lastNameStateNotNull = false;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField emailErrorFieldViewModel;
                if (activity != null) {
                    emailErrorFieldViewModel = activity.getEmailError();
                } else {
                    emailErrorFieldViewModel = null;
                }
                updateRegistration(2, emailErrorFieldViewModel);
                if (emailErrorFieldViewModel != null) {
                    emailErrorFieldViewModelGet = (String) emailErrorFieldViewModel.get();
                } else {
                    emailErrorFieldViewModelGet = null;
                }
            } else {
                emailErrorFieldViewModelGet = null;
            }
            // The blocks for slots 3, 5, 6 and 7 follow the same pattern: read the getter,
            // re-register the slot, then take its value or null.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField firstNameFieldViewModel;
                if (activity != null) {
                    firstNameFieldViewModel = activity.getFirstName();
                } else {
                    firstNameFieldViewModel = null;
                }
                updateRegistration(3, firstNameFieldViewModel);
                if (firstNameFieldViewModel != null) {
                    firstNameFieldViewModelGet = (String) firstNameFieldViewModel.get();
                } else {
                    firstNameFieldViewModelGet = null;
                }
            } else {
                firstNameFieldViewModelGet = null;
            }
            // firstNameStateViewModel is declared outside this branch because the 0x1000 step
            // below reads and re-registers it.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (activity != null) {
                    firstNameStateViewModel = activity.getFirstNameState();
                } else {
                    firstNameStateViewModel = null;
                }
                updateRegistration(4, firstNameStateViewModel);
                if (firstNameStateViewModel != null) {
                    firstNameStateViewModelGet = firstNameStateViewModel.get();
                } else {
                    firstNameStateViewModelGet = null;
                }
                if (firstNameStateViewModelGet != null) {
                    firstNameStateNotNull = true;
                } else {
                    firstNameStateNotNull = false;
                }
            } else {
                firstNameStateViewModel = null;
                firstNameStateViewModelGet = null;
                firstNameStateNotNull = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField firstNameErrorViewModel;
                if (activity != null) {
                    firstNameErrorViewModel = activity.getFirstNameError();
                } else {
                    firstNameErrorViewModel = null;
                }
                updateRegistration(5, firstNameErrorViewModel);
                if (firstNameErrorViewModel != null) {
                    firstNameErrorViewModelGet = (String) firstNameErrorViewModel.get();
                } else {
                    firstNameErrorViewModelGet = null;
                }
            } else {
                firstNameErrorViewModelGet = null;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField lastNameErrorViewModel;
                if (activity != null) {
                    lastNameErrorViewModel = activity.getLastNameError();
                } else {
                    lastNameErrorViewModel = null;
                }
                updateRegistration(6, lastNameErrorViewModel);
                if (lastNameErrorViewModel != null) {
                    lastNameErrorViewModelGet = (String) lastNameErrorViewModel.get();
                } else {
                    lastNameErrorViewModelGet = null;
                }
            } else {
                lastNameErrorViewModelGet = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField phoneNumberFieldViewModel;
                if (activity != null) {
                    phoneNumberFieldViewModel = activity.getPhoneNumber();
                } else {
                    phoneNumberFieldViewModel = null;
                }
                updateRegistration(7, phoneNumberFieldViewModel);
                if (phoneNumberFieldViewModel != null) {
                    phoneNumberFieldViewModelGet = (String) phoneNumberFieldViewModel.get();
                } else {
                    phoneNumberFieldViewModelGet = null;
                }
            } else {
                phoneNumberFieldViewModelGet = null;
            }
            // 0xd00 is slot 8's bit 0x100 plus 0xc00; this email text is the value pushed into
            // emailInput.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField emailFieldViewModel;
                if (activity != null) {
                    emailFieldViewModel = activity.getEmail();
                } else {
                    emailFieldViewModel = null;
                }
                updateRegistration(8, emailFieldViewModel);
                if (emailFieldViewModel != null) {
                    emailFieldViewModelGet = (String) emailFieldViewModel.get();
                } else {
                    emailFieldViewModelGet = null;
                }
            } else {
                emailFieldViewModelGet = null;
            }
            // The click action is rebuilt only when the activity changed or on a full rebind. A
            // null activity yields a null action, which is still installed on phoneInput below.
            if ((dirtyFlags & 0xc00L) != 0 && activity != null) {
                EditProfileRunnable runnable = mRunnable;
                if (runnable == null) {
                    runnable = new EditProfileRunnable();
                    mRunnable = runnable;
                }
                activityLaunchPhoneNumberFlow = runnable.withActivity(activity);
            } else {
                activityLaunchPhoneNumberFlow = null;
            }
            // 0xe00 is slot 9's bit 0x200 plus 0xc00. A missing activity or saving field reads as
            // false, which leaves both name inputs enabled.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableBoolean savingStateViewModel;
                if (activity != null) {
                    savingStateViewModel = activity.getSaving();
                } else {
                    savingStateViewModel = null;
                }
                updateRegistration(9, savingStateViewModel);
                if (savingStateViewModel != null) {
                    savingStateViewModelGet = savingStateViewModel.get();
                } else {
                    savingStateViewModelGet = false;
                }
            } else {
                savingStateViewModelGet = false;
            }
        } else {
            // Reached only when none of the twelve low bits is set. These defaults satisfy Java's
            // definite-assignment rule, and no view write below can fire with such flags.
            savingStateViewModelGet = false;
            emailFieldViewModelGet = null;
            activityLaunchPhoneNumberFlow = null;
            lastNameFieldViewModelGet = null;
            lastNameStateViewModelGet = null;
            emailErrorFieldViewModelGet = null;
            firstNameErrorViewModelGet = null;
            firstNameFieldViewModelGet = null;
            lastNameStateNotNull = false;
            firstNameStateViewModelGet = null;
            lastNameErrorViewModelGet = null;
            phoneNumberFieldViewModelGet = null;
            firstNameStateViewModel = null;
            firstNameStateNotNull = false;
        }
        // 0x1000: the last-name state is null, so the first-name state decides the shared visibility
        if ((dirtyFlags & 0x1000L) != 0) {
            if (activity != null) {
                firstNameStateViewModel = activity.getFirstNameState();
            }
            // Re-registers slot 4 even if the 0xc10 block already did. With a null activity the
            // field stays null on every path, so the slot is left holding null.
            updateRegistration(4, firstNameStateViewModel);
            if (firstNameStateViewModel != null) {
                firstNameStateViewModelGet = firstNameStateViewModel.get();
            }
            firstNameStateNotNull = firstNameStateViewModelGet != null;
        }
        long lastNameStateFlags = dirtyFlags & 0xc12L;
        boolean anyStateVisible;
        if (lastNameStateFlags != 0) {
            // Example: if the last-name state is null and the first-name state is "Invalid",
            // lastNameStateNotNull is false. The 0x1000 step then sets firstNameStateNotNull to
            // true, so anyStateVisible is true and mSubtitleView is shown. With both states null
            // it is false.
            anyStateVisible = lastNameStateNotNull ? true : firstNameStateNotNull;
        } else {
            anyStateVisible = false;
        }
        // mCounterView's visibility and mHintView's text and visibility follow the last-name state
        // alone. They update on 0x2, 0x400 or 0x800, not on a first-name state change.
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindings.bindVisibility(this.mCounterView, lastNameStateNotNull);
            TextViewBindingAdapter.setText(this.mHintView, lastNameStateViewModelGet);
            ViewBindings.bindVisibility(this.mHintView, lastNameStateNotNull);
        }
        if (lastNameStateFlags != 0) {
            ViewBindings.bindVisibility(this.mSubtitleView, anyStateVisible);
        }
        // Mask 0xc10 leaves out 0x1000. So when only the last-name state changed, the first-name
        // state read above affects mSubtitleView but not these two views.
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindings.bindVisibility(this.mValueView, firstNameStateNotNull);
            TextViewBindingAdapter.setText(this.mSummaryView, firstNameStateViewModelGet);
            ViewBindings.bindVisibility(this.mSummaryView, firstNameStateNotNull);
        }
        // On a full pass, emailInput gets its text before its watcher is attached below.
        // firstNameInput, lastNameInput and phoneInput get theirs afterwards, with their callbacks
        // already in place.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailFieldViewModelGet);
        }
        // Watchers are attached only under 0x800, which invalidateAll sets in the constructor;
        // setActivity alone never reattaches them. Each callback reads mActivity when it fires, so
        // it tracks the current activity.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mEmailCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, mFirstNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, mLastNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, mPhoneCallback);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // A null error string is passed straight to setError, which clears the field's error
            // when the activity or the error field is absent.
            this.emailLayout.setError(emailErrorFieldViewModelGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Both name inputs are disabled while the profile is being saved.
            this.firstNameInput.setEnabled(!savingStateViewModelGet);
            this.lastNameInput.setEnabled(!savingStateViewModelGet);
        }
        // Text for the first-name, last-name and phone inputs comes from slots 3, 0 and 7, each
        // gated by its own slot bit plus 0xc00.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, firstNameFieldViewModelGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.firstNameLayout.setError(firstNameErrorViewModelGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, lastNameFieldViewModelGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.lastNameLayout.setError(lastNameErrorViewModelGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneNumberFieldViewModelGet);
        }
        // Runs under the same flags as the rebuild above, so phoneInput receives the action built
        // in this pass, or null when there is no activity.
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdapters.setOnClickRunnable(this.phoneInput, activityLaunchPhoneNumberFlow);
        }
    }

    /**
     * Click action for phoneInput. One instance is shared across activities through mRunnable, and
     * its activity field is overwritten on each withActivity call.
     */
    public static class EditProfileRunnable implements Runnable {
        private EditProfileActivity activity;

        /**
         * Returns this for a non-null activity and null otherwise, so no click action is installed
         * when there is nothing to launch. The field is still overwritten with null in that case.
         */
        public EditProfileRunnable withActivity(EditProfileActivity activity) {
            this.activity = activity;
            return (activity == null)?null:this;
        }

        @Override
        public void run() {
            // Calls the activity last passed to withActivity. executeBindings installs this
            // runnable only after a non-null activity was given.
            activity.launchPhoneNumberFlow();

        }
    }
}
