/*
 * Binds the set-card-PIN layout to a SetCardPinActivity. It enables the second, third and fourth
 * digit views according to how many characters the activity's PIN buffer holds. setActivity sets a
 * dirty bit and requests a rebind. executeBindings reads the buffer and registers it as observed
 * field 1, so each edit sets its own bit through onFieldChange. Each digit view is enabled once
 * the previous digit is entered. The included toolbar binding is invalidated, checked and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.torrevik.card.pin.views.SetCardPinActivity;
import com.torrevik.design.qdl2.components.ButtonGroupComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.design.qdl2.components.TitleParagraphComponent;

public class SetCardPinBinding2 extends SetCardPinBinding {

    /**
     * In the root at slot 0, the include tagged "toolbar" fills slot 4 with the toolbar layout's
     * binding; 11 is the total slot count.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.torrevik.R.layout.toolbar});
        // Views found by id alone fill slots 5 to 10; slots 1 to 3 hold the bound digit views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.header, 5);
        sViewsWithIds.put(com.torrevik.R.id.card_image_view, 6);
        sViewsWithIds.put(com.torrevik.R.id.dots, 7);
        sViewsWithIds.put(com.torrevik.R.id.passcode_1, 8);
        sViewsWithIds.put(com.torrevik.R.id.pin_buttons, 9);
        sViewsWithIds.put(com.torrevik.R.id.num_pad, 10);
    }
    private final ConstraintLayout rootView;
    // bit 0: toolbar, bit 1: pin buffer, bit 2: activity, bit 3: initial bind
    private long mDirtyFlags = -1;

    public SetCardPinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetCardPinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 for the toolbar binding and id 1 for the PIN buffer, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TitleParagraphComponent) bindings[5]
            , (NumPadComponent) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ButtonGroupComponent) bindings[9]
            , (ToolbarBinding) bindings[4]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.passcode2.setTag(null);
        this.passcode3.setTag(null);
        this.passcode4.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the initial-bind bit. The 0xe mask includes it, so the next pass
                // recomputes all three digit states.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // 10 matches the id setActivity passes to notifyPropertyChanged; any other id returns
        // false.
        if (10 == variableId) {
            setActivity((SetCardPinActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(SetCardPinActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableString ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetCardPinActivity activity = this.activity;
        boolean activityIsPinComplete3Digits = false;
        boolean activityIsPinComplete2Digits = false;
        boolean activityIsPinComplete1Digits = false;

        // 0xe covers the buffer, activity and initial-bind bits. A toolbar-only change (bit 0)
        // skips this block and only runs the toolbar's bindings.
        if ((dirtyFlags & 0xeL) != 0) {
            java.lang.String activityPinBufferGet = null;
            ObservableField<?> activityPinBuffer = null;
            if (activity != null) {
                // read activity.pinBuffer
                activityPinBuffer = activity.getPinBuffer();
            }
            // Observes the current buffer, or stops observing when the activity or buffer is null,
            // so typing sets bit 1 and schedules a rebind.
            updateRegistration(1, activityPinBuffer);
            if (activityPinBuffer != null) {
                activityPinBufferGet = (java.lang.String) activityPinBuffer.get();
            }
            // A null activity, buffer or value counts as length 0, which disables all three views.
            int pinLength = 0;
            if (activityPinBufferGet != null) {
                pinLength = activityPinBufferGet.length();
            }
            // Example: buffer "12" has length 2, so passcode2 and passcode3 are enabled and
            // passcode4 stays disabled; length 3 or more enables all three.
            activityIsPinComplete3Digits = pinLength >= 3;
            activityIsPinComplete2Digits = pinLength >= 2;
            activityIsPinComplete1Digits = pinLength >= 1;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.passcode2.setEnabled(activityIsPinComplete1Digits);
            this.passcode3.setEnabled(activityIsPinComplete2Digits);
            this.passcode4.setEnabled(activityIsPinComplete3Digits);
        }
        // The toolbar's bindings run on every pass, after the digit views are updated.
        executeBindingsOn(toolbar);
    }
}
