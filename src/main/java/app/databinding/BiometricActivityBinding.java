package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.signup.views.BiometricActivity;

/**
 * Abstract holder for the biometrics screen's views: the toolbar and the button that completes
 * the setup. The activity variable is set through setActivity.
 */
public abstract class BiometricActivityBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final MaterialButton enableButton;
    protected BiometricActivity mActivity;

    protected BiometricActivityBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, MaterialButton enableButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.enableButton = enableButton;
    }

    public abstract void setActivity(BiometricActivity activity);

    public BiometricActivity getActivity() {
        return mActivity;
    }
}
