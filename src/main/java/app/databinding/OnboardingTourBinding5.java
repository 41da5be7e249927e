/*
 * Declares the views of one onboarding tour layout as public final fields, set once by the
 * protected constructor that a concrete subclass calls. It keeps a protected activity field for
 * the subclass's setActivity and has no inflate method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class OnboardingTourBinding5 extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final MaterialButton continueButton;
    public final TextView descriptionText;
    public final TextView pageCounterText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    protected OnboardingTourActivity activity;

    protected OnboardingTourBinding5(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, MaterialButton continueButton, TextView descriptionText, TextView pageCounterText, ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.pageCounterText = pageCounterText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    /**
     * Implemented by the subclass; the constructor here leaves activity null.
     */
    public abstract void setActivity(OnboardingTourActivity activity);
}
