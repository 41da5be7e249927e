/*
 * Binds a page view model to a row that has an action button, two icons and two text views. It
 * sets the button's visibility, a leading click listener, a trailing click listener, and a button
 * action that calls the model's openNext. setViewModel marks bit 0x1 and requests a rebind, and
 * executeBindings then reads everything from the model in one pass. Nothing is observed, so the
 * views change only when a new model is set or everything is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import invest.upsell.InvestGetStartedPage;

public class ItemActionBinding extends ButtonImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_header and tv_title carry no binding expressions, so they are found by id and placed
        // at indexes 4 and 5 of the bindings array.
        sViewsWithIds.put(com.torrevik.R.id.tv_header, 4);
        sViewsWithIds.put(com.torrevik.R.id.tv_title, 5);
    }
    /**
     * Created on first use and reused on every later pass; only its item is swapped.
     */
    private ActionClickRunnable clickRunnable;
    // bit 0x1: viewModel changed, bit 0x2: rebind everything
    private long dirtyFlags = -1;

    public ItemActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root container plus five child views, of which tv_header and tv_title
        // come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // 0x2 alone triggers every view update because executeBindings tests only mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object __, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _c = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
             setViewModel((InvestGetStartedPage) variable);
        }
        else {
            _c = false;
        }
        return _c;
    }

    public void setViewModel(@Nullable InvestGetStartedPage ViewModel) {
        // Stored in the inherited viewModel field. The new object is read at the next
        // executeBindings.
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
        // Copy and clear under the lock, so a setViewModel made during this pass leaves its bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsVisible = false;
        InvestGetStartedPage viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnNextListener = null;
        ActionClickRunnable androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable = null;
        int viewModelIsVisibleViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelTrailingClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every local at its default: a hidden button, null listeners
                // and a null runnable.
                if (viewModel != null) {
                    // read viewModel.isVisible()
                    viewModelIsVisible = viewModel.getShowNavigation();
                    // read viewModel::onNext
                    viewModelOnNextListener = ((InvestGetStartedPage) viewModel).getOnNextListener();
                    // Because creation is lazy, a binding that never gets a model never allocates
                    // the runnable.
                    if (this.clickRunnable == null) {
                        this.clickRunnable = new ActionClickRunnable();
                    }
                    // Points the shared runnable at this model. The button's action then calls
                    // this model's openNext.
                    androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable = this.clickRunnable.setItem(viewModel);
                    // read viewModel::getTrailingClickListener
                    viewModelTrailingClickListener = ((InvestGetStartedPage) viewModel).getClickListener();
            }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModel.isVisible() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleViewGONEViewVISIBLE = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: showNavigation true gives View.VISIBLE. False, or a null model, gives
            // View.GONE, which also removes the button from layout.
            this.actionButton.setVisibility(viewModelIsVisibleViewGONEViewVISIBLE);
            BindingAdapters.setOnClickRunnable(this.actionButton, androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable);
            // Set directly, so a null listener replaces any earlier one. The trailing icon instead
            // goes through setClickListenerIfNotNull.
            this.leadingIcon.setOnClickListener(viewModelOnNextListener);
            BindingAdapters.setClickListenerIfNotNull(this.trailingIcon, viewModelTrailingClickListener);
        }
    }
    /**
     * Wraps the button's action as a Runnable that can be retargeted to a new model without
     * allocating a new object.
     */
    public static class ActionClickRunnable implements java.lang.Runnable {
        private InvestGetStartedPage item;

        public ActionClickRunnable setItem(InvestGetStartedPage item) {
            this.item = item;
            // Returning null for a null item lets the caller attach no action at all, instead of a
            // runnable with nothing to call.
            return (item == null) ? null : this;
        }

        @Override
        public void run() {
            // Handed out only when setItem returned this instance, which requires a non-null item.
            item.openNext();
        }
    }

    /**
     * Passes 0 observable slots and the views in the superclass constructor's order. Only the four
     * views with binding expressions have their tags cleared.
     */
    private ItemActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.leadingIcon.setTag(null);
        this.container.setTag(null);
        this.trailingIcon.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x2 so the first pass binds all views.
        invalidateAll();
    }
}
