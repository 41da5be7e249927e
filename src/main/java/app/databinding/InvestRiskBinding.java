/*
 * Fills a card (a rounded frame around a ConstraintLayout with a label, a text view and a risk
 * progress bar) from a PortfolioPageViewModel. Nothing is observed, so the title, description,
 * risk level and color are read through plain getters only when setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) queues a rebind. Changes inside the view model show up only after one of
 * those calls. A null view model binds null text, risk level 0 and color 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.widgets.RoundedFrameLayout;
import invest.upsell.PortfolioPageViewModel;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class InvestRiskBinding extends BaseRiskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The risk_title view is located by its resource id at index 5 and passed to the
        // superclass, but no value is bound to it here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.risk_title, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final RoundedFrameLayout roundedLayout;

    // the computed values must be local variables only, because variables are object representation
    // of the bits of this long
    private long dirtyFlags = -1L;
    public InvestRiskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views: 0 is the rounded frame, 1 the ConstraintLayout, and 2 to
        // 5 the children handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private InvestRiskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching an onFieldChange that returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.torrevik.investments.onboarding.views.InvestRiskProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.roundedLayout = (com.torrevik.widgets.RoundedFrameLayout) bindings[0];
        this.roundedLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.riskProgressBar.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is viewModel; any other id returns false.
        if (11 == variableId) {
            setViewModel((PortfolioPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PortfolioPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setViewModel during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        final PortfolioPageViewModel ViewModel = this.viewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api getDescription()
            final String ViewModelDescription = ViewModel != null ? ViewModel.getDescription() : null;
            // api getTitle()
            final String ViewModelTitle = ViewModel != null ? ViewModel.getTitle() : null;
            // api getRiskLevel()
            final int ViewModelRiskLevel = ViewModel != null ? ViewModel.getRiskLevel() : 0;
            // api getColor()
            final int ViewModelColor = ViewModel != null ? ViewModel.getColor() : 0;

            // api target setter
            TextViewBindingAdapter.setText(this.titleText, ViewModelDescription);
            // call constraintLayout binding, the color is used as background
            ViewBindingAdapter.setBackground(this.constraintLayout, Converters.convertColorToDrawable(ViewModelColor));
            // call riskProgressBar binding
            BindingAdapters.setProgressLevel(this.riskProgressBar, ViewModelRiskLevel);
            // api target setter
            TextViewBindingAdapter.setText(this.titleLabel, ViewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
