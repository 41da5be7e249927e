/*
 * Abstract binding for the upgrade-for-invest bottom sheet layout: it holds a primary bottom
 * button, title and subtitle views and the content layout, and offers static inflation helpers.
 * inflate uses the default binding component and delegates to inflateInternal, which inflates the
 * fixed layout resource and casts the result to this type. Subclasses implement setViewModel to
 * attach the dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrevik.R;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import app.wallet2.UpgradeBottomSheetDialog;

public abstract class UpgradeForInvestBottomSheetBinding extends ViewDataBinding {

    public final ButtonPrimaryBottomComponent primaryButton;
    public final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    protected UpgradeBottomSheetDialog viewModel;

    protected UpgradeForInvestBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
            , ButtonPrimaryBottomComponent primaryButton
            , TextView titleView
            , ConstraintLayout contentLayout
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(UpgradeBottomSheetDialog ViewModel);

    @Deprecated
    public static UpgradeForInvestBottomSheetBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout produces a binding of another type;
        // root and attachToRoot keep their usual LayoutInflater meaning.
        return (UpgradeForInvestBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_for_invest_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    public static UpgradeForInvestBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
