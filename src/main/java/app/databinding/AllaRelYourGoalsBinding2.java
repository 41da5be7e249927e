/*
 * Keeps the goals screen's views in step with the activity given to setActivity: an action button,
 * a goals list, a subtitle and an included toolbar binding. Each observable the activity hands out
 * is registered under a local field id. A change to one of them calls onFieldChange, which sets
 * one dirty bit, while invalidateAll and setActivity set wider bits and request a rebind.
 * executeBindings then takes the bits under the lock and refreshes only the views whose masks
 * overlap them, ending with the toolbar's own pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ItemAdapter;

/**
 * Binds AllaRelYourGoalsActivity to its layout. Dirty bits: 0x1 included toolbar, 0x2 action
 * text, 0x4 subtitle, 0x8 action enabled, 0x10 activity replaced, 0x20 full rebind.
 */
public class AllaRelYourGoalsBinding2 extends AllaRelYourGoalsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar layout, whose binding goes into slot 4 of the
        // five-slot bindings array. No view is found by id alone, so viewsWithIds stays null.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.torrevik.R.layout.toolbar});
        viewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView subtitleView;
    // listeners
    private AllaRelRunnable activityRefreshRunnable;

    public AllaRelYourGoalsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-element array from the inflated tree: 0 root, 1 goals list, 2
        // subtitle, 3 action button, 4 toolbar binding. The private constructor unpacks the array
        // in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private AllaRelYourGoalsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[4]
            );
        this.actionButton.setTag(null);
        this.goalsList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The field initializer has already set dirtyFlags to -1L. invalidateAll replaces that
        // with the full-rebind bit before the first pass.
        invalidateAll();
    }
    /**
     * Only fieldId 0, a change to the whole observable, sets a bit. Any other property id returns
     * false and leaves the bits unchanged. The three handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableString Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoalsChanged(ObservableString Goals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports work pending in the toolbar, because the toolbar's changes are kept in its
        // own flags and not in this binding's.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: any partial bits can be dropped, because 0x20 is part
            // of every read and write mask in executeBindings, so one pass redoes everything.
            this.dirtyFlags = 0x20L;
        }
        // The toolbar is invalidated as well, because executeBindingsOn only runs bindings the
        // toolbar already has pending.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 1 action text, 2
        // subtitle, 3 action-enabled flag, with 0 for the toolbar. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableString) object, fieldId);
            case 2 :
                return onGoalsChanged((ObservableString) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
        // Only variable id 10 is accepted, and the cast throws ClassCastException for any other
        // type. Any other id returns false, so the caller can tell the variable was not set.
        if (10 == variableId) {
            setActivity((com.torrevik.allarel.views.AllaRelYourGoalsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(com.torrevik.allarel.views.AllaRelYourGoalsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x10 is in every read and write mask, so on the next pass all of the new activity's
            // values are reread. Its observables are also registered then, which replaces the old
            // ones.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String actionTextGet = null;
        java.lang.String subtitleGet = null;
        boolean actionEnabledGet = false;
        boolean subtitleEmpty = false;
        com.torrevik.allarel.views.AllaRelYourGoalsActivity activity = this.mActivity;
        ItemAdapter<?> adapter = null;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        androidx.databinding.ObservableField<java.lang.String> actionText = null;
        androidx.databinding.ObservableBoolean actionEnabled = null;
        AllaRelRunnable activityRefreshJavaLangRunnableNull = null;

        // 0x3e holds every bit except the toolbar's, so a change to the toolbar alone skips every
        // read here.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Each group pairs its own bit with 0x30. For example, a title change sets 0x2: 0x2 &
            // 0x32 is nonzero, but 0x2 & 0x34, 0x38 and 0x30 are all zero, so only the button text
            // is rewritten.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read activity.actionText
                    actionText = null;
                if ((activity) != null) {
                    // read activity.getButtonText()
                    actionText = activity.getButtonText();
                }
                // Registering the current observable, even a null one, moves local field 1 off any
                // observable from an earlier activity.
                updateRegistration(1, actionText);

                if (actionText != null) {
                    // read activity.getButtonText().get()
                    actionTextGet = actionText.get();
                }
            }
            // subtitleEmpty comes out true for non-empty text and for null, and false only for an
            // empty string. "Hi" gives !false = true, "" gives !true = false, and null takes the
            // false branch, which also gives true.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read activity.subtitle
                    subtitle = null;
                if ((activity) != null) {
                    // read activity.getWarningText()
                    subtitle = activity.getWarningText();
                }
                updateRegistration(2, subtitle);

                if (subtitle != null) {
                    // read activity.getWarningText().get()
                    subtitleGet = subtitle.get();
                }


                // read !activity.subtitle.get().isEmpty()
                subtitleEmpty = !(subtitleGet != null ? subtitleGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read activity.actionEnabled
                    actionEnabled = null;
                if ((activity) != null) {
                    // read activity.getActionEnabled()
                    actionEnabled = activity.getActionEnabled();
                }
                updateRegistration(3, actionEnabled);

                if (actionEnabled != null) {
                    // read activity.getActionEnabled().get()
                    actionEnabledGet = actionEnabled.get();
                }
            }
            // The adapter and click runnable are plain getters, not observables, so they are
            // reread only on bit 0x10 or 0x20. With a null activity both stay null, and the calls
            // below clear them from the views.
            if ((dirtyFlags & 0x30L) != 0 && activity != null) {



                    // read activity.adapter
                    adapter = activity.getAdapter();

                    // read activity::refresh
                    activityRefreshJavaLangRunnableNull = ((activityRefreshRunnable == null) ? (activityRefreshRunnable = new AllaRelRunnable()) : activityRefreshRunnable).bind(activity);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionButton.setEnabled(actionEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, actionTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // bind returns null for a null activity, in which case no click action is set.
            BindingAdapters.setOnClickRunnable(this.actionButton, activityRefreshJavaLangRunnableNull);
            BindingAdapters.setRecyclerAdapter(this.goalsList, adapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The layout manager comes from a fixed factory and does not depend on the activity.
            // It is therefore set only on a full rebind, not when only the activity changes.
            BindingAdapters.setLayoutManagerFromFactory(this.goalsList, LayoutManagers.defaultLayout());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitleGet);
            ViewBindings.bindVisibility(this.subtitleView, subtitleEmpty);
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // Listener Stub Implementations
    public static class AllaRelRunnable implements java.lang.Runnable {
        private com.torrevik.allarel.views.AllaRelYourGoalsActivity activity;
        /**
         * One cached instance is rebound on every activity change. It returns itself only when it
         * has a non-null target.
         */
        public AllaRelRunnable bind(com.torrevik.allarel.views.AllaRelYourGoalsActivity value) {
            if (value == null) {
                activity = null;
            } else {
                activity = value;
            }
            return value == null ? null : this;
        }

        @Override
        public void run() {
                // Sends the click to the activity from the most recent bind.
                activity.refreshPreview();
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
}
