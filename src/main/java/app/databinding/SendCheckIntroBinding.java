/*
 * Data binding for the send-check intro screen that wires the continue button to the activity's
 * openSendCheck and drives an included toolbar binding. The static tables tell mapBindings where
 * the toolbar include and the id-only views sit in the bindings array, and the constructor unpacks
 * them into the base class. setActivity and invalidateAll set dirty bits and request a rebind.
 * executeBindings rebuilds the click runnable when the activity bit or full-rebind bit is set,
 * then runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.activities.check.send.SendCheckIntroActivity;

public class SendCheckIntroBinding extends SendCheckIntroBindingBase  {



    /**
     * Eight binding entries: the root at 0 includes the toolbar layout as entry 2, and the views
     * mapped by id below fill entries 3 to 7. dirtyFlags starts with every bit set.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();    private long dirtyFlags = -1;
    @NonNull private final ConstraintLayout mboundView0;
    /**
     * Holds the last activity it was given through withActivity between passes.
     */
    private ActivityRunnable activityRunnable;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.send_check_intro_image, 5);
        sViewsWithIds.put(R.id.send_check_intro_header_text_id, 6);
        sViewsWithIds.put(R.id.send_check_intro_subtext_id, 7);
    }

    public SendCheckIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SendCheckIntroBinding(DataBindingComponent bindingComponent, View root,
                                  @NonNull Object[] bindings) {
        // One observed field: slot 0 is the toolbar binding. The argument order must match the
        // superclass constructor: bindings[3] (guideline_start), then bindings[4] (guideline_end).
        super(bindingComponent, root, 1
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                ,  (ToolbarBinding) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.continueButton.setTag(null);
        // Registers the included toolbar as a child binding, so its rebind requests are routed
        // through this root binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar counts as pending work too, because executeBindings runs it through
        // executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit. The toolbar is invalidated as well, so both bind
            // completely on the next pass.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed. Its whole-object change sets bit 1, which mask 6
        // does not include, so it only schedules a pass that re-runs the toolbar.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and it goes to setActivity; other ids return false.
        if (12 == variableId) {
            setActivity((SendCheckIntroActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SendCheckIntroActivity Activity) {
        // Stores the activity in the base-class field and sets bit 2, one of the two bits in mask
        // 6 that rebuild the click handler.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SendCheckIntroActivity Activity = activity;
        ActivityRunnable activityOpenSendCheck = null;
        // Mask 6 is the activity bit (2) plus the full-rebind bit (4). With dirtyFlags 1 from a
        // toolbar change alone, the button is left untouched.
        if ((dirtyFlags & 6) != 0
                && Activity != null) {
            // The click runnable is created once and re-pointed at the current activity
            activityRunnable = (activityRunnable == null) ? new ActivityRunnable() : activityRunnable;
            activityOpenSendCheck = activityRunnable.withActivity(Activity);
        }

        if ((dirtyFlags & 6) != 0) {
            // Without an activity, activityOpenSendCheck stays null, so the button receives a null
            // runnable.
            BindingAdapters.setOnClickRunnable(this.continueButton, activityOpenSendCheck);
        }
        // Runs the toolbar's pending bindings in this same pass, after this layout's own view.
        executeBindingsOn(toolbar);
    }

    public static class ActivityRunnable implements Runnable {
        private SendCheckIntroActivity activity;

        /**
         * Returns null for a null activity, so the caller can hand the result straight to the
         * button.
         */
        public ActivityRunnable withActivity(SendCheckIntroActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void run() {
            // withActivity returns this runnable only when activity is non-null.
            activity.openSendCheck();
        }
    }
}
