/*
 * Binds an ActionBannerCardViewModel to a CardView layout holding an icon ImageView, a
 * SimpleDraweeView photo, a StepProgressView and two TextViews, pushing colours, texts, an image
 * source and two click listeners. The static block maps the progress view by resource id into slot
 * 5, while the other views are found by binding tag. Setting the model raises flag 0x1 and
 * requests a rebind; executeBindings snapshots and clears the flags under the lock, reads eight
 * properties once, derives two booleans from the listeners and writes everything in a single
 * block.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class StepProgressBinding extends StepProgressBindingBase2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // The progress view is located by its resource id rather than a binding tag, and
        // mapBindings stores it at index 5.
        VIEWS_WITH_IDS.put(app.resources2.ResourceIds.progress, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public StepProgressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: 0 rootCard, 1 iconView, 2 subtitleView, 3 titleView, 4 photoView and 5
        // stepProgress, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private StepProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.torrevik.design.widgets.StepProgressView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // stepProgress is absent from these calls because it was located by id rather than by a
        // tag.
        this.iconView.setTag(null);
        this.photoView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs after rootCard, the last field assigned here, is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 mask, so the first pass writes the defaults: null
                // texts, zero colours, no listeners and a null image source.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null model of another type throws ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setProgressViewModel((app.banner.card.ActionBannerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgressViewModel(@Nullable app.banner.card.ActionBannerCardViewModel ProgressViewModel) {
        // Stored before the flag so the requested rebind reads it.
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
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
            // Snapshot and reset under the lock so a setter during the pass schedules another.
            mDirtyFlags = 0;
        }
        // The field is read through the BannerCardViewModel type, so the getters below are ones
        // that type declares.
        app.banner.card.BannerCardViewModel progressViewModel = mProgressViewModel;
        java.lang.String progressViewModelSubtitle = null;
        // Colour ints default to 0 with a null model, and those zeros are still passed to the
        // tint, text colour and background binders.
        int progressViewModelBackgroundColor = 0;
        android.view.View.OnClickListener progressViewModelSecondaryClickListener = null;
        int progressViewModelIconTintColor = 0;
        java.lang.String progressViewModelTitle = null;
        boolean secondaryClickListenerNonNull = false;
        boolean primaryClickListenerNonNull = false;
        int progressViewModelTextColor = 0;
        android.view.View.OnClickListener progressViewModelPrimaryClickListener = null;
        app.image2.ImageSource progressViewModelIconImage = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves every local at its default, so the views are reset rather than
            // left showing an earlier model.
            if (progressViewModel != null) {
                // read progressViewModel.subtitle
                progressViewModelSubtitle = progressViewModel.getSubtitle();
                // read progressViewModel.backgroundColor
                progressViewModelBackgroundColor = progressViewModel.getBackgroundColor();
                // read progressViewModel.secondaryClickListener
                progressViewModelSecondaryClickListener = progressViewModel.getSecondaryClickListener();
                // read progressViewModel.iconTintColor
                progressViewModelIconTintColor = progressViewModel.getIconTintColor();
                // read progressViewModel.title
                progressViewModelTitle = progressViewModel.getTitle();
                // read progressViewModel.textColor
                progressViewModelTextColor = progressViewModel.getTextColor();
                // read progressViewModel.primaryClickListener
                progressViewModelPrimaryClickListener = progressViewModel.getPrimaryClickListener();
                // read progressViewModel.iconImage
                progressViewModelIconImage = progressViewModel.getIconImage();
            }


            // read progressViewModel.secondaryClickListener != null
            secondaryClickListenerNonNull = (progressViewModelSecondaryClickListener) != (null);
            // read progressViewModel.primaryClickListener != null
            primaryClickListenerNonNull = (progressViewModelPrimaryClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon takes textColor as its tint; iconTintColor is applied to photoView below.
            ViewBindings.bindImageTint(this.iconView, progressViewModelTextColor);
            // The same secondaryClickListenerNonNull flag drives the icon's visibility here and
            // its clickability on the next line.
            ViewBindings.bindVisibility(this.iconView, secondaryClickListenerNonNull);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.iconView, progressViewModelSecondaryClickListener, secondaryClickListenerNonNull);
            ViewBindings.bindImageState(this.photoView, progressViewModelIconImage);
            ViewBindings.bindImageTint(this.photoView, progressViewModelIconTintColor);
            ViewBindings.bindCardBackgroundColor(this.rootCard, progressViewModelBackgroundColor);
            // The whole card is the primary click target and is clickable only while the primary
            // listener is non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootCard, progressViewModelPrimaryClickListener, primaryClickListenerNonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, progressViewModelSubtitle);
            // Both text views receive textColor, the same value used to tint the icon.
            ViewBindings.bindTextColor(this.titleView, progressViewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, progressViewModelTitle);
            ViewBindings.bindTextColor(this.subtitleView, progressViewModelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
