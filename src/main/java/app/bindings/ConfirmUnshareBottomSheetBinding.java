/*
 * Abstract binding for the confirm-unshare bottom sheet. It exposes the sheet's buttons, texts,
 * icon and root layout as final fields and holds a ConfirmSheetDialog handler. The static inflate
 * methods build the layout through the data-binding framework, which returns the concrete subclass
 * that wires the handler's listeners to the buttons.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.sheets.ConfirmSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.R;

public abstract class ConfirmUnshareBottomSheetBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;

    public final MaterialButton confirmButton;

    public final TextView descriptionText;

    public final SquircleImageComponent icon;

    public final ConstraintLayout rootLayout;

    public final TextView title;

    /**
     * Supplies the click listeners for the two buttons; it stays null until setHandler is called,
     * and the buttons then have no listeners.
     */
    protected ConfirmSheetDialog mHandler;

    protected ConfirmUnshareBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cancelButton, MaterialButton confirmButton, TextView descriptionText, SquircleImageComponent icon, ConstraintLayout rootLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    public abstract void setHandler(ConfirmSheetDialog handler);

    /**
     * Uses the application-wide default binding component; pass attachToRoot as false when the
     * caller, such as a dialog, adds the view itself.
     */
    public static ConfirmUnshareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmUnshareBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if R.layout.confirm_unshare_bottom_sheet is a data-binding layout
        // mapped to this class; otherwise the call throws a ClassCastException.
        return (ConfirmUnshareBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.confirm_unshare_bottom_sheet, root, attachToRoot, component);
    }
}
