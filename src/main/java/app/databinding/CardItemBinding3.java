/*
 * Binds a card layout to a BillingFailureCardViewModel. setItem stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the flags under the lock,
 * reads the title, body, action string and click listener once, and writes them to three TextViews
 * and to the card's click handling. Nothing inside the model is observed, so a later change to its
 * values needs another setItem or invalidateAll before it shows on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CardItemBinding3 extends ActivityModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sNullIncludes = null;
    private static final SparseIntArray sNullViewsWithIds = null;
    private final androidx.cardview.widget.CardView cardView;
    private final TextView nameText;
    private final TextView bodyText;
    private final TextView valueText;

    public CardItemBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, and the private constructor unpacks them by index: card,
        // name, body, value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sNullIncludes, sNullViewsWithIds));
    }
    private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Each captured view has its tag cleared, and the root gets its tag from setRootTag
        // instead.
        this.cardView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.bodyText = (android.widget.TextView) bindings[2];
        this.bodyText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings covers it and the
                // model bit 0x1, so either one refreshes all four views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is applied; any other id returns false so the caller knows the value
        // was not taken.
        if (11 == variableId) {
            setItem((app.wallet2.BillingFailureCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable app.wallet2.BillingFailureCardViewModel Item) {
        this.model = Item;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit, so a full refresh queued before setItem
            // still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a setItem that races with this pass
            // sets its bit after the reset, and that change is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemActionString = null;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener itemClickListener = null;
        boolean itemClickListenerNull = false;
        app.wallet2.BillingFailureCardViewModel item = this.model;
        java.lang.String itemBody = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four values stay null, so the texts are set to null and
                // the card gets no listener.
                if (item != null) {
                    // read item.actionString
                    itemActionString = item.getActionString();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.clickListener
                    itemClickListener = item.getClickListener();
                    // read item.body
                    itemBody = item.getBody();
                }


                // read item.clickListener != null
                itemClickListenerNull = (itemClickListener) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument makes the card clickable only when a listener exists; for a null
            // listener it is set unclickable.
            ViewBindingAdapter.setOnClick(this.cardView, itemClickListener, itemClickListenerNull);
            TextViewBindingAdapter.setText(this.nameText, itemTitle);
            TextViewBindingAdapter.setText(this.bodyText, itemBody);
            TextViewBindingAdapter.setText(this.valueText, itemActionString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
