/*
 * Copies one MembershipCellItem into a row: its title into nameView, its info into subtitleView
 * and its click listener onto the root layout. The setter and invalidateAll raise bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and writes
 * the views. Every read and write of the flags happens under the object's lock, so a change made
 * while a pass runs is kept for the next pass.
 */
package app.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrevik.profile.views.ProfileTabFragment;

/**
 * Binding of R.layout.profile_item_trail_membership: the membership icon, the cell's title and its
 * info line, and the cell's click on the whole row.
 */
public class FragmentProfileTabBindingImpl extends FragmentProfileTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full rebind; the constructor's invalidateAll replaces
     * the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views from the layout: index 0 is the root LinearLayout, and 1
        // to 3 are the image and the two texts passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentProfileTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which still covers any pending 0x1, because
            // executeBindings tests both bits: 0x1 becomes 0x2, and 0x2 & 0x3 is not zero.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // 11 is this layout's membershipCellItem variable; any other id returns false, so the
        // caller knows the layout has no such variable.
        if (11 == variableId) {
            setMembershipCellItem((ProfileTabFragment.MembershipCellItem) variable);
            return true;
        }
        return false;
    }

    public void setMembershipCellItem(ProfileTabFragment.MembershipCellItem membershipCellItem) {
        this.mMembershipCellItem = membershipCellItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so a change inside the same item reaches the views only after
        // setMembershipCellItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a set that arrives during binding raises a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit rebinds all three targets; a null item clears both texts and removes the
        // row's click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            ProfileTabFragment.MembershipCellItem item = mMembershipCellItem;
            TextViewBindingAdapter.setText(this.nameView, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitleView, item != null ? item.getInfo() : null);
            this.mboundView0.setOnClickListener(item != null ? item.getClickListener() : null);
        }
    }
}
