/*
 * Binds a TitleViewModel to a vertical layout of three text views. setItem or setVariable stores
 * the item and marks it dirty, and executeBindings later copies its title, subtitle, body, bottom
 * spacing and visibility into the views. A bit field of dirty flags, shared under the object lock,
 * records what changed: bit 0x1 means the item changed and 0x2 means everything must be rebound.
 * The title hides only when it is an empty string, and the body shows only when the item is
 * visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.address.TitleViewModel;

public class DetailItemBinding extends ThreeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Dirty Flags
    private long dirtyFlags = -1;

    public DetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views of the layout into an array with the root at
        // index 0; no includes and no extra ids are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing the tags that mapBindings used to find each view leaves those tags free for
        // other uses.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Schedules the first binding so the views get an initial state even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so every bit is set and a binding is pending until the first
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are replaced by the full-rebind bit,
            // which executeBindings treats like an item change.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("deprecation")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable this layout declares; any other id is reported as not set by
        // returning false.
        if (12 == variableId) {
            setItem((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TitleViewModel item) {
        this.item = item;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the same flags.
            dirtyFlags |= 0x1L;
        }
        // Also notifies listeners of property 12, so an outer binding observing this one sees the
        // new item.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleViewModel localItem = this.item;
        long anyoneDirty = dirtyFlags & 0x3L;
        java.lang.String viewItemTitle = null;
        int localItemTitleJavaLangStringEmptyViewGONEViewVISIBLE3 = 0;
        java.lang.String viewItemBody;
        int viewItemBottomSpacing;
        java.lang.String viewItemSubtitle;
        int localItemVisibleViewVISIBLEViewGONE;

        if (anyoneDirty != 0) {
                boolean viewItemVisible;
                // A null item gives null texts, zero spacing and visible false, so the body
                // becomes GONE.
                if (localItem != null) {
                    // read item.visible
                    viewItemVisible = localItem.isVisible();
                    // read item.body
                    viewItemBody = localItem.getBody();
                    // read item.bottomSpacing
                    viewItemBottomSpacing = localItem.getBottomSpacing();
                    // read item.title
                    viewItemTitle = localItem.getTitle();
                    // read item.subtitle
                    viewItemSubtitle = localItem.getSubtitle();
                }
                else {
                    viewItemSubtitle = null;
                    viewItemBody = null;
                    viewItemTitle = null;
                    viewItemVisible = false;
                    viewItemBottomSpacing = 0;
                }

                if (anyoneDirty != 0) {
                    // These higher bits only record in the local copy which branch was chosen;
                    // nothing below reads them.
                    dirtyFlags |= ((viewItemVisible) ? (0x20L) : (0x10L));
                }

                    // read item.visible ? VISIBLE : GONE
                    localItemVisibleViewVISIBLEViewGONE = ((viewItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !item.title.empty
                    boolean viewItemTitleJavaLangStringEmpty5 = !((viewItemTitle != null) ? viewItemTitle.isEmpty() : false);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ((viewItemTitleJavaLangStringEmpty5) ? (0x8L) : (0x4L));
                }

                    // read !item.title.empty ? VISIBLE : GONE
                    if (!viewItemTitleJavaLangStringEmpty5) {
                        // The title is hidden only for an empty string. For "" the flag is false
                        // and visibility becomes GONE, while a null title leaves the default 0,
                        // which is View.VISIBLE.
                        localItemTitleJavaLangStringEmptyViewGONEViewVISIBLE3 = android.view.View.GONE;
                    }
        }
        else {
            viewItemSubtitle = null;
            viewItemBody = null;
            localItemVisibleViewVISIBLEViewGONE = 0;
            viewItemBottomSpacing = 0;
        }
        // Runs for either an item change or a full rebind, and applies all six view updates
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewItemTitle);
            this.titleText.setVisibility(localItemTitleJavaLangStringEmptyViewGONEViewVISIBLE3);
            // The item's bottom spacing becomes the subtitle view's bottom margin through the
            // project's BindingAdapters.
            BindingAdapters.setBottomMargin(this.subtitleText, viewItemBottomSpacing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewItemBody);
            this.bodyText.setVisibility(localItemVisibleViewVISIBLEViewGONE);
        }
    }
}
