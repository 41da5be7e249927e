/*
 * Wires the next button of a goal-intro screen to the activity's onContinue. setActivity stores
 * the activity, sets dirty bit 0x1 and requests a rebind. executeBindings then wraps the activity
 * in a reused ActivityRunnable and hands it to BindingAdapters.setOnClickRunnable. Bit 0x2, set by
 * invalidateAll, drives the same path, so the button is wired on the first pass even before an
 * activity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;
import com.torrevik.onboarding.views.CreateGoalIntroActivity;

public class CreateGoalIntroBinding2 extends CreateGoalIntroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped by resource id to slots 2 to 5; slot 0
        // is the root and slot 1 is the button, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_goal_intro_top_image, 2);
        sViewsWithIds.put(R.id.create_goal_intro_header, 3);
        sViewsWithIds.put(R.id.create_goal_intro_text, 4);
        sViewsWithIds.put(R.id.goal_intro_bottom_image, 5);
    }

    private ActivityRunnable mClickListener;
    private final ConstraintLayout rootLayout;

    public CreateGoalIntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the bindings array to cover slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateGoalIntroBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setActivity((CreateGoalIntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(CreateGoalIntroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets anything observing this binding see variable id 10 change,
        // and requestRebind schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter racing with this pass
            // re-marks the binding for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateGoalIntroActivity activity = this.mActivity;
        ActivityRunnable activityContintueAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::continue
                ActivityRunnable activityOnContinue = mClickListener;
                // The runnable is created once and rebound on later passes, so the button keeps
                // receiving the same Runnable instance.
                if (activityOnContinue == null) {
                    activityOnContinue = new ActivityRunnable();
                    mClickListener = activityOnContinue;
                }
                activityContintueAndroidViewViewOnClickListener = activityOnContinue.bindActivity(activity);
            }
        }
        // Mask 0x3 matches both a setActivity change and invalidateAll; with no activity the
        // listener is still null here, and that null is what setOnClickRunnable receives.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickRunnable(this.nextButton, activityContintueAndroidViewViewOnClickListener);
        }
    }
    // Runnable bound to the activity; binding returns null when there is no activity
    public static class ActivityRunnable implements Runnable {
        private CreateGoalIntroActivity value;
        /**
         * run calls onContinue on the stored activity, so returning this only for a non-null value
         * keeps the button from getting a runnable that would dereference null.
         */
        public ActivityRunnable bindActivity(CreateGoalIntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onContinue();
        }
    }
}
