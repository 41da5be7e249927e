/*
 * Binds a DividerViewModel to a single root view, setting the view's height and background color
 * from two ObservableInt values. setViewState marks the model dirty; executeBindings then reads
 * each ObservableInt, registers a listener on it through updateRegistration and applies its value.
 * Later changes to either value come back through onFieldChange, which sets only that value's
 * dirty bit, so the next pass updates only the affected property.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewStateBinding extends StateBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final View mboundView0;

    public ViewStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    /**
     * Local field 1, the color value. Only field id 0, the id an ObservableInt reports on change,
     * sets bit 0x2 and returns true to schedule a rebind.
     */
    private boolean onSecondaryChanged(androidx.databinding.ObservableInt Secondary, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Local field 0, the height value; it sets bit 0x1 in the same way.
     */
    private boolean onPrimaryChanged(androidx.databinding.ObservableInt Primary, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit, which both the 0xd and 0xe masks include, so one pass
                // rebinds both height and color.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for height, 1 for color.
        switch (localFieldId) {
            case 0 :
                return onPrimaryChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondaryChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewState((app.viewmodel.DividerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable app.viewmodel.DividerViewModel ViewState) {
        this.mViewModel = ViewState;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model refreshes height and color and re-registers
            // both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidColor1 = 0;
        int viewStateHeight1 = 0;
        app.viewmodel.DividerViewModel viewState = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd covers height (0x1), the model (0x4) and the full-invalidate bit (0x8).
                // For example, a color change alone leaves 0x2, and 0x2 & 0xd is 0, so this block
                // and the height setter are skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.databinding.ObservableInt viewStateHeight = null;
                        if (viewState != null) {
                            // read view.height
                            viewStateHeight = viewState.getHeight();
                        }
                        // Moves the listener to the current height ObservableInt; with null it
                        // only removes the old listener, and the height stays 0.
                        updateRegistration(0, viewStateHeight);
                        if (viewStateHeight != null) {
                            // read view.height.get()
                            viewStateHeight1 = viewStateHeight.get();
                        }
                }

                // Mask 0xe is the color counterpart, covering 0x2, 0x4 and 0x8.
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.databinding.ObservableInt viewStateColor = null;
                        if (viewState != null) {
                            // read view.color
                            viewStateColor = viewState.getColor();
                        }
                        updateRegistration(1, viewStateColor);
                        if (viewStateColor != null) {
                            // read view.color.get()
                            androidColor1 = viewStateColor.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            app.databinding.BindingAdapters.setHeight(this.mboundView0, viewStateHeight1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // convertColorToDrawable wraps the int color in a ColorDrawable; with no model or no
            // color value the color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColor1));
        }
    }

    private ViewStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two updateRegistration indexes.
        super(bindingComponent, root, 2
            );
        // views
        mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.height
        flag 1 (0x2L): view.color
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}
