/*
 * Keeps a four-text feed row in step with a FourTextViewModel. Setting the view model or calling
 * invalidateAll raises a high bit and requests a rebind; each observable the view model returns is
 * registered under a slot from 0 to 12, and when it reports a change onFieldChange sets that
 * slot's bit. executeBindings takes and clears the flags under the lock, re-reads and re-registers
 * only the observables whose masks match, then writes only the views those values feed. Plain
 * getter values such as the click listener and icon drawables are refreshed only when the view
 * model is set or everything is invalidated.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.FourTextViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

/**
 * Binds a FourTextViewModel to a row with an avatar, an icon and four texts. Each
 * bit of mDirtyFlags marks one input that changed. executeBindings reads and writes only the views
 * whose bits are set; the flag mapping at the end lists the bits.
 */
public class FeedRowBinding extends FourTextBinding  {

    /**
     * This row has no included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views located by id rather than by binding tag; mapBindings stores each one at the
     * slot index given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The viewgroup_right view goes into slot 7 of the bindings array and is later handed to
        // the superclass as its LinearLayout.
        sViewsWithIds.put(com.torrevik.R.id.viewgroup_right, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Fresco image view that shows both the placeholder drawable and the image loaded from
     * avatarUrl.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    /**
     * Receives the drawable, background, visibility and tint from the view model.
     */
    @NonNull
    private final android.widget.ImageView icon;

    // status bits
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree and returns an array of 8 views indexed as this class
     * expects, with slot 7 filled from sViewsWithIds.
     */
    public FeedRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 13 as the count of observable slots, matching the registrations 0 to 12 in
     * executeBindings; slots 5, 4, 6 and 3 become the superclass's four TextViews in that order
     * and slot 7 its LinearLayout.
     */
    private FeedRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tag each bound view carried in the layout now that mapBindings has located
        // it; the same is done for every view below.
        this.firstText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // mDirtyFlags starts as -1L; this replaces it with the invalidate-all bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier pending bits are dropped, yet nothing is lost
        // because bit 0x4000 is part of every mask executeBindings tests, forcing every read and
        // write.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even only the invalidate-all bit, means executeBindings has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 12 is the variable id of the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable.
        if (12 == variableId) {
            setViewModel((app.viewmodel.FourTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FourTextViewModel ViewModel) {
        // A null view model is allowed: every value then falls back to 0 or null and all
        // observable registrations are dropped on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 is in every mask, so a new view model re-reads every value and
            // re-registers all 13 observables, for example moving the slot 0 listener from the old
            // model's firstTextColor to the new one's.
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners of bindable property 12 that the view model changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each
        // handler is identified by the bit it sets: slot 0, registered as firstTextColor, sets
        // 0x1, and slot 12, registered as iconTint, sets 0x1000. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeObservablePosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeObservableIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemName((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeObservableCounter((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeObservableState((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                // Slot 6 holds the avatarUrl observable, cast here to ObservableString.
                return onChangeItemLabel((ObservableString) object, fieldId);
            case 7 :
                return onChangeObservableVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeItemSubtitle((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeObservableFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeItemNote((ObservableString) object, fieldId);
            case 11 :
                return onChangeObservableLabel((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeObservableTotal((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservablePosition(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Field id 0 is what an observable reports when its whole value changes; only then is bit
        // 0x1 set and true returned, which lets ViewDataBinding schedule a rebind. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField observableSpanned, int fieldId) {
        // Slot 1, the firstText observable, marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableIndex(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 2, the fourthTextColor observable, marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField observableSpanned, int fieldId) {
        // Slot 3, fourthText, marks bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableCounter(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 4, bottomPadding, marks bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableState(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 5, firstBaselineToTopHeight, marks bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(ObservableString ObservableString1, int fieldId) {
        // Slot 6, avatarUrl, marks bit 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableVisibility(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 7, secondTextColor, marks bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.databinding.ObservableField observableSpanned, int fieldId) {
        // Slot 8, secondText, marks bit 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFlag(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 9, topPadding, marks bit 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNote(ObservableString ObservableString1, int fieldId) {
        // Slot 10, thirdText, marks bit 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableLabel(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 11, thirdTextColor, marks bit 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableTotal(androidx.databinding.ObservableInt ObservableInt1, int fieldId) {
        // Slot 12, iconTint, marks bit 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change reported while views are being written
            // sets fresh bits in mDirtyFlags for another pass instead of being wiped by a later
            // clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        FourTextViewModel viewModel = mViewModel;
        // These defaults, 0 or null, are what the views receive when the view model or the
        // matching observable is null.
        int viewModelAvatarVisibility = 0;
        int viewModelIconVisibility = 0;
        View.OnClickListener viewModelOnClick = null;
        Drawable viewModelIcon = null;
        Drawable viewModelAvatarPlaceholder = null;
        Drawable viewModelIconBackground = null;
        int viewModelFirstTextColor = 0;
        Spanned viewModelFirstText = null;
        int viewModelFourthTextColor = 0;
        Spanned viewModelFourthText = null;
        int viewModelBottomPadding = 0;
        int viewModelFirstBaselineToTopHeight = 0;
        String viewModelAvatarUrl = null;
        int viewModelSecondTextColor = 0;
        Spanned viewModelSecondText = null;
        int secondTextVisibility = 0;
        int viewModelTopPadding = 0;
        String viewModelThirdText = null;
        int thirdTextVisibility = 0;
        int viewModelThirdTextColor = 0;
        int viewModelIconTint = 0;

        // 0x7fff covers bits 0 to 14, every input bit, so all reads are skipped when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Mask 0x6000 is only the view-model and invalidate-all bits: these plain getters are
            // not observed, so a later change to, say, the icon on the same model shows only after
            // setViewModel or invalidateAll.
            if (((dirtyFlags & 0x6000L) != 0) && (viewModel != null)) {
                    viewModelAvatarVisibility = viewModel.getAvatarVisibility();
                    viewModelIconVisibility = viewModel.getIconVisibility();
                    viewModelOnClick = viewModel.getOnClick();
                    viewModelIcon = viewModel.getIcon();
                    viewModelAvatarPlaceholder = viewModel.getAvatarPlaceholder();
                    viewModelIconBackground = viewModel.getIconBackground();
            }

            // Each block below runs when its own bit or bit 13 or 14 is set. updateRegistration
            // attaches the observable to the slot so its changes return through onFieldChange, and
            // with null it drops the previous one. Example: firstTextColor changes, the flags
            // become 0x1, and only this block and the color write at the end run.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableInt firstTextColorObservable = null;
                if (viewModel != null) {
                    firstTextColorObservable = viewModel.getFirstTextColor();
                }
                updateRegistration(0, firstTextColorObservable);
                if (firstTextColorObservable != null) {
                    viewModelFirstTextColor = firstTextColorObservable.get();
                }
            }

            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField firstTextObservable = null;
                if (viewModel != null) {
                    firstTextObservable = viewModel.getFirstText();
                }
                updateRegistration(1, firstTextObservable);
                if (firstTextObservable != null) {
                    // The value must be a Spanned or null; the cast fails for any other
                    // CharSequence such as a plain String.
                    viewModelFirstText = (Spanned) firstTextObservable.get();
                }
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableInt fourthTextColorObservable = null;
                if (viewModel != null) {
                    fourthTextColorObservable = viewModel.getFourthTextColor();
                }
                updateRegistration(2, fourthTextColorObservable);
                if (fourthTextColorObservable != null) {
                    viewModelFourthTextColor = fourthTextColorObservable.get();
                }
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField fourthTextObservable = null;
                if (viewModel != null) {
                    fourthTextObservable = viewModel.getFourthText();
                }
                updateRegistration(3, fourthTextObservable);
                if (fourthTextObservable != null) {
                    viewModelFourthText = (Spanned) fourthTextObservable.get();
                }
            }

            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableInt bottomPaddingObservable = null;
                if (viewModel != null) {
                    bottomPaddingObservable = viewModel.getBottomPadding();
                }
                updateRegistration(4, bottomPaddingObservable);
                if (bottomPaddingObservable != null) {
                    viewModelBottomPadding = bottomPaddingObservable.get();
                }
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableInt firstBaselineToTopHeightObservable = null;
                if (viewModel != null) {
                    firstBaselineToTopHeightObservable = viewModel.getFirstBaselineToTopHeight();
                }
                updateRegistration(5, firstBaselineToTopHeightObservable);
                if (firstBaselineToTopHeightObservable != null) {
                    viewModelFirstBaselineToTopHeight = firstBaselineToTopHeightObservable.get();
                }
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField avatarUrlObservable = null;
                if (viewModel != null) {
                    avatarUrlObservable = viewModel.getAvatarUrl();
                }
                updateRegistration(6, avatarUrlObservable);
                if (avatarUrlObservable != null) {
                    viewModelAvatarUrl = (String) avatarUrlObservable.get();
                }
            }

            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableInt secondTextColorObservable = null;
                if (viewModel != null) {
                    secondTextColorObservable = viewModel.getSecondTextColor();
                }
                updateRegistration(7, secondTextColorObservable);
                if (secondTextColorObservable != null) {
                    viewModelSecondTextColor = secondTextColorObservable.get();
                }
            }

            long secondTextFlags = dirtyFlags & 0x6100L;
            if (secondTextFlags != 0) {
                ObservableField secondTextObservable = null;
                if (viewModel != null) {
                    secondTextObservable = viewModel.getSecondText();
                }
                updateRegistration(8, secondTextObservable);
                if (secondTextObservable != null) {
                    viewModelSecondText = (Spanned) secondTextObservable.get();
                }
                // TextUtils.isEmpty is true for null as well as length 0, so null or "" gives GONE
                // while " " gives VISIBLE.
                boolean secondTextEmpty = TextUtils.isEmpty(viewModelSecondText);
                if (secondTextFlags != 0) {
                    dirtyFlags |= secondTextEmpty ? 0x40000L : 0x20000L;
                }
                // hide the second text when it is empty
                secondTextVisibility = secondTextEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableInt topPaddingObservable = null;
                if (viewModel != null) {
                    topPaddingObservable = viewModel.getTopPadding();
                }
                updateRegistration(9, topPaddingObservable);
                if (topPaddingObservable != null) {
                    viewModelTopPadding = topPaddingObservable.get();
                }
            }

            long thirdTextFlags = dirtyFlags & 0x6400L;
            if (thirdTextFlags != 0) {
                ObservableField thirdTextObservable = null;
                if (viewModel != null) {
                    thirdTextObservable = viewModel.getThirdText();
                }
                updateRegistration(10, thirdTextObservable);
                if (thirdTextObservable != null) {
                    viewModelThirdText = (String) thirdTextObservable.get();
                }
                // Unlike the second text, a null third text stays VISIBLE because emptiness is
                // tested only on a non-null string.
                boolean thirdTextEmpty = false;
                if (viewModelThirdText != null) {
                    thirdTextEmpty = viewModelThirdText.isEmpty();
                }
                if (thirdTextFlags != 0) {
                    dirtyFlags |= thirdTextEmpty ? 0x10000L : 0x8000L;
                }
                // hide the third text only when it is an empty string
                thirdTextVisibility = thirdTextEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableInt thirdTextColorObservable = null;
                if (viewModel != null) {
                    thirdTextColorObservable = viewModel.getThirdTextColor();
                }
                updateRegistration(11, thirdTextColorObservable);
                if (thirdTextColorObservable != null) {
                    viewModelThirdTextColor = thirdTextColorObservable.get();
                }
            }

            // 0x7000 is bit 12 for iconTint plus the view-model and invalidate-all bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableInt iconTintObservable = null;
                if (viewModel != null) {
                    iconTintObservable = viewModel.getIconTint();
                }
                updateRegistration(12, iconTintObservable);
                if (iconTintObservable != null) {
                    viewModelIconTint = iconTintObservable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6002L) != 0) {
            // Writes start only after all reads, so every view receives values from the same flag
            // snapshot.
            TextViewBindingAdapter.setText(this.firstText, viewModelFirstText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.firstText.setTextColor(viewModelFirstTextColor);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            // Both paddings target the row container, each written only when its own observable,
            // the view model or the invalidate-all bit is dirty.
            BindingAdapters.setTopPadding(this.container, viewModelTopPadding);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            BindingAdapters.setBottomPadding(this.container, viewModelBottomPadding);
        }
        // Plain getter values are written together, on view-model change or full invalidation
        // only.
        if ((dirtyFlags & 0x6000L) != 0) {
            BindingAdapters.setClickListenerIfNotNull(this.container, viewModelOnClick);
            this.avatar.setVisibility(viewModelAvatarVisibility);
            BindingAdapters.setPlaceholderImage(this.avatar, viewModelAvatarPlaceholder);
            ViewBindingAdapter.setBackground(this.icon, viewModelIconBackground);
            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIcon);
            this.icon.setVisibility(viewModelIconVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // Runs on every avatarUrl change independently of the 0x6000 block, so a new URL
            // reloads the avatar without touching its placeholder or visibility.
            app.databinding2.ViewBindings.bindImageUrl(this.avatar, viewModelAvatarUrl);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // Runs when iconTint changes; on a full rebind it comes after the drawable was set
            // above.
            app.binding.MissionViewBindings.setTintColor(this.icon, viewModelIconTint);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelSecondText);
            // Text and visibility are written together since both derive from the secondText
            // value.
            this.secondText.setVisibility(secondTextVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.secondText.setTextColor(viewModelSecondTextColor);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelThirdText);
            this.thirdText.setVisibility(thirdTextVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.thirdText.setTextColor(viewModelThirdTextColor);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, viewModelFourthText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.fourthText.setTextColor(viewModelFourthTextColor);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // The value read under bit 0x20 is applied to fourthText.
            BindingAdapters.setFirstBaselineToTopHeight(this.fourthText, viewModelFirstBaselineToTopHeight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstTextColor
        flag 1 (0x2L): viewModel.firstText
        flag 2 (0x4L): viewModel.fourthTextColor
        flag 3 (0x8L): viewModel.fourthText
        flag 4 (0x10L): viewModel.bottomPadding
        flag 5 (0x20L): viewModel.firstBaselineToTopHeight
        flag 6 (0x40L): viewModel.avatarUrl
        flag 7 (0x80L): viewModel.secondTextColor
        flag 8 (0x100L): viewModel.secondText
        flag 9 (0x200L): viewModel.topPadding
        flag 10 (0x400L): viewModel.thirdText
        flag 11 (0x800L): viewModel.thirdTextColor
        flag 12 (0x1000L): viewModel.iconTint
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): third text not empty
        flag 16 (0x10000L): third text empty
        flag 17 (0x20000L): second text not empty
        flag 18 (0x40000L): second text empty
    flag mapping end*/
}
