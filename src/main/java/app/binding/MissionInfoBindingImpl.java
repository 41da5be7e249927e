/*
 * Binds a MissionInfoActivity's observable state to a header layout: the transition-animation
 * flag, title text, background image URL, background colour and text colour, plus the status bar
 * height, which is not observable. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads and
 * re-registers each dirty observable, then writes only the affected views. The same mask guards
 * both reading a value and applying it, so a view is written only from a value read in that same
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.missions.views.MissionInfoActivity;
import com.torrevik.missions.views.MissionProgressView;
import com.torrevik.widgets.DraggableLayout;

import app.databinding.ObservableString;

import app.databinding2.ViewBindings;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class MissionInfoBindingImpl extends MissionInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: progressView goes to slot 3, toolbar to 4 and textViewGroup to 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.progressView, 3);
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 4);
        sViewsWithIds.put(com.torrevik.R.id.textViewGroup, 5);
    }

    // views
    private final DraggableLayout mRootLayout;

    /**
     * Pending-work bits: 0x1 animation flag, 0x2 title text, 0x4 background image URL, 0x8
     * background colour, 0x10 text colour, 0x20 activity replaced, 0x40 full invalidation. The
     * field starts at -1, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public MissionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 6-slot array. Slot 0 is the root, slots 1 and 2
        // are the tagged avatar and title views, and slots 3 to 5 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MissionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (SimpleDraweeView) bindings[1]
                , (MissionProgressView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (Toolbar) bindings[4]
        );
        // Clears the binding tags on the views that mapBindings found by tag, now that they are
        // resolved.
        this.avatarView.setTag(null);
        this.mRootLayout = (DraggableLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask in executeBindings includes 0x40, so this
            // single bit makes every read block and every apply block run.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 animation flag, 1 title text, 2
        // background image URL, 3 background colour, 4 text colour. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAnimatedFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitleModel((ObservableString) object, fieldId);
            case 2 :
                return onChangeLabelModel((ObservableString) object, fieldId);
            case 3 :
                return onChangeColorIndex((ObservableInt) object, fieldId);
            case 4 :
                return onChangeTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnimatedFlag(ObservableBoolean AnimatedFlag, int fieldId) {
        // fieldId 0 is the whole-value change that an observable reports from set(). Any other id
        // is ignored and does not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleModel(ObservableString SubtitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelModel(ObservableString LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorIndex(ObservableInt ColorIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(ObservableInt TextColor2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the only variable id the binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (8257536 == variableId) {
            setActivity((com.torrevik.missions.views.MissionInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.missions.views.MissionInfoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // 0x20 is part of every block mask, so a new activity re-reads all five observables
            // and the status bar height.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while
            // bindings run sets fresh bits and causes another pass instead of being lost.
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The activity is read once so the whole pass uses the same one. With a null activity
        // every read is skipped and the views get the defaults below: animation off, null title
        // and URL, colour 0 and zero padding.
        final com.torrevik.missions.views.MissionInfoActivity Activity = this.activity;
        boolean activityTransitionAnimationG = false;
        String activitySubtitleModelG = null;
        int activityBackgroundColorG = 0;
        int activityRootDimension = 0;
        boolean activitySubtitleModelGNotNull = false;
        String activityTitleTextG = null;
        int activityTextColor2G = 0;

        if ((_dirtyFlags & 0x7fL) != 0) {


            // Example: if only the animation observable fired, the flags are 0x1. 0x1 & 0x61 is
            // nonzero, so this block runs. 0x1 ANDed with 0x62, 0x64, 0x68, 0x70 or 0x60 is zero,
            // so later only setAnimated is applied.
            if ((_dirtyFlags & 0x61L) != 0) {
            {
            ObservableBoolean activityTransitionAnimation = null;
            if (Activity != null) {
                // read activity.getTransitionAnimationState()
            activityTransitionAnimation = Activity.getTransitionAnimationState();
            }
            // Registers slot 0 on whatever object the activity returns now. Registering null drops
            // the listener on the previous object, so a replaced observable no longer marks this
            // binding dirty.
            updateRegistration(0, activityTransitionAnimation);


            if (activityTransitionAnimation != null) {
                // read activity.transitionAnimation.get()
                activityTransitionAnimationG = activityTransitionAnimation.get();
            }
            }
            }
            if ((_dirtyFlags & 0x62L) != 0) {
            {
            ObservableField activityTitleText = null;
            if (Activity != null) {
                // read activity.getTitleTextState()
            activityTitleText = Activity.getTitleTextState();
            }
            updateRegistration(1, activityTitleText);


            if (activityTitleText != null) {
                // read activity.titleText.get()
                activityTitleTextG = (String) activityTitleText.get();
            }
            }
            }
            if ((_dirtyFlags & 0x64L) != 0) {
            {
            ObservableField activityBackgroundImageUrl = null;
            if (Activity != null) {
                // read activity.getBackgroundImageUrlState()
            activityBackgroundImageUrl = Activity.getBackgroundImageUrlState();
            }
            updateRegistration(2, activityBackgroundImageUrl);


            // Despite its name, activitySubtitleModelG holds the background image URL here. Its
            // non-null check becomes the avatar's visibility flag.
            if (activityBackgroundImageUrl != null) {
                // read activity.backgroundImageUrl.get()
                activitySubtitleModelG = (String) activityBackgroundImageUrl.get();
            }


            // read activity.backgroundImageUrl.get() != null
            activitySubtitleModelGNotNull = (activitySubtitleModelG) != (null);
            }
            }
            if ((_dirtyFlags & 0x68L) != 0) {
            {
            ObservableInt activityBackgroundColor = null;
            if (Activity != null) {
                // read activity.getBackgroundColorState()
            activityBackgroundColor = Activity.getBackgroundColorState();
            }
            updateRegistration(3, activityBackgroundColor);


            if (activityBackgroundColor != null) {
                // read activity.backgroundColor.get()
                activityBackgroundColorG = activityBackgroundColor.get();
            }
            }
            }
            if ((_dirtyFlags & 0x70L) != 0) {
            {
            ObservableInt activityTextColor2 = null;
            if (Activity != null) {
                // read activity.getTextColorState()
            activityTextColor2 = Activity.getTextColorState();
            }
            updateRegistration(4, activityTextColor2);


            if (activityTextColor2 != null) {
                // read activity.textColor2.get()
                activityTextColor2G = activityTextColor2.get();
            }
            }
            }
            // The status bar height is not observable, so it is re-read only when the activity
            // changes or on a full invalidation, which is mask 0x60.
            if ((_dirtyFlags & 0x60L) != 0 && Activity != null) {
                    // read activity.getStatusBarHeight()
                    activityRootDimension = Activity.getStatusBarHeight();
            }
        }
        if ((_dirtyFlags & 0x64L) != 0) {
            ViewBindings.bindImageUrl(this.avatarView, activitySubtitleModelG);
            ViewBindings.bindVisibility(this.avatarView, activitySubtitleModelGNotNull);
        }
        if ((_dirtyFlags & 0x68L) != 0) {
            // The colour int is turned into a drawable before it is set. Colour 0, the default
            // when there is no observable, gives a transparent background.
            ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(activityBackgroundColorG));
        }
        if ((_dirtyFlags & 0x60L) != 0) {
            // Only the top padding is set, to the status bar height; the other padding values stay
            // as they were.
            ViewBindingAdapter.setPaddingTop(this.mRootLayout, activityRootDimension);
        }
        if ((_dirtyFlags & 0x61L) != 0) {
            this.mRootLayout.setAnimated(activityTransitionAnimationG);
        }
        if ((_dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, activityTitleTextG);
        }
        if ((_dirtyFlags & 0x70L) != 0) {
            this.titleView.setTextColor(activityTextColor2G);
        }
    }

}
