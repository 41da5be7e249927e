/*
 * Exposes a primary MaterialButton, a title, a subtitle and the binding of an included toolbar to
 * code that holds this binding. The constructor only stores these. setActivity is abstract, so
 * storing an activity and rebinding are left to subclasses, as is any use of the protected
 * activity field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BundleIntroBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Nested binding for the included toolbar layout; the toolbar's views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    protected com.torrevik.bundle.BundleIntroActivity activity;

    protected BundleIntroBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarBinding = toolbarBinding;
    }
    public abstract void setActivity(@Nullable com.torrevik.bundle.BundleIntroActivity Activity);

}
