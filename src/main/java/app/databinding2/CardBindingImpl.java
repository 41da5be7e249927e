/*
 * Binds a BannerCardViewModel onto a CardView that holds an icon, an image and two text views.
 * setItem sets dirty bit 0 and invalidateAll sets bit 1, and each requests a rebind.
 * executeBindings then reads every item property into locals, using null, 0 or false defaults when
 * item is null. It pushes those values through ViewBindings helpers and the androidx click and
 * text adapters. Every pass rewrites all eleven view properties at once, because both dirty bits
 * lead to the same full bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends CardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public CardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the card, 1 the icon, 2 the subtitle, 3 the title and 4
        // the image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        // Each view's lookup tag is cleared once mapBindings has placed it in the array. The card
        // is taken from slot 0 separately because it is not a base class field.
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Bit 1 forces a first pass with no item. That pass leaves the texts null, the colors 0
        // and both click targets not clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, which lasts until executeBindings has taken the
        // flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DEFAULT_VALUE routes to setItem, and any other id returns false. A wrong non-null
        // type throws ClassCastException at the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setItem((app.banner.card.BannerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.banner.card.BannerCardViewModel item) {
        this.item = item;
        synchronized (this) {
            // Example: flags 2 after construction become 3 here. The next pass reads 3, binds once
            // and leaves 0.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so changes inside the item show only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the setters' lock means a setItem arriving
            // mid-pass re-marks bit 0 and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.banner.card.BannerCardViewModel item = this.item;
        android.view.View.OnClickListener itemSecondaryClickListener = null;
        int itemBackgroundColor = 0;
        android.view.View.OnClickListener itemPrimaryClickListener = null;
        java.lang.String itemTitle = null;
        int itemTextColor = 0;
        app.image2.ImageSource itemIconImage = null;
        int itemIconTintColor = 0;
        // Despite their names, these hold true when the matching listener is non-null. They drive
        // both the icon's visibility and whether each view is clickable.
        boolean itemSecondaryClickListenerJavaLangObjectNull = false;
        boolean itemPrimaryClickListenerJavaLangObjectNull = false;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item every local keeps its default, so the views are reset rather
                // than left showing the previous item.
                if (item != null) {
                    // read item.secondaryClickListener
                    itemSecondaryClickListener = item.getSecondaryClickListener();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.primaryClickListener
                    itemPrimaryClickListener = item.getPrimaryClickListener();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.iconImage
                    itemIconImage = item.getIconImage();
                    // read item.iconTintColor
                    itemIconTintColor = item.getIconTintColor();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }


                // read item.secondaryClickListener != null
                itemSecondaryClickListenerJavaLangObjectNull = (itemSecondaryClickListener) != (null);
                // read item.primaryClickListener != null
                itemPrimaryClickListenerJavaLangObjectNull = (itemPrimaryClickListener) != (null);
        }
        // This uses the same mask as the read block, so the values written are always the ones
        // just read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.bindImageTint(this.iconView, itemTextColor);
            // The icon shows and reacts to taps only when a secondary listener exists. With a null
            // listener, setOnClick also receives false for the clickable flag.
            ViewBindings.bindVisibility(this.iconView, itemSecondaryClickListenerJavaLangObjectNull);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.iconView, itemSecondaryClickListener, itemSecondaryClickListenerJavaLangObjectNull);
            ViewBindings.bindImageState(this.imageView, itemIconImage);
            ViewBindings.bindImageTint(this.imageView, itemIconTintColor);
            ViewBindings.bindCardBackgroundColor(this.cardView, itemBackgroundColor);
            // The whole card takes the primary listener, and it is clickable only when that
            // listener is non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardView, itemPrimaryClickListener, itemPrimaryClickListenerJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            ViewBindings.bindTextColor(this.titleView, itemTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            ViewBindings.bindTextColor(this.subtitleView, itemTextColor);
        }
    }
}
