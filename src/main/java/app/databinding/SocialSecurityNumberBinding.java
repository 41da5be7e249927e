/*
 * Abstract data-binding base for a number-entry screen with a num pad, a title and subtitle, an
 * error container with its text, and a primary continue button. It holds the owning
 * SocialSecurityNumberActivity in a protected field, and subclasses must implement setActivity to
 * supply it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.customer.views.SocialSecurityNumberActivity;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;

public abstract class SocialSecurityNumberBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ButtonPrimaryBottomComponent continueButton;
    @NonNull
    public final LinearLayout errorContainer;
    @NonNull
    public final TextView errorView;
    /**
     * The included toolbar's binding is the only view reference marked nullable, so code that uses
     * it must check for null first.
     */
    @Nullable
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final NumPadComponent numPad;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    protected SocialSecurityNumberActivity activity;

    /**
     * The title, subtitle and error views are all TextViews, so subclasses must keep this argument
     * order or the wrong views get bound without a compile error.
     */
    protected SocialSecurityNumberBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull
        ButtonPrimaryBottomComponent continueButton, @NonNull
        NumPadComponent numPad, @NonNull TextView
        titleView, @NonNull TextView subtitleView, @NonNull
        LinearLayout errorContainer, @NonNull TextView errorView,
        @Nullable ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.numPad = numPad;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorContainer = errorContainer;
        this.errorView = errorView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setActivity(@Nullable SocialSecurityNumberActivity activity);
}
