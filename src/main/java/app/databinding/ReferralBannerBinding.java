/*
 * Binds a referral menu item to a banner: a title text, a subtitle text, and a root click that
 * calls the item's runAction. setViewModel sets bit 0x1 and requests a rebind. executeBindings
 * then reads the texts, points a reusable runnable at the item and applies all three bindings. The
 * banner image has no binding and is only located by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.referral2.ReferralMenuItem;

public class ReferralBannerBinding extends TextImageTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image has no binding expression, so it is found by id and lands at index 3.
        sViewsWithIds.put(com.torrevik.R.id.referral_banner_image, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a model and reused after that; only its target item
     * changes.
     */
    private BannerClickRunnable clickRunnable;
    // bit 0x1: viewModel changed, bit 0x2: rebind everything
    private long dirtyFlags = -1;

    public ReferralBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, two texts at 1 and 2, and the image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // 0x2 alone suffices because executeBindings tests only mask 0x3.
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
        // Only id 10 is accepted here; other ids return false.
        if (10 == variableId) {
             setViewModel((ReferralMenuItem) variable);
        }
        else {
            _c = false;
        }
        return _c;
    }

    public void setViewModel(@Nullable ReferralMenuItem ViewModel) {
        // Stored in the inherited viewModel field and read at the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made mid-pass survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSubtitle = null;
        BannerClickRunnable androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable = null;
        java.lang.String viewModelTitle = null;
        ReferralMenuItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both texts are cleared and the root gets a null runnable.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    if (this.clickRunnable == null) {
                        this.clickRunnable = new BannerClickRunnable();
                    }
                    // Retargets the shared runnable at this item. Since the item is non-null here,
                    // the runnable itself is returned.
                    androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable = this.clickRunnable.setItem(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickRunnable(this.rootLayout, androidDatabindingViewsBindingAdapterSetOnClickRunnableViewModelClickRunnable);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // The subtitle goes into valueView.
            TextViewBindingAdapter.setText(this.valueView, viewModelSubtitle);
        }
    }
    /**
     * Wraps the root's click as a Runnable that can be retargeted without a new allocation.
     */
    public static class BannerClickRunnable implements java.lang.Runnable {
        private ReferralMenuItem item;

        public BannerClickRunnable setItem(ReferralMenuItem item) {
            this.item = item;
            // Returns null for a null item, so no click action is attached in that case.
            return (item == null) ? null : this;
        }

        @Override
        public void run() {
            // Runs only after setItem returned this runnable, which requires a non-null item.
            item.runAction();
        }
    }

    /**
     * The image at index 3 has no tag cleared because it has no binding.
     */
    private ReferralBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds all views.
        invalidateAll();
    }
}
