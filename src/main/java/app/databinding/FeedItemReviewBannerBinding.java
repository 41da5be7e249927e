package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The review banner binds its FeedBannerItemViewModel (icon, title, two buttons) the way the plain
 * feed banner does; only its layout is its own.
 */
public class FeedItemReviewBannerBinding extends RelativeLayoutBinding {

    public FeedItemReviewBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
