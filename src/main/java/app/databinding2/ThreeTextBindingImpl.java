/*
 * Binds an H2TitleSubtitleViewModel into three TextViews under a ConstraintLayout root. setModel
 * stores the model in viewModel and sets dirty bit 0, while invalidateAll sets bit 1; each
 * requests a rebind. executeBindings reads the three strings when either bit is set and writes
 * them through TextViewBindingAdapter. When there is no model, all three strings are null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThreeTextBindingImpl extends TextsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ThreeTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root layout, 1 the title, 2 the caption and 3 the
        // subtitle, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
    private ThreeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );

        // Each view's lookup tag is cleared after mapBindings has placed it. The root layout is
        // taken from slot 0 because it is not a base class field.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Bit 1 forces a first pass, which writes null into all three texts if no model has been
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains, which lasts until executeBindings has
            // taken the flags.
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
        // DEFAULT_VALUE routes to setModel and other ids return false. A non-null object of the
        // wrong type fails the cast.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setModel((app.listitems.H2TitleSubtitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.listitems.H2TitleSubtitleViewModel model) {
        // The setter is named setModel but writes the base class field viewModel, which
        // executeBindings reads.
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // Example: flags 2 after construction become 3 here. One pass reads 3, writes all three
        // texts and leaves 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so string changes inside the
        // model appear only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and clear share the setters' lock, so a model set during the pass
            // re-marks bit 0 and is written next time.
            this.dirtyFlags = 0;
        }
        app.listitems.H2TitleSubtitleViewModel model = this.viewModel;
        java.lang.String modelH2Title = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all three locals stay null, which clears the texts instead of
                // keeping old ones.
                if (model != null) {
                    // read model.h2Title
                    modelH2Title = model.getH2();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        // This uses the same mask as the read block, so only strings read in this pass are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelH2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, modelTitle);
        }
    }
}
