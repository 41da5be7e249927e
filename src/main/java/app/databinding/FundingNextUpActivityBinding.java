/*
 * Binds a funding screen's views to its activity. Two observable texts fill two text views, while
 * an image and a refresh click runnable are read only when the activity changes or everything is
 * rebound. Changes to the observables set bits 0x1 and 0x2, the toolbar (local field 2) sets 0x4,
 * setActivity sets 0x8 and invalidateAll sets 0x10. executeBindings clears the bits under the
 * lock, reads only what the set bits need, updates the views and then runs the toolbar's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FundingNextUpActivityBinding extends FundingNextUpBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Six slots: 0 root, 1 icon, 2 body text view, 3 title text view, 4 action button, 5
        // toolbar binding. These match the casts in the private constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.torrevik.R.layout.toolbar});
        viewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private FundingNextUpRunnable activityRefreshRunnable;

    public FundingNextUpActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private FundingNextUpActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers ids 0 and 1 for the two text observables and id 2 for
        // the toolbar.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ToolbarBinding) bindings[5]
            );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the -1L initial flags with 0x10, so the first pass binds every view.
        invalidateAll();
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets a bit here and in the two text handlers below. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // The toolbar tracks its changes in its own flags, so it is asked separately.
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting is enough, because 0x10 is part of every mask executeBindings tests.
            this.dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here the toolbar is id 2, and ids 0 and 1 are the body-text and section-text
        // observables.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableString) object, fieldId);
            case 2 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
        // Only id 10 is handled. A wrong type makes the cast throw, and any other id returns
        // false.
        if (10 == variableId) {
            setActivity((com.torrevik.funding.FundingNextUpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.funding.FundingNextUpActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x8 is in every read and write mask, so a new activity has all of its values reread.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps any bit set during the pass for the next
            // one.
            this.dirtyFlags = 0;
        }

        java.lang.String titleGet = null;
        android.graphics.drawable.Drawable imageGet = null;
        com.torrevik.funding.FundingNextUpActivity activity = this.mActivity;
        java.lang.String subtitleGet = null;
        FundingNextUpRunnable activityRefreshJavaLangRunnableNull = null;

        // 0x1b holds every bit except the toolbar's 0x4.
        if ((dirtyFlags & 0x1bL) != 0) {
            // getBodyText feeds the titleText view, and getSectionText below feeds the bodyText
            // view. For example, a section-text change sets 0x2, which matches 0x1a but not 0x19
            // or 0x18, so only bodyText is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read activity.bodyText
                    androidx.databinding.ObservableField<String> activityGetBodyText = null;
                if ((activity) != null) {
                    // read activity.getBodyText()
                    activityGetBodyText = activity.getBodyText();
                }
                // Registering the current observable, even a null one, lets later changes reach
                // onFieldChange as local field 0.
                updateRegistration(0, activityGetBodyText);

                if (activityGetBodyText != null) {
                    // read activity.getBodyText().get()
                    titleGet = activityGetBodyText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read activity.sectionText
                    androidx.databinding.ObservableField<String> activitySectionText = null;
                if ((activity) != null) {
                    // read activity.getSectionText()
                    activitySectionText = activity.getSectionText();
                }
                updateRegistration(1, activitySectionText);

                if (activitySectionText != null) {
                    // read activity.getSectionText().get()
                    subtitleGet = activitySectionText.get();
                }
            }
            // The image and runnable are not observed, so they refresh only on bit 0x8 or 0x10.
            // With a null activity both stay null, and the calls below clear the image and the
            // click action.
            if ((dirtyFlags & 0x18L) != 0 && activity != null) {



                    // read activity.image
                    imageGet = activity.getImage();

                    // read activity::refresh
                    activityRefreshJavaLangRunnableNull = ((activityRefreshRunnable == null) ? (activityRefreshRunnable = new FundingNextUpRunnable()) : activityRefreshRunnable).bind(activity);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The cached runnable is bound to the current activity. It is null when there is no
            // activity.
            BindingAdapters.setOnClickRunnable(this.actionButton, activityRefreshJavaLangRunnableNull);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, imageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, subtitleGet);
        }
        // The toolbar's own pending bindings run on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // Listener Stub Implementations
    public static class FundingNextUpRunnable implements java.lang.Runnable {
        private com.torrevik.funding.FundingNextUpActivity activity;
        public FundingNextUpRunnable bind(com.torrevik.funding.FundingNextUpActivity value) {
            if (value == null) {
                activity = null;
            } else {
                activity = value;
            }
            // Returns itself only when it is bound to a non-null activity.
            return value == null ? null : this;
        }

        @Override
        public void run() {
                // Sends the click to the activity from the most recent bind.
                activity.refresh();
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
