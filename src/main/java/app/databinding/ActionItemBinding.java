/*
 * Binds a card item's view model to a card layout: a title, a subtitle, an icon image and a click
 * listener on the root layout. Setters and observable changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, then writes only the
 * views whose masks match. Two observable fields from the view model are watched through
 * registration slots 0 and 1, so a change to either marks its own bit without a new view model
 * being set. The constructor ends with invalidateAll so the first pass binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.databinding2.ViewBindings;
import cards.CardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionItemBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the card view's resource id to index 4 of the bindings array, so mapBindings finds
        // that view by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.cardView, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    // Dirty flag
    private long mDirtyFlags = -1;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: indexes 0 to 3 carry binding tags, and index 4 is found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable registration slots, which executeBindings fills with the
        // subtitle and icon URL fields.
        super(bindingComponent, root, 2
            , (CardView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, with all bits set, so a fresh binding reports pending work
            // until its first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls in every mask in executeBindings (0xd, 0xe and 0xc), so this alone
            // forces a full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the subtitle field and slot 1 the icon URL field, as registered in
        // executeBindings; each case method only sets that slot's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableString) object, fieldId);
            case 1 :
                return onChangeSubtitleObservable((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableString Observable, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 falls only in mask 0xd, so only the subtitle is rebound.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(ObservableString Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 falls only in mask 0xe, so only the icon image is reloaded.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other variable id is rejected with false, so the caller can tell it was not
            // handled.
            if (11 == variableId) {
                setItemViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(CardViewModel ItemViewModel) {
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so a new view model rebinds the title, subtitle,
            // icon and click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewModel viewModel = this.mViewModel;
        String componentIconUrlGet = null;
        View.OnClickListener componentClickListener;
        String componentSubtitle;
        String componentTitle;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }
                // Moves slot 0's listener onto the current subtitle field and drops the old one;
                // with null the slot is simply cleared.
                updateRegistration(0, subtitleField);
                if (subtitleField != null) {
                    componentSubtitle = (String) subtitleField.get();
                } else {
                    componentSubtitle = null;
                }
            } else {
                componentSubtitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField iconUrlField;
                if (viewModel != null) {
                    iconUrlField = viewModel.getIconUrl();
                } else {
                    iconUrlField = null;
                }
                updateRegistration(1, iconUrlField);
                if (iconUrlField != null) {
                    componentIconUrlGet = (String) iconUrlField.get();
                } else {
                    componentIconUrlGet = null;
                }
            } else {
                componentIconUrlGet = null;
            }
            // The title and click listener are plain getters with no observable behind them, so
            // they refresh only on bit 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                componentTitle = viewModel.getTitle();
                componentClickListener = viewModel.getClickListener();
            } else {
                componentClickListener = null;
                componentTitle = null;
            }
        } else {
            componentClickListener = null;
            componentTitle = null;
            componentSubtitle = null;
        }
        // Example: if only the icon field changed, dirtyFlags is 0x2. Then 0x2 & 0xe is nonzero,
        // while 0x2 & 0xc and 0x2 & 0xd are zero, so only the image is reloaded.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.bindImageUrl(this.imageView, componentIconUrlGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(componentClickListener);
            TextViewBindingAdapter.setText(this.titleView, componentTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, componentSubtitle);
        }
    }
}
