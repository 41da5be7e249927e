/*
 * Binds a budget overview item to a card that shows spent text, target progress text, a period
 * label and a progress bar, and makes the whole card clickable. setInfo stores the item, sets a
 * dirty bit and requests a rebind. executeBindings reads the item's values under a single mask and
 * pushes them into the views. Clicks go through a ProgressUpdater runnable that this binding
 * creates once and reuses, pointing it at the current item on each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressCardBinding extends ContentBinding2 {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-based slot; all five slots come from the layout's bound views.
        sViewsWithIds = null;
    }

    /**
     * Created on the first binding pass with a non-null item and reused afterwards, so the card
     * keeps a single runnable object.
     */
    private ProgressUpdater mProgressUpdater;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView targetProgressText;
    @NonNull
    private final androidx.emoji.widget.EmojiTextView emojiText;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public ProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root CardView, 1 titleText, 2 targetProgressText, 3 emojiText and 4
        // progressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }
    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // views
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.targetProgressText = (android.widget.TextView) bindings[2];
        this.targetProgressText.setTag(null);
        this.emojiText = (androidx.emoji.widget.EmojiTextView) bindings[3];
        this.emojiText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setInfo((app.budget.overview.BudgetOverviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable app.budget.overview.BudgetOverviewItem Info) {
        // Stored in the inherited model field that executeBindings reads.
        this.model = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int infoBudgetAmount = 0;
        java.lang.String infoSpentText = null;
        app.budget.overview.BudgetOverviewItem info = model;
        int infoSpentAmount = 0;
        java.lang.String infoTargetProgressText = null;
        app.databinding.ProgressCardBinding.ProgressUpdater infoDetailsClick = null;
        java.lang.String infoPeriodLabel = null;

        // Every getter read is skipped for a null item, so the views get null text, a max and
        // progress of 0, and no click runnable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                // read info.budgetAmount
                infoBudgetAmount = info.getBudgetAmount();
                // read info.spentText
                infoSpentText = info.getSpentText();
                // read info.spentAmount
                infoSpentAmount = info.getSpentAmount();
                // read info.targetProgressText
                infoTargetProgressText = info.getTargetProgressText();
                // setValue cannot return null here because info was checked above; the shared
                // runnable then acts on whichever item was bound last.
                infoDetailsClick = ((mProgressUpdater == null) ? (mProgressUpdater = new app.databinding.ProgressCardBinding.ProgressUpdater()) : mProgressUpdater).setValue(info);
                // read info.periodLabel
                infoPeriodLabel = info.getPeriodLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding.BindingAdapters.setOnClickRunnable(this.mboundView0, infoDetailsClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoSpentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetProgressText, infoTargetProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emojiText, infoPeriodLabel);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 100 and a new budget of 500 with 300 spent, setting progress
            // first would clamp it to 100, and the bar would stay at 100 of 500.
            this.progressBar.setMax(infoBudgetAmount);
            this.progressBar.setProgress(infoSpentAmount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Runs the item's details click action
    public static class ProgressUpdater implements Runnable {
        private app.budget.overview.BudgetOverviewItem value;

        public ProgressUpdater setValue(app.budget.overview.BudgetOverviewItem value) {
            this.value = value;
            // Returns null for a null item, so the caller installs no click action rather than one
            // with no item behind it.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            // Calls onDetailsClick on the item stored by the latest setValue.
            this.value.onDetailsClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
