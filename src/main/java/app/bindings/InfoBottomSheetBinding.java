/*
 * Abstract binding for a one-button info bottom sheet. It exposes the button, description, icon,
 * root layout and title, and holds an InfoSheetDialog handler. The static inflate methods inflate
 * info_bottom_sheet through the data-binding framework, and the concrete subclass sets the
 * handler's listener on the button.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.sheets.InfoSheetDialog;

import com.google.android.material.button.MaterialButton;
import com.torrevik.R;

public abstract class InfoBottomSheetBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final TextView descriptionText;

    public final ImageView icon;

    public final ConstraintLayout rootLayout;

    public final TextView title;

    /**
     * Provides the button's click listener; it stays null until setHandler is called.
     */
    protected InfoSheetDialog mHandler;

    protected InfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, TextView descriptionText, ImageView icon, ConstraintLayout rootLayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.descriptionText = descriptionText;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.title = title;
    }

    public abstract void setHandler(InfoSheetDialog handler);

    /**
     * Convenience overload that supplies the default binding component.
     */
    public static InfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned object is whatever binding the framework registered for info_bottom_sheet,
        // cast to this type.
        return (InfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.info_bottom_sheet, root, attachToRoot, component);
    }
}
