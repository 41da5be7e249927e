/*
 * Binds a GenericActionViewModel to a single text row: its text, a start drawable, and a click
 * that is forwarded to the model. setItem stores the model in listAdapter and requests a rebind;
 * executeBindings then reads the model and applies all three values. One ClickHandler per binding
 * is created on first use and cached in mOldClickHandler, and its model is swapped on each pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wallet.GenericActionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableTextBinding extends ListSectionBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleText;
    // listeners
    private ClickHandler mOldClickHandler;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The single mapped slot is the root, which is itself the clickable text view.
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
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
        // Only variable id 11 is accepted; any other id returns false without touching
        // listAdapter.
        if (11 == variableId) {
            setItem((GenericActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable GenericActionViewModel Item) {
            this.listAdapter = Item;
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
        GenericActionViewModel item = this.listAdapter;
        java.lang.String itemText = null;
        Drawable itemDrawable = null;
        ClickableTextBinding.ClickHandler itemModelClickableTextBindingClickHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.getText();

                    // On the first pass with a non-null item the handler is created and cached;
                    // later passes reuse it instead of allocating a new listener each time.
                    // setModel always gets a non-null item here, so it returns the handler itself.
                    itemModelClickableTextBindingClickHandler = mOldClickHandler;
                    if (mOldClickHandler == null){
                        mOldClickHandler = itemModelClickableTextBindingClickHandler = new ClickableTextBinding.ClickHandler();
                    }
                    itemModelClickableTextBindingClickHandler = itemModelClickableTextBindingClickHandler.setModel(item);

                    // read item.drawable
                    itemDrawable = item.getDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three locals are null, so the drawable is removed, the click
            // listener is cleared and the text is set to null.
            TextViewBindingAdapter.setDrawableStart(this.titleText, itemDrawable);
            this.titleText.setOnClickListener(itemModelClickableTextBindingClickHandler);
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private GenericActionViewModel model;
        /**
         * Returns null for a null model, so a caller can pass the result straight to
         * setOnClickListener and clear the listener rather than install one whose model is null.
         */
        public ClickableTextBinding.ClickHandler setModel(GenericActionViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whichever model setModel last stored.
            this.model.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
