/*
 * Binds an onboarding screen whose only dynamic part is the primary button's click action, which
 * calls onFundingClicked on the activity variable. There are no observables, so only setActivity
 * and invalidateAll set dirty bits. executeBindings just rewires the button with a cached runnable
 * pointed at the current activity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.onboarding.views.OnboardingTourActivity;

public class OnboardingTourActivityBinding extends OnboardingTourBinding8  {

    /**
     * No includes: the icon, title and subtext views are located by id into slots 2 to 4, while
     * the root (slot 0) and the primary button (slot 1) are located by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        INCLUDES = null;
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.torrevik.R.id.verify_your_email_icon, 2);
        viewIdToIndex.put(com.torrevik.R.id.verify_your_email_title, 3);
        viewIdToIndex.put(com.torrevik.R.id.verify_your_email_subtext, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private OnboardingTourRunnable activityTourRunnable;
    /**
     * Bits: 0x1 activity set, 0x2 full invalidation; both are in the single 0x3 mask that
     * executeBindings checks.
     */
    private long dirtyFlags = -1L;

    public OnboardingTourActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIdToIndex));
    }
    private OnboardingTourActivityBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 0 means no observable is ever registered.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) objects[1]
                , (android.widget.ImageView) objects[2]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[3]
                );
        this.rootLayout = (android.widget.FrameLayout) objects[0];
        // Only the root and the primary button, the views located by tag, have their tags cleared.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Here variable id 12 selects the activity, unlike id 10 in the other bindings; any
            // other id returns false.
            if (12 == variableId) {
                setActivity((OnboardingTourActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable OnboardingTourActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since with no registered observables there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingTourRunnable activityTourRunnableSetActivity = null;
        OnboardingTourActivity activity = this.activity;
        // With a null activity the button receives null; otherwise the one cached runnable is
        // re-pointed at the current activity.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            OnboardingTourRunnable tourRunnable = this.activityTourRunnable;
            if (tourRunnable == null) {
                tourRunnable = new OnboardingTourRunnable();
                this.activityTourRunnable = tourRunnable;
            }
            activityTourRunnableSetActivity = tourRunnable.setActivity(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.BindingAdapters.setOnClickRunnable(this.primaryButton, activityTourRunnableSetActivity);
        }
    }
    // Listener Stub Implementations
    public static class OnboardingTourRunnable implements Runnable {

        private OnboardingTourActivity activity;

        /**
         * Returns null for a null activity, and the stored reference is cleared as well.
         */
        public OnboardingTourRunnable setActivity(OnboardingTourActivity Activity) {
            this.activity = Activity;
            if (Activity == null) {
                return null;
            }
            return this;
        }
        @Override
        public void run() {
        // No null check on activity; executeBindings hands this runnable out only after a non-null
        // setActivity.
        activity.onFundingClicked();
              }
    }
}
