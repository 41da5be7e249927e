/*
 * Binds a carousel layout to a SpendingSweetSpotCarouselActivity. The only bound view is the next
 * button, whose text comes from the activity's button text observable and whose click calls
 * goToNextPage. The view pager, divider image, page indicator and toolbar are only looked up and
 * exposed through the base class. Bits in mDirtyFlags are button text 0x1, activity 0x2 and
 * everything 0x4. executeBindings clears them and updates the text on any bit, but the click
 * action only on the activity or full bits.
 */
package app.budget.databinding;

import android.view.View;

import app.ui.binding.ViewBindings;

public class SpendingCarouselBinding extends SpendingCarouselBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are found by id, in slots 2 to 5; only the root (0) and next button (1) come
        // from tags.
        sViewsWithIds.put(com.torrevik.R.id.viewPager, 2);
        sViewsWithIds.put(com.torrevik.R.id.bottom_divider, 3);
        sViewsWithIds.put(com.torrevik.R.id.dotProgressView, 4);
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 5);
    }

    // listeners
    private CarouselRunnable activityRunnable;

    public SpendingCarouselBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SpendingCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the button text; bindings[3], the view with the bottom divider
        // id, becomes imageView, and bindings[4], the dot progress view, becomes pageIndicator.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[1]
                , (com.pixelcan.inkpageindicator.InkPageIndicator) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.nextButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4, which both masks 0x7 and 0x6 include, so the first pass sets the
        // text and the click action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change or invalidation until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7798784 is accepted; other ids return false.
        if (7798784 == variableId) {
            setActivity((com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 refreshes both the button text and the click action and re-registers the text
     * observable for the new activity.
     */
    @Override
    public void setActivity(@androidx.annotation.Nullable com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798784);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the only one, is the button text observable.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((app.databinding.ObservableString) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which refreshes only the text; other ids are ignored.
     */
    private boolean onChangeTitle(app.databinding.ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so bits set during this pass wait for
        // the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselRunnable activityCarouselRunnableBundleSpendingSweetSpotCarouselActivity = null;
        androidx.databinding.ObservableField<java.lang.String> activityButtonTextSubject = null;
        java.lang.String activityButtonTextSubjectGet = null;
        com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity activity = this.activity;

        if ((dirtyFlags & 0x7L) != 0) {

            // A text change alone (0x1) gives 0x1 & 0x6 = 0, so the click action is left as it is
            // while the text below is re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity::goToNextPage
                    activityCarouselRunnableBundleSpendingSweetSpotCarouselActivity = (((this.activityRunnable == null) ? (this.activityRunnable = new CarouselRunnable()) : this.activityRunnable)).withActivity(activity);
                }
            }

            // The text is read whenever any bit is set, since 0x7 covers all three.
            if (activity != null) {
                // read activity.buttonTextSubject
                activityButtonTextSubject = activity.getButtonTextSubject();
            }
            // Registering null when there is no activity drops the earlier observable.
            updateRegistration(0, activityButtonTextSubject);

            if (activityButtonTextSubject != null) {
                // read activity.buttonTextSubject.get()
                activityButtonTextSubjectGet = activityButtonTextSubject.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, activityButtonTextSubjectGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null activity passes a null action here.
            ViewBindings.setOnClickAction(this.nextButton, activityCarouselRunnableBundleSpendingSweetSpotCarouselActivity);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /* flag mapping
        flag 0 (0x1L): activity.buttonTextSubject
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static class CarouselRunnable implements java.lang.Runnable {
        private com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity activity;

        /**
         * Returns null for a null activity so the button gets no action; otherwise returns this
         * cached instance.
         */
        public CarouselRunnable withActivity(com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls goToNextPage on the activity stored by the last withActivity call.
            activity.goToNextPage();
        }
    }


}
