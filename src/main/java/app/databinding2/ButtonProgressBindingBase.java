/*
 * Abstract data-binding holder that keeps final references to six views of one layout (a button,
 * three text views, a progress view and an image view) and a nullable GoalActionCardViewModel that
 * subclasses fill in. The constructor hands the binding component, root and observed-field count
 * to ViewDataBinding before storing the views, so each reference is set once and never changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.listitems.GoalActionCardViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.design.widgets.ProgressView;

public abstract class ButtonProgressBindingBase extends ViewDataBinding {
    // Variables
    @Nullable
    protected GoalActionCardViewModel viewModel;
    // Views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView thirdText;
    // Creation
    protected ButtonProgressBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull AppCompatButton button,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull ProgressView progressView,
            @NonNull SimpleDraweeView imageView,
            @NonNull TextView thirdText)
    {
        // The base constructor must run first, and localFieldCount tells ViewDataBinding how many
        // observable fields a subclass will watch.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.progressView = progressView;
        this.imageView = imageView;
        this.thirdText = thirdText;
    }
}
