/*
 * Wires the two buttons of an invite-friends banner to a NewInviteFriendFeedItemViewModel. Setting
 * the item marks bit 0x1 and requests a rebind. executeBindings then replaces both click listeners
 * with lambdas over the item captured at that moment, or clears them when the item is null. No
 * text or visibility is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import feed.viewmodels.NewInviteFriendFeedItemViewModel;

/**
 * Binds a NewInviteFriendFeedItemViewModel: the invite button opens the referral feed, the other
 * dismisses the banner.
 */
public class InviteFriendsBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button inviteButton;
    public final Button dismissButton;
    protected NewInviteFriendFeedItemViewModel item;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public InviteFriendsBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: the root at index 0 and the two buttons at 1 and 2, matching what the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InviteFriendsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.inviteButton = (Button) bindings[1];
        this.inviteButton.setTag(null);
        this.dismissButton = (Button) bindings[2];
        this.dismissButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setItem or invalidateAll has not yet been consumed by executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the id of the item variable.
        if (12 == variableId) {
            setItem((NewInviteFriendFeedItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(NewInviteFriendFeedItemViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Copied into a final local so each lambda keeps the item of this pass; a later setItem
        // installs new listeners rather than changing what the existing ones call.
        final NewInviteFriendFeedItemViewModel current = item;
        if ((flags & 0x3L) != 0) {
            inviteButton.setOnClickListener(current == null ? null : v -> current.openFeed());
            dismissButton.setOnClickListener(current == null ? null : v -> current.dismissInvite());
        }
    }
}
