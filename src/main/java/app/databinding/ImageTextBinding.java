/*
 * Fills a row's avatar image, title, description and amount text from a balance view model.
 * setItem or invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views that the set bits cover. A change
 * reported by the amount field comes back through onFieldChange and onChangeStatus as bit 0x1,
 * which refreshes only the amount text.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.allarel.AllaRelBalanceViewModel;
import app.databinding2.ViewBindings;

/**
 * Binds a AllaRelBalanceViewModel. Image, title and description follow the item, and the
 * amount text also follows the item's observable amount field, registered in slot 0.
 */
public class ImageTextBinding extends AvatarTextBinding3  {

    /**
     * There are no included layouts and no id-only views, so mapBindings locates every view
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root container taken from bindings[0]. It is kept here because the superclass constructor
     * takes only the four content views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: item.amount changed, bit 0x2: item changed, bit 0x4: rebind everything
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root and returns a 5-slot array. Index 0 is the root layout, and 1 to
     * 4 are the content views handed to the private constructor.
     */
    public ImageTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Stays true from construction until the first executeBindings, because dirtyFlags starts at
     * -1 (every bit set) and is only zeroed there.
     */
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
        // Replaces the flags rather than ORing into them. 0x4 alone is enough because every mask
        // tested in executeBindings (0x6 and 0x7) includes it.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                result = onChangeStatus((ObservableString) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeStatus(ObservableString Status, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an observable reports when it is set. Any other
            // id is ignored and returns false, so no rebind is requested.
            case 0 : {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            default : return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean _c = true;
        // Only variable id 11 belongs to this layout. Other ids return false so the caller knows
        // the variable was not taken.
        if (11 == variableId) {
             setItem((AllaRelBalanceViewModel) variable);
        }
        else {
            _c = false;
        }
        return _c;
    }

    public void setItem(@Nullable AllaRelBalanceViewModel Item) {
        // Stored in the viewModel field inherited from the superclass, so the next executeBindings
        // reads the new object.
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // The rebind is only requested here, so several setter calls in a row are merged into one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock. A change arriving during this pass then sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        androidx.databinding.ObservableField<java.lang.String> itemAmountAmount = null;
        int itemDescriptionLength = 0;
        AllaRelBalanceViewModel item = this.viewModel;
        SpannableString itemDescription = null;
        java.lang.String itemAmountAmountGet = null;
        boolean itemDescriptionLengthGt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Bits 0x2 or 0x4 mean a new item or a full rebind. A bare amount change (0x1) skips
            // rereading the image, title and description.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null item all three stay null, so the image, title and description are
                // cleared and the description gets false for visibility.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read (item.description) != null
                itemDescriptionLength = ((itemDescription) != null ? itemDescription.length() : 0);


                // read (item.description) != null ? (item.description.length()) > 0 : false
                itemDescriptionLengthGt0 = (itemDescriptionLength) > 0;
            }

                // The amount field is reread on every pass, including amount-only ones, so the
                // registration below always matches the current item.
                if (item != null) {
                    // read item.amount
                    itemAmountAmount = item.getAmount();
            }

            // Hooks the item's amount field to slot 0 so its later changes arrive through
            // onFieldChange. With a null item, null is passed, which drops any earlier hook.
            updateRegistration(0, itemAmountAmount);

                if (itemAmountAmount != null) {
                    // read item.amount.get()
                    itemAmountAmountGet = itemAmountAmount.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.bindImageUrl(this.avatarView, itemImageUrl);
            TextViewBindingAdapter.setText(this.detailView, itemDescription);
            // Example: a null or empty description gives length 0, so false is passed. A
            // 12-character description gives length 12, so true is passed.
            ViewBindings.bindVisibility(this.detailView, itemDescriptionLengthGt0);
            TextViewBindingAdapter.setText(this.valueView, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The amount text lands in nameView while the title goes to valueView. With no item or
            // no amount field, null text is set.
            TextViewBindingAdapter.setText(this.nameView, itemAmountAmountGet);
        }
    }

    /**
     * The count 1 reserves the single observable slot used for the amount. The four content views
     * are passed in the superclass constructor's parameter order.
     */
    private ImageTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view, once the view is held
        // in a field.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x4 so the first pass fills every view.
        invalidateAll();
    }
}
