/*
 * Binds a four-text list row to a ListItem0202aViewModel, reusing the text fields and viewModel
 * slot of FourTextBinding. setViewModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads the four strings and the click listener and pushes them to the views
 * in one pass. Whether the row can be clicked depends only on whether the model supplies a
 * listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0202aViewModel;
import app.resources2.BuildConstants;

public class DetailItemBinding
extends FourTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No layout ids are mapped, so mapBindings fills the five slots only from the bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public DetailItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // The base constructor takes the texts in reverse slot order: slot 4 becomes firstText and
        // slot 1 becomes fourthText.
        super(dataBindingComponent, view, 0, (TextView)objectArray[4], (TextView)objectArray[3], (TextView)objectArray[2], (TextView)objectArray[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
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
            // 2 forces a full rebind on the first pass, even before any model is set.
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
        // Only BuildConstants.DEFAULT_VALUE is handled; any other id returns false without
        // changing viewModel.
        if (BuildConstants.DEFAULT_VALUE != variableId) return false;
        this.setViewModel((ListItem0202aViewModel)variable);
        return true;
    }

    public void setViewModel(ListItem0202aViewModel listItem0202aViewModel) {
        this.viewModel = listItem0202aViewModel;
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
        ListItem0202aViewModel listItem0202aViewModel = this.viewModel;
        long changed = flags & 3;
        // These stay false and null when the model is null, so the row is bound as not clickable,
        // with null texts.
        boolean clickable = false;
        View.OnClickListener onClickListener = null;
        String rightTitle = null;
        String title = null;
        String rightSubtitle = null;
        String subtitle = null;
        if (changed != 0L) {
            if (listItem0202aViewModel != null) {
                rightTitle = listItem0202aViewModel.getRightTitle();
                title = listItem0202aViewModel.getTitle();
                onClickListener = listItem0202aViewModel.getOnClickListener();
                subtitle = listItem0202aViewModel.getSubtitle();
                rightSubtitle = listItem0202aViewModel.getRightSubtitle();
            }
            // The row is only clickable when a listener is set
            if (onClickListener != null) {
                clickable = true;
            }
        }
        if (changed == 0L) return;
        // A null listener goes with clickable false; a listener makes the row clickable.
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, onClickListener, clickable);
        // Right-hand values come first: firstText gets rightTitle, secondText gets rightSubtitle,
        // thirdText gets subtitle and fourthText gets title.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, rightTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, rightSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, subtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, title);
    }
}
