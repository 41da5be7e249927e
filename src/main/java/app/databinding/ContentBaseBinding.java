/*
 * Abstract data-binding base with no exposed views, only a protected AboutRiskReturnViewModel
 * field named content that concrete layout bindings fill and read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invest.AboutRiskReturnViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding  {

    // variables
    protected AboutRiskReturnViewModel content;

    protected ContentBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
