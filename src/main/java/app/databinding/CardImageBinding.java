/*
 * Shows a FundingCardItem as a card with an image, a title, a description and an enabled or
 * disabled look. setItem stores the item in presenter and requests a rebind; executeBindings reads
 * the item's fields, picks the text and background colors from its enabled value, and applies them
 * together with the click listener and the image URL. invalidateAll and setItem differ only in
 * which dirty bit they set, and both lead to the same full update because executeBindings tests
 * them with one mask.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sheets.FundingCardItem;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CardImageBinding extends TitleImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleText;

    public CardImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings filled four slots by binding tag: slot 0 is the card root, 1 the image, 2 the
     * title and 3 the view stored as titleText. None are found by id, because sViewsWithIds is
     * null.
     */
    private CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 so the first pass applies colors and texts even before any
        // item is set; with no item that pass uses the disabled colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false and leave presenter unchanged.
        if (11 == variableId) {
            setItem((FundingCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FundingCardItem Item) {
            // executeBindings reads the inherited presenter field later, so the views change only
            // once the requested rebind runs, and then they show the last item stored.
            this.presenter = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundingCardItem item = this.presenter;
        View.OnClickListener itemOnItemClickListener = null;
        int itemIsEnabledTorrevikLumin5TorrevikLumin60 = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemImageUrl = null;
        Spanned itemDescription = null;
        // Stays false when the item is null, so a null item is drawn with the disabled colors.
        boolean itemIsEnabled = false;
        boolean itemOnItemClickListenerNull = false;
        int itemIsEnabledWhiteTorrevikLumin90 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.onItemClickListener
                    itemOnItemClickListener = item.getOnItemClickListener();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.enabled
                    itemIsEnabled = item.getEnabled();
                }
            // Records in the local flags which branch of the two color choices was taken: 0x8 and
            // 0x20 for enabled, 0x4 and 0x10 for disabled, as the flag mapping below lists.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsEnabled) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // read item.onItemClickListener != null
                itemOnItemClickListenerNull = (itemOnItemClickListener) != (null);
                // read item.enabled ? @color/torrevik_lumin_5 : @color/torrevik_lumin_60
                itemIsEnabledTorrevikLumin5TorrevikLumin60 = ViewDataBinding.getColorFromResource(titleView, itemIsEnabled ? com.torrevik.R.color.torrevik_lumin_5 : com.torrevik.R.color.torrevik_lumin_60);
                // read item.enabled ? @android:color/white : @color/torrevik_lumin_90
                itemIsEnabledWhiteTorrevikLumin90 = ViewDataBinding.getColorFromResource(cardView, itemIsEnabled ? android.R.color.white : com.torrevik.R.color.torrevik_lumin_90);
        }
        // Each color is resolved from its resource through the view's context. Example: an enabled
        // item gives lumin_5 text on a white card; a disabled or null item gives lumin_60 text on
        // a lumin_90 card.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(itemIsEnabledWhiteTorrevikLumin90);
            // The boolean passed is true only when a listener exists, so a card with no listener
            // is also made not clickable.
            ViewBindingAdapter.setOnClick(this.cardView, itemOnItemClickListener, itemOnItemClickListenerNull);
            // The view stored as titleText receives the item's description, a Spanned, so any
            // styling spans it carries are kept; titleView gets the plain title.
            TextViewBindingAdapter.setText(this.titleText, itemDescription);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.titleView.setTextColor(itemIsEnabledTorrevikLumin5TorrevikLumin60);
            // The image URL is handed to bindImageUrl, and it is null when the item is null.
            app.databinding2.ViewBindings.bindImageUrl(this.imageView, itemImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.enabled ? @color/torrevik_lumin_5 : @color/torrevik_lumin_60
        flag 3 (0x8L): item.enabled ? @color/torrevik_lumin_5 : @color/torrevik_lumin_60
        flag 4 (0x10L): !item.enabled ? @android:color/white : @color/torrevik_lumin_90
        flag 5 (0x20L): item.enabled ? @android:color/white : @color/torrevik_lumin_90
    flag mapping end*/
}
