/*
 * Binds the mission setup screen to its activity through three observables (mission title,
 * background color, text color) and plain getters for the setup-page text and the fab callback.
 * Observable slots 0 to 2 own dirty bits 0x1, 0x2 and 0x4; setActivity raises 0x8 and
 * invalidateAll raises 0x10. executeBindings snapshots the bits, re-reads and re-registers only
 * what a matching mask covers, then writes the views under the same masks. Every mask includes
 * 0x18, so a new activity or a full invalidation refreshes all views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.torrevik.data.models.missions.MissionContent;
import com.torrevik.data.models.missions.MissionSetupPage;
import com.torrevik.R;
import com.torrevik.missions.views.MissionSetupActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ObservableString;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class MissionSetupBindingImpl extends MissionSetupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // toolbar and textViewGroup have no expressions, so they are located by ID into slots 4
        // and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textViewGroup, 5);
    }
    // variables
    private FabClickRunnable mCallback;
    /**
     * Slot 0 is kept privately because only its background is bound.
     */
    private final ConstraintLayout rootLayout;

    public MissionSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, mission title 1, setup-page text 2, fab 3, then the two ID-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MissionSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable registration slots, one per onFieldChange case.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears binding tags only on the bound views; the ID-only toolbar and text group carry
        // none.
        this.fab.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the activity
        // unchanged.
        if (8257536 == variableId) {
            setActivity((com.torrevik.missions.views.MissionSetupActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.missions.views.MissionSetupActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 is in every mask, so setting an activity, or null, re-reads everything on
            // the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the mission title, slot 1 the background color and slot 2 the title text
        // color, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((ObservableString) object, fieldId);
            case 1 :
                return onChangeCompletedCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSetupCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(ObservableString ModelText, int fieldId) {
        // Only property id 0, a whole-value change, sets the bit. The two handlers below follow
        // the same rule with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompletedCount(ObservableInt CompletedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetupCount(ObservableInt SetupCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass raises fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionSetupActivity activity = this.activity;
        java.lang.String activityTitle2Get;
        java.lang.String titleViewSetupPageText;
        FabClickRunnable fabClick;
        int activityTextColor4Get;
        int activityBackgroundColorGet;
        // 0x1f covers all five bits. With none set, the defaults below apply and nothing is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = title bit 0x1 | activity 0x8 | invalidate 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField title2;
                if (activity != null) {
                    title2 = activity.getMissionTitle();
                } else {
                    title2 = null;
                }
                // Registers the current title observable in slot 0, replacing any earlier one.
                updateRegistration(0, title2);
                if (title2 != null) {
                    activityTitle2Get = (String) title2.get();
                } else {
                    activityTitle2Get = null;
                }
            } else {
                activityTitle2Get = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt backgroundColor;
                if (activity != null) {
                    backgroundColor = activity.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                updateRegistration(1, backgroundColor);
                if (backgroundColor != null) {
                    activityBackgroundColorGet = backgroundColor.get();
                } else {
                    activityBackgroundColorGet = 0;
                }
            } else {
                // Placeholder only: the background write uses the same 0x1a mask, so this default
                // never reaches the view.
                activityBackgroundColorGet = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt textColor4;
                if (activity != null) {
                    textColor4 = activity.getTextColor();
                } else {
                    textColor4 = null;
                }
                updateRegistration(2, textColor4);
                if (textColor4 != null) {
                    activityTextColor4Get = textColor4.get();
                } else {
                    activityTextColor4Get = 0;
                }
            } else {
                activityTextColor4Get = 0;
            }
            // 0x18 has no observable bit. The mission and its setup page come from plain getters,
            // so changes to them appear only after setActivity or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                MissionContent mission;
                if (activity != null) {
                    mission = activity.getMission();
                    FabClickRunnable callback = mCallback;
                    if (callback == null) {
                        callback = new FabClickRunnable();
                        mCallback = callback;
                    }
                    // The single FabClickRunnable is reused and retargeted; bind returns it only
                    // for a non-null activity.
                    fabClick = callback.bind(activity);
                } else {
                    fabClick = null;
                    mission = null;
                }
                MissionSetupPage setupPage;
                // Null-safe chain from activity to mission to setup page to text. A null at any
                // step leaves the title view's text null.
                if (mission != null) {
                    setupPage = mission.getSetupPage();
                } else {
                    setupPage = null;
                }
                titleViewSetupPageText = setupPage != null ? setupPage.getText() : null;
            } else {
                fabClick = null;
                titleViewSetupPageText = null;
            }
        } else {
            fabClick = null;
            titleViewSetupPageText = null;
            activityTitle2Get = null;
            activityTextColor4Get = 0;
            activityBackgroundColorGet = 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null callback clears the fab's listener directly instead of going through
            // MissionViewBindings.
            if (fabClick != null) {
                MissionViewBindings.setOnClickRunnable(this.fab, fabClick);
            } else {
                this.fab.setOnClickListener(null);
            }
            TextViewBindingAdapter.setText(this.titleView, titleViewSetupPageText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The color int is wrapped in a ColorDrawable. The value 0 from a missing activity
            // leaves the background transparent.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(activityBackgroundColorGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Mission title and its color go to the same text view under separate masks, so a
            // color change does not reset the text.
            TextViewBindingAdapter.setText(this.titleTextView, activityTitle2Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.titleTextView.setTextColor(activityTextColor4Get);
        }
    }
    // Listener Stub Implementations
    public static class FabClickRunnable implements java.lang.Runnable {
        /**
         * Holds the activity from the latest bind; run forwards the fab click to its
         * submitTextInput.
         */
        private com.torrevik.missions.views.MissionSetupActivity value;
        public FabClickRunnable bind(com.torrevik.missions.views.MissionSetupActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submitTextInput();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
