/*
 * Binds an InvestPortfolioItem to a card. The description goes to titleView and the title to
 * footerView, and the risk value sets the level of a progress bar. One portfolio colour serves as
 * the content background and as the text colour of the secondary button and the risk title. The
 * recommended flag shows or hides the risk title, and two buttons run the details and select
 * actions. No observables are registered, so only setViewModel (0x1) or invalidateAll (0x2) start
 * a pass, and every pass rebinds all views together under mask 0x3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class RiskSelectionBinding extends InvestRiskBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id risk_title is mapped by id into slot 8 instead of by binding tag; that slot
     * is passed to the superclass as the fifth view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.torrevik.R.id.risk_title, 8);
    }
    // views
    private final com.torrevik.widgets.RoundedFrameLayout cardView2;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout1;
    private final android.widget.TextView riskTitleView;
    // click handlers
    private app.databinding.RiskSelectionBinding.PrimaryActionTask primaryTask;
    private app.databinding.RiskSelectionBinding.SecondaryActionTask secondaryTask;

    public RiskSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, with slot 8 filled from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RiskSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (com.torrevik.investments.onboarding.views.InvestRiskProgressBar) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.cardView2 = (com.torrevik.widgets.RoundedFrameLayout) bindings[0];
        this.cardView2.setTag(null);
        this.contentLayout1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout1.setTag(null);
        this.riskTitleView = (android.widget.TextView) bindings[2];
        this.riskTitleView.setTag(null);
        this.riskProgressBar.setTag(null);
        this.footerView.setTag(null);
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
        synchronized(this) {
                // 0x2 satisfies the 0x3 mask, so the next pass rebinds every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is handled; other ids return false.
            if (11 == variableId) {
                setViewModel((app.invest.InvestPortfolioItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.invest.InvestPortfolioItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass gets a later pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelGetPortfolioColor = 0;
        int viewModelRiskReturn = 0;
        java.lang.String viewModelDescriptionGet = null;
        int viewModelIsRecommendedViewVISIBLEViewGONE = 0;
        boolean viewModelIsRecommended = false;
        app.databinding.RiskSelectionBinding.PrimaryActionTask viewModelOnDetailsClickedPrimaryActionTaskJavaLangObject = null;
        app.databinding.RiskSelectionBinding.SecondaryActionTask viewModelOnSelectClickedSecondaryActionTaskJavaLangObject = null;
        app.invest.InvestPortfolioItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model every value keeps its default: null texts, colour 0, risk
                    // 0, null tasks, and not recommended.
                    if (viewModel != null) {
                        // read viewModel.getRiskReturn()
                        viewModelRiskReturn = viewModel.getRiskReturn();
                        // read viewModel.getTitle()
                        viewModelTitleGet = viewModel.getTitle();
                        // read viewModel.getDescription()
                        viewModelDescriptionGet = viewModel.getDescription();
                        // reuse or create primaryTask for viewModel
                        app.databinding.RiskSelectionBinding.PrimaryActionTask viewModelPrimaryActionTaskTaskViewModel = primaryTask;
                        // The task is created on first use and stored in primaryTask, then
                        // re-pointed on later passes; setViewModel returns the task itself because
                        // viewModel is non-null here.
                        viewModelOnDetailsClickedPrimaryActionTaskJavaLangObject = ((viewModelPrimaryActionTaskTaskViewModel == null) ? (primaryTask = new app.databinding.RiskSelectionBinding.PrimaryActionTask()) : viewModelPrimaryActionTaskTaskViewModel).setViewModel(viewModel);
                        // read viewModel.isRecommended()
                        viewModelIsRecommended = viewModel.isRecommended();
                        // reuse or create secondaryTask for viewModel
                        app.databinding.RiskSelectionBinding.SecondaryActionTask viewModelSecondaryActionTaskTaskViewModel = secondaryTask;
                        viewModelOnSelectClickedSecondaryActionTaskJavaLangObject = ((viewModelSecondaryActionTaskTaskViewModel == null) ? (secondaryTask = new app.databinding.RiskSelectionBinding.SecondaryActionTask()) : viewModelSecondaryActionTaskTaskViewModel).setViewModel(viewModel);
                        // read viewModel.getPortfolioColor()
                        viewModelGetPortfolioColor = viewModel.getPortfolioColor();
                    }
                // Bits 0x4 and 0x8 are set only on the local copy and nothing later in this method
                // reads them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsRecommended) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read viewModel.isRecommended() ? View.VISIBLE : View.GONE
                    viewModelIsRecommendedViewVISIBLEViewGONE = ((viewModelIsRecommended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null task, when there is no model, is passed through as the click runnable.
            BindingAdapters.setOnClickRunnable(this.primaryButton, viewModelOnDetailsClickedPrimaryActionTaskJavaLangObject);
            // The same colour int is used for this text colour, the content background and the
            // risk title's text colour.
            this.secondaryButton.setTextColor(viewModelGetPortfolioColor);
            BindingAdapters.setOnClickRunnable(this.secondaryButton, viewModelOnSelectClickedSecondaryActionTaskJavaLangObject);
            TextViewBindingAdapter.setText(this.titleView, viewModelDescriptionGet);
            ViewBindingAdapter.setBackground(this.contentLayout1, Converters.convertColorToDrawable(viewModelGetPortfolioColor));
            this.riskTitleView.setTextColor(viewModelGetPortfolioColor);
            this.riskTitleView.setVisibility(viewModelIsRecommendedViewVISIBLEViewGONE);
            // Passes the raw risk value as the progress level.
            BindingAdapters.setProgressLevel(this.riskProgressBar, viewModelRiskReturn);
            TextViewBindingAdapter.setText(this.footerView, viewModelTitleGet);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !viewModel.isRecommended()
        flag 3 (0x8L): viewModel.isRecommended()
    flag mapping end*/
    public static class PrimaryActionTask implements Runnable {
        private app.invest.InvestPortfolioItem viewModel;
        /**
         * Stores the model and returns this for a non-null model or null otherwise, so a missing
         * model yields no click action.
         */
        public app.databinding.RiskSelectionBinding.PrimaryActionTask setViewModel(app.invest.InvestPortfolioItem viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }

        /**
         * Calls onDetailsClicked on the stored model, which must be non-null.
         */
        @Override
        public void run() {viewModel.onDetailsClicked();

        }

    }
    public static class SecondaryActionTask implements Runnable {
        private app.invest.InvestPortfolioItem viewModel;
        /**
         * Same contract as PrimaryActionTask.setViewModel.
         */
        public app.databinding.RiskSelectionBinding.SecondaryActionTask setViewModel(app.invest.InvestPortfolioItem viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }

        /**
         * Calls onSelectClicked on the stored model, which must be non-null.
         */
        @Override
        public void run() {viewModel.onSelectClicked();

        }

    }
}
