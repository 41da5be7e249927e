/*
 * Binds an account settings row to an AccountSettingsItemViewModel: an avatar image, the account
 * name, and a secondary text line whose colour also comes from the model. setItem stores the
 * model, raises bit 0 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock. Whenever bit 0 or the invalidate bit 1 is set, it pushes the four values into the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ViewBindings;
import settings.accounts.viewmodels.AccountSettingsItemViewModel;

public class AvatarTextBinding2 extends AvatarHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout container;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1 and drops any pending bit 0; both bits trigger the same update.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 maps to the item; any other id returns false and changes nothing.
        if (11 != variableId) {
            variableSet = false;
        } else {
            setItem((AccountSettingsItemViewModel) variable);
        }
        return variableSet;
    }

    public void setItem(AccountSettingsItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = null;
        AccountSettingsItemViewModel accountSettingsItemViewModel = this.item;
        String str2 = null;
        String str4 = null;
        // These are the defaults used when the item is null. The colour 0 is a fully transparent
        // ARGB value, so clearing the item also makes the subtitle text invisible.
        int i = 0;
        if ((dirtyFlags & 3) != 0 && accountSettingsItemViewModel != null) {
            str = accountSettingsItemViewModel.getSecondaryText();
            i = accountSettingsItemViewModel.getSecondaryTextColor();
            str2 = accountSettingsItemViewModel.getDisplayImageUrl();
            str4 = accountSettingsItemViewModel.getAccountName();
        }
        // This runs for a null item too, blanking the name and subtitle and passing a null URL to
        // the avatar.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindImageUrl(this.avatarView, str2);
            TextViewBindingAdapter.setText(this.nameView, str4);
            TextViewBindingAdapter.setText(this.subtitleView, str);
            this.subtitleView.setTextColor(i);
        }
    }

    public AvatarTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Fills four slots: slot 0 is the root RelativeLayout and slots 1 to 3 are the avatar and
        // the two text views, all found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvatarTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Triggers the first bind, so the views start in the null-item state before setItem is
        // called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever reports a change here.
        return false;
    }
}
