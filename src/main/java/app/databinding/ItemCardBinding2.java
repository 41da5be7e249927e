/*
 * Binds an action card, a FrameLayout container with an icon, a button and a content text, to an
 * InvestDisclaimerPage. setItem sets dirty bit 0x1 and requests a rebind. executeBindings reads
 * the item's click listener, its navigation flag and a reusable Runnable for openNext, then
 * applies them to the icon and button. invalidateAll sets bit 0x2, so the same writes happen on
 * the first pass even with no item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

import invest.upsell.InvestDisclaimerPage;

public class ItemCardBinding2 extends ActionCardBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_content is found by id, at slot 3; slots 0 to 2 are the tagged container, icon
        // and button.
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    private ItemClickRunnable mClickListener;

    public ItemCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order (button 2, container 0, icon 1, text 3) and are passed in
        // the order the superclass constructor expects.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.cardButton.setTag(null);
        this.cardContainer.setTag(null);
        this.cardIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((InvestDisclaimerPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(InvestDisclaimerPage Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals to observers of this binding that variable id 11 changed, before scheduling the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestDisclaimerPage item = this.mViewModel;
        android.view.View.OnClickListener itemImgLinkViewViewOnClickListenerViewModelImgLink = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewItemShowCtaVISIBLEJavaLangIntItemShowCtaAndroidViewViewVISIBLEAndroidViewVi = 0;
        boolean itemShowCta = false;
        ItemClickRunnable itemContinue = null;

        // Mask 0x3 is true after setItem (0x1) or invalidateAll (0x2); with a null item every
        // local keeps its default, so the button is hidden and both listeners are null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.imgLink
                        itemImgLinkViewViewOnClickListenerViewModelImgLink = item.getClickListener();
                        // read item.showCta
                        itemShowCta = item.getShowNavigation();
                        // read item.continue
                        ItemClickRunnable itemOption = mClickListener;
                        // One ItemClickRunnable is kept across passes and rebound to the current
                        // item.
                        if (itemOption == null) {
                            itemOption = new ItemClickRunnable();
                            mClickListener = itemOption;
                        }
                        itemContinue = itemOption.bindItem(item);
                    }

            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowCta) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // read item.showCta ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewItemShowCtaVISIBLEJavaLangIntItemShowCtaAndroidViewViewVISIBLEAndroidViewVi = ((itemShowCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // showCta true gives VISIBLE and false gives GONE, so the button takes no layout space
            // when navigation is off; for example, a null item yields false and therefore GONE.
            this.cardButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewItemShowCtaVISIBLEJavaLangIntItemShowCtaAndroidViewViewVISIBLEAndroidViewVi);
            // The icon listener goes through setClickListenerIfNotNull while the button's runnable
            // goes through setOnClickRunnable; what each does with a null argument is decided in
            // BindingAdapters.
            BindingAdapters.setOnClickRunnable(this.cardButton, itemContinue);
            BindingAdapters.setClickListenerIfNotNull(this.cardIcon, itemImgLinkViewViewOnClickListenerViewModelImgLink);
        }
    }
    // Runnable bound to the item; binding returns null when there is no item
    public static class ItemClickRunnable implements Runnable {
        private InvestDisclaimerPage value;
        /**
         * Returning null for a null item keeps the button from receiving a runnable whose run
         * would call openNext on null.
         */
        public ItemClickRunnable bindItem(InvestDisclaimerPage value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.openNext();
        }
    }
}
