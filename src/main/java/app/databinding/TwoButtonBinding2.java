/*
 * Abstract data-binding base for a banner layout whose concrete bindings fill its three text views
 * and two buttons from the protected presenter field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.allarel.AllaRelBannerViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Base holding a title, a subtitle, a body and two buttons for a AllaRelBannerViewModel
 * presenter.
 */
public abstract class TwoButtonBinding2 extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView bodyView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    protected AllaRelBannerViewModel presenter;

    /**
     * The arguments start with the primary button and end with the secondary one, with the three
     * TextViews in between. Because those three share a type, passing them out of order would
     * compile but bind the wrong views.
     */
    protected TwoButtonBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int
        _localFieldCount, @NonNull MaterialButton primaryButton,
        @NonNull TextView titleView, @NonNull TextView subtitleView,
        @NonNull TextView bodyView, @NonNull
        MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.secondaryButton = secondaryButton;
    }
}
