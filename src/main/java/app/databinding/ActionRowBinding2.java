/*
 * Binds an InvestReasonsPage view model onto an action-card layout, setting the action button's
 * visibility and click handlers for the button, both icons and the footer view. setViewModel marks
 * a dirty bit and requests a rebind. executeBindings later snapshots and clears the flags under
 * the lock, reads the model's listeners and navigation flag, and pushes them into the views. Two
 * reusable Runnable holders wrap the model, so clicks call openNext or openManagementFees on
 * whichever model was bound last. No observable fields are registered, so only setViewModel or
 * invalidateAll cause a refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import invest.upsell.InvestReasonsPage;

public class ActionRowBinding2 extends ActionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to array slots 5 and 6, so mapBindings can
     * place the header and title views where the superclass constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.tv_header, 5);
        sViewsWithIds.put(com.torrevik.R.id.tv_title, 6);
    }
    // 0x1 view model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first bind and reused afterwards; each rebind only swaps the model it
     * holds.
     */
    private SecondaryClickRunnable mClickRunnable;
    private OnClickRunnable mTelemetryRunnable;

    public ActionRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 7-slot array with the tagged views and
        // the ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views once they are mapped.
        this.actionButton.setTag(null);
        this.trailingIcon.setTag(null);
        this.mainLayout.setTag(null);
        this.leadingIcon.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Forces a first full bind even before a model is set; with a null model the listeners are
        // cleared and the action button is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x2 bit alone satisfies the 0x3 mask checked in
                // executeBindings.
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
        // Id 11 is the only variable accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((InvestReasonsPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(InvestReasonsPage ViewModel) {
        this.mPresenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 11 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowNavigationViewVISIBLEViewGONE = 0;
        InvestReasonsPage viewModel = mPresenter;
        java.lang.Runnable viewModelOpenNextMClickRunnable = null;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        OnClickRunnable presenterViewSetVisibleViewInvisibilityAndroidClickConstraintBindingAdaptersSetOnClickRunnableMTelemetryRunnable = null;
        boolean viewModelShowNavigation = false;
        android.view.View.OnClickListener viewModelOnNextListener = null;
        InvestReasonsPage viewModel1 = viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null listeners and
                // showNavigation false, which maps to View.GONE below.
                if (viewModel1 != null) {
                    // read viewModel.OpenNext
                    viewModelOpenNextMClickRunnable = (((mClickRunnable == null) ? (mClickRunnable = new SecondaryClickRunnable()) : mClickRunnable).setValue(viewModel1));
                    // read viewModel.ClickListener
                    viewModelGetClickListener = viewModel1.getClickListener();
                    // read presenter::openManagementFees
                    presenterViewSetVisibleViewInvisibilityAndroidClickConstraintBindingAdaptersSetOnClickRunnableMTelemetryRunnable = (((mTelemetryRunnable == null) ? (mTelemetryRunnable = new OnClickRunnable()) : mTelemetryRunnable).setValue(viewModel1));
                    // read viewModel.ShowNavigation
                    viewModelShowNavigation = viewModel1.getShowNavigation();
                    // read viewModel.OnNextListener
                    viewModelOnNextListener = viewModel1.getOnNextListener();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowNavigation) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.ShowNavigation ? View.VISIBLE : View.GONE
                viewModelShowNavigationViewVISIBLEViewGONE = ((viewModelShowNavigation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setVisibility(viewModelShowNavigationViewVISIBLEViewGONE);
            // The button runs openNext on the bound model through the reused holder, which is null
            // when no model is bound.
            BindingAdapters.setOnClickRunnable(this.actionButton, viewModelOpenNextMClickRunnable);
            // Setting a listener directly means a null getOnNextListener clears any earlier
            // listener on the trailing icon.
            this.trailingIcon.setOnClickListener(viewModelOnNextListener);
            BindingAdapters.setClickListenerIfNotNull(this.leadingIcon, viewModelGetClickListener);
            BindingAdapters.setOnClickRunnable(this.footerView, presenterViewSetVisibleViewInvisibilityAndroidClickConstraintBindingAdaptersSetOnClickRunnableMTelemetryRunnable);
        }
    }
    /**
     * Holder whose setValue returns itself only for a non-null model, so the binding passes null
     * when there is none; run calls openManagementFees on the stored model.
     */
    public static class OnClickRunnable implements java.lang.Runnable {
        private InvestReasonsPage value;
        public OnClickRunnable setValue(InvestReasonsPage value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            this.value.openManagementFees();
        }
    }
    /**
     * Same pattern as OnClickRunnable, but run forwards to openNext; one instance is kept in
     * mClickRunnable and reused on every rebind.
     */
    public static class SecondaryClickRunnable implements java.lang.Runnable {
        private InvestReasonsPage value;
        public SecondaryClickRunnable setValue(InvestReasonsPage value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public void run() {
            this.value.openNext();
        }
    }
}
