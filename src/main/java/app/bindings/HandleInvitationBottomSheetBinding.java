/*
 * Abstract binding for the invitation bottom sheet. It exposes the avatar, body text, accept and
 * reject buttons and root layout, and holds a HandleInvitationSheetDialog handler. The static
 * inflate methods inflate fragment_handle_invitation_bottom_sheet through the data-binding
 * framework, and the concrete subclass attaches the handler's listeners to the two buttons.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.sheets.HandleInvitationSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public abstract class HandleInvitationBottomSheetBinding extends ViewDataBinding {

    public final MaterialButton acceptButton;

    public final SquircleImageComponent avatarImage;

    public final TextView bodyText;

    public final MaterialButton rejectButton;

    public final ConstraintLayout rootLayout;

    /**
     * Source of the accept and reject listeners; while it is null, the buttons get no click
     * listeners.
     */
    protected HandleInvitationSheetDialog mHandler;

    protected HandleInvitationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, SquircleImageComponent avatarImage, TextView bodyText, MaterialButton acceptButton, MaterialButton rejectButton, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bodyText = bodyText;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setHandler(HandleInvitationSheetDialog handler);

    /**
     * Falls back to the default binding component set for the application, then delegates to the
     * four-argument overload.
     */
    public static HandleInvitationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HandleInvitationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The framework picks the binding class from the layout id; the cast fails if that layout
        // is not bound to this type.
        return (HandleInvitationBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_handle_invitation_bottom_sheet, root, attachToRoot, component);
    }
}
