/*
 * Keeps a banner's title text and two button listeners in step with an AllaRelBannerViewModel.
 * setItem stores the model in presenter, sets flag 0x1 and asks for a rebind; invalidateAll sets
 * flag 0x2 instead. executeBindings later takes and clears the flags under the instance lock and,
 * when either bit is set, reads the listeners and text and pushes them to the views. The
 * dirty-flag field is the state these calls share, and it is only read or changed while holding
 * that lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.allarel.AllaRelBannerViewModel;

/**
 * Binds a AllaRelBannerViewModel to the title text and to the click listeners of the primary
 * and secondary buttons.
 */
public class CardButtonsBinding extends TwoButtonBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 4 and 5 of the bindings array, so those views are found by id
     * rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrevik.R.id.headerText, 4);
        sViewsWithIds.put(com.torrevik.R.id.descriptionText, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CardButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root layout, slots 1 to 3 come from
        // binding-tagged views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (MaterialButton) bindings[3]
        );
        // Clearing the binding tags once the views are mapped leaves them with no tag.
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty flags with the single full-rebind bit
        // 0x2, so the first pass pushes whatever the item holds even if setItem is never called.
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
        // Only variable id 11 is handled; any other id leaves the binding untouched and returns
        // false, so the caller knows the value was not taken.
        if (11 == variableId) {
            setItem((AllaRelBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AllaRelBannerViewModel Item) {
            this.presenter = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 11 is the same id that setVariable accepts, so observers of that property learn
        // that the item changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base constructor got a count of 0, so no
        // field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllaRelBannerViewModel item = this.presenter;
        View.OnClickListener itemOnClickListener = null;
        java.lang.String itemText = null;
        View.OnClickListener itemOnSecondaryClickListener = null;

        // Mask 0x3 covers both the item flag and the full-rebind flag. With a null item the three
        // locals stay null, so the title gets null text and null listeners are passed to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.onClickListener
                    itemOnClickListener = item.getOnClickListener();
                    // read item.text
                    itemText = item.getText();
                    // read item.onSecondaryClickListener
                    itemOnSecondaryClickListener = item.getOnSecondaryClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setClickListenerIfNotNull(this.primaryButton, itemOnClickListener);
            TextViewBindingAdapter.setText(this.titleView, itemText);
            BindingAdapters.setClickListenerIfNotNull(this.secondaryButton, itemOnSecondaryClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
