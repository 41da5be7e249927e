/*
 * Binds a WeeklyInsightComponent root view to a ComponentViewModel. setInsight stores the model,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. On either bit, executeBindings
 * hands the view and the current model to ViewBindings.bindCoordinator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;
import com.torrevik.elvevio.views.WeeklyInsightComponent;

public class WeeklyInsightBinding extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final WeeklyInsightComponent insightView;

    public WeeklyInsightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The component is the root and the only bound view, so one slot is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WeeklyInsightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.insightView = (WeeklyInsightComponent) bindings[0];
        this.insightView.setTag(null);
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
        if (11 == variableId) {
            setInsight((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInsight(ComponentViewModel Insight) {
        this.mViewModel = Insight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 11 to observers of this binding before the rebind is requested.
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together under the lock, so a setInsight arriving
            // mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        ComponentViewModel insight = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs with a null model, for example on the first pass after construction, so
            // bindCoordinator receives null in that case.
            ViewBindings.bindCoordinator(this.insightView, insight);
        }
    }
}
