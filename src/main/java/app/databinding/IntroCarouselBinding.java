/*
 * Declares the views of the intro carousel layout as public final fields, assigned once by the
 * protected constructor that a concrete subclass calls. The one-argument inflate supplies the
 * default binding component; the two-argument form inflates the layout with no parent and without
 * attaching, then casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.torrevik.design.widgets.ProgressStepsView;
import com.torrevik.widgets.DraggableLayout;

public abstract class IntroCarouselBinding extends ViewDataBinding {
    public final SimpleDraweeView slideImage;
    public final MaterialButton nextButton;
    public final MaterialButton skipButton;
    public final Button backButton;
    public final DraggableLayout carouselLayout;
    public final ProgressStepsView progressSteps;
    public final TextView titleText;
    public final TextView descriptionText;
    public final LinearLayout buttonContainer;

    protected IntroCarouselBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView slideImage, MaterialButton nextButton, MaterialButton skipButton, Button backButton, DraggableLayout carouselLayout, ProgressStepsView progressSteps, TextView titleText, TextView descriptionText, LinearLayout buttonContainer) {
        // localFieldCount is passed on for the subclass's observable slots; nothing here registers
        // any.
        super(bindingComponent, root, localFieldCount);
        this.slideImage = slideImage;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.backButton = backButton;
        this.carouselLayout = carouselLayout;
        this.progressSteps = progressSteps;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.buttonContainer = buttonContainer;
    }

    public static IntroCarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntroCarouselBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the caller must attach getRoot() itself. The cast relies on
        // inflateInternal returning a subclass of this type for the layout.
        return (IntroCarouselBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_intro_carousel, null, false, bindingComponent);
    }
}
