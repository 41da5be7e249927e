/*
 * Passes a banner card view model to the onboarding banner card that is the layout's root, through
 * ViewBindings.bindOnboardingBannerCard. The card view is held by the base class as card.
 * setBannerModel and invalidateAll mark dirty bits and request a rebind. executeBindings clears
 * the bits under the lock and runs the bind once when any bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class OnboardingBannerLayoutBinding extends OnboardingBannerCardBaseBinding {

    /**
     * Null because no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so the card is found by its layout tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1: bound variable changed, 0x2: full rebind requested
    private long mDirtyFlags = -1;

    public OnboardingBannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, where slot 0 is the root, the banner card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private OnboardingBannerLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Zero observable fields. The root card is handed to the base constructor, which exposes
        // it as card.
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.OnboardingBannerCard) bindings[0]
        );
        // Clears the mapping tag on the card.
        this.card.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment folds a pending 0x1 into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start at -1, so a bind is pending from construction until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids give false. A non-null value of another type throws ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setBannerModel((app.banner.card.ActionBannerCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerModel(@Nullable app.banner.card.ActionBannerCardViewModel BannerModel) {
        this.viewModel = BannerModel;
        synchronized (this) {
            // OR preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a set made during the bind queues another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // field variables
        app.banner.card.ActionBannerCardViewModel bannerModel = this.viewModel;
        // Both bits lead to the same call, and a null model is passed on.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindOnboardingBannerCard(this.card, bannerModel);
        }
    }
}
