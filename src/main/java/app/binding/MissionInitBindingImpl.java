/*
 * Binds a mission-intro screen to its activity: ten observables read from the activity drive the
 * text, colors and background of the views, and three reusable runnables route button clicks back
 * to it. Each observable owns one dirty bit (0x1 up to 0x200), setActivity raises 0x400 and
 * invalidateAll raises 0x800. Change callbacks only set bits and request a rebind. executeBindings
 * later snapshots the bits, re-reads and re-registers each observable whose mask matches, and
 * writes only the views under that same mask. Because every mask contains 0xc00, a new activity or
 * a full invalidation refreshes every view.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.missions.views.MissionInitActivity;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;

import app.databinding2.ViewBindings;

/**
 * Concrete binding that supplies the slot mapping and bind logic for the view fields and activity
 * field it inherits.
 */
public class MissionInitBindingImpl extends MissionInitBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by resource ID rather than by tag. They go into
     * slots 11 to 13, after the root at slot 0 and the bound views at slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.icon_time_line, 12);
        sViewsWithIds.put(R.id.icon_reminders, 13);
    }
    // variables
    private ShowFinalRatingRunnable mShowFinalRatingCallback;
    /**
     * Each callback field is created lazily on the first pass that has an activity, and is then
     * reused for the life of the binding.
     */
    private ShowInitialRatingRunnable mShowInitialRatingCallback;
    private RefreshMissionRunnable mRefreshMissionCallback;
    /**
     * Slot 0 is kept privately because only its background is bound.
     */
    private final ConstraintLayout rootLayout;

    public MissionInitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, the ten bound views at 1 to 10 and the three ID-only
        // views at 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MissionInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable registration slots, matching cases 0 to 9 of
        // onFieldChange. The casts fix which slot feeds each view field; for example, slot 8
        // becomes the back button and slot 1 the label view.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views. The ID-only slots 11
        // to 13 had no such tag, so they are not touched.
        this.backButton.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.footerView.setTag(null);
        this.captionView.setTag(null);
        this.hintView.setTag(null);
        this.labelView.setTag(null);
        // Links the root view back to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone is enough because every mask in
                // executeBindings includes it, so any bits already pending are still covered.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit set during construction, counts as pending
            // until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong here. A wrong object type for
        // this id fails the cast with ClassCastException.
        if (8257536 == variableId) {
            setActivity((com.torrevik.missions.views.MissionInitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.missions.views.MissionInitActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x400 is in every mask, so setting an activity, or null, makes the next pass
            // re-read, re-register and rewrite everything.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the first argument of updateRegistration in executeBindings. Slot
        // 0 is the title text, 1 the background, 2 the button tint, 3 the button text color, 4 the
        // title span, 5 the primary text color, 6 the duration, 7 the translucent text color, 8
        // the highlight color and 9 the reminders text.
        switch (localFieldId) {
            case 0 :
                return onChangeMissionModel((ObservableString) object, fieldId);
            case 1 :
                return onChangeMissionCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeCompletedCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeRemindersCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeTimeline((ObservableSpannable) object, fieldId);
            case 5 :
                return onChangeIconColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeTitleText((ObservableString) object, fieldId);
            case 7 :
                return onChangeStatusColor((ObservableInt) object, fieldId);
            case 8 :
                return onChangeProgressValue((ObservableInt) object, fieldId);
            case 9 :
                return onChangeSubtitle((ObservableString) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeMissionModel(ObservableString MissionModel, int fieldId) {
        // Only property id 0, the whole-value change an observable field reports when set, marks
        // bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 is read back under mask 0xc02 to repaint the root
     * background.
     */
    private boolean onChangeMissionCount(ObservableInt MissionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, read under mask 0xc04 to retint the primary and secondary buttons.
     */
    private boolean onChangeCompletedCount(ObservableInt CompletedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, read under mask 0xc08 for the two buttons' text color.
     */
    private boolean onChangeRemindersCount(ObservableInt RemindersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, read under mask 0xc10 for the subtitle view's text.
     */
    private boolean onChangeTimeline(ObservableSpannable Timeline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, read under mask 0xc20 to recolor five text-bearing views at once.
     */
    private boolean onChangeIconColor(ObservableInt IconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, read under mask 0xc40 for the hint view's text.
     */
    private boolean onChangeTitleText(ObservableString TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, read under mask 0xc80 for the body and caption colors.
     */
    private boolean onChangeStatusColor(ObservableInt StatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, read under mask 0xd00 for the title view's text color.
     */
    private boolean onChangeProgressValue(ObservableInt ProgressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, read under mask 0xe00 for the footer view's text.
     */
    private boolean onChangeSubtitle(ObservableString Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock. A change that arrives mid-bind then sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch in this pass works from the same activity.
        MissionInitActivity activity = this.activity;
        int textColor3Get;
        int highlightTextColorGet;
        Spanned timelineGet;
        boolean fromMissionState;
        ShowFinalRatingRunnable showFinalRating;
        ShowInitialRatingRunnable showInitialRating;
        RefreshMissionRunnable refreshMission;
        boolean notFromMissionState;
        String remindersText2Get;
        String titleTextGet;
        int progressValueGet;
        int textColorTranslucentGet;
        int backgroundColor2Get;
        int textColorPrimaryGet;
        String durationText2Get;
        // 0xfff covers all twelve bits. With none set, every value takes its default below and no
        // view is written.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Worked mask: 0xc01 = title bit 0x1 | activity 0x400 | invalidate 0x800. The title is
            // therefore re-read when it changes, when the activity changes, or on full
            // invalidation.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField titleText;
                if (activity != null) {
                    titleText = activity.getTitleText();
                } else {
                    titleText = null;
                }
                // Registering before reading makes the binding listen to the current observable in
                // slot 0 and drop any earlier one. A null argument leaves the slot without a
                // listener.
                updateRegistration(0, titleText);
                if (titleText != null) {
                    titleTextGet = (String) titleText.get();
                } else {
                    titleTextGet = null;
                }
            } else {
                // Placeholder only: the write at the end uses the same 0xc01 mask, so this default
                // never reaches a view.
                titleTextGet = null;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt backgroundColor2;
                if (activity != null) {
                    backgroundColor2 = activity.getBackgroundColor();
                } else {
                    backgroundColor2 = null;
                }
                updateRegistration(1, backgroundColor2);
                if (backgroundColor2 != null) {
                    backgroundColor2Get = backgroundColor2.get();
                } else {
                    // Color ints default to 0, which is fully transparent. A missing activity
                    // therefore blanks the background rather than keeping the old color.
                    backgroundColor2Get = 0;
                }
            } else {
                backgroundColor2Get = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableInt textColor3;
                if (activity != null) {
                    textColor3 = activity.getTextColor();
                } else {
                    textColor3 = null;
                }
                updateRegistration(2, textColor3);
                if (textColor3 != null) {
                    textColor3Get = textColor3.get();
                } else {
                    textColor3Get = 0;
                }
            } else {
                textColor3Get = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableInt highlightTextColor;
                if (activity != null) {
                    highlightTextColor = activity.getHighlightTextColor();
                } else {
                    highlightTextColor = null;
                }
                updateRegistration(3, highlightTextColor);
                if (highlightTextColor != null) {
                    highlightTextColorGet = highlightTextColor.get();
                } else {
                    highlightTextColorGet = 0;
                }
            } else {
                highlightTextColorGet = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField timeline;
                if (activity != null) {
                    timeline = activity.getTitleSpan();
                } else {
                    timeline = null;
                }
                updateRegistration(4, timeline);
                if (timeline != null) {
                    // Kept as Spanned so the span's styling reaches the subtitle view.
                    timelineGet = (Spanned) timeline.get();
                } else {
                    timelineGet = null;
                }
            } else {
                timelineGet = null;
            }
            // 0xc00 holds only the activity and invalidate bits. The click targets and the
            // mission-state flag come from plain getters with no registration, so changes to them
            // show only after setActivity or invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (activity != null) {
                    fromMissionState = activity.getFromMissionState();
                    // click callbacks are created once and rebound to the current activity
                    ShowFinalRatingRunnable finalRatingCallback = this.mShowFinalRatingCallback;
                    if (finalRatingCallback == null) {
                        finalRatingCallback = new ShowFinalRatingRunnable();
                        this.mShowFinalRatingCallback = finalRatingCallback;
                    }
                    // bind returns the runnable itself for a non-null activity. The same instance
                    // can therefore stay attached across passes and simply target the latest
                    // activity.
                    showFinalRating = finalRatingCallback.bind(activity);
                    ShowInitialRatingRunnable initialRatingCallback = this.mShowInitialRatingCallback;
                    if (initialRatingCallback == null) {
                        initialRatingCallback = new ShowInitialRatingRunnable();
                        this.mShowInitialRatingCallback = initialRatingCallback;
                    }
                    showInitialRating = initialRatingCallback.bind(activity);
                    RefreshMissionRunnable refreshCallback = this.mRefreshMissionCallback;
                    if (refreshCallback == null) {
                        refreshCallback = new RefreshMissionRunnable();
                        this.mRefreshMissionCallback = refreshCallback;
                    }
                    refreshMission = refreshCallback.bind(activity);
                } else {
                    // With no activity there are no click targets, and the mission state counts as
                    // false. The secondary button then gets true and the back and primary buttons
                    // get false.
                    refreshMission = null;
                    showFinalRating = null;
                    showInitialRating = null;
                    fromMissionState = false;
                }
                // Derived once, so the secondary button always gets the opposite visibility flag
                // to the back and primary buttons.
                notFromMissionState = !fromMissionState;
            } else {
                refreshMission = null;
                notFromMissionState = false;
                showFinalRating = null;
                showInitialRating = null;
                fromMissionState = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableInt textColorPrimary;
                if (activity != null) {
                    textColorPrimary = activity.getTextColorPrimary();
                } else {
                    textColorPrimary = null;
                }
                updateRegistration(5, textColorPrimary);
                if (textColorPrimary != null) {
                    textColorPrimaryGet = textColorPrimary.get();
                } else {
                    textColorPrimaryGet = 0;
                }
            } else {
                textColorPrimaryGet = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField durationText2;
                if (activity != null) {
                    durationText2 = activity.getDurationText();
                } else {
                    durationText2 = null;
                }
                updateRegistration(6, durationText2);
                if (durationText2 != null) {
                    durationText2Get = (String) durationText2.get();
                } else {
                    durationText2Get = null;
                }
            } else {
                durationText2Get = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableInt textColorTranslucent;
                if (activity != null) {
                    textColorTranslucent = activity.getTextColorTranslucent();
                } else {
                    textColorTranslucent = null;
                }
                updateRegistration(7, textColorTranslucent);
                if (textColorTranslucent != null) {
                    textColorTranslucentGet = textColorTranslucent.get();
                } else {
                    textColorTranslucentGet = 0;
                }
            } else {
                textColorTranslucentGet = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableInt progressValue;
                if (activity != null) {
                    // Slot 8 reads getHighlightColor, whatever the local name suggests. It feeds
                    // the title view's text color under mask 0xd00 = 0x100 | 0x400 | 0x800.
                    progressValue = activity.getHighlightColor();
                } else {
                    progressValue = null;
                }
                updateRegistration(8, progressValue);
                if (progressValue != null) {
                    progressValueGet = progressValue.get();
                } else {
                    progressValueGet = 0;
                }
            } else {
                progressValueGet = 0;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField remindersText2;
                if (activity != null) {
                    remindersText2 = activity.getRemindersText();
                } else {
                    remindersText2 = null;
                }
                updateRegistration(9, remindersText2);
                if (remindersText2 != null) {
                    remindersText2Get = (String) remindersText2.get();
                } else {
                    remindersText2Get = null;
                }
            } else {
                remindersText2Get = null;
            }
        } else {
            // These defaults only satisfy definite assignment: with no dirty bit set, no write
            // block below runs.
            progressValueGet = 0;
            textColorTranslucentGet = 0;
            remindersText2Get = null;
            durationText2Get = null;
            textColorPrimaryGet = 0;
            textColor3Get = 0;
            refreshMission = null;
            notFromMissionState = false;
            showFinalRating = null;
            showInitialRating = null;
            highlightTextColorGet = 0;
            timelineGet = null;
            fromMissionState = false;
            backgroundColor2Get = 0;
            titleTextGet = null;
        }
        // Each write block repeats the mask of the read that produced its value, so a view is
        // touched only when its source may have changed. For example, bit 0x20 alone recolors
        // these five views and leaves the rest as they are.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.backButton.setTextColor(textColorPrimaryGet);
            this.subtitleView.setTextColor(textColorPrimaryGet);
            this.footerView.setTextColor(textColorPrimaryGet);
            this.hintView.setTextColor(textColorPrimaryGet);
            this.labelView.setTextColor(textColorPrimaryGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Click targets and visibility are applied together because both depend only on the
            // activity. With no activity, null runnables are passed.
            MissionViewBindings.setOnClickRunnable(this.backButton, refreshMission);
            ViewBindings.bindVisibility(this.backButton, fromMissionState);
            MissionViewBindings.setOnClickRunnable(this.primaryButton, showFinalRating);
            ViewBindings.bindVisibility(this.primaryButton, fromMissionState);
            MissionViewBindings.setOnClickRunnable(this.secondaryButton, showInitialRating);
            ViewBindings.bindVisibility(this.secondaryButton, notFromMissionState);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.primaryButton.setTextColor(highlightTextColorGet);
            this.secondaryButton.setTextColor(highlightTextColorGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Slot 2's color tints the two buttons, while slot 3's color above sets their text.
            MissionViewBindings.setTintColor(this.primaryButton, textColor3Get);
            MissionViewBindings.setTintColor(this.secondaryButton, textColor3Get);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The background color int is wrapped in a ColorDrawable before being set on the root
            // layout.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor2Get));
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.titleView.setTextColor(progressValueGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, timelineGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.bodyView.setTextColor(textColorTranslucentGet);
            this.captionView.setTextColor(textColorTranslucentGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, remindersText2Get);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, durationText2Get);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // The slot 0 title text lands in the label view. The title view only receives a color,
            // from slot 8.
            TextViewBindingAdapter.setText(this.labelView, titleTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ShowFinalRatingRunnable implements java.lang.Runnable {
        /**
         * Holds the activity from the latest bind; run forwards the final-rating click to it.
         */
        private com.torrevik.missions.views.MissionInitActivity value;
        public ShowFinalRatingRunnable bind(com.torrevik.missions.views.MissionInitActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass no click target instead
            // of a runnable with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.showFinalRatingDialog();
        }
    }
    public static class ShowInitialRatingRunnable implements java.lang.Runnable {
        /**
         * Same reuse pattern; run forwards the initial-rating click to the bound activity.
         */
        private com.torrevik.missions.views.MissionInitActivity value;
        public ShowInitialRatingRunnable bind(com.torrevik.missions.views.MissionInitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.showInitialRatingDialog();
        }
    }
    public static class RefreshMissionRunnable implements java.lang.Runnable {
        /**
         * Same reuse pattern; run forwards the back-button click to the bound activity's
         * refreshMission.
         */
        private com.torrevik.missions.views.MissionInitActivity value;
        public RefreshMissionRunnable bind(com.torrevik.missions.views.MissionInitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.refreshMission();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
