/*
 * Binds a two-text layout to an H2TitleViewModel: firstText shows the model's H2 value and
 * secondText shows its title. setViewModel stores the model, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the flags under the instance lock. It writes both texts
 * only if bit 1 or the full-rebind bit 2 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.H2TitleViewModel;
import app.resources2.BuildConstants;

public class TwoLineItemBinding
extends TwoTextBinding3 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public TwoLineItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: 0 is the ConstraintLayout root, and 1 and 2 are the two text views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TwoLineItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Slot 1 becomes firstText and slot 2 becomes secondText.
        super(dataBindingComponent, view, 0, (TextView)objectArray[1], (TextView)objectArray[2]);
        this.dirtyFlags = -1;
        this.firstText.setTag(null);
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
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
            // 2 forces the first pass to write both texts even before a model exists.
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
        // Only BuildConstants.DEFAULT_VALUE is handled; any other id returns false.
        if (BuildConstants.DEFAULT_VALUE != variableId) return false;
        this.setViewModel((H2TitleViewModel)variable);
        return true;
    }

    public void setViewModel(H2TitleViewModel h2TitleViewModel) {
        this.viewModel = h2TitleViewModel;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        H2TitleViewModel h2TitleViewModel = this.viewModel;
        String title = null;
        String h2Title = null;
        long changed = flags & 3;
        // With a null model, both strings stay null and are still written as null.
        if (changed != 0L && h2TitleViewModel != null) {
            h2Title = h2TitleViewModel.getH2();
            title = h2TitleViewModel.getTitle();
        }
        if (changed == 0L) return;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, h2Title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, title);
    }
}
