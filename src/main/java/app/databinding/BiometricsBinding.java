/*
 * Binds the biometrics screen by giving the enable button a click listener aimed at the current
 * activity. setActivity stores the activity in the base field, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. On either bit, executeBindings points one cached listener at the
 * activity and installs it, or installs null when there is no activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.activity_biometrics: the enable button completes the activity's setup.
 */
public class BiometricsBinding extends BiometricActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id, at slot 1; slot 2, cast to the enable button in the
        // constructor, is not in this table, and mapBindings is asked for three slots.
        sViewsWithIds.put(com.torrevik.R.id.toolbar, 1);
    }
    private long mDirtyFlags = -1L;

    /**
     * Created at most once and then reused on every rebind; only the activity it points at
     * changes.
     */
    private OnClickListenerImpl mActivityCompleteSetupAndroidViewViewOnClickListener;

    public BiometricsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BiometricsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast directly to the base class's types, so a layout whose views differ
        // fails here with ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (com.google.android.material.button.MaterialButton) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 10 is the activity; any other id returns false.
        if (10 == variableId) {
            setActivity((com.torrevik.signup.views.BiometricActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(com.torrevik.signup.views.BiometricActivity mActivity) {
        this.mActivity = mActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.torrevik.signup.views.BiometricActivity activity = mActivity;
            OnClickListenerImpl listener = null;
            if (activity != null) {
                // Example: the first rebind with an activity creates the listener, and a later
                // setActivity with a second activity reuses the same instance, which setValue then
                // points at the new activity.
                listener = (mActivityCompleteSetupAndroidViewViewOnClickListener == null) ? (mActivityCompleteSetupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityCompleteSetupAndroidViewViewOnClickListener;
                // The return value of setValue is not needed here because activity is non-null, so
                // it would only return the listener itself.
                listener.setValue(activity);
            }
            // When there is no activity the button gets null, which removes its listener, while
            // the cached instance keeps its previous target until it is reused.
            this.enableButton.setOnClickListener(listener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torrevik.signup.views.BiometricActivity value;

        public OnClickListenerImpl setValue(com.torrevik.signup.views.BiometricActivity value) {
            this.value = value;
            // Returns null for a null value, so the result can stand directly for no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on setValue having stored an activity; executeBindings installs this listener
            // only after doing so.
            this.value.completeSetup();
        }
    }
}
