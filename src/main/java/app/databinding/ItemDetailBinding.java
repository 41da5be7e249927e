package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrevik.design.widgets.ImageItem;
import feed.viewmodels.FeedItemViewModel;

/**
 * Abstract data binding base that stores nine views as public final fields: a container, a
 * RecyclerView, an ImageItem and six text views. A FeedItemViewModel is held in mViewModel for
 * subclasses.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ImageItem imageItem;
    public final TextView descriptionView;
    public final TextView primaryLabel;
    public final TextView titleView;
    public final TextView tertiaryLabel;
    public final TextView subtitleView;
    public final TextView secondaryLabel;

    protected FeedItemViewModel mViewModel;

    /**
     * The parameter order differs from the field order. Description, primary label and title come
     * first, then container, recycler view and image item, then tertiary label, subtitle and
     * secondary label. A subclass passing views positionally must follow this order.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView descriptionView, TextView primaryLabel, TextView titleView, LinearLayout container,
        RecyclerView recyclerView, ImageItem imageItem, TextView tertiaryLabel,
        TextView subtitleView, TextView secondaryLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.primaryLabel = primaryLabel;
        this.titleView = titleView;
        this.tertiaryLabel = tertiaryLabel;
        this.subtitleView = subtitleView;
        this.secondaryLabel = secondaryLabel;
        this.container = container;
        this.recyclerView = recyclerView;
        this.imageItem = imageItem;
    }
}
