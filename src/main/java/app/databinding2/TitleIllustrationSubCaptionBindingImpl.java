/*
 * Binds a ComponentViewModel to a TitleIllustrationSubCaptionComponent kept in a private field,
 * since the parent class PlainViewModelBindingG is only given the model field. setVariable routes
 * to setViewModel, which stores the model, sets dirty value 1, notifies observers and requests a
 * rebind. executeBindings then clears the flags under the lock and, if either bit was set, passes
 * the component and model to ViewBindings.bindCoordinator. invalidateAll at the end of
 * construction makes sure a first pass is requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;

import com.torrevik.design.qdl2.components.TitleIllustrationSubCaptionComponent;

public class TitleIllustrationSubCaptionBindingImpl extends PlainViewModelBindingG {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    /**
     * Comes from mapped slot 0 and is never reassigned, so every pass binds the same component.
     */
    private final TitleIllustrationSubCaptionComponent titleComponent;

    public TitleIllustrationSubCaptionBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects 1 tagged view from rootView, which the private constructor treats
        // as the component.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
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

    /**
     * Overwrites the flags with 2 rather than ORing; since the mask accepts 1, 2 or 3, a pending
     * model is still bound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for ids other than BR.viewModel, so the caller can try the variable elsewhere;
     * a value that is not a ComponentViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under one lock keeps a setter that runs during this pass from being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;

        // Either bit triggers the call, and a null model is forwarded without a check.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.titleComponent, viewModel);
        }
    }

    /**
     * The base constructor runs before the field initializer for dirtyFlags, so invalidateAll,
     * called last, overwrites the initial -1 with 2.
     */
    private TitleIllustrationSubCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleComponent = (TitleIllustrationSubCaptionComponent) bindings[0];
        this.titleComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
