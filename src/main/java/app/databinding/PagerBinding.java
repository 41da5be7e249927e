/*
 * Drives a paging header from an InvestPortfolioPage: it shows or hides the button and wires the
 * button and two image views to the page's callbacks. setItem stores the page in pagerAdapter and
 * requests a rebind; executeBindings reads showNavigation and two listeners, and gives the button
 * an ActionRunner that calls openNext on the page. The runner is cached in mActionRunner and its
 * model is replaced on each pass. The container, header texts, pager and dot indicator are looked
 * up but get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

import invest.upsell.InvestPortfolioPage;

public class PagerBinding extends PageIndicatorBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are found by id in slots 4 to 8; slots 0 to 3 hold the tagged frame, start
        // image, button and end image, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.ll_container, 4);
        sViewsWithIds.put(com.torrevik.R.id.tv_header, 5);
        sViewsWithIds.put(com.torrevik.R.id.tv_title, 6);
        sViewsWithIds.put(com.torrevik.R.id.portfolio_viewPager, 7);
        sViewsWithIds.put(com.torrevik.R.id.dot_progress_view, 8);
    }
    // listeners
    private PagerBinding.ActionRunner mActionRunner;

    public PagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (InkPageIndicator) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (ViewPager) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.button.setTag(null);
        this.imageStart.setTag(null);
        this.frame.setTag(null);
        this.imageEnd.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs; with no page set yet, that pass hides the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // Only variable id 11 is accepted; any other id returns false.
            setItem((InvestPortfolioPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable InvestPortfolioPage Item) {
            this.pagerAdapter = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvestPortfolioPage item = this.pagerAdapter;
        View.OnClickListener itemNextListener = null;
        boolean itemHasNext = false;
        View.OnClickListener itemPreviousListener = null;
        int buttonVISIBLEButtonGONE = 0;
        PagerBinding.ActionRunner itemModelPagerBindingActionRunner = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The value stored as itemHasNext comes from getShowNavigation, despite the local
                // and flag names.
                if (item != null) {
                    // read item.hasNext
                    itemHasNext = item.getShowNavigation();

                    // The runner is created only on the first pass with a non-null page and is
                    // then reused; setModel returns it because the page is not null.
                    if (mActionRunner == null) {
                        itemModelPagerBindingActionRunner = new PagerBinding.ActionRunner();
                        mActionRunner = itemModelPagerBindingActionRunner;
                    }
                    itemModelPagerBindingActionRunner = mActionRunner.setModel(item);

                    // read item.nextListener
                    itemNextListener = item.getOnNextListener();
                    // read item.previousListener
                    itemPreviousListener = item.getClickListener();
                }
                // These bits record which branch of the visibility choice was taken, 0x8 for shown
                // and 0x4 for hidden; nothing below tests them again.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemHasNext) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read item.hasNext ? View.VISIBLE : View.GONE
                buttonVISIBLEButtonGONE = ((itemHasNext) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: showNavigation true gives VISIBLE; false, or a null page, gives GONE, which
        // also takes the button out of the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setVisibility(buttonVISIBLEButtonGONE);
            // With a null page the runner local stays null, so null is passed here.
            BindingAdapters.setOnClickRunnable(this.button, itemModelPagerBindingActionRunner);
            // imageStart gets the page's next listener and imageEnd its click listener, which the
            // locals name previousListener; with a null page both locals are null.
            this.imageStart.setOnClickListener(itemNextListener);
            BindingAdapters.setClickListenerIfNotNull(this.imageEnd, itemPreviousListener);
        }
    }
    // Listener Stub Implementations
    public static class ActionRunner implements java.lang.Runnable{
        private InvestPortfolioPage model;
        public PagerBinding.ActionRunner setModel(InvestPortfolioPage model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void run() {
            // Calls openNext on the page that setModel last stored.
            this.model.openNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.hasNext
        flag 3 (0x8L): item.hasNext
    flag mapping end*/
}
