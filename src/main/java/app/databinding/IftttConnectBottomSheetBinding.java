/*
 * Holds references to a bottom sheet's connect button and its title and subtitle texts, with the
 * sheet object as view model. Instances come from inflate, which uses the sheet's layout resource
 * and returns the binding cast to this type. setViewModel is left to the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifttt.connect.ui.ConnectButton;
import com.torrevik.R;
import app.sheets.ConnectBottomSheet;

public abstract class IftttConnectBottomSheetBinding extends ViewDataBinding {

    public final ConnectButton connectButton;
    public final TextView titleView;
    public final TextView subtitleView;
    protected ConnectBottomSheet mViewModel;

    protected IftttConnectBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConnectButton connectButton
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectButton = connectButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Supplies the default binding component, so callers pass only the inflater, parent and attach
     * flag.
     */
    public static IftttConnectBottomSheetBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IftttConnectBottomSheetBinding inflate( LayoutInflater inflater,  ViewGroup root, boolean attachToRoot,  Object bindingComponent) {
        // root and attachToRoot follow the usual LayoutInflater rules; the returned binding is
        // cast to this type.
        return (IftttConnectBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ifttt_connect_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    /**
     * The subclass decides which views refresh when the sheet is set.
     */
    public abstract void setViewModel( ConnectBottomSheet ViewModel);

}
