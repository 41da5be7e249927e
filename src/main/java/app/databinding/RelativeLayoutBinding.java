/*
 * Binds a FeedBannerItemViewModel to a banner: root background colour, an icon, a title text and
 * two buttons with texts, visibilities and click actions. Four observables from the item are
 * registered in slots 0 to 3, and each change sets its own bit from 0x1 to 0x8. Replacing the item
 * sets 0x10, and invalidateAll sets 0x20. executeBindings combines each observable's bit with
 * 0x30, so a new item or a full rebind recomputes every group, while one observable's change
 * refreshes only the views fed by that observable. Click handlers are Runnable task objects kept
 * in fields and re-pointed at the current item on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding2.ViewBindings;
import feed.viewmodels.FeedBannerItemViewModel;

public class RelativeLayoutBinding extends TwoButtonLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout2;
    private final ImageView iconView3;
    private final TextView titleView1;
    // click handlers
    private app.databinding.RelativeLayoutBinding.PrimaryClickTask primaryTask;
    private app.databinding.RelativeLayoutBinding.SecondaryClickTask secondaryTask;

    public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, matching the indexes cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelativeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 holds the secondary-action text, 1 the primary-action text, 2 the
        // visible flag and 3 the tertiary-action text.
        super(bindingComponent, root, 4
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.iconView3 = (android.widget.ImageView) bindings[2];
        this.iconView3.setTag(null);
        this.titleView1 = (android.widget.TextView) bindings[3];
        this.titleView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 hits every mask used below (0x30, 0x31, 0x32, 0x34, 0x38), so all views are
                // rebound.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 12 is handled; other ids return false.
            if (12 == variableId) {
                setItem((feed.viewmodels.FeedBannerItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every mask, so a new item rebinds all views and moves all four
     * observable registrations to the new item.
     */
    public void setItem(feed.viewmodels.FeedBannerItemViewModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. A true return means the
        // change was recorded and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleFlag((ObservableString) object, fieldId);
            case 1 :
                return onChangeTitleFlag((ObservableString) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIconFlag((ObservableString) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeSubtitleFlag(ObservableString item
, int fieldId) {
        // Slot 0 is the secondary-action text shown in titleView1; only a whole-observable change
        // (fieldId 0) marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleFlag(ObservableString item
, int fieldId) {
        // Slot 1 is the primary-action text; 0x2 refreshes only the second button's text and
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean item
, int fieldId) {
        // Slot 2 is the visible flag; 0x4 refreshes only the icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconFlag(ObservableString item
, int fieldId) {
        // Slot 3 is the tertiary-action text; 0x8 refreshes only the first button's text and
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass
        // triggers its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        feed.viewmodels.FeedBannerItemViewModel item = this.item;
        java.lang.String itemTitleGet = null;
        java.lang.String itemFirstButtonTextGet = null;
        java.lang.String itemSecondButtonTextGet = null;
        app.databinding.RelativeLayoutBinding.PrimaryClickTask itemPrimaryClick = null;
        app.databinding.RelativeLayoutBinding.SecondaryClickTask itemSecondaryClick = null;
        int itemIcon = 0;
        int itemBackgroundColor = 0;
        int firstButtonVisibility = 0;
        int secondButtonVisibility = 0;
        int iconVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Only on a new item or a full rebind. A null item leaves both click tasks null and
            // the icon and background colour at 0.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (item != null) {
                        // reuse or create primaryTask for item
                        app.databinding.RelativeLayoutBinding.PrimaryClickTask primaryTaskItem = primaryTask;
                        // Example: the first pass stores a new PrimaryClickTask in primaryTask; a
                        // later pass with another item calls setItem on that same instance.
                        // setItem returns the task itself here because item is non-null.
                        itemPrimaryClick = ((primaryTaskItem == null) ? (primaryTask = new app.databinding.RelativeLayoutBinding.PrimaryClickTask()) : primaryTaskItem).setItem(item);
                        // read item.getIcon()
                        itemIcon = item.getIconResId();
                        // reuse or create secondaryTask for item
                        app.databinding.RelativeLayoutBinding.SecondaryClickTask secondaryTaskItem = secondaryTask;
                        itemSecondaryClick = ((secondaryTaskItem == null) ? (secondaryTask = new app.databinding.RelativeLayoutBinding.SecondaryClickTask()) : secondaryTaskItem).setItem(item);
                        // read item.getBackgroundColor()
                        itemBackgroundColor = item.getBackgroundColor();
                    }
            }
            // The title text comes from getSecondaryAction() even though the comment above names
            // getTitle(); this observable fills slot 0.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<java.lang.String> itemTitle = null;
                        if (item != null) {
                            // read item.getTitle()
                            itemTitle = item.getSecondaryAction();
                        }
                    // Re-points slot 0 at the current observable, or unregisters it when the item
                    // is null.
                    updateRegistration(0, itemTitle);

                    if (itemTitle != null) {
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<java.lang.String> itemSecondButtonText = null;
                        if (item != null) {
                            // read item.getSecondButtonText()
                            itemSecondButtonText = item.getPrimaryAction();
                        }
                    updateRegistration(1, itemSecondButtonText);

                    if (itemSecondButtonText != null) {
                        itemSecondButtonTextGet = itemSecondButtonText.get();
                    }
                    // The length check treats both null and an empty string as no text. Example:
                    // "" gives length 0, so the second button becomes INVISIBLE, which hides it
                    // but keeps its space in the layout.
                    boolean hasSecondButtonText = (itemSecondButtonTextGet != null ? itemSecondButtonTextGet.length() : 0) > 0;
                // Bits 0x40 and 0x80 go only into the local copy and nothing later in this method
                // reads them; the same holds for 0x100/0x200 and 0x400/0x800 below.
                if((dirtyFlags & 0x32L) != 0) {
                    if(hasSecondButtonText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    secondButtonVisibility = ((hasSecondButtonText) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableBoolean itemShowIcon = null;
                        if (item != null) {
                            // read item.getShowIcon()
                            itemShowIcon = item.getVisible();
                        }
                    updateRegistration(2, itemShowIcon);

                    // Stays false when the item or its observable is null, so the icon then
                    // becomes INVISIBLE.
                    boolean showIcon = false;
                    if (itemShowIcon != null) {
                        showIcon = itemShowIcon.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(showIcon) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    iconVisibility = ((showIcon) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The first button's text comes from getTertiaryAction(), registered in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<java.lang.String> itemFirstButtonText = null;
                        if (item != null) {
                            // read item.getFirstButtonText()
                            itemFirstButtonText = item.getTertiaryAction();
                        }
                    updateRegistration(3, itemFirstButtonText);

                    if (itemFirstButtonText != null) {
                        itemFirstButtonTextGet = itemFirstButtonText.get();
                    }
                    boolean hasFirstButtonText = (itemFirstButtonTextGet != null ? itemFirstButtonTextGet.length() : 0) > 0;
                if((dirtyFlags & 0x38L) != 0) {
                    if(hasFirstButtonText) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    firstButtonVisibility = ((hasFirstButtonText) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The colour int becomes a drawable background; with a null item it is 0.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(itemBackgroundColor));
            // Copied into final locals so the lambdas can capture them; a null task yields a null
            // listener argument.
            final Runnable secondaryClick = itemSecondaryClick;
            final Runnable primaryClick = itemPrimaryClick;
            // The first button runs the secondary task (onSecondaryClick) and the second button
            // runs the primary task (onPrimaryClick).
            BindingAdapters.setClickListenerIfNotNull(this.firstButton, secondaryClick == null ? null : v -> secondaryClick.run());
            BindingAdapters.setClickListenerIfNotNull(this.secondButton, primaryClick == null ? null : v -> primaryClick.run());
            ViewBindings.bindImageResource(this.iconView3, itemIcon);
        }
        // Text and visibility of a button always come from the same pass, so a button is never
        // left showing stale text while visible.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, itemFirstButtonTextGet);
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, itemSecondButtonTextGet);
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.iconView3.setVisibility(iconVisibility);
        }
        // Refreshed when slot 0 changes or when the item is replaced or invalidated.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView1, itemTitleGet);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getTitle()
        flag 1 (0x2L): item.getSecondButtonText()
        flag 2 (0x4L): item.getShowIcon()
        flag 3 (0x8L): item.getFirstButtonText()
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item.getSecondButtonText().get() is empty
        flag 7 (0x80L): item.getSecondButtonText().get() is not empty
        flag 8 (0x100L): !item.getShowIcon().get()
        flag 9 (0x200L): item.getShowIcon().get()
        flag 10 (0x400L): item.getFirstButtonText().get() is empty
        flag 11 (0x800L): item.getFirstButtonText().get() is not empty
    flag mapping end*/
    public static class PrimaryClickTask implements Runnable {
        private feed.viewmodels.FeedBannerItemViewModel item;
        /**
         * Stores the item and returns this for a non-null item or null otherwise, so the caller
         * gets null when there is nothing to click through to.
         */
        public app.databinding.RelativeLayoutBinding.PrimaryClickTask setItem(feed.viewmodels.FeedBannerItemViewModel item) {
            this.item = item;
            return ((item) == null) ? null : this;
        }

        /**
         * Calls onPrimaryClick on the item last given to setItem; this requires that item to be
         * non-null.
         */
        @Override
        public void run() {item.onPrimaryClick();

        }

    }
    public static class SecondaryClickTask implements Runnable {
        private feed.viewmodels.FeedBannerItemViewModel item;
        /**
         * Same contract as PrimaryClickTask.setItem: returns this for a non-null item, or null
         * otherwise.
         */
        public app.databinding.RelativeLayoutBinding.SecondaryClickTask setItem(feed.viewmodels.FeedBannerItemViewModel item) {
            this.item = item;
            return ((item) == null) ? null : this;
        }

        /**
         * Calls onSecondaryClick on the stored item, which must be non-null.
         */
        @Override
        public void run() {item.onSecondaryClick();

        }

    }
}
