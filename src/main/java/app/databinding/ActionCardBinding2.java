/*
 * Binds a card with an image, two text lines and two buttons to an ExcludedTransactionCard
 * presenter. setPresenter or setVariable stores the presenter, sets bit 0 of mDirtyFlags and asks
 * for a rebind. The framework later calls executeBindings, which reads and clears the flags under
 * the object lock. When bit 0 or the invalidate bit 1 is set, it copies the card's image URL,
 * description and amount text into the views. Two reusable Runnable holders are pointed at the
 * current card on each pass and handed to the buttons, where they forward clicks to that card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.budget.overview.ExcludedTransactionCard;
import app.databinding2.ViewBindings;

public class ActionCardBinding2 extends AvatarActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private SecondaryActionRunnable secondaryAction;
    private PrimaryActionRunnable primaryAction;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2. Bit 0 marks a new
     * presenter and bit 1 a full invalidation, so executeBindings tests both with the mask 3.
     */
    private long mDirtyFlags = -1;
    private final CardView rootCard;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 0 is folded into the single
            // full-refresh bit; executeBindings treats both bits the same way.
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
        // Only variable id 11 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (11 != variableId) {
            variableSet = false;
        } else {
            setPresenter((ExcludedTransactionCard) variable);
        }
        return variableSet;
    }

    @Override // app.databinding.AvatarActionBinding
    public void setPresenter(ExcludedTransactionCard viewModel) {
        // A null presenter is allowed: the next pass then skips every getter and writes null text,
        // a null image URL and null runnables into the views.
        this.mPresenter = viewModel;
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
            // Clearing the flags inside the lock means a presenter set while the views are being
            // updated raises a new bit and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        PrimaryActionRunnable primaryActionRunnable = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        SecondaryActionRunnable secondaryActionRunnable = null;
        ExcludedTransactionCard viewModel = this.mPresenter;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            str2 = viewModel.getImageUrl();
            // The holders are created once and reused, so a rebind only swaps the card they point
            // to.
            if (this.secondaryAction == null) {
                this.secondaryAction = new SecondaryActionRunnable();
            }
            // The secondary button's holder forwards to onInclude, and the primary one below
            // forwards to onKeepExcluded.
            secondaryActionRunnable = this.secondaryAction.bind(viewModel);
            if (this.primaryAction == null) {
                this.primaryAction = new PrimaryActionRunnable();
            }
            primaryActionRunnable = this.primaryAction.bind(viewModel);
            str = viewModel.getDescription();
            str3 = viewModel.getAmountText();
        }
        // This runs even when the presenter is null, so clearing the presenter blanks both texts,
        // passes a null URL to the image and gives both buttons a null runnable.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setOnClickRunnable(this.primaryButton, primaryActionRunnable);
            BindingAdapters.setOnClickRunnable(this.secondaryButton, secondaryActionRunnable);
            // The amount text goes to the title view and the description to the subtitle view.
            TextViewBindingAdapter.setText(this.titleView, str3);
            ViewBindings.bindImageUrl(this.imageView, str2);
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }

    public ActionCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills six slots. No included layouts or id table are
        // declared, so the slots are found through the layout's binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[3], (SimpleDraweeView) bindings[1], (TextView) bindings[2]);
        // Clears the tag mapBindings used to locate each view, once the view has been captured.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled from the null-presenter state
        // even if no presenter is ever set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0 and nothing is registered, so no field
        // change ever arrives here.
        return false;
    }

    public static class SecondaryActionRunnable implements Runnable {
        private ExcludedTransactionCard item;

        public SecondaryActionRunnable bind(ExcludedTransactionCard exclude_transaction_rec_card) {
            this.item = exclude_transaction_rec_card;
            // A null card yields a null runnable, so the button gets no click action. The item
            // field is still overwritten, dropping the reference to the old card.
            if (exclude_transaction_rec_card == null) {
                return null;
            }
            return this;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Calls onInclude on the card that was last bound; run relies on bind having been
            // given a non-null card.
            this.item.onInclude();
        }
    }

    public static class PrimaryActionRunnable implements Runnable {
        private ExcludedTransactionCard item;

        public PrimaryActionRunnable bind(ExcludedTransactionCard exclude_transaction_rec_card) {
            this.item = exclude_transaction_rec_card;
            if (exclude_transaction_rec_card == null) {
                return null;
            }
            return this;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.item.onKeepExcluded();
        }
    }
}
