/*
 * Binds the goal-positions screen to its activity. It reads five observables and an adapter from
 * the activity and pushes them into the app bar colours, two texts, a risk progress bar and a
 * recycler view. setActivity, invalidateAll and the observable callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits and touches only the
 * views whose bits are set. Each pass re-registers listeners on the observables the activity
 * currently returns, so a new activity moves the listeners to its objects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrevik.R;
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;
import com.torrevik.investments.views.GoalPositionsActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import adapters.ItemAdapter;

public class GoalPositionsActivityBinding extends GoalPositionsBinding  {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids give the app bar content, risk title and toolbar slots 7 to 9. Slots 1 to 6 are filled
     * from views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_content, 7);
        sViewsWithIds.put(R.id.risk_title, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // One bit per observable (0x1..0x10), 0x20 for the activity, 0x40 for the initial full bind
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mRoot;

    public GoalPositionsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, tagged views at 1 to 6 and the three ids above at 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The five onChange helpers share one rule. Only fieldId 0, meaning the whole observable
     * changed, sets the bit and returns true; other ids return false, so no rebind is scheduled.
     * Bit 0x8 drives the app bar background and content scrim.
     */
    private boolean onChangeStatusCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the status bar scrim.
     */
    private boolean onChangeSubtitleCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the footer text.
     */
    private boolean onChangeTitleText(ObservableString Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 refreshes the subtitle text, which is read from the activity's title observable.
     */
    private boolean onChangeTitleLabel(ObservableString Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the risk progress bar level.
     */
    private boolean onChangeCardCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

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
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags instead of OR-ing. 0x40 alone is enough because every mask in
                // executeBindings includes 0x40, so all views rebind, including the layout
                // manager, which only this bit triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 title, 1
        // description, 2 risk return, 3 primary colour, 4 dark colour.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLabel((ObservableString) object, fieldId);
            case 1 :
                return onChangeTitleText((ObservableString) object, fieldId);
            case 2 :
                return onChangeCardCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeStatusCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeSubtitleCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the activity; any other id returns false, so the caller knows it was
        // not consumed.
        if (10 == variableId) {
            setActivity((GoalPositionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(GoalPositionsActivity Activity) {
        // Stores into the activity field inherited from the parent binding. Bit 0x20 then forces
        // every activity-derived value, the adapter included, to be re-read.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of variable 10 before scheduling the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one activity for the whole pass even if setActivity runs meanwhile.
        GoalPositionsActivity activity = this.activity;
        String titleText = null;
        String descriptionText = null;
        int progressLevelInt = 0;
        int statusLevelInt = 0;
        int subtitleInt = 0;
        ItemAdapter<?> activityAdapter = null;
        ObservableField activityTitle = null;
        ObservableInt activityRiskReturn = null;
        ObservableInt activityPrimaryColor = null;
        ObservableInt activityDarkColor = null;
        ObservableField activityDescription = null;
        // 0x7f covers every bit; with none set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a title change sets only 0x1. 0x1 & 0x61 is nonzero, so the title is
            // re-read, while 0x1 & 0x62 is zero, so the description is left alone. Setting the
            // activity (0x20) matches all six masks.
            if ((dirtyFlags & 0x61L) != 0) {
                if (activity != null) {
                    activityTitle = activity.getTitleText();
                }
                // Called even when the observable is null, so the slot 0 listener follows whatever
                // the activity now returns.
                updateRegistration(0, activityTitle);


                if (activityTitle != null) {
                    // A null activity or null observable leaves the text null, and that null is
                    // then written to the view.
                    titleText = (String) activityTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (activity != null) {
                    activityDescription = activity.getDescription();
                }
                updateRegistration(1, activityDescription);


                if (activityDescription != null) {
                    descriptionText = (String) activityDescription.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (activity != null) {
                    activityRiskReturn = activity.getRiskReturn();
                }
                updateRegistration(2, activityRiskReturn);


                if (activityRiskReturn != null) {
                    progressLevelInt = activityRiskReturn.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (activity != null) {
                    activityPrimaryColor = activity.getPrimaryColor();
                }
                updateRegistration(3, activityPrimaryColor);


                if (activityPrimaryColor != null) {
                    statusLevelInt = activityPrimaryColor.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (activity != null) {
                    activityDarkColor = activity.getDarkColor();
                }
                updateRegistration(4, activityDarkColor);


                if (activityDarkColor != null) {
                    subtitleInt = activityDarkColor.get();
                }
            }
            // The adapter is not observable, so it refreshes only for a new activity or a full
            // bind.
            if ((dirtyFlags & 0x60L) != 0) {
                if (activity != null) {
                    activityAdapter = activity.getAdapter();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The primary colour is converted to a drawable twice: once for the app bar background
            // and once for the collapsing toolbar's content scrim.
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(statusLevelInt));
            this.collapsingToolbar.setContentScrim(Converters.convertColorToDrawable(statusLevelInt));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.collapsingToolbar.setStatusBarScrim(Converters.convertColorToDrawable(subtitleInt));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, descriptionText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setProgressLevel(this.riskProgressBar, progressLevelInt);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on the full bind, never on later activity changes.
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setRecyclerAdapter(this.recyclerView, activityAdapter);
        }
    }

    private GoalPositionsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching local field ids 0 to 4.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (InvestRiskProgressBar) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[8]
            , (Toolbar) bindings[9]
            );
        // Clears the tags used during mapping on each bound view, and on the root before
        // setRootTag stores this binding there.
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.footerText.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        this.riskProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind right after construction.
        invalidateAll();
    }
}
