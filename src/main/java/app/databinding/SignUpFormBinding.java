/*
 * Concrete data binding for an email sign-up form under a RelativeLayout root. The form holds a
 * toolbar, a scroll view, two header texts, four text input layouts each with an edit text, a
 * password info text and two buttons. The constructor collects the fifteen id-mapped views with
 * mapBindings and hands them to the ActivityEmailAuthBinding superclass. No variables or
 * observables are bound, so the dirty flag only tracks whether the first pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.R;

public class SignUpFormBinding extends ActivityEmailAuthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 hold the listed views; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.subHeaderText, 4);
        sViewsWithIds.put(R.id.firstNameTIL, 5);
        sViewsWithIds.put(R.id.firstNameET, 6);
        sViewsWithIds.put(R.id.lastNameTIL, 7);
        sViewsWithIds.put(R.id.lastNameET, 8);
        sViewsWithIds.put(R.id.emailTIL, 9);
        sViewsWithIds.put(R.id.emailET, 10);
        sViewsWithIds.put(R.id.passwordTIL, 11);
        sViewsWithIds.put(R.id.passwordET, 12);
        sViewsWithIds.put(R.id.passwordInfo, 13);
        sViewsWithIds.put(R.id.reset_password_button, 14);
        sViewsWithIds.put(R.id.sign_in_sign_up_button, 15);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SignUpFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SignUpFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; the email edit text
        // at slot 10 comes first, for example. Each cast must match the view type at its slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else sets flags; it keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work; no view is updated from this binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
