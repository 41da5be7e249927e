/*
 * Abstract data binding base for a card layout. A subclass passes in a CardView, an image view,
 * and title and subtitle text views, which are stored as public final fields, and the
 * CardViewModel it binds is held in the protected mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import cards.CardViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final SimpleDraweeView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected CardViewModel mViewModel;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, SimpleDraweeView imageView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
