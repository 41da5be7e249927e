/*
 * Binds a header layout to LanteLixData. setViewModel stores the model and sets dirty bit 1.
 * executeBindings then copies the model's two strings into the text views and its drawable
 * resource id into the icon. dirtyFlags is swapped to zero under the instance lock before any view
 * is touched, so a change made during a pass triggers another.
 */
package app.budget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lantelix.LanteLixData;
import app.databinding2.ViewBindings;

public class HeaderBindingImpl
extends HeaderBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Only the guideline is found by layout id, as slot 4; slots 1 to 3 are the icon and the
        // two texts, and slot 0 is the root.
        sViewsWithIds.put(com.torrevik.R.id.sss_guide_line, 4);
    }

    public HeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root, icon, subtitleText, titleText and the guideline, in that index
        // order.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (TextView)objectArray[3], (Guideline)objectArray[4], (ImageView)objectArray[1], (TextView)objectArray[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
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
            // 2 marks a full rebind; setViewModel adds bit 1, and executeBindings tests both with
            // mask 3.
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
        // Only variable id 11 is accepted; other ids return false and leave the model unchanged.
        if (11 != variableId) return false;
        this.setViewModel((LanteLixData)variable);
        return true;
    }

    @Override
    public void setViewModel(LanteLixData lanteLixData) {
        this.model = lanteLixData;
        synchronized (this) {
            this.dirtyFlags|=1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanteLixData lanteLixData = this.model;
        String description = null;
        String title = null;
        long changed = flags & 3;
        int drawableResId = 0;
        // A null model leaves both texts null and the resource id 0, and these defaults are still
        // pushed to the views whenever a bit is set.
        if (changed != 0L && lanteLixData != null) {
            title = lanteLixData.getTitle();
            description = lanteLixData.getDescription();
            drawableResId = lanteLixData.getDrawableResId();
        }
        // With no changed bit, the views keep their current content.
        if (changed == 0L) return;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
        ViewBindings.bindImageResource(this.iconView, drawableResId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
    }
}
