/*
 * Abstract data-binding base for the fragment_account_type_info_bottom_sheet layout. It keeps six
 * non-null view references and lets callers inflate the layout through the data-binding runtime.
 * inflate picks the default binding component and defers to inflateWithComponent, which casts the
 * runtime's result to this type. The concrete subclass the runtime builds supplies the views
 * through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent;

public abstract class AccountTypeInfoBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ButtonPrimaryComponent doneButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    /**
     * Parameters follow a different order than the fields, with titleView before imageView.
     * titleView and descriptionView share a type, so a call that swaps them still compiles but
     * binds the wrong text views.
     */
    protected AccountTypeInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ConstraintLayout container, ButtonPrimaryComponent doneButton, TextView titleView, ImageView imageView,
                                                ScrollView scrollView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.doneButton = doneButton;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @NonNull
    public static AccountTypeInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return AccountTypeInfoBottomSheetBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountTypeInfoBottomSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // A null parent with attach false leaves the root without layout params from a container,
        // so the caller adds it to a view hierarchy itself.
        return (AccountTypeInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_account_type_info_bottom_sheet, null, false, _bindingComponent);
    }
}
