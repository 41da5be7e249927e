/*
 * Shows the characters of a string held in an activity's ssnStore observable across nine
 * single-character TextViews, with an included toolbar binding attached. setActivity,
 * invalidateAll and store changes set low dirty bits. executeBindings reads the string and turns
 * its length into nine pairs of high bits in a local copy of the flags, one pair per position. It
 * takes each character only where the string reaches that position, then sets every slot's text
 * and enabled state. The toolbar binding is invalidated, checked for pending work and executed
 * alongside this one. The fourth character goes to the superclass's errorView rather than to a
 * digit4 field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.customer.views.SocialSecurityNumberActivity;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SocialSecurityNumberBinding2 extends SocialSecurityNumberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots: the toolbar layout is included under the root (slot 0) and lands
        // in slot 10, while slots 11 to 15 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {10}
            , new int[] {com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.ssn_header_tv, 11);
        sViewsWithIds.put(com.torrevik.R.id.ssn_info_tv, 12);
        sViewsWithIds.put(com.torrevik.R.id.ssn_input_layout, 13);
        sViewsWithIds.put(com.torrevik.R.id.num_pad, 14);
        sViewsWithIds.put(com.torrevik.R.id.bottom_button, 15);
    }
    // views
    private final LinearLayout root;
    /**
     * Slots 1 to 3 and 5 to 9 each show one character; slot 4 is the superclass errorView, which
     * takes the fourth.
     */
    private final TextView digit1;
    private final TextView digit2;
    private final TextView digit3;
    private final TextView digit5;
    private final TextView digit6;
    private final TextView digit7;
    private final TextView digit8;
    private final TextView digit9;

    // dirty flag
    private  long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with the single invalidate-all bit, and also
                // invalidates the toolbar binding so both refresh on the next pass.
                dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public SocialSecurityNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));

    }

    private SocialSecurityNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange: slot 0 is the store observable and slot
        // 1 is the toolbar binding.
        super(bindingComponent, root, 2
                , (ButtonPrimaryBottomComponent) bindings[15]
                , (NumPadComponent) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[4]
                , (ToolbarBinding) bindings[10]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.digit1 = (TextView) bindings[1];
        this.digit1.setTag(null);
        this.digit2 = (TextView) bindings[2];
        this.digit2.setTag(null);
        this.digit3 = (TextView) bindings[3];
        this.digit3.setTag(null);
        this.digit5 = (TextView) bindings[5];
        this.digit5.setTag(null);
        this.digit6 = (TextView) bindings[6];
        this.digit6.setTag(null);
        this.digit7 = (TextView) bindings[7];
        this.digit7.setTag(null);
        this.digit8 = (TextView) bindings[8];
        this.digit8.setTag(null);
        this.digit9 = (TextView) bindings[9];
        this.digit9.setTag(null);
        this.errorView.setTag(null);
        // Links the included toolbar to this binding before the first invalidateAll, which calls
        // into it.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A toolbar change sets bit 0x2, which is outside the 0xd mask, so it refreshes only the
     * toolbar call at the end of executeBindings.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the store dirty, with bit 0x1, which lies in the 0xd mask and so
     * rewrites every slot.
     */
    private boolean onChangeActivitySsnStore(ObservableString ssnStore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The local field id is the updateRegistration slot: slot 0 goes to the store handler, slot 1
     * to the toolbar handler, and other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return onChangeActivitySsnStore((ObservableString) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 10 is taken, as the activity.
        if (10 == variableId) {
            setActivity((SocialSecurityNumberActivity) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SocialSecurityNumberActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4 falls in the 0xd mask, so a new activity rereads the store and rewrites all
            // nine slots.
            dirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear of id 10 before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Evaluates pending bindings, updating any Observables that are marked to be updated.
     */
    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means a store change during this pass sets new bits
        // and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SocialSecurityNumberActivity activity = this.activity;
        // 0xd covers the store, activity and invalidate-all bits; the toolbar bit 0x2 is left out,
        // so a toolbar-only pass skips the slot work.
        long activityDirtyFlags = dirtyFlags & 0xdL;
        java.lang.String ssnString;
        boolean lengthAtLeast1;
        boolean lengthAtLeast2;
        boolean lengthAtLeast3;
        boolean lengthAtLeast4;
        boolean lengthAtLeast5;
        boolean lengthAtLeast6;
        boolean lengthAtLeast7;
        boolean lengthAtLeast8;
        boolean lengthAtLeast9;
        boolean lengthIs0;
        boolean lengthIs1;
        boolean lengthIs2;
        boolean lengthIs3;
        boolean lengthIs4;
        boolean lengthIs5;
        boolean lengthIs6;
        boolean lengthIs7;
        boolean lengthIs8;

        if (activityDirtyFlags != 0) {
            ObservableField<String> ssnStore;
            if (activity != null) {
                // read activity.getSsnStore()
                ssnStore = activity.getSsnStore();
            } else {
                ssnStore = null;
            }
            // Registering in slot 0 replaces any earlier store, so later edits to this one come
            // back through onFieldChange as bit 0x1; a null activity or store gives a null string.
            updateRegistration(0, ssnStore);
            if (ssnStore != null) {
                ssnString = ssnStore.get();
            } else {
                ssnString = null;
            }
            int ssnLength;
            // A null string counts as length 0, which leaves every slot empty and enables only the
            // first.
            if (ssnString != null) {
                ssnLength = ssnString.length();
            } else {
                ssnLength = 0;
            }
            // Only the at-least flags choose the branch bits and texts; the exact-length flags
            // feed the enabled states.
            lengthAtLeast4 = ssnLength >= 4;
            lengthAtLeast7 = ssnLength >= 7;
            lengthIs3 = ssnLength == 3;
            lengthAtLeast3 = ssnLength >= 3;
            lengthAtLeast6 = ssnLength >= 6;
            lengthIs6 = ssnLength == 6;
            lengthIs2 = ssnLength == 2;
            lengthIs8 = ssnLength == 8;
            lengthAtLeast2 = ssnLength >= 2;
            lengthAtLeast9 = ssnLength >= 9;
            lengthIs5 = ssnLength == 5;
            lengthIs1 = ssnLength == 1;
            lengthIs7 = ssnLength == 7;
            lengthAtLeast5 = ssnLength >= 5;
            lengthAtLeast1 = ssnLength >= 1;
            lengthAtLeast8 = ssnLength >= 8;
            lengthIs4 = ssnLength == 4;
            lengthIs0 = ssnLength == 0;
            // Each check below sets exactly one bit of its pair, since its 0xd test is the same
            // one that let this branch run. For a length of 5, the true bits are set for positions
            // 1 to 5 and the false bits for 6 to 9.
            if (activityDirtyFlags != 0) {
                if (lengthAtLeast4) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast7) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast3) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast6) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast2) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast9) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast5) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (lengthAtLeast8) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // With no relevant bit dirty, every flag is false and the string is null; the slot
            // writes below are skipped in that case anyway.
            lengthIs0 = false;
            lengthIs3 = false;
            lengthAtLeast4 = false;
            lengthAtLeast7 = false;
            lengthAtLeast3 = false;
            lengthAtLeast6 = false;
            lengthAtLeast2 = false;
            lengthAtLeast9 = false;
            lengthAtLeast5 = false;
            lengthAtLeast1 = false;
            lengthAtLeast8 = false;
            lengthIs6 = false;
            lengthIs2 = false;
            lengthIs8 = false;
            lengthIs5 = false;
            lengthIs1 = false;
            lengthIs7 = false;
            lengthIs4 = false;
            ssnString = null;
        }
        // each entered digit is read only when the string is long enough for it
        java.lang.String digit3Value = (dirtyFlags & 0x80000L) != 0 && ssnString != null ? ssnString.substring(2, 3) : null;
        // The high bits live only in this local copy, since this.dirtyFlags was cleared above. A
        // true bit means the length is at least the position, so each substring(n-1, n) stays
        // inside the string; for "12345", digit5Value is "5" and digit6Value stays null.
        java.lang.String digit4Value = (dirtyFlags & 0x20000L) != 0 && ssnString != null ? ssnString.substring(3, 4) : null;
        java.lang.String digit6Value = (dirtyFlags & 0x200L) != 0 && ssnString != null ? ssnString.substring(5, 6) : null;
        java.lang.String digit5Value = (dirtyFlags & 0x8000L) != 0 && ssnString != null ? ssnString.substring(4, 5) : null;
        java.lang.String digit8Value = (dirtyFlags & 0x20L) != 0 && ssnString != null ? ssnString.substring(7, 8) : null;
        java.lang.String digit7Value = (dirtyFlags & 0x800L) != 0 && ssnString != null ? ssnString.substring(6, 7) : null;
        java.lang.String digit1Value = (dirtyFlags & 0x80L) != 0 && ssnString != null ? ssnString.substring(0, 1) : null;
        java.lang.String digit2Value = (dirtyFlags & 0x2000L) != 0 && ssnString != null ? ssnString.substring(1, 2) : null;
        java.lang.String digit9Value = (dirtyFlags & 0x200000L) != 0 && ssnString != null ? ssnString.substring(8, 9) : null;
        // Same mask as the one that gated the reads, so texts and enabled states are written only
        // when the string was actually reread.
        long bindingDirtyFlags = dirtyFlags & 0xdL;
        java.lang.String digit1Text;
        java.lang.String digit2Text;
        java.lang.String digit3Text;
        java.lang.String digit4Text;
        java.lang.String digit5Text;
        java.lang.String digit6Text;
        java.lang.String digit7Text;
        java.lang.String digit8Text;
        java.lang.String digit9Text;
        if (bindingDirtyFlags != 0) {
            // Positions past the end show an empty string rather than null; with length 5, slots 6
            // to 9 get "".
            digit8Text = lengthAtLeast8 ? digit8Value : "";
            digit1Text = lengthAtLeast1 ? digit1Value : "";
            digit6Text = lengthAtLeast6 ? digit6Value : "";
            digit7Text = lengthAtLeast7 ? digit7Value : "";
            digit2Text = lengthAtLeast2 ? digit2Value : "";
            digit5Text = lengthAtLeast5 ? digit5Value : "";
            digit4Text = lengthAtLeast4 ? digit4Value : "";
            digit9Text = lengthAtLeast9 ? digit9Value : "";
            digit3Text = lengthAtLeast3 ? digit3Value : "";
        } else {
            digit3Text = null;
            digit8Text = null;
            digit2Text = null;
            digit1Text = null;
            digit6Text = null;
            digit7Text = null;
            digit5Text = null;
            digit9Text = null;
            digit4Text = null;
        }
        // Exactly one of lengthIs0 to lengthIs8 holds for lengths 0 to 8, so one slot is enabled;
        // at length 9 or more none is.
        if (bindingDirtyFlags != 0) {
            // the slot for the next digit to be typed is the enabled one
            this.digit1.setEnabled(lengthIs0);
            TextViewBindingAdapter.setText(this.digit1, digit1Text);
            this.digit2.setEnabled(lengthIs1);
            TextViewBindingAdapter.setText(this.digit2, digit2Text);
            this.digit3.setEnabled(lengthIs2);
            TextViewBindingAdapter.setText(this.digit3, digit3Text);
            this.digit5.setEnabled(lengthIs4);
            TextViewBindingAdapter.setText(this.digit5, digit5Text);
            this.digit6.setEnabled(lengthIs5);
            TextViewBindingAdapter.setText(this.digit6, digit6Text);
            this.digit7.setEnabled(lengthIs6);
            TextViewBindingAdapter.setText(this.digit7, digit7Text);
            this.digit8.setEnabled(lengthIs7);
            TextViewBindingAdapter.setText(this.digit8, digit8Text);
            this.digit9.setEnabled(lengthIs8);
            TextViewBindingAdapter.setText(this.digit9, digit9Text);
            // errorView takes the fourth position: it is enabled at length 3 and given the fourth
            // character.
            this.errorView.setEnabled(lengthIs3);
            TextViewBindingAdapter.setText(this.errorView, digit4Text);
        }
        // Runs the included toolbar's pending bindings on every pass, including passes where only
        // its own bit 0x2 was set.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): activity.ssnStore
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
        0x10L / 0x20L: ssn length >= 8 false / true
        0x40L / 0x80L: ssn length >= 1 false / true
        0x100L / 0x200L: ssn length >= 6 false / true
        0x400L / 0x800L: ssn length >= 7 false / true
        0x1000L / 0x2000L: ssn length >= 2 false / true
        0x4000L / 0x8000L: ssn length >= 5 false / true
        0x10000L / 0x20000L: ssn length >= 4 false / true
        0x40000L / 0x80000L: ssn length >= 3 false / true
        0x100000L / 0x200000L: ssn length >= 9 false / true
    flag mapping end*/
}
