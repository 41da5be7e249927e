/*
 * Abstract binding base for a screen with an image and two buttons. It holds those views and the
 * AskForReviewActivity variable, which a concrete subclass receives through setActivity and binds
 * into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.review.AskForReviewActivity;

public abstract class AskForReviewBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores an activity through setActivity.
     */
    protected AskForReviewActivity activity;
    public final ImageView image;
    public final Button primaryButton;
    public final Button secondaryButton;

    public abstract void setActivity(AskForReviewActivity askForReviewActivity);

    protected AskForReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
