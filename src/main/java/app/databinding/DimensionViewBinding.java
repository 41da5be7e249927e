/*
 * Binds a DividerLineViewModel to a single spacer view that is also the root, applying its colour
 * as background and an optional horizontal margin to both sides. The view model sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings then adds bit 0x4 or 0x8, depending on whether a
 * margin resource id is given, and resolves the resource to pixels only in the 0x4 case.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewBindings;
import app.viewmodel.DividerLineViewModel;

public class DimensionViewBinding extends BaseTitleIllustrationRightSubBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so the first pass treats every bit as pending; 0x1 is the view model and 0x2 a
     * full rebind.
     */
    private long dirtyFlags = -1;

    private final android.view.View spacerView;

    public DimensionViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private DimensionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.spacerView = (android.view.View) bindings[0];
        this.spacerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((DividerLineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into the inherited model field before flagging, so the rebind it requests reads the
     * new value.
     */
    public void setViewModel(DividerLineViewModel ViewModel) {
        this.model = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelGetHorizontalMarginResourceIsNull = false;
        int viewModelGetColor = 0;
        android.content.res.Resources common___DimensionViewBindingSpacerViewGetResources = null;
        int common___DimensionViewBindingSpacerViewGetResourcesGetDimensionPixelSize = 0;
        java.lang.Integer viewModelGetHorizontalMarginResource = null;
        DividerLineViewModel viewModel = model;

        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelGetHorizontalMarginResource = viewModel.getHorizontalMargin();
                viewModelGetColor = viewModel.getColor();
            }

            // A null view model also leads here as null, since the margin variable then keeps its
            // initial null.
            viewModelGetHorizontalMarginResourceIsNull = viewModelGetHorizontalMarginResource == null;
            // Bit 4 asks for the margin to be resolved from the dimension resource, bit 8 for no margin
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelGetHorizontalMarginResourceIsNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }

        // Bit 0x4 is set only when the margin id was non-null, so safeUnbox never sees null here.
        // For example, a view model returning a dimension id sets 0x4, and that id is looked up
        // through the root's context resources.
        if ((dirtyFlags & 0x4L) != 0) {

            // The spacer is the root view, so the root's context is the spacer's own context.
            common___DimensionViewBindingSpacerViewGetResources = this.getRoot().getContext().getResources();
            common___DimensionViewBindingSpacerViewGetResourcesGetDimensionPixelSize = common___DimensionViewBindingSpacerViewGetResources.getDimensionPixelSize(safeUnbox(viewModelGetHorizontalMarginResource));
        }

        // With no margin resource the pixel size is forced to 0, so both margins are set to zero
        // rather than kept from an earlier binding.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelGetHorizontalMarginResourceIsNull) {
                common___DimensionViewBindingSpacerViewGetResourcesGetDimensionPixelSize = 0;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLeftMargin(this.spacerView, common___DimensionViewBindingSpacerViewGetResourcesGetDimensionPixelSize);
            BindingAdapters.setRightMargin(spacerView, common___DimensionViewBindingSpacerViewGetResourcesGetDimensionPixelSize);
            // A null view model passes colour 0 to bindBackgroundColor.
            ViewBindings.bindBackgroundColor(this.spacerView, viewModelGetColor);
        }
    }

}
