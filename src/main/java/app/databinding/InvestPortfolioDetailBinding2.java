/*
 * Binds the portfolio detail layout to a single InvestPortfolioDetailActivity variable.
 * setActivity sets a dirty bit, notifies id 10 and requests a rebind. executeBindings then reads
 * the title, description, colour, risk value and adapter from the activity and applies them to the
 * app bar, collapsing toolbar, description text, risk progress bar, recycler view and toolbar.
 * Nothing is observed, so later changes inside the activity reach the views only after setActivity
 * or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity;
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;
import adapters.ItemAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class InvestPortfolioDetailBinding2 extends InvestPortfolioDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding are located by id: appbar_content fills slot 7 and
     * risk_title fills slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.torrevik.R.id.appbar_content, 7);
        sViewsWithIds.put(com.torrevik.R.id.risk_title, 8);
    }
    private final CoordinatorLayout rootView;
    // bit 0: activity, bit 1: initial bind
    private long mDirtyFlags = -1;

    public InvestPortfolioDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 app bar, 2 collapsing toolbar, 3 toolbar, 4 risk progress bar, 5
        // description, 6 recycler view, 7 and 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InvestPortfolioDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable is registered; onFieldChange accordingly never
        // reports a change.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[5]
            , (InvestRiskProgressBar) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[8]
            , (Toolbar) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.descriptionView.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.riskProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the initial-bind bit. The 0x3 mask includes it, so the next pass
                // reapplies every value and also sets the layout manager.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id setActivity passes to notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            setActivity((InvestPortfolioDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(InvestPortfolioDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityPortfolioTitle = null;
        int activityPortfolioRiskReturn = 0;
        int activityPortfolioColor = 0;
        java.lang.String activityPortfolioDescription = null;
        ItemAdapter activityAdapter = null;
        InvestPortfolioDetailActivity activity = this.activity;

        // 0x3 means the activity changed or this is the initial bind. With a null activity the
        // strings stay null, the ints stay 0 and the adapter stays null, and those defaults are
        // still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity.portfolioTitle
                    activityPortfolioTitle = activity.getPortfolioTitle();
                    // read activity.portfolioRiskReturn
                    activityPortfolioRiskReturn = activity.getPortfolioRiskReturn();
                    // read activity.portfolioColor
                    activityPortfolioColor = activity.getPortfolioColor();
                    // read activity.portfolioDescription
                    activityPortfolioDescription = activity.getPortfolioDescription();
                    // read activity.adapter
                    activityAdapter = activity.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour int is wrapped in a ColorDrawable, so one colour paints the app bar, the
            // collapsed scrim and the toolbar; colour 0 gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(activityPortfolioColor));
            this.collapsingToolbar.setContentScrim(Converters.convertColorToDrawable(activityPortfolioColor));
            TextViewBindingAdapter.setText(this.descriptionView, activityPortfolioDescription);
            // The risk value is passed as is; any scaling to the bar's range is left to
            // BindingAdapters.setProgressLevel.
            BindingAdapters.setProgressLevel(this.riskProgressBar, activityPortfolioRiskReturn);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, activityAdapter);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(activityPortfolioColor));
            this.toolbar.setTitle(activityPortfolioTitle);
        }
        // Only on the initial bind, so replacing the activity keeps the existing layout manager.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManagerFromFactory(this.recyclerView, LayoutManagers.defaultLayout());
        }
    }
}
