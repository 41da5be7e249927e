/*
 * Binds a layout to an InvestPortfolioSelectActivity. setActivity marks bit 4, and executeBindings
 * reads the activity's observable header-state string into the title view, registering it on slot
 * 0 so later changes set bit 1. Bit 2 marks the included toolbar binding and bit 8 a full
 * invalidate. Only the title update is guarded, by mask 13 (8|4|1), while the toolbar's bindings
 * run on every pass; the remaining views are only mapped and passed to the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.torrevik.investments.onboarding.views.InvestPortfolioSelectActivity;

public class ViewPagerBinding extends InvestPortfolioSelectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 8.
     */
    private long mDirtyFlags = -1L;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 2 is not in mask 13, so a toolbar change only keeps hasPendingBindings true; the
     * toolbar's views update through executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeViewModel(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if own bits are set or the included toolbar still has pending
        // bindings.
        if (this.toolbarBinding.hasPendingBindings() == false) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in mask 13, so the next pass rewrites the title; the toolbar is invalidated
            // separately.
            this.mDirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeToolbar((ToolbarBinding)object, fieldId);
            }
            case 0:
        }
        return this.onChangeViewModel((ObservableString)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only id 10 sets the activity; any other id returns false.
        if (10 == variableId) {
            this.setActivity((InvestPortfolioSelectActivity)object);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setActivity(InvestPortfolioSelectActivity investPortfolioSelectActivity) {
        this.mActivity = investPortfolioSelectActivity;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String headerState = null;
        InvestPortfolioSelectActivity investPortfolioSelectActivity = this.mActivity;
        // Example: a header-state change sets bit 1, and 1 & 13 is nonzero, so the field is
        // re-read and the title rewritten; a toolbar-only change (bit 2) skips both blocks. A null
        // activity or field leaves the title null.
        if ((13L & l) != 0L) {
            ObservableField observableField = investPortfolioSelectActivity != null ? investPortfolioSelectActivity.getHeaderState() : null;
            // Moves observation to the current activity's field, or drops it when there is none.
            this.updateRegistration(0, observableField);
            if (observableField != null) {
                headerState = (String)observableField.get();
            }
        }
        if ((13L & l) != 0L) {
            TextViewBindingAdapter.setText(this.title, headerState);
        }
        this.executeBindingsOn(this.toolbarBinding);
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the count of observed local fields, the header state and the toolbar; slots 1 to 7
        // go to the parent, and slot 0 is the root.
        super(bindingComponent, view, 2, (TextView)bindings[1], (InkPageIndicator)bindings[7], (TextView)bindings[5], (ToolbarBinding)bindings[2], (TextView)bindings[4], (TextView)bindings[3], (ViewPager)bindings[6]);
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container so the toolbar's rebind requests go
        // through here.
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        // The toolbar include sits in the root at slot 2, and views with ids but no expressions
        // take slots 3 to 7. Static initialisation completes before any constructor runs, so this
        // block's place at the end of the class does not matter.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{com.torrevik.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.tv_result, 3);
        sViewsWithIds.put(com.torrevik.R.id.tv_page_title, 4);
        sViewsWithIds.put(com.torrevik.R.id.title, 5);
        sViewsWithIds.put(com.torrevik.R.id.viewPager, 6);
        sViewsWithIds.put(com.torrevik.R.id.dotProgressView, 7);
    }

}
