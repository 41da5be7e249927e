/*
 * Binds a ListButtonMdOutlinedViewModel to a layout whose root is a ConstraintLayout holding one
 * MaterialButton, copying the model's title and click listener onto that button. The public
 * constructor collects the views with mapBindings and hands the button to ButtonBindingBase; the
 * private one clears binding tags, registers the root and marks the binding dirty. setVariable or
 * setButtonViewModel stores the model, raises bit 0x1 of mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears the flags under the lock and pushes the values to the
 * button. Both dirty bits are tested together, so any change rewrites every bound attribute.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class ButtonBinding extends ButtonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 the button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Removes the binding tag that mapBindings used to locate the view.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the executeBindings pass it
        // schedules reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 alone, which the 0x3 mask in executeBindings treats like a model
                // change, so even with no model set the first pass gives the button a null title
                // and a null listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows it
        // was not handled, and a non-null model of another type fails the cast with a
        // ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setButtonViewModel((app.listitems.ListButtonMdOutlinedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonViewModel(@Nullable app.listitems.ListButtonMdOutlinedViewModel ButtonViewModel) {
        // The model is stored before the flag is raised so the rebind it triggers reads the new
        // value.
        this.mButtonViewModel = ButtonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.ListButtonMdOutlinedViewModel buttonViewModel = mButtonViewModel;
        java.lang.String buttonViewModelTitle = null;
        boolean buttonViewModelClickListenerNonNull = false;
        android.view.View.OnClickListener buttonViewModelClickListener = null;

        // 0x3 covers both flags, so a model change (0x1) and a full invalidation (0x2) refresh the
        // same way.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the locals keep their null and false defaults, so the title is
            // cleared and the listener removed.
            if (buttonViewModel != null) {
                // read buttonViewModel.title
                buttonViewModelTitle = buttonViewModel.getTitle();
                // read buttonViewModel.clickListener
                buttonViewModelClickListener = buttonViewModel.getClickListener();
            }


            // read buttonViewModel.clickListener != null
            buttonViewModelClickListenerNonNull = (buttonViewModelClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonViewModelTitle);
            // The third argument sets clickability, so the button is clickable only when the
            // listener is non-null.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.actionButton, buttonViewModelClickListener, buttonViewModelClickListenerNonNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
