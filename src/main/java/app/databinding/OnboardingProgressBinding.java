/*
 * Abstract binding base for the onboarding progress screen. Its constructor stores a button,
 * layout, header and subheader texts, an icon, a progress step list and the included toolbar
 * binding as public final fields, set once. mActivity holds the OnboardingProgressActivity for the
 * concrete subclass, whose setActivity implementation decides how that activity is applied to the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingProgressActivity;
import com.torrevik.widgets.ProgressStepListView;

public abstract class OnboardingProgressBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final LinearLayout layout;
    public final TextView headerText;
    public final TextView subheaderText;
    public final ImageView iconImage;
    public final ProgressStepListView progressSteps;
    protected OnboardingProgressActivity mActivity;
    /**
     * A binding of the included toolbar layout, not a view; the toolbar's own views are reached
     * through it.
     */
    public final ToolbarBinding toolbarBinding;
    protected OnboardingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, LinearLayout layout, TextView headerText, TextView subheaderText,
        ImageView iconImage, ProgressStepListView progressSteps, ToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.iconImage = iconImage;
        this.progressSteps = progressSteps;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setActivity(OnboardingProgressActivity Activity);

}
