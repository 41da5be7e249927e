/*
 * Binds a TextViewViewModel to a layout whose root is a single TextView, applying the model's
 * gravity, line spacing multiplier, text and text style. Construction maps the view, clears its
 * tag, registers the root and marks the binding dirty. setTextViewModel stores the model, raises
 * bit 0x1 and requests a rebind; executeBindings snapshots and clears the flags under the lock,
 * reads four values once and writes them to the TextView together.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked", "deprecation"})
public class TextBinding extends TextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    public TextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: index 0 is the root, which is also textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    private TextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Called after textView is assigned by the base constructor, since the pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 mask, so the first pass writes the defaults even
                // when no model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null model of another type throws ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setTextViewModel((app.listitems.TextViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextViewModel(@Nullable app.listitems.TextViewViewModel TextViewModel) {
        // Stored before the flag so the requested rebind reads it.
        this.mTextViewModel = TextViewModel;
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so a setter during the pass schedules another.
            mDirtyFlags = 0;
        }
        app.listitems.TextViewViewModel textViewModel = mTextViewModel;
        // These defaults are what the view receives with no model: gravity 0, multiplier 0f, null
        // text and style 0.
        float textViewModelMaxSteps = 0f;
        java.lang.CharSequence textViewModelStepCount = null;
        int textViewModelStepStyleRes = 0;
        int textViewModelSteps = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (textViewModel != null) {
                // read textViewModel.maxSteps
                textViewModelMaxSteps = textViewModel.getLineSpacingMultiplier();
                // read textViewModel.stepCount
                textViewModelStepCount = textViewModel.getText();
                // read textViewModel.stepStyleRes
                textViewModelStepStyleRes = textViewModel.getGravity();
                // read textViewModel.steps
                textViewModelSteps = textViewModel.getTextStyle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Gravity is set straight on the TextView rather than through an adapter, so it is
            // rewritten on every pass that passes the mask.
            this.textView.setGravity(textViewModelStepStyleRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingMultiplier(this.textView, textViewModelMaxSteps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewModelStepCount);
            // The style int from getTextStyle is handed over unchanged; its meaning is up to
            // bindTextStyle.
            ViewBindings.bindTextStyle(this.textView, textViewModelSteps);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
