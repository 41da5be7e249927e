/*
 * Binds a BannerCardViewModel to the BannerCard2 at the root of the layout, which the base class
 * holds as card. Setting the model sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by
 * a rebind request. When the runtime runs executeBindings, it swaps the flags out under the lock
 * and, if either bit is set, passes the model to ViewBindings.bindWidget. All access to dirtyFlags
 * is synchronized on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banner.card.BannerCardViewModel;
import com.torrevik.design.widgets.BannerCard2;
import app.resources2.BuildConstants;

public class BannerCardBinding extends BannerCardBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at creation so a pending pass is reported even before the constructor's
     * invalidateAll stores 2.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Any other variable id is refused with false; a value that is not a BannerCardViewModel
        // fails the cast with ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((BannerCardViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public BannerCardBinding(DataBindingComponent bindingComponent, View root) {
        // One mapped slot: the root card at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private BannerCardBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The card from slot 0 is handed to the base class; a root view that is not a BannerCard2
        // makes this cast throw.
        super(bindingComponent, rootView
            , 0
            , (BannerCard2) bindings[0]
        );
        this.card.setTag(null);
        setRootTag(rootView);
        // Guarantees an initial bind; with no model set, bindWidget is called with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 is passed as the field count), so this never
        // triggers a rebind.
        return false;
    }
    // variable setters

    public void setViewModel(BannerCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 after construction becomes 3; the next executeBindings sees 3 & 0x3 != 0
            // and binds the card.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear happens atomically so a model set during binding still leaves a
        // nonzero flag for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerCardViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindWidget(this.card, viewModel);
        }
    }
}
