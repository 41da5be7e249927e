/*
 * Abstract base holding three TextViews (title, subtitle and caption) plus a nullable
 * H2TitleSubtitleViewModel in viewModel, which subclasses set and bind. The constructor forwards
 * its first three arguments to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.H2TitleSubtitleViewModel;

public  abstract class TextsBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final TextView titleView;
@NonNull
    public final TextView subtitleView;
@NonNull
    public final TextView captionView;
  // bound variables
  @Nullable
    protected H2TitleSubtitleViewModel viewModel;
  /**
   * The three views arrive already cast from the subclass's binding array and are stored as
   * passed.
   */
  protected TextsBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView captionView
) {
super(component, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
}
}
