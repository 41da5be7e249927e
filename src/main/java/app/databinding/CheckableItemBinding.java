/*
 * Binds a checkable list row to a TitleSubtitleImageCheckBoxViewModel. setItemState stores the
 * model and raises a dirty bit, and a change to any of the model's nine observables raises its own
 * bit through onFieldChange. executeBindings later takes and clears those bits under the object
 * lock. It re-reads and re-subscribes only the observables whose bit, or the model or
 * full-invalidate bit, is set, then pushes the values into the checkbox, the root layout, two
 * image views and two text views. The dirty mask is the only state shared by the setters, the
 * change callbacks and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.TitleSubtitleImageCheckBoxViewModel;

public class CheckableItemBinding extends BaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Each bit marks one input: 0x1 through 0x100 are the nine observable slots in registration
     * order, 0x200 is the model variable and 0x400 is a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
     * narrows the mask to 0x400.
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is scanned once for 6 bound views, and the private constructor indexes the
        // resulting array 0 to 5. The checkbox at index 5 and the subtitle text at index 4 are
        // handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));


    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding can register, matching slots 0 to 8
        // used in onFieldChange and executeBindings.
        super(bindingComponent, root, 9
              , (android.widget.CheckBox) bindings[5]
              , (android.widget.TextView) bindings[4]
              );
        this.checkBox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every view gets a value even if setItemState is
        // never called; in that case each value falls back to its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x400 lies inside every mask tested in executeBindings,
            // since each 0x6nn mask and 0x700 include it. This one bit therefore forces every
            // block to run, which covers any bits that were pending before.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 12 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (12 == variableId) {
            setItemState((TitleSubtitleImageCheckBoxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable TitleSubtitleImageCheckBoxViewModel ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            // 0x200 is part of every 0x6nn and 0x700 mask, so a new model makes executeBindings
            // fetch every observable again and move each registration from the old model's
            // observables to the new model's.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title colour, 1 title span, 2
        // top margin, 3 title style, 4 subtitle text, 5 subtitle colour, 6 subtitle span, 7 start
        // margin, 8 checked. Each handler sets the bit 1 << slot, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableInt) object, fieldId);
            case 1 :
                return onTextChanged((ObservableSpannable) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onIndexChanged((ObservableInt) object, fieldId);
            case 4 :
                return onItemChanged((ObservableString) object, fieldId);
            case 5 :
                return onOffsetChanged((ObservableInt) object, fieldId);
            case 6 :
                return onLabelChanged((ObservableSpannable) object, fieldId);
            case 7 :
                return onStateChanged((ObservableInt) object, fieldId);
            case 8 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableInt Title, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the slot dirty, and the true
        // result tells the base class to schedule a rebind; any other fieldId is ignored. The
        // other eight handlers follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(ObservableSpannable Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndexChanged(ObservableInt Index, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemChanged(ObservableString Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onOffsetChanged(ObservableInt Offset, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableSpannable Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ObservableInt State, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
             // Taking and zeroing the mask under the lock means a change that arrives while this
             // pass runs sets fresh bits and triggers another pass instead of being lost.
             dirtyFlags = mDirtyFlags;
             mDirtyFlags = 0;
        }
        java.lang.String subtitleTextGet = null;
        ObservableInt titleColorColorStateList = null;
        int titleTextAppearanceGet = 0;
        TitleSubtitleImageCheckBoxViewModel itemState = mItemState;
        android.text.Spanned subtitleSpanGet = null;
        android.view.View.OnClickListener clickListener = null;
        ObservableBoolean itemStateCheckedObservable = null;
        boolean itemStateChecked = false;
        androidx.databinding.ObservableField titleSpanColorStateList = null;
        int marginStartPXGet = 0;
        int imageVisibility = 0;
        int marginBottomPXGet = 0;
        androidx.databinding.ObservableField subtitleTextColorStateList = null;
        ObservableInt marginTopPXColorStateList = null;
        androidx.databinding.ObservableField subtitleSpanColorStateListGet = null;
        ObservableInt marginEndPXColorStateList = null;
        int titleColorColorStateListIntGet = 0;
        int itemVisibilityItemCount = 0;
        android.graphics.drawable.Drawable avatarDrawable = null;
        int subtitleVisibilityInteger8 = 0;
        ObservableInt subtitleColorColorStateListIntGet = null;
        ObservableInt marginStartPXColorStateList = null;
        android.text.Spanned titleSpanColorStateListGet = null;
        int subtitleColorColorStateListInt = 0;
        int subtitleSpanGetSubtitleSpanLength0 = 0;
        boolean subtitleSpanGetSubtitleSpanLength0Length0 = false;
        android.graphics.drawable.Drawable icon = null;


        // 0x7ff covers all eleven input bits. Each inner block below tests its own observable bit
        // together with 0x600, so it runs when that observable changed, the model was replaced or
        // the binding was invalidated.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // These five values come from plain getters with no observable slot, so they refresh
            // only on a new model or a full invalidation. With a null model they stay 0 or null; 0
            // is View.VISIBLE, so both image views are shown.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (itemState != null) {
                        itemVisibilityItemCount = itemState.getIconVisibility();
                        imageVisibility = itemState.getImageVisibility();
                        clickListener = itemState.getClickListener();
                        avatarDrawable = itemState.getImage();
                        icon = itemState.getIcon();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {


                    titleColorColorStateList = (itemState != null) ? itemState.getTitleColor() : null;
                    // updateRegistration points slot 0 at the current observable and drops the
                    // listener on any previous one. With a null model the slot is unregistered and
                    // the colour stays 0. Each block below repeats this for its own slot.
                    updateRegistration(0, titleColorColorStateList);


                if (titleColorColorStateList != null) {
                    titleColorColorStateListIntGet = titleColorColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    titleSpanColorStateList = (itemState != null) ? itemState.getTitleSpan() : null;
                    updateRegistration(1, titleSpanColorStateList);


                if (titleSpanColorStateList != null) {
                    titleSpanColorStateListGet = (android.text.Spanned) titleSpanColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    marginTopPXColorStateList = (itemState != null) ? itemState.getMarginTop() : null;
                    updateRegistration(2, marginTopPXColorStateList);


                if (marginTopPXColorStateList != null) {
                    // The value from getMarginTop is applied below as the root layout's bottom
                    // padding.
                    marginBottomPXGet = marginTopPXColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    marginEndPXColorStateList = (itemState != null) ? itemState.getTitleStyle() : null;
                    updateRegistration(3, marginEndPXColorStateList);


                if (marginEndPXColorStateList != null) {
                    // The int from getTitleStyle is later passed to setFirstBaselineToTopHeight on
                    // the title view.
                    titleTextAppearanceGet = marginEndPXColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    subtitleTextColorStateList = (itemState != null) ? itemState.getSubtitleText() : null;
                    updateRegistration(4, subtitleTextColorStateList);


                if (subtitleTextColorStateList != null) {
                    // This string is later used as the image URL of the first image view, not as
                    // text of the subtitle view.
                    subtitleTextGet = (java.lang.String) subtitleTextColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    subtitleColorColorStateListIntGet = (itemState != null) ? itemState.getSubtitleColor() : null;
                    updateRegistration(5, subtitleColorColorStateListIntGet);


                if (subtitleColorColorStateListIntGet != null) {
                    subtitleColorColorStateListInt = subtitleColorColorStateListIntGet.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    subtitleSpanColorStateListGet = (itemState != null) ? itemState.getSubtitleSpan() : null;
                    updateRegistration(6, subtitleSpanColorStateListGet);


                if (subtitleSpanColorStateListGet != null) {
                    subtitleSpanGet = (android.text.Spanned) subtitleSpanColorStateListGet.get();
                }
                    // A null span counts as length 0, so a null subtitle and an empty one both
                    // lead to GONE. For example, "Due today" has length 9 and gives VISIBLE.
                    subtitleSpanGetSubtitleSpanLength0 = (subtitleSpanGet != null ? subtitleSpanGet.length() : 0);

                    subtitleSpanGetSubtitleSpanLength0Length0 = (subtitleSpanGetSubtitleSpanLength0) > (0);
                // mark which visibility branch was taken
                if((dirtyFlags& 0x640L) != 0) {
                    if(subtitleSpanGetSubtitleSpanLength0Length0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // subtitle is shown only when its text is not empty
                    subtitleVisibilityInteger8 = ((subtitleSpanGetSubtitleSpanLength0Length0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    marginStartPXColorStateList = (itemState != null) ? itemState.getMarginStart() : null;
                    updateRegistration(7, marginStartPXColorStateList);


                if (marginStartPXColorStateList != null) {
                    // The start-margin value is applied below as the root layout's top padding.
                    marginStartPXGet = marginStartPXColorStateList.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    itemStateCheckedObservable = (itemState != null) ? itemState.getChecked() : null;
                    updateRegistration(8, itemStateCheckedObservable);


                if (itemStateCheckedObservable != null) {
                    itemStateChecked = itemStateCheckedObservable.get();
                }
            }
        }
        // In the apply phase each view setter runs under the same mask as the block that computed
        // its value. Values not recomputed in this pass are therefore never written with their
        // defaults.
        if ((dirtyFlags & 0x700L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemStateChecked);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            BindingAdapters.setTopPadding(this.rootLayout, marginStartPXGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            BindingAdapters.setBottomPadding(this.rootLayout, marginBottomPXGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The listener comes from the model and is null when the model is null.
            BindingAdapters.setClickListenerIfNotNull(this.rootLayout, clickListener);
            this.mboundView1.setVisibility(itemVisibilityItemCount);
            // The first image view gets the icon as its placeholder here and its image URL from
            // the 0x610 block below, so those two inputs are refreshed independently.
            BindingAdapters.setPlaceholderImage(this.mboundView1, icon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, avatarDrawable);
            this.mboundView2.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ViewBindings.bindImageUrl(this.mboundView1, subtitleTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, titleSpanColorStateListGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView3.setTextColor(titleColorColorStateListIntGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            BindingAdapters.setFirstBaselineToTopHeight(this.mboundView3, titleTextAppearanceGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Text and visibility are written in the same block, so a span change updates both at
            // once.
            TextViewBindingAdapter.setText(this.subtitle, subtitleSpanGet);
            this.subtitle.setVisibility(subtitleVisibilityInteger8);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.subtitle.setTextColor(subtitleColorColorStateListInt);
        }
    }

}
