/*
 * Concrete binding for the goal details screen that only locates views and binds no data. The
 * constructor maps thirteen views, with the CoordinatorLayout root at index 0 and twelve id-only
 * views at 1 to 12, and passes them to GoalDetailsBinding in that class's parameter order. With no
 * variables, executeBindings just clears the dirty flags, so hasPendingBindings is true only until
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrevik.R;
import com.torrevik.design.qdl2.nonapproved.GoalDetailsPredictionComponent;

public class GoalDetailsBinding2 extends GoalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a fixed slot in the mapped array, and the constructor's casts rely on these
        // indices, so changing one means changing both.
        sViewsWithIds.put(R.id.motion_layout, 1);
        sViewsWithIds.put(R.id.expanded_toolbar, 2);
        sViewsWithIds.put(R.id.iv_goal_image, 3);
        sViewsWithIds.put(R.id.h2, 4);
        sViewsWithIds.put(R.id.progress_holder, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.predictions_banner, 10);
        sViewsWithIds.put(R.id.activity_recycler, 11);
        sViewsWithIds.put(R.id.activity_fab, 12);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // Dirty Flags
    private long dirtyFlags = -1;

    public GoalDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GoalDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the index order; for example, the
        // button at index 12 comes first and the toolbar at index 9 comes last.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[12], (RecyclerView) bindings[11],
                (ConstraintLayout) bindings[2], (TextView) bindings[4], (SimpleDraweeView) bindings[3],
                (MotionLayout) bindings[1], (GoalDetailsPredictionComponent) bindings[10],
                (ProgressBar) bindings[8], (ConstraintLayout) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (Toolbar) bindings[9]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags is what ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
