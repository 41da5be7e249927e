/*
 * Abstract binding for an intro screen with a next button, title and subtitle texts, and icon and
 * hero images, bound to a CreateGoalIntroActivity rather than to a view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.CreateGoalIntroActivity;

public abstract class CreateGoalIntroBinding extends ViewDataBinding {

    protected CreateGoalIntroActivity mActivity;

    public final MaterialButton nextButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ImageView heroImage;
    protected CreateGoalIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton nextButton, TextView titleText, TextView subtitleText, ImageView iconImage, ImageView heroImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.heroImage = heroImage;
    }
    /**
     * Concrete bindings decide how the activity reaches mActivity and the views; this class itself
     * never assigns mActivity.
     */
    public abstract void setActivity(CreateGoalIntroActivity activity);
}
