/*
 * Fills a card layout from a BannerCardViewModel: title and subtitle text, text colour, icon and
 * image tint, the card background colour, and two click targets. Setting the item marks a dirty
 * bit and requests a rebind. executeBindings reads every model value once, derives the icon
 * visibility and the card's clickability from the listeners, then pushes all values to the views.
 * With a null model, every text is null, every colour is 0, the icon is hidden and nothing is
 * clickable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banner.card.BannerCardViewModel;
import app.image2.ImageSource;
import app.resources2.BuildConstants;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageCardBinding extends ImageTextBindingBase {

    /**
     * No includes and no id-based view lookups; every view is located by mapBindings from the
     * layout.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView rootCard;


    /**
     * Bit 1 is set by setItem and bit 2 by invalidateAll. The constructor leaves 2 in place, so
     * the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBinding(DataBindingComponent bindingComponent, View view) {
        // A count of 5 gives slots 0 to 4. Slot 0 is the root card, and the others go to the base
        // class.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing is enough, since the mask in executeBindings accepts
            // either bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableIdx, @Nullable Object object) {
        boolean variableSet = true;
        // Any id other than the default returns false. A model that is not a BannerCardViewModel
        // throws ClassCastException here.
        if (BuildConstants.DEFAULT_VALUE == variableIdx) {
            setItem((BannerCardViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the item view model.
     * @param item Viewmodel
     */
    public void setItem(@Nullable BannerCardViewModel item) {
        // The model goes to the base class field first, so executeBindings reads the new value
        // after the rebind request.
        viewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one lock, so a setItem racing with binding is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        @Nullable
        BannerCardViewModel item = this.viewModel;

        // These defaults are what the views receive when the model is null: null text and
        // listeners, 0 for colours, and false for the two flags.
        String itemTitle = null;
        View.OnClickListener itemSecondaryClickListener = null;
        ImageSource itemIconImage = null;
        int itemTextColor = 0;
        int itemIconTintColor = 0;
        String itemSubtitle = null;
        int itemBackgroundColor = 0;
        View.OnClickListener itemPrimaryClickListener = null;

        boolean iconVisible = false;
        boolean cardClickable = false;

        // The mask of 3 covers the item bit and the invalidate bit. Both the value-reading block
        // and the view-writing block test this same result.
        long dirtyFlagsCheck = dirtyFlags & 3L;
        if (dirtyFlagsCheck != 0L) {
            if (item != null) {
                itemIconImage = item.getIconImage();
                itemSecondaryClickListener = item.getSecondaryClickListener();
                itemPrimaryClickListener = item.getPrimaryClickListener();
                itemTitle = item.getTitle();
                itemTextColor = item.getTextColor();
                itemIconTintColor = item.getIconTintColor();
                itemSubtitle = item.getSubtitle();
                itemBackgroundColor = item.getBackgroundColor();
            }
            // The icon shows only when a secondary listener exists. For example, with a null
            // secondary listener and a non-null primary one, iconVisible is false and
            // cardClickable is true.
            iconVisible = itemSecondaryClickListener != null;
            cardClickable = itemPrimaryClickListener != null;
        }

        if (dirtyFlagsCheck != 0L) {
            // The icon view takes the text colour as its tint, while the image view below takes
            // the separate icon tint colour.
            ViewBindings.bindImageTint(this.iconView, itemTextColor);
            ViewBindings.bindVisibility(this.iconView, iconVisible);
            // The click listener and the clickable state follow iconVisible, so a hidden icon also
            // ends up not clickable.
            ViewBindingAdapter.setOnClick(this.iconView, itemSecondaryClickListener, iconVisible);
            ViewBindings.bindImageState(this.imageView, itemIconImage);
            ViewBindings.bindImageTint(this.imageView, itemIconTintColor);
            ViewBindings.bindCardBackgroundColor(this.rootCard, itemBackgroundColor);
            ViewBindingAdapter.setOnClick(this.rootCard, itemPrimaryClickListener, cardClickable);
            // The title view shows the model's subtitle, and the subtitle view below shows the
            // model's title.
            TextViewBindingAdapter.setText(this.titleView, itemSubtitle);
            ViewBindings.bindTextColor(this.titleView, itemTextColor);
            TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
            ViewBindings.bindTextColor(this.subtitleView, itemTextColor);
        }
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // Slots 1 to 4 are cast to the view types the base constructor expects, and a cast fails
        // if the layout holds a different type.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (SimpleDraweeView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);

        this.iconView.setTag(null);
        this.imageView.setTag(null);
        // The root card is kept here rather than in the base class, and it receives the background
        // colour and the primary click.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // This marks all bindings dirty, so the initial pass writes defaults even without a model.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing to observe, so every call returns false.
        return false;
    }

}
