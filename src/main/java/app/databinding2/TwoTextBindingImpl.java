/*
 * Binds a CaptionBViewModel's left and right titles into two TextViews, firstText and secondText,
 * under a ConstraintLayout root. setModel stores the model in the inherited model field and sets
 * dirty bit 0, while invalidateAll sets bit 1; each requests a rebind. executeBindings snapshots
 * and clears the flags under a lock, then writes both strings. When there is no model, both
 * strings are null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoTextBindingImpl extends TwoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public TwoTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, and slots 1 and 2 go to the super
        // constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both text views have their lookup tags cleared once mapBindings has used
        // them.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Bit 1 forces a first pass, which writes null into both texts when no model has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit is set, which lasts until executeBindings has taken
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DEFAULT_VALUE reaches setModel, and other ids return false. A non-null object of
        // the wrong type fails the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setModel((app.listitems.CaptionBViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.listitems.CaptionBViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // Example: flags 2 after construction become 3 here. The next pass reads 3, writes both
        // texts and leaves 0, so hasPendingBindings turns false.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so changes to the titles inside
        // the model show only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear share the setters' lock, so a model set mid-pass re-marks bit
            // 0 and is bound next time.
            this.dirtyFlags = 0;
        }
        app.listitems.CaptionBViewModel model = this.model;
        java.lang.String modelTitleLeft = null;
        java.lang.String modelTitleRight = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both locals stay null, so both texts are cleared rather than
                // left showing the previous model.
                if (model != null) {
                    // read model.titleLeft
                    modelTitleLeft = model.getTitleLeft();
                    // read model.titleRight
                    modelTitleRight = model.getTitleRight();
                }
        }
        // This uses the same mask as the read block, so the strings written are exactly those read
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, modelTitleLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, modelTitleRight);
        }
    }
}
