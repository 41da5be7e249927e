/*
 * Abstract data-binding base for a title and subtitle pair, bound to a SectionTitleLabelViewModel
 * presenter that the concrete subclass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SectionTitleLabelViewModel;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SectionTitleLabelViewModel mPresenter;

  /**
   * subtitleView comes first here. Both are TextViews, so a reversed call compiles but swaps title
   * and subtitle.
   */
  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
