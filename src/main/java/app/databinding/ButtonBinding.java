/*
 * Binds a ButtonViewModel to a single Button that is also the layout's root. setVariable or
 * setViewModel stores the model in the inherited model field, marks bit 0x1 dirty and asks for a
 * rebind, while invalidateAll marks bit 0x2. executeBindings later takes and clears the flags
 * under the lock, then copies text, enabled state, click listener and start icon onto the button
 * when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel.ButtonViewModel;

public class ButtonBinding extends BaseListHead0100bBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so every bit reads as pending until the first executeBindings clears it; bit
     * 0x1 stands for the view model and 0x2 for a full rebind.
     */
    private long dirtyFlags = -1;

    private final android.widget.Button button;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 means only the root view is mapped, at index 0, with no included layouts
        // and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.button = (android.widget.Button) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first pass push the default values onto the
        // button even before any view model is set.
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
        // Any other variable id is reported back as not set, and no flags change.
        if (12 == variableId) {
            setViewModel((ButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ButtonViewModel ViewModel) {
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
            // Reading and clearing together under the lock means a change flagged while the views
            // are being updated is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetText = null;
        boolean viewModelIsEnabled = false;
        android.view.View.OnClickListener viewModelGetClickListener = null;
        Drawable viewModelGetIcon = null;
        ButtonViewModel viewModel = model;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model every target gets its default: null text, icon and listener, and
            // a disabled button.
            if (viewModel != null) {
                viewModelGetText = viewModel.getText();
                viewModelIsEnabled = viewModel.isEnabled();
                viewModelGetClickListener = viewModel.getClickListener();
                viewModelGetIcon = viewModel.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.button, viewModelGetIcon);
            this.button.setEnabled(viewModelIsEnabled);
            this.button.setOnClickListener(viewModelGetClickListener);
            TextViewBindingAdapter.setText(this.button, viewModelGetText);
        }
    }

}
