/*
 * Base binding holding one SquircleImageComponent, for a layout bound to a FeedGoalItemViewModel.
 * The constructor only stores the view, and this class declares no setter for the view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feed.viewmodels.FeedGoalItemViewModel;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;

public abstract class SquircleImageBinding extends ViewDataBinding {

  public final SquircleImageComponent squircleImage;

  protected FeedGoalItemViewModel viewModel;

  protected SquircleImageBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      SquircleImageComponent squircleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.squircleImage = squircleImage;
  }
}
