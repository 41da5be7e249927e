/*
 * Abstract data-binding base that pairs an action button with an icon image. It holds an
 * UpcomingDepositsSectionDescriptionViewModel in a protected field that concrete bindings use when
 * they bind these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.UpcomingDepositsSectionDescriptionViewModel;

public abstract class ButtonIconBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    // variables
    protected UpcomingDepositsSectionDescriptionViewModel viewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected ButtonIconBinding(@Nullable Object _bindingComponent, @NonNull View _root, int
        _localFieldCount, @NonNull Button actionButton, @NonNull ImageView
        iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }
}
