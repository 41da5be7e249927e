/*
 * Binds a choice view model to a radio row. It sets the title, the subtitle and its colour, the
 * caption, the checked state, the icon visibility and a click listener on the whole row. setItem
 * sets bit 0x1 and requests a rebind, and executeBindings reads all seven values from the item and
 * applies them together. No field is observed, so the row changes only when a new item is set or
 * everything is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import choice.ChoiceViewModel;
import app.databinding2.ViewBindings;

public class RadioOptionBinding extends RadioTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root row container taken from bindings[0]; it receives the item's click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Icon taken from bindings[2]; its visibility follows the item's isIconVisible.
     */
    @NonNull
    private final android.widget.ImageView iconImage;
    // bit 0x1: item changed, bit 0x2: rebind everything
    private long dirtyFlags = -1;

    public RadioOptionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five children, all located by binding tags since there is no id
        // table.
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
            // 0x2 alone is enough because executeBindings tests only mask 0x3.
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
             setItem((ChoiceViewModel) variable);
        }
        else {
            _c = false;
        }
        return _c;
    }

    public void setItem(@Nullable ChoiceViewModel Item) {
        // Stored in the inherited item field and read at the next executeBindings.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setItem made during the pass leaves its bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChoiceViewModel item = this.item;
        java.lang.String itemSubtitle = null;
        int itemSubtitleColor = 0;
        android.view.View.OnClickListener itemClickListener = null;
        java.lang.String itemCaption = null;
        boolean itemChecked = false;
        boolean itemIsIconVisible = false;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: null texts, unchecked, icon visibility false,
                // subtitle colour 0 and no listener.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.subtitleColor
                    itemSubtitleColor = item.getSubtitleColor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isIconVisible
                    itemIsIconVisible = item.isIconVisible();
                    // read item.checked
                    itemChecked = item.isChecked();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.clickListener
                    itemClickListener = item.getClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            BindingAdapters.setClickListenerIfNotNull(this.rootLayout, itemClickListener);
            ViewBindings.bindVisibility(this.iconImage, itemIsIconVisible);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemChecked);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            // With no item this is colour 0, which as an ARGB int is fully transparent.
            this.subtitleView.setTextColor(itemSubtitleColor);
            TextViewBindingAdapter.setText(this.captionView, itemCaption);
        }
    }

    private RadioOptionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 0 observable slots and four children in the superclass constructor's order. The
        // root and the icon are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.radioButton.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds every view.
        invalidateAll();
    }
}
