/*
 * Binds the rating layout to a BudgetRatingSheet. setViewModel stores the sheet and marks it
 * dirty, and the data binding runtime later calls executeBindings, which wires the three floating
 * buttons to click actions on that sheet. dirtyFlags is the only shared state. It is read and
 * cleared under the instance lock, so a change made during a pass is kept for the next one. Each
 * of the three listener objects is created at most once and then rebound to each new sheet.
 */
package app.budget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.budget.BudgetRatingSheet;
import app.ui.binding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BudgetBindingImpl
extends BudgetBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views without expressions to slots 4 to 9 of the array built by
     * mapBindings; slot 0 is the root and slots 1 to 3 are the buttons.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DismissRunnable deleteListener;
    private long dirtyFlags;
    private ReloadRunnable reloadListener;
    private RefreshRunnable refreshListener;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(com.torrevik.R.id.top_text, 4);
        sViewsWithIds.put(com.torrevik.R.id.top_divider, 5);
        sViewsWithIds.put(com.torrevik.R.id.title, 6);
        sViewsWithIds.put(com.torrevik.R.id.main_title, 7);
        sViewsWithIds.put(com.torrevik.R.id.unhappy_text, 8);
        sViewsWithIds.put(com.torrevik.R.id.neither_text, 9);
    }

    public BudgetBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The count 10 sizes the found-views array, one slot for each index 0 to 9 read by the
        // private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private BudgetBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Views go to the base constructor in its parameter order; for example, slot 3 becomes
        // fabEdit and slot 1 becomes fabCancel.
        super(dataBindingComponent, view, 0, (FloatingActionButton)objectArray[3], (TextView)objectArray[7], (FloatingActionButton)objectArray[2], (TextView)objectArray[9], (TextView)objectArray[6], (View)objectArray[5], (TextView)objectArray[4], (FloatingActionButton)objectArray[1], (TextView)objectArray[8]);
        // Overwritten with 2 by invalidateAll at the end of the constructor, so the first pass
        // runs with the full-rebind bit set.
        this.dirtyFlags = -1;
        this.fabEdit.setTag(null);
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.fabCancel.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything and bit 1, set by setViewModel, means the model
            // changed; executeBindings tests both with mask 3.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is not handled: it returns false and leaves the model untouched.
        if (7798784 != variableId) return false;
        this.setViewModel((BudgetRatingSheet)variable);
        return true;
    }

    @Override
    public void setViewModel(BudgetRatingSheet budgetRatingSheet) {
        this.model = budgetRatingSheet;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(7798784);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BudgetRatingSheet budgetRatingSheet = this.model;
        // Either bit means the buttons must be rebound; for example, after only setViewModel,
        // flags is 1 and 1 & 3 is 1.
        long changed = flags & 3L;
        DismissRunnable dismissRunnable = null;
        ReloadRunnable reloadRunnable = null;
        RefreshRunnable refreshRunnable = null;
        // With a null sheet all three runnables stay null, so each button is passed null as its
        // action.
        if (changed != 0L && budgetRatingSheet != null) {
            if (this.deleteListener == null) {
                this.deleteListener = new DismissRunnable();
            }
            dismissRunnable = this.deleteListener.bind(budgetRatingSheet);
            if (this.reloadListener == null) {
                this.reloadListener = new ReloadRunnable();
            }
            reloadRunnable = this.reloadListener.bind(budgetRatingSheet);
            if (this.refreshListener == null) {
                this.refreshListener = new RefreshRunnable();
            }
            refreshRunnable = this.refreshListener.bind(budgetRatingSheet);
        }
        // If neither bit was set, the buttons keep the actions they already have.
        if (changed == 0L) return;
        // fabEdit runs increaseRating, fabAdd runs resetRating and fabCancel runs decreaseRating,
        // through the runnables below.
        ViewBindings.setOnClickAction(this.fabEdit, dismissRunnable);
        ViewBindings.setOnClickAction(this.fabAdd, reloadRunnable);
        ViewBindings.setOnClickAction(this.fabCancel, refreshRunnable);
    }

    /**
     * Click action kept across passes; run calls increaseRating on whichever sheet was bound last.
     */
    public static class DismissRunnable
    implements Runnable {
        private BudgetRatingSheet value;

        /**
         * Returns null for a null sheet, so the caller never receives a runnable whose run would
         * dereference null.
         */
        public DismissRunnable bind(BudgetRatingSheet budgetRatingSheet) {
            this.value = budgetRatingSheet;
            return budgetRatingSheet == null ? null : this;
        }

        @Override
        public void run() {
            this.value.increaseRating();
        }
    }

    /**
     * Same pattern as DismissRunnable, but run calls resetRating.
     */
    public static class ReloadRunnable
    implements Runnable {
        private BudgetRatingSheet value;

        public ReloadRunnable bind(BudgetRatingSheet budgetRatingSheet) {
            this.value = budgetRatingSheet;
            return budgetRatingSheet == null ? null : this;
        }

        @Override
        public void run() {
            this.value.resetRating();
        }
    }

    /**
     * Same pattern as DismissRunnable, but run calls decreaseRating.
     */
    public static class RefreshRunnable
    implements Runnable {
        private BudgetRatingSheet value;

        public RefreshRunnable bind(BudgetRatingSheet budgetRatingSheet) {
            this.value = budgetRatingSheet;
            return budgetRatingSheet == null ? null : this;
        }

        @Override
        public void run() {
            this.value.decreaseRating();
        }
    }

}
