/*
 * Holds the five child views and the protected ActionBannerCardViewModel slot for
 * StepProgressBinding, which keeps the root CardView itself. The parameter order iconView,
 * photoView, stepProgress, titleView, subtitleView corresponds to binding slots 1, 4, 5, 3 and 2
 * in the subclass, so any change to this list must be matched by the casts there. The constructor
 * forwards the binding component, root and observed field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StepProgressBindingBase2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView;
    @NonNull
    public final com.torrevik.design.widgets.StepProgressView stepProgress;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    /**
     * Written only through the subclass setter, which also raises the dirty flag.
     */
    @Bindable
    protected app.banner.card.ActionBannerCardViewModel mProgressViewModel;

    protected StepProgressBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , com.facebook.drawee.view.SimpleDraweeView photoView
        , com.torrevik.design.widgets.StepProgressView stepProgress
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.photoView = photoView;
        this.stepProgress = stepProgress;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
