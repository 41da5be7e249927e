/*
 * Abstract base whose only bound view is a StepProgressView in progressView. It pairs that view
 * with a nullable StepProgressViewModel in item for subclasses to set and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.StepProgressViewModel;

import com.torrevik.design.widgets.StepProgressView;

public  abstract class StepProgressBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final StepProgressView progressView;
  // bound variables
  @Nullable
    protected StepProgressViewModel item;
  /**
   * The view arrives already cast from the subclass's binding array and is stored as passed.
   */
  protected StepProgressBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, StepProgressView progressView
) {
super(component, root, localFieldCount);
        this.progressView = progressView;
}
}
