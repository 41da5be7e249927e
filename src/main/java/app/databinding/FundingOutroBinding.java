/*
 * Concrete binding for the funding outro layout: it maps the views, embeds an included toolbar
 * binding, and wires the action button so a click calls refresh() on the bound
 * FundingOutroActivity. invalidateAll, setActivity and toolbar changes set bits in dirtyFlags
 * under the object lock and request a rebind. executeBindings then snapshots and clears the bits,
 * applies only the affected bindings and runs the toolbar's pending bindings last.
 * hasPendingBindings checks both this binding and the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.FundingOutroActivity;

public class FundingOutroBinding extends BaseFundingBinding {

    /**
     * Records that the root view at index 0 includes the toolbar layout, whose binding lands in
     * slot 2 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions still get slots so the constructor can reach them: the
        // image lands in slot 3 and the text view in slot 4.
        sViewsWithIds.put(com.torrevik.R.id.funding_next_up_image, 3);
        sViewsWithIds.put(com.torrevik.R.id.funding_outro_tv, 4);
    }
    private final ConstraintLayout rootLayout;
    private FundingOutroBinding.ActivityRunnable listener;
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * narrows the flags to the invalidate-all bit.
     */
    private long dirtyFlags = -1L;

    public FundingOutroBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a five-slot array: 0 root layout, 1 action button,
        // 2 toolbar binding, 3 image, 4 text; the private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }
    private FundingOutroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the toolbar binding, handled as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[4]
            , (ToolbarBinding) bindings[2]
        );
        // Clears the lookup tags that mapBindings used on the mapped views.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing resets the flags to the invalidate-all bit alone;
                // executeBindings treats that like an activity change because it tests the mask
                // 0x6.
                dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, because its bindings run from this binding's
        // executeBindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has any.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted and routed to setActivity; the cast throws
        // ClassCastException for a value of another type. Any other id changes nothing and returns
        // false.
        if (10 == variableId) {
            setActivity((FundingOutroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(FundingOutroActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit is set under the lock so a concurrent executeBindings snapshot sees
            // either the old or the new flags, never a half update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding; no other local fields exist because the
        // count passed to the superclass is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the toolbar bit 0x1 and returns true so a rebind follows; any other
            // id returns false and requests nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during this pass
        // stay set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundingOutroActivity activity = mActivity;
        FundingOutroBinding.ActivityRunnable activitySubscribe = null;
        // 0x6 combines the activity and invalidate-all bits, so a toolbar-only change (0x1) skips
        // the click wiring. Example: after invalidateAll the flags are 0x4, 0x4 & 0x6 is nonzero,
        // and with a non-null activity the shared runnable is pointed at it.
        if (((dirtyFlags & 0x6L) != 0) && (activity != null)) {
            // A single ActivityRunnable is reused across passes; withActivity only swaps its
            // target.
            if(listener == null){
                listener = new FundingOutroBinding.ActivityRunnable();
            }
            activitySubscribe = listener.withActivity(activity);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Receives a null runnable when no activity is bound.
            BindingAdapters.setOnClickRunnable(this.actionButton, activitySubscribe);
        }
        // The toolbar's pending bindings run after this layout's, in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Click target for the action button; run forwards to the stored activity's refresh().
     */
    public static class ActivityRunnable implements Runnable {

        private FundingOutroActivity activity;

        public FundingOutroBinding.ActivityRunnable withActivity(FundingOutroActivity activity) {
            this.activity = activity;
            // Returns null for a null activity, so the button gets no runnable instead of one
            // whose run would dereference null.
            return activity == null ? null : this;
        }

        @Override
        public void run() {
            this.activity.refresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
